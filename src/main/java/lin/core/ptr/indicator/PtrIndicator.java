/*
 * Holds the pulled distance, set by PtrProcess, and the trigger, set by PtrView from measured
 * heights.
 */
package lin.core.ptr.indicator;

/**
 * 头部或尾部被拉出的距离, 以及开始加载所需的距离.
 */
public class PtrIndicator {
    private int mCurrentPos;
    private int mOffsetToLoad;

    public void setCurrentPos(int pos) {
        mCurrentPos = pos;
    }

    public int getOffsetToLoad() {
        return mOffsetToLoad;
    }

    public void setOffsetToLoad(int offset) {
        mOffsetToLoad = offset;
    }

    public boolean isOverOffsetToLoad() {
        // Reaching the trigger exactly counts, and with a trigger of 0 every pull qualifies.
        return mCurrentPos >= mOffsetToLoad;
    }
}
