package lin.core.ptr.ui;

import android.content.Context;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import lin.core.ptr.PtrUIHandler;
import lin.core.ptr.PtrView;
import lin.core.ptr.indicator.PtrIndicator;

/**
 * 默认的加载更多尾部: 一行文字.
 */
public class PtrDefaultFooter extends FrameLayout implements PtrUIHandler {
    private TextView mText;

    public PtrDefaultFooter(Context context) {
        super(context);
        mText = new TextView(context);
        mText.setGravity(Gravity.CENTER);
        mText.setText("加载更多");
        addView(mText, new LayoutParams(LayoutParams.MATCH_PARENT, (int) (50 * getResources().getDisplayMetrics().density)));
    }

    @Override
    public void onUIReset(PtrView ptrView) {
        mText.setText("加载更多");
    }

    @Override
    public void onUIPrepare(PtrView ptrView) {
        mText.setText("加载更多");
    }

    @Override
    public void onUIBegin(PtrView ptrView) {
        mText.setText("正在加载...");
    }

    @Override
    public void onUIComplete(PtrView ptrView) {
        mText.setText("加载完成");
    }

    @Override
    public void onUIPositionChange(PtrView ptrView, boolean isUnderTouch, PtrView.Status status, PtrIndicator indicator) {
        if (status == PtrView.Status.Prepare) {
            mText.setText(indicator.isOverOffsetToLoad() ? "松开加载更多" : "加载更多");
        }
    }
}
