/*
 * Adapts a PtrView load-more event into a call on a shared Listener, tagged with the source id
 * given at construction, so one listener can tell several callers apart.
 */
package android.databinding.generated.callback;

public final class OnLoadMoreListener implements lin.core.ptr.PtrView.OnLoadMoreListener {
    final Listener mListener;
    final int mSourceId;
    public OnLoadMoreListener(Listener listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }
    @Override
    public void onLoadMore(lin.core.ptr.PtrView view) {
        mListener._internalCallbackOnLoadMore(mSourceId , view);
    }
    public interface Listener {
        void _internalCallbackOnLoadMore(int sourceId , lin.core.ptr.PtrView view);
    }
}
