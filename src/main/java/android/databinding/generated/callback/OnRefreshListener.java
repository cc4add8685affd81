/*
 * Forwards a PtrView refresh to one shared Listener along with the sourceId fixed at construction,
 * so a single listener can serve several refresh sources.
 */
package android.databinding.generated.callback;

public final class OnRefreshListener implements lin.core.ptr.PtrView.OnRefreshListener {
    final Listener mListener;
    final int mSourceId;
    public OnRefreshListener(Listener listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }
    @Override
    public void onRefresh(lin.core.ptr.PtrView callbackArg_0) {
        mListener._internalCallbackOnRefresh(mSourceId , callbackArg_0);
    }
    public interface Listener {
        void _internalCallbackOnRefresh(int sourceId , lin.core.ptr.PtrView callbackArg_0);
    }
}
