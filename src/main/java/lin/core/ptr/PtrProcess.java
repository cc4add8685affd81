/*
 * Tracks one end of a PtrView, top refresh or bottom load-more, through Init, Prepare, Loading,
 * Complete and back to Init. PtrView drives it: onPull while dragging, then canLoad with begin or
 * reset on release, then complete when loading ends. Each transition notifies every registered
 * PtrUIHandler in order, and begin also calls the listener given at construction.
 */
package lin.core.ptr;

import java.util.ArrayList;
import java.util.List;

import lin.core.ptr.indicator.ContentIndicator;
import lin.core.ptr.indicator.PtrIndicator;

/**
 * 一端 (头部刷新或尾部加载更多) 的状态: Init -> Prepare (拉动中) -> Loading -> Complete -> Init.
 * 开始加载时调用 OnListener.
 */
public class PtrProcess {

    public interface OnListener {
        void onLoad(PtrView ptrView);
    }

    protected final PtrView mPtrView;
    protected final ContentIndicator mContentIndicator;
    private final OnListener mListener;
    /**
     * Compares the pulled distance with the trigger distance. PtrView sets the trigger from the
     * header or footer height on each measure.
     */
    private final PtrIndicator mIndicator = new PtrIndicator();
    private final List<PtrUIHandler> mHandlers = new ArrayList<>();
    private PtrView.Status mStatus = PtrView.Status.Init;

    public PtrProcess(PtrView ptrView, ContentIndicator contentIndicator, OnListener listener) {
        mPtrView = ptrView;
        mContentIndicator = contentIndicator;
        mListener = listener;
    }

    public void addUIHandler(PtrUIHandler handler) {
        mHandlers.add(handler);
    }

    public PtrView.Status getStatus() {
        return mStatus;
    }

    public PtrIndicator getIndicator() {
        return mIndicator;
    }

    /**
     * 手指拉动时: 拉出的距离取自内容的偏移.
     */
    void onPull() {
        // The offset is negative while the footer shows, so abs gives a positive distance for
        // either end.
        int pos = Math.abs(mContentIndicator.getOffset());
        if (mStatus == PtrView.Status.Init) {
            mStatus = PtrView.Status.Prepare;
            for (PtrUIHandler h : mHandlers) h.onUIPrepare(mPtrView);
        }
        mIndicator.setCurrentPos(pos);
        for (PtrUIHandler h : mHandlers) h.onUIPositionChange(mPtrView, true, mStatus, mIndicator);
    }

    /**
     * 松手时: 拉过加载距离才可开始加载.
     */
    boolean canLoad() {
        // For example, with a 150 px header the pulled offset must reach 150; a release at 120
        // resets instead.
        return mStatus == PtrView.Status.Prepare && mIndicator.isOverOffsetToLoad();
    }

    void begin() {
        mStatus = PtrView.Status.Loading;
        // Pins the position at the trigger, matching the content held at header height while
        // loading.
        mIndicator.setCurrentPos(mIndicator.getOffsetToLoad());
        for (PtrUIHandler h : mHandlers) h.onUIBegin(mPtrView);
        mListener.onLoad(mPtrView);
    }

    void complete() {
        // Ignored unless loading, so PtrView.complete can call it on both ends and only the
        // loading one changes.
        if (mStatus == PtrView.Status.Loading) {
            mStatus = PtrView.Status.Complete;
            for (PtrUIHandler h : mHandlers) h.onUIComplete(mPtrView);
            reset();
        }
    }

    void reset() {
        mStatus = PtrView.Status.Init;
        mIndicator.setCurrentPos(0);
        for (PtrUIHandler h : mHandlers) h.onUIReset(mPtrView);
    }
}
