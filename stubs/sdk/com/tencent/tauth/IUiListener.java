// Stand-in for the QQ Connect SDK interface com.tencent.tauth.IUiListener: the answer to a share.
package com.tencent.tauth;

public interface IUiListener {

    void onComplete(Object response);

    void onError(UiError error);

    void onCancel();
}
