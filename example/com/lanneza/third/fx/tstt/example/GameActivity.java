/*
 * Forwards onCreate to the plug-in, then registers login and logout callbacks that only log, then
 * runs init with an empty config. Init's completion callback is what starts login. The callbacks
 * are set before init, so they are in place before that chained login can report.
 */
package com.lanneza.third.fx.tstt.example;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

import com.hzwx.fx.sdk.core.entity.FxInitConfig;
import com.hzwx.fx.sdk.core.utils.AppUtil;
import com.lanneza.third.fx.tstt.TSTTGamePlugins;

/** The game's main activity, as MAIN_ACT names it: it does the host SDK's part with the plug-in. */
public class GameActivity extends Activity {
    private static final String TAG = "example-game";
    /**
     * One plug-in instance per activity, so the same object receives onCreate, the callbacks, init
     * and exit.
     */
    private final TSTTGamePlugins plugin = new TSTTGamePlugins();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        plugin.onCreate(this, savedInstanceState);
        plugin.setLoginCallback((result, authInfo, message, switched) ->
                Log.i(TAG, "login: " + result + " " + message + " " + AppUtil.toJson(authInfo)));
        plugin.setLogoutCallback(() -> Log.i(TAG, "logout"));
        plugin.init(this, new FxInitConfig(), () -> plugin.login(this));
    }

    @Override
    public void onBackPressed() {
        // There is no call to super, so the back key does not finish the activity here; closing is
        // left to the plug-in's exit flow.
        plugin.exitApp(this);
    }
}
