/*
 * Stacks its children vertically. Only when android:text is set does it add a header TextView, in
 * the constructor, so the header comes before the children from the layout.
 */
package lin.core.form;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 表单里的一组行, 竖直排列; 布局的 android:text 作为组标题显示在最上面.
 */
public class Section extends LinearLayout {

    public Section(Context context) {
        this(context, null);
    }

    public Section(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.text});
        CharSequence title = a.getText(0);
        a.recycle();
        if (title != null) {
            // 10dp in pixels. The header gets half of that below, e.g. 20px on the sides and top
            // and 10px at the bottom at density 2.0.
            int pad = (int) (10 * getResources().getDisplayMetrics().density);
            TextView text = new TextView(context);
            text.setText(title);
            text.setPadding(pad, pad, pad, pad / 2);
            addView(text);
        }
    }
}
