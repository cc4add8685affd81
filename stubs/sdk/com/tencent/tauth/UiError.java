// Stand-in for the QQ Connect SDK class com.tencent.tauth.UiError (the error given to
// IUiListener.onError; the QQ stand-in never fails, so it is only a type here).
package com.tencent.tauth;

public class UiError {
}
