/*
 * Turns single taps on RecyclerView rows into onItemClick calls. Each touch event goes through
 * onInterceptTouchEvent to a GestureDetector; when the detector reports a finished single tap over
 * a row, the row's adapter position is looked up. Interception is always declined, so the row's
 * own views get every event too.
 */
package lin.core.recyclerview;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

/**
 * 点按 RecyclerView 的一项时回调 onItemClick(项的视图, 位置); 不拦截触摸, 项里的按钮照常响应.
 */
public class RecyclerItemClickListener implements RecyclerView.OnItemTouchListener {

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    private final OnItemClickListener mListener;
    private final GestureDetector mGestureDetector;

    public RecyclerItemClickListener(Context context, OnItemClickListener listener) {
        mListener = listener;
        mGestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                // With this true, the detector's onTouchEvent reports true for the up event that
                // ends a single tap, with no scroll past touch slop and no long press.
                return true;
            }
        });
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
        View child = rv.findChildViewUnder(e.getX(), e.getY());
        // The && stops before onTouchEvent when no row is under the finger or no listener is set,
        // so the detector sees only events over a row.
        if (child != null && mListener != null && mGestureDetector.onTouchEvent(e)) {
            int position = rv.getChildAdapterPosition(child);
            // NO_POSITION comes back while the row has no known adapter position, for example
            // while it is being removed, and then no callback is made.
            if (position != RecyclerView.NO_POSITION) {
                mListener.onItemClick(child, position);
            }
        }
        return false;
    }

    @Override
    public void onTouchEvent(RecyclerView rv, MotionEvent e) {
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }
}
