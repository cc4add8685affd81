/*
 * Presenter contract; Utils.processViewModel creates it and calls setView on it.
 */
package lin.core.mvvm;

public interface BasePresenter<V extends BaseView> {

    void setView(V view);

    void start();
    
}
