/*
 * Handler contract; Utils.processViewModel calls setPresenter, possibly with null.
 */
package lin.core.mvvm;

public interface ActionHandler <T extends BasePresenter>{
    void setPresenter(T presenter);
}
