package lin.core.gallery.widget.zoonview;

/**
 * Receives gestures from a GestureDetector: a scale about a focus point, drag deltas, and a fling
 * with its start position.
 */
public interface OnGestureListener {
    /**
     * 多点触控缩放事件
     *
     * @param scaleFactor 缩放
     * @param focusX      缩放中心焦点x
     * @param focusY      缩放中心焦点y
     */
    void onScale(float scaleFactor, float focusX, float focusY);

    /**
     * 拖动事件
     *
     * @param dx 在x上拖动的数值
     * @param dy 在y上拖动的数值
     */
    void onDrag(float dx, float dy);

    /**
     * @param startX    滑动开始的x位置
     * @param startY    滑动开始的y位置
     * @param velocityX x上的速度
     * @param velocityY y上的速度
     */
    void onFling(float startX, float startY, float velocityX, float velocityY);
}
