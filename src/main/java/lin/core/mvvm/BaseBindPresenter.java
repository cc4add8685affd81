/*
 * Presenter that also accepts a view model from Utils.processViewModel.
 */
package lin.core.mvvm;

public interface BaseBindPresenter <V extends BaseView, VM extends BaseViewModel> extends BasePresenter<V>{
    void setViewModel(VM viewModel);
}
