package lin.core.ptr;

import lin.core.ptr.indicator.PtrIndicator;

/**
 * Callbacks for a header or footer; PtrDefaultView registers its defaults through
 * addRefreshUIHandler and addLoadMoreUIHandler.
 */
public interface PtrUIHandler
{

    /**
     * Reset the view.
     *
     * @param ptrView
     */
    void onUIReset(PtrView ptrView);

    /**
     * prepare for loading
     *
     * @param ptrView
     */
    void onUIPrepare(PtrView ptrView);

    /**
     * perform refreshing UI
     */
    void onUIBegin(PtrView ptrView);

    void onUIComplete(PtrView ptrView);

    /**
     * During position change.
     *
     * @param isUnderTouch
     * @param status
     * @param indicator
     */
    void onUIPositionChange(PtrView ptrView, boolean isUnderTouch, PtrView.Status status, PtrIndicator indicator);
}
