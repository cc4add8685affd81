/*
 * Pull-to-refresh container whose content is a RecyclerView made in genContentView. Callers reach
 * it through getView() to set an adapter.
 */
package lin.core.ptr;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

/**
 * 包着一个 RecyclerView (默认竖直的 LinearLayoutManager), 由 getView() 取得.
 */
public class PtrRecyclerView extends PtrViewBase<RecyclerView> {

    public PtrRecyclerView(Context context) {
        super(context);
    }

    public PtrRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PtrRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected RecyclerView genContentView() {
        // A vertical LinearLayoutManager is attached by default; getView().setLayoutManager can
        // replace it.
        RecyclerView view = new RecyclerView(getContext());
        view.setLayoutManager(new LinearLayoutManager(getContext()));
        return view;
    }
}
