// Stand-in for the channel's SDK, which cannot be had.
package com.c3733.sdk;

import android.app.Activity;
import android.app.AlertDialog;
import android.util.Log;
import android.widget.EditText;

import com.c3733.sdk.listener.LoginCallback;
import com.c3733.sdk.listener.OnExitListener;
import com.c3733.sdk.listener.OnInitListener;
import com.c3733.sdk.listener.OnLoginListener;
import com.c3733.sdk.listener.OnLogoutNotifyListener;
import com.c3733.sdk.listener.OnPaymentListener;
import com.c3733.sdk.params.PayParams;
import com.c3733.sdk.params.RoleInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * Imitates the channel SDK with local Android dialogs. Init always reports success and never calls
 * initFailure. Login accepts any typed account and pairs it with a random token. Pay ends only in
 * payError or payCancel and never calls the listener's paySuccess, so no payment succeeds in this
 * stub.
 */
public class GameSDK {
    private static final String TAG = "GameSDK";
    private static GameSDK sdk = new GameSDK();
    private final List<OnLogoutNotifyListener> logoutListeners = new ArrayList<>();

    protected GameSDK() {
    }

    public static GameSDK defaultSDK() {
        return sdk;
    }

    public void init(Activity activity, OnInitListener listener) {
        listener.initSuccess();
    }

    public void login(Activity activity, OnLoginListener listener) {
        EditText account = new EditText(activity);
        account.setHint("Account");
        new AlertDialog.Builder(activity).setTitle("Login").setView(account).setCancelable(false)
                .setPositiveButton("Login", (dialog, which) -> {
                    String entered = account.getText().toString().trim();
                    if (entered.isEmpty()) {
                        listener.loginError("No account entered");
                        return;
                    }
                    listener.loginSuccess(new LoginCallback(entered, UUID.randomUUID().toString()));
                })
                .setNegativeButton("Cancel", (dialog, which) -> listener.loginCancel())
                .show();
    }

    public void pay(Activity activity, PayParams params, OnPaymentListener listener) {
        new AlertDialog.Builder(activity).setTitle("Pay").setCancelable(false)
                .setMessage(params.product + ": " + params.amount)
                .setPositiveButton("Pay", (dialog, which) -> listener.payError(params.cpTradeNo))
                .setNegativeButton("Cancel", (dialog, which) -> listener.payCancel())
                .show();
    }

    public void submitRoleInfo(RoleInfo info) {
        Log.i(TAG, "submitRoleInfo: " + info.roleId + ", " + info.roleName + ", " + info.serverId + ", "
                + info.serverName + ", " + info.level + ", " + info.time);
    }

    public void exit(Activity activity, OnExitListener listener) {
        new AlertDialog.Builder(activity).setTitle("Exit the game?").setCancelable(false)
                .setPositiveButton("Exit", (dialog, which) -> listener.onExit())
                .setNegativeButton("Back to game", (dialog, which) -> listener.onBackGame())
                .show();
    }

    public void registerOnLogoutNotifyListener(OnLogoutNotifyListener listener) {
        logoutListeners.add(listener);
    }

    public void logout() {
        for (OnLogoutNotifyListener listener : logoutListeners) {
            listener.onLogout();
        }
    }
}
