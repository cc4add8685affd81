/*
 * The one-argument constructor passes null attributes on, so both ways of creating a Form set the
 * vertical orientation.
 */
package lin.core.form;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * 表单: 竖直排列的 Section / Row.
 */
public class Form extends LinearLayout {

    public Form(Context context) {
        this(context, null);
    }

    public Form(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }
}
