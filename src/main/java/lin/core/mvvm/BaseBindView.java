/*
 * View that also receives a view model and handler from Utils.processViewModel.
 */
package lin.core.mvvm;

public interface BaseBindView<T extends BasePresenter, VM extends BaseViewModel, H extends ActionHandler> extends BaseView<T>{

    void setViewModel(VM viewModel);

    void setHandler(H handler);


}
