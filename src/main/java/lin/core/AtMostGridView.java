/*
 * A GridView that reports the full height of all its rows, so a scrolling parent holds the whole
 * grid.
 */
package lin.core;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

/**
 * 量出全部行高度的 GridView, 放在可滚动的列表项里时不再自己滚动.
 */
public class AtMostGridView extends GridView {

    public AtMostGridView(Context context) {
        super(context);
    }

    public AtMostGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AtMostGridView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The height mode is forced to AT_MOST with the largest size a MeasureSpec can hold (its
        // top two bits carry the mode). In that mode GridView adds up every row's height instead
        // of clipping to the parent's height.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
    }
}
