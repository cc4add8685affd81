/*
 * PtrProcess subclass that only passes its view, indicator and listener to the parent constructor.
 */
package lin.core.ptr;

import lin.core.ptr.indicator.ContentIndicator;

public class PtrBottomProcess extends PtrProcess
{
    public PtrBottomProcess(PtrView ptrView, ContentIndicator mIndicator, OnListener listener)
    {
        super(ptrView, mIndicator, listener);
    }
}
