/*
 * Single centered text line that switches among four labels as a PtrProcess moves. It shows a pull
 * hint below the trigger, a release hint past it, a loading text, then a done text. Subclasses
 * pass their own strings through the protected constructor.
 */
package lin.core.ptr.ui;

import android.content.Context;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import lin.core.ptr.PtrUIHandler;
import lin.core.ptr.PtrView;
import lin.core.ptr.indicator.PtrIndicator;

/**
 * 默认的刷新头部: 一行文字. 尾部(PtrDefaultFooter)只换文字.
 */
public class PtrDefaultHeader extends FrameLayout implements PtrUIHandler {
    private TextView mText;
    private final String mPull, mRelease, mLoading, mDone;

    public PtrDefaultHeader(Context context) {
        this(context, "下拉刷新", "松开刷新", "正在刷新...", "刷新完成");
    }

    protected PtrDefaultHeader(Context context, String pull, String release, String loading, String done) {
        super(context);
        mPull = pull;
        mRelease = release;
        mLoading = loading;
        mDone = done;
        mText = new TextView(context);
        mText.setGravity(Gravity.CENTER);
        mText.setText(mPull);
        // The row is 50 dp tall (150 px at density 3), and PtrView uses that measured height as
        // the trigger.
        addView(mText, new LayoutParams(LayoutParams.MATCH_PARENT, (int) (50 * getResources().getDisplayMetrics().density)));
    }

    @Override
    public void onUIReset(PtrView ptrView) {
        // PtrProcess calls reset right after complete, so the done text is replaced at once.
        mText.setText(mPull);
    }

    @Override
    public void onUIPrepare(PtrView ptrView) {
        mText.setText(mPull);
    }

    @Override
    public void onUIBegin(PtrView ptrView) {
        mText.setText(mLoading);
    }

    @Override
    public void onUIComplete(PtrView ptrView) {
        mText.setText(mDone);
    }

    @Override
    public void onUIPositionChange(PtrView ptrView, boolean isUnderTouch, PtrView.Status status, PtrIndicator indicator) {
        // Only a drag in Prepare changes the label; position changes in other states leave it.
        if (status == PtrView.Status.Prepare) {
            mText.setText(indicator.isOverOffsetToLoad() ? mRelease : mPull);
        }
    }
}
