package lin.core.ptr.ui;

import android.content.Context;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import lin.core.ptr.PtrUIHandler;
import lin.core.ptr.PtrView;
import lin.core.ptr.indicator.PtrIndicator;

/**
 * 默认的刷新头部: 一行文字.
 */
public class PtrDefaultHeader extends FrameLayout implements PtrUIHandler {
    private TextView mText;

    public PtrDefaultHeader(Context context) {
        super(context);
        mText = new TextView(context);
        mText.setGravity(Gravity.CENTER);
        mText.setText("下拉刷新");
        addView(mText, new LayoutParams(LayoutParams.MATCH_PARENT, (int) (50 * getResources().getDisplayMetrics().density)));
    }

    @Override
    public void onUIReset(PtrView ptrView) {
        mText.setText("下拉刷新");
    }

    @Override
    public void onUIPrepare(PtrView ptrView) {
        mText.setText("下拉刷新");
    }

    @Override
    public void onUIBegin(PtrView ptrView) {
        mText.setText("正在刷新...");
    }

    @Override
    public void onUIComplete(PtrView ptrView) {
        mText.setText("刷新完成");
    }

    @Override
    public void onUIPositionChange(PtrView ptrView, boolean isUnderTouch, PtrView.Status status, PtrIndicator indicator) {
        if (status == PtrView.Status.Prepare) {
            mText.setText(indicator.isOverOffsetToLoad() ? "松开刷新" : "下拉刷新");
        }
    }
}
