package lin.core.mvvm;

/**
 * Presenter that also holds the view model it shares with its view.
 */
public abstract class AbsBaseBindPresenter<V extends BaseView, VM extends BaseViewModel>
        extends AbsBasePresenter<V> implements BaseBindPresenter<V, VM> {
    protected VM mViewModel;

    @Override
    public void setViewModel(VM viewModel) {
        mViewModel = viewModel;
    }
}
