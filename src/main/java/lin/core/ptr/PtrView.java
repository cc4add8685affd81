/*
 * Places a header above and a footer below a content view, and shifts all three by one offset held
 * in ContentIndicator. dispatchTouchEvent watches drags: past the touch slop, a drag down at the
 * content's top or up at its bottom is taken from the content. The offset then follows half the
 * finger distance, and the matching PtrProcess is told of the pull. On release the process either
 * begins loading, with the offset held at the header or footer height, or resets to 0. New pulls
 * are refused while either end loads, so at most one end loads at a time.
 */
package lin.core.ptr;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import lin.core.ptr.indicator.ContentIndicator;

/**
 * 包着一个内容视图的下拉刷新 / 上拉加载更多容器. 内容在顶部时向下拉过头部高度松手即刷新,
 * 内容在底部时向上拉过尾部高度松手即加载更多; 加载结束由使用者调用 complete().
 * 设了刷新监听后, 第一次显示时自己刷新一次.
 */
public class PtrView extends ViewGroup {

    /**
     * Says which ends may start; an end also needs its listener set before it reacts.
     */
    public enum Mode {
        Refresh, LoadMore, Both
    }

    public enum Status {
        Init, Prepare, Loading, Complete
    }

    public interface OnRefreshListener {
        void onRefresh(PtrView ptrView);
    }

    public interface OnLoadMoreListener {
        void onLoadMore(PtrView ptrView);
    }

    private View mHeaderView;
    private View mFooterView;
    private View mContentView;
    private Mode mMode = Mode.Both;
    private OnRefreshListener mOnRefreshListener;
    private OnLoadMoreListener mOnLoadMoreListener;
    private final ContentIndicator mContentIndicator = new ContentIndicator();
    private final PtrTopProcess mTopProcess;
    private final PtrBottomProcess mBottomProcess;
    /**
     * Minimum finger travel before a drag can count as a pull.
     */
    private final int mTouchSlop;
    /**
     * The process dragged in the current gesture; null while the gesture belongs to the content.
     */
    private PtrProcess mPulling;
    /**
     * Keeps the automatic first refresh to once per view instance.
     */
    private boolean mFirstRefreshed;

    public PtrView(Context context) {
        this(context, null);
    }

    public PtrView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PtrView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        // Each load callback reads the listener field when it fires, so listeners may be set after
        // construction.
        mTopProcess = new PtrTopProcess(this, mContentIndicator, new PtrProcess.OnListener() {
            @Override
            public void onLoad(PtrView ptrView) {
                if (mOnRefreshListener != null) {
                    mOnRefreshListener.onRefresh(ptrView);
                }
            }
        });
        mBottomProcess = new PtrBottomProcess(this, mContentIndicator, new PtrProcess.OnListener() {
            @Override
            public void onLoad(PtrView ptrView) {
                if (mOnLoadMoreListener != null) {
                    mOnLoadMoreListener.onLoadMore(ptrView);
                }
            }
        });
    }

    public Mode getMode() {
        return mMode;
    }

    public void setMode(Mode mode) {
        mMode = mode;
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        mOnRefreshListener = listener;
        // If the view is already shown, setting the listener can start the first refresh.
        firstRefresh();
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        mOnLoadMoreListener = listener;
    }

    public void addRefreshUIHandler(PtrUIHandler handler) {
        mTopProcess.addUIHandler(handler);
    }

    public void addLoadMoreUIHandler(PtrUIHandler handler) {
        mBottomProcess.addUIHandler(handler);
    }

    public View getHeaderView() {
        return mHeaderView;
    }

    public void setHeaderView(View header) {
        if (mHeaderView != null) removeView(mHeaderView);
        mHeaderView = header;
        addView(header);
    }

    public View getFooterView() {
        return mFooterView;
    }

    public void setFooterView(View footer) {
        if (mFooterView != null) removeView(mFooterView);
        mFooterView = footer;
        addView(footer);
    }

    public View getView() {
        return mContentView;
    }

    public void setContentView(View content) {
        if (mContentView != null) removeView(mContentView);
        mContentView = content;
        // Children without PtrView.LayoutParams are given them by ViewGroup on add, which the
        // MarginLayoutParams casts in measure and layout rely on.
        addView(content);
    }

    /**
     * 结束正在进行的刷新或加载更多, 内容回到原位.
     */
    public void complete() {
        mTopProcess.complete();
        mBottomProcess.complete();
        // While a finger is still dragging, the offset stays under the drag. Otherwise the content
        // jumps back to 0 with no animation.
        if (mPulling == null) {
            moveTo(0);
        }
    }

    private boolean canRefresh() {
        return mOnRefreshListener != null && (mMode == Mode.Refresh || mMode == Mode.Both);
    }

    private boolean canLoadMore() {
        return mOnLoadMoreListener != null && (mMode == Mode.LoadMore || mMode == Mode.Both);
    }

    private boolean isLoading() {
        return mTopProcess.getStatus() == Status.Loading || mBottomProcess.getStatus() == Status.Loading;
    }

    /**
     * 露出头部 (或尾部) 后开始加载.
     */
    private void load(PtrProcess process) {
        if (process == mTopProcess) {
            // Holds the content down by the header height, or up by the footer height as a
            // negative offset, so that view stays visible while loading. With no header or footer
            // the offset is 0.
            moveTo(mHeaderView == null ? 0 : mHeaderView.getMeasuredHeight());
        } else {
            moveTo(mFooterView == null ? 0 : -mFooterView.getMeasuredHeight());
        }
        process.begin();
    }

    private void firstRefresh() {
        // Needs three things: not yet done, refresh allowed, and shown. Attach, visibility changes
        // and setting the listener retry it until all three hold.
        if (!mFirstRefreshed && canRefresh() && isShown()) {
            mFirstRefreshed = true;
            // Runs on a later turn of the message loop. The isLoading check there skips it if a
            // pull began loading first.
            post(new Runnable() {
                @Override
                public void run() {
                    if (!isLoading()) {
                        load(mTopProcess);
                    }
                }
            });
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        firstRefresh();
    }

    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        firstRefresh();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent e) {
        // With no content, or when disabled, events go straight to the children.
        if (mContentView == null || !isEnabled()) {
            return super.dispatchTouchEvent(e);
        }
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Each gesture starts unowned, and the press point becomes the base for getMoved.
                mContentIndicator.onPress(e.getY());
                mPulling = null;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = mContentIndicator.onMove(e.getY());
                // A pull is claimed at most once per gesture, never while an end loads, and only
                // after travel beyond the slop. Moving down while the content can't scroll up
                // picks refresh; moving up while it can't scroll down picks load more.
                if (mPulling == null && !isLoading() && Math.abs(mContentIndicator.getMoved()) > mTouchSlop) {
                    if (dy > 0 && canRefresh() && !mContentView.canScrollVertically(-1)) {
                        mPulling = mTopProcess;
                    } else if (dy < 0 && canLoadMore() && !mContentView.canScrollVertically(1)) {
                        mPulling = mBottomProcess;
                    }
                    if (mPulling != null) {
                        // 从这里开始算拉出的距离, 内容不再收到这次手势
                        mContentIndicator.onPress(e.getY());
                        // A cancel copy tells the children their part of the gesture is over.
                        MotionEvent cancel = MotionEvent.obtain(e);
                        cancel.setAction(MotionEvent.ACTION_CANCEL);
                        super.dispatchTouchEvent(cancel);
                        cancel.recycle();
                    }
                }
                if (mPulling != null) {
                    // The offset is half the finger distance since the claim, clamped to its own
                    // direction. Dragging 300 px down gives 150, and moving back above the claim
                    // point gives 0 for the header.
                    int offset = (int) (mContentIndicator.getMoved() / 2);
                    moveTo(mPulling == mTopProcess ? Math.max(offset, 0) : Math.min(offset, 0));
                    mPulling.onPull();
                    // Consumed moves never reach the content for the rest of the gesture.
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mPulling != null) {
                    PtrProcess process = mPulling;
                    mPulling = null;
                    // With a 150 px header, a release at offset 160 begins loading at 150; at 100
                    // the content returns to 0 and the process resets.
                    if (process.canLoad()) {
                        load(process);
                    } else {
                        moveTo(0);
                        process.reset();
                    }
                    return true;
                }
                break;
        }
        return super.dispatchTouchEvent(e);
    }

    private void moveTo(int offset) {
        // 偏移不变时不重排: 同样大小的 layout() 会清掉内容视图待做的重排 (如 notifyDataSetChanged 之后的)
        if (offset == mContentIndicator.getOffset()) {
            return;
        }
        mContentIndicator.setOffset(offset);
        // Repositions the children directly instead of requesting a layout pass.
        layoutChildren();
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = 0;
        int height = 0;
        // Every child is measured, but only the content and its margins decide the container's own
        // size.
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0);
            if (child == mContentView) {
                MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
                width = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
                height = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            }
        }
        // resolveSize lets an exact or at-most spec override the content-derived size.
        setMeasuredDimension(resolveSize(width + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(height + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
        // Triggers follow the measured header and footer heights, so a pull has to reveal the
        // whole header or footer to load.
        mTopProcess.getIndicator().setOffsetToLoad(mHeaderView == null ? 0 : mHeaderView.getMeasuredHeight());
        mBottomProcess.getIndicator().setOffsetToLoad(mFooterView == null ? 0 : mFooterView.getMeasuredHeight());
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        layoutChildren();
    }

    /**
     * 头部在内容之上, 尾部在内容之下, 都随内容的偏移移动; 偏移为 0 时它们在视图之外.
     */
    private void layoutChildren() {
        int left = getPaddingLeft();
        // With a 150 px header, top padding 0 and offset 150, the content starts at 150 and the
        // header spans 0 to 150. The footer starts below the content's bottom margin.
        int top = getPaddingTop() + mContentIndicator.getOffset();
        int bottom = top;
        if (mContentView != null) {
            MarginLayoutParams lp = (MarginLayoutParams) mContentView.getLayoutParams();
            int cl = left + lp.leftMargin;
            int ct = top + lp.topMargin;
            mContentView.layout(cl, ct, cl + mContentView.getMeasuredWidth(), ct + mContentView.getMeasuredHeight());
            bottom = ct + mContentView.getMeasuredHeight() + lp.bottomMargin;
        }
        if (mHeaderView != null) {
            mHeaderView.layout(left, top - mHeaderView.getMeasuredHeight(), left + mHeaderView.getMeasuredWidth(), top);
        }
        if (mFooterView != null) {
            mFooterView.layout(left, bottom, left + mFooterView.getMeasuredWidth(), bottom + mFooterView.getMeasuredHeight());
        }
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        // Only this class's params pass. Others are converted by generateLayoutParams, so the
        // MarginLayoutParams casts hold.
        return p instanceof LayoutParams;
    }

    @Override
    protected ViewGroup.LayoutParams generateDefaultLayoutParams() {
        // Children added without params fill the width and wrap their height.
        return new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        return new LayoutParams(p);
    }

    @Override
    public ViewGroup.LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new LayoutParams(getContext(), attrs);
    }

    public static class LayoutParams extends MarginLayoutParams {
        public LayoutParams(Context c, AttributeSet attrs) {
            super(c, attrs);
        }

        public LayoutParams(int width, int height) {
            super(width, height);
        }

        public LayoutParams(ViewGroup.LayoutParams source) {
            super(source);
        }
    }
}
