// Stand-in for the channel's SDK, which cannot be had.
package com.c3733.sdk.listener;

public interface OnLoginListener {
    void loginSuccess(LoginCallback loginCallback);

    void loginError(String message);

    void loginCancel();
}
