/*
 * Puts a platform Switch at the right edge of a Row. A tap on the row toggles it, and isSwitch /
 * setSwitch read and set its state.
 */
package lin.core.form;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.CompoundButton;

/**
 * 右边带开关的行; 初始状态取布局的 android:checked, 点行或开关都切换.
 */
public class Switch extends Row {
    private final CompoundButton mButton;

    public Switch(Context context) {
        this(context, null);
    }

    public Switch(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.checked});
        // Off when the layout has no android:checked.
        boolean checked = a.getBoolean(0, false);
        a.recycle();
        mButton = new android.widget.Switch(context);
        mButton.setChecked(checked);
        addView(mButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.RIGHT | Gravity.CENTER_VERTICAL));
        // The row's listener toggles the button. A tap on the button itself is handled by the
        // button, so either tap flips the state once.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                mButton.toggle();
            }
        });
    }

    public boolean isSwitch() {
        return mButton.isChecked();
    }

    public void setSwitch(boolean on) {
        mButton.setChecked(on);
    }
}
