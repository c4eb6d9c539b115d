// Stand-in for the host SDK, which cannot be had.
package com.hzwx.fx.sdk.core.plugin;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

import com.hzwx.fx.sdk.core.entity.FxInitConfig;
import com.hzwx.fx.sdk.core.entity.PlatformPayParams;
import com.hzwx.fx.sdk.core.entity.Report;
import com.hzwx.fx.sdk.core.entity.RoleMessage;
import com.hzwx.fx.sdk.core.listener.FxSplashListener;
import com.hzwx.fx.sdk.core.listener.InitCallback;
import com.hzwx.fx.sdk.core.listener.LoginCallback;
import com.hzwx.fx.sdk.core.listener.LogoutCallback;
import com.hzwx.fx.sdk.core.listener.PayResultListener;
import com.hzwx.fx.sdk.core.listener.SdkInfoCallback;

public abstract class AbstractPlatformInterface {
    public abstract void initApplication(Application application);

    public abstract void showSplashView(Activity activity, FxSplashListener listener);

    public abstract void init(Activity activity, FxInitConfig config, InitCallback initCallback);

    public abstract void setLoginCallback(LoginCallback loginCallback);

    public abstract void login(Activity activity);

    public abstract void initUserInfo(Activity activity, String uid, String username, String imageUrl);

    public abstract void pay(Activity activity, PlatformPayParams payParams, PayResultListener payCallback);

    public abstract void reportedData(Report reportType, RoleMessage roleMessage);

    public abstract void exitApp(Activity activity);

    public abstract void logout(boolean b);

    public abstract void onCreate(Activity activity, Bundle savedInstanceState);

    public abstract void onConfigurationChanged(Activity activity, Configuration newConfig);

    public abstract void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions,
                                                    int[] grantResults);

    public void setLogoutCallback(LogoutCallback logoutCallback) {
    }

    public void switchingAccount(Activity activity) {
    }

    public void getSDkInfo(SdkInfoCallback callback) {
    }

    public void onStart(Activity activity) {
    }

    public void onResume(Activity activity) {
    }

    public void onPause(Activity activity) {
    }

    public void onStop(Activity activity) {
    }

    public void onRestart(Activity activity) {
    }

    public void onNewIntent(Activity activity, Intent intent) {
    }

    public void onWindowFocusChanged(Activity activity, boolean hasFocus) {
    }

    public void onDestroy(Activity activity) {
    }

    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
    }

    public void onSaveInstanceState(Activity activity, Bundle outState) {
    }

    public void onBackPressed(Activity activity) {
    }
}
