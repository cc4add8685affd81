/*
 * Builds the row in code. The title is read once from android:text, and two TextViews share the
 * FrameLayout, placed by gravity. setText changes only the right-hand value.
 */
package lin.core.form;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * 表单的一行: 左边是标题 (布局的 android:text), 右边是 setText 设的值. 可点击.
 */
public class Row extends FrameLayout {
    protected final TextView mTitle;
    protected final TextView mValue;

    public Row(Context context) {
        this(context, null);
    }

    public Row(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.text});
        CharSequence title = a.getText(0);
        a.recycle();
        // 15dp in pixels. At density 2.0 this is 30px, giving a minimum height of 90px and 30px
        // side padding.
        int pad = (int) (15 * getResources().getDisplayMetrics().density);
        setMinimumHeight(pad * 3);
        setPadding(pad, 0, pad, 0);
        // Lets the whole row take clicks, so subclasses can act on a tap anywhere in it.
        setClickable(true);
        mTitle = new TextView(context);
        mTitle.setText(title);
        addView(mTitle, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.LEFT | Gravity.CENTER_VERTICAL));
        mValue = new TextView(context);
        addView(mValue, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.RIGHT | Gravity.CENTER_VERTICAL));
    }

    public void setText(String text) {
        mValue.setText(text);
    }
}
