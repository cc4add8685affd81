/*
 * Pull-to-refresh view whose content comes from the subclass hook genContentView, called by every
 * constructor once the parent has been constructed. The view it returns is given layout params of
 * this view's type and set as the content, and getView returns it cast to T.
 */
package lin.core.ptr;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

public abstract class PtrViewBase<T extends View> extends PtrDefaultView {
    public PtrViewBase(Context context) {
        super(context);
        init();
    }

    public PtrViewBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public PtrViewBase(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        T mContentView = genContentView();
        ViewGroup.LayoutParams lp = mContentView.getLayoutParams();
        // Missing params become MATCH_PARENT in both directions; params of another type are
        // converted with the LayoutParams copy constructor.
        if (lp == null) {
            mContentView.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        } else if (!(lp instanceof LayoutParams)) {
            mContentView.setLayoutParams(new LayoutParams(lp));
        }
        setContentView(mContentView);
    }

    /**
     * Called during construction, before any subclass field initializers have run.
     */
    protected abstract T genContentView();

    @Override
    public T getView() {
        return (T) super.getView();
    }

}
