// Stand-in for the channel's SDK, which cannot be had.
package com.c3733.sdk.listener;

public interface OnInitListener {
    void initSuccess();

    void initFailure(String message);
}
