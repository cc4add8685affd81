package lin.core.gallery.widget.zoonview;

import android.view.MotionEvent;

/**
 * Takes MotionEvents in and reports scale, drag and fling gestures to the one OnGestureListener
 * given.
 */
public interface GestureDetector {

    /**
     * 接收 onTouchEvent 事件， 并选择处理或忽略事件
     *
     * @param event 触摸事件
     * @return 是否处理触摸事件
     */
    boolean onTouchEvent(MotionEvent event);

    /**
     * 手势监听 ，多点触控, 拖动, 滑动等事件
     *
     * @param listener 监听者
     */
    void setOnGestureListener(OnGestureListener listener);

    /**
     * 当前是否处于多点触控等状态下
     *
     * @return 是否处于缩放状态
     */
    boolean isScaling();

    /**
     * 当前是否处于拖动状态
     *
     * @return 是否处于拖动状态
     */
    boolean isDragging();
}
