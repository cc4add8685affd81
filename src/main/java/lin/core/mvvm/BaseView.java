/*
 * View contract exposing a Context and receiving its presenter from Utils.processViewModel.
 */
package lin.core.mvvm;

import android.content.Context;

public interface BaseView<T extends BasePresenter> {

    /**
     * 设置 Presenter
     * @param presenter
     */
     void setPresenter(T presenter);

    Context getContext();

}
