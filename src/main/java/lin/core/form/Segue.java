/*
 * Adds a '>' TextView at the right edge of a Row. It moves the value label 20dp to the left so the
 * two don't overlap. The row itself sets no click listener.
 */
package lin.core.form;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

/**
 * 带 '>' 箭头的行, 点击后由所在页面打开下一页.
 */
public class Segue extends Row {

    public Segue(Context context) {
        this(context, null);
    }

    public Segue(Context context, AttributeSet attrs) {
        super(context, attrs);
        TextView arrow = new TextView(context);
        arrow.setText(">");
        addView(arrow, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.RIGHT | Gravity.CENTER_VERTICAL));
        ((LayoutParams) mValue.getLayoutParams()).rightMargin = (int) (20 * getResources().getDisplayMetrics().density);
    }
}
