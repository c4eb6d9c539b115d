// Stand-in for the channel's SDK, which cannot be had.
package com.c3733.sdk.listener;

public interface OnExitListener {
    void onExit();

    void onBackGame();
}
