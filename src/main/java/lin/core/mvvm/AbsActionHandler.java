/*
 * Base ActionHandler that keeps the presenter given to setPresenter in mPresenter for subclasses.
 */
package lin.core.mvvm;

public abstract class AbsActionHandler<T extends BasePresenter> implements ActionHandler<T>{

    protected T mPresenter;
    @Override
    public void setPresenter(T presenter) {
        mPresenter = presenter;
    }
}
