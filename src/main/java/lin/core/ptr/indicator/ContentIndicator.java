/*
 * Records the finger's press point and last position, plus the content offset that PtrView lays
 * out from. PtrView resets the press point when it claims a pull.
 */
package lin.core.ptr.indicator;

/**
 * 内容视图的位置: 手指的上一位置与内容的偏移 (>0 露出头部, <0 露出尾部).
 */
public class ContentIndicator {
    private float mLastY;
    private float mDownY;
    private int mOffset;

    public void onPress(float y) {
        mDownY = y;
        mLastY = y;
    }

    /**
     * 返回与上一位置的距离, 并记下新位置.
     */
    public float onMove(float y) {
        float dy = y - mLastY;
        mLastY = y;
        return dy;
    }

    /**
     * 自按下起移动的距离.
     */
    public float getMoved() {
        // Positive after moving down since the press.
        return mLastY - mDownY;
    }

    public int getOffset() {
        return mOffset;
    }

    public void setOffset(int offset) {
        mOffset = offset;
    }
}
