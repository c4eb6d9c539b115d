// Stand-in for the channel's SDK, which cannot be had.
package com.c3733.sdk.listener;

/** The signed-in account and the token made for this login. */
public class LoginCallback {
    public final String mem_id;
    public final String user_token;

    public LoginCallback(String mem_id, String user_token) {
        this.mem_id = mem_id;
        this.user_token = user_token;
    }
}
