package lin.core.mvvm;

import android.content.Context;
import android.databinding.BaseObservable;

/**
 * Presenter holding its view; an Observable, so bindings can take it as a variable.
 */
public abstract class AbsBasePresenter<V extends BaseView> extends BaseObservable implements BasePresenter<V> {
    protected V mView;

    @Override
    public void setView(V view) {
        mView = view;
    }

    /**
     * The presenters of the app start their work from calls of their view; nothing to do here.
     */
    @Override
    public void start() {
    }

    public Context getContext() {
        return mView.getContext();
    }
}
