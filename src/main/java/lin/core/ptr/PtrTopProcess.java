package lin.core.ptr;

import lin.core.ptr.indicator.ContentIndicator;

public class PtrTopProcess extends PtrProcess
{

    public PtrTopProcess(PtrView ptrView, ContentIndicator mIndicator, OnListener listener)
    {
        // PtrProcess subclass that adds nothing beyond passing its arguments upward.
        super(ptrView, mIndicator, listener);
    }
}
