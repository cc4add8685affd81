/*
 * Pull-to-refresh container around a ScrollView. Child views declared in XML are moved into that
 * ScrollView once inflation finishes.
 */
package lin.core.ptr;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ScrollView;

/**
 * 包着一个 ScrollView; 布局里写在本视图下的子视图 (一个) 放进这个 ScrollView.
 */
public class PtrScrollView extends PtrViewBase<ScrollView> {

    public PtrScrollView(Context context) {
        super(context);
    }

    public PtrScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PtrScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected ScrollView genContentView() {
        return new ScrollView(getContext());
    }

    @Override
    protected void onFinishInflate() {
        ScrollView scrollView = getView();
        // Walks backwards so removeViewAt doesn't shift indices still to visit. The ScrollView,
        // header and footer stay where they are, and every other child is re-parented.
        for (int i = getChildCount() - 1; i >= 0; i--) {
            View child = getChildAt(i);
            if (child != scrollView && child != getHeaderView() && child != getFooterView()) {
                removeViewAt(i);
                scrollView.addView(child);
            }
        }
        super.onFinishInflate();
    }
}
