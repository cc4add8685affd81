package lin.core;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

/**
 * View whose content is the layout of its ResId, inflated into itself while it is constructed, so
 * ViewById fields can be used right after super(...). onInited runs once, when the view is first
 * attached to a window, after the owner has had the chance to hand it its data.
 */
public class ResView extends FrameLayout {
    private boolean mInited;

    public ResView(Context context) {
        super(context);
        load();
    }

    public ResView(Context context, AttributeSet attrs) {
        super(context, attrs);
        load();
    }

    public ResView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        load();
    }

    private void load() {
        int resId = Views.layoutId(this);
        if (resId != 0) {
            init(resId);
        }
    }

    /**
     * Inflates the layout into this view and binds the annotated fields and clicks.
     */
    protected void init(int resId) {
        LayoutInflater.from(getContext()).inflate(resId, this, true);
        Views.process(this, this);
    }

    protected void onInited() {
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (!mInited) {
            mInited = true;
            onInited();
        }
    }

    /**
     * The activity this view was created in, or null when its context is not one.
     */
    public Activity getActivity() {
        return Views.activityOf(getContext());
    }
}
