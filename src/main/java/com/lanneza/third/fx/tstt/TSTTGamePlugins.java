/*
 * Adapts the GameSDK singleton to the AbstractPlatformInterface contract, turning each platform
 * call into a GameSDK call and each GameSDK listener event back into the matching host callback or
 * result. Callbacks handed in by the host for init, login, pay and logout are kept in fields or
 * captured, then fired later from GameSDK listeners. Calls have an order: init must succeed and
 * set isInit before login does anything, and mActivity must be set by init, onCreate or login
 * before getSDkInfo reads permissions through it. Login combines the GameSDK member id and token
 * with manifest meta-data and device identifiers into an FxAuthInfo, and pay converts the fee from
 * hundredths into a decimal amount for PayParams.
 */
package com.lanneza.third.fx.tstt;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.icu.text.NumberFormat;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;

import com.c3733.sdk.GameSDK;
import com.c3733.sdk.listener.OnExitListener;
import com.c3733.sdk.listener.OnInitListener;
import com.c3733.sdk.listener.OnLoginListener;
import com.c3733.sdk.listener.OnPaymentListener;
import com.c3733.sdk.listener.PaymentInfo;
import com.c3733.sdk.params.PayParams;
import com.c3733.sdk.params.RoleInfo;
import com.hzwx.fx.sdk.core.entity.FxAuthInfo;
import com.hzwx.fx.sdk.core.entity.FxInitConfig;
import com.hzwx.fx.sdk.core.entity.FxPayResult;
import com.hzwx.fx.sdk.core.entity.FxResult;
import com.hzwx.fx.sdk.core.entity.FxSdkInfo;
import com.hzwx.fx.sdk.core.entity.PlatformPayParams;
import com.hzwx.fx.sdk.core.entity.Report;
import com.hzwx.fx.sdk.core.entity.RoleMessage;
import com.hzwx.fx.sdk.core.listener.FxSplashListener;
import com.hzwx.fx.sdk.core.listener.InitCallback;
import com.hzwx.fx.sdk.core.listener.LoginCallback;
import com.hzwx.fx.sdk.core.listener.LogoutCallback;
import com.hzwx.fx.sdk.core.listener.PayResultListener;
import com.hzwx.fx.sdk.core.listener.SdkInfoCallback;
import com.hzwx.fx.sdk.core.plugin.AbstractPlatformInterface;
import com.hzwx.fx.sdk.core.utils.AppUtil;

import java.text.ParseException;
import java.util.Locale;

public class TSTTGamePlugins extends AbstractPlatformInterface {
    private static final String TAG = "fx-third-3733";
    /**
     * Last activity handed in by init, login, initUserInfo, onCreate or onActivityResult;
     * getSDkInfo and the login success handler read permissions and manifest meta-data through it,
     * so one of those calls must come first.
     */
    private Activity mActivity;
    /**
     * Set by setLoginCallback; the login success handler checks it for null before use, while the
     * error and cancel handlers call it directly.
     */
    private LoginCallback accountCallBackLister;
    private PayResultListener wxPayCallback;
    private InitCallback initCallback;
    private LogoutCallback logoutCallback;
    private FxSdkInfo fxSdkInfo;
    /**
     * Becomes true only in GameSDK's initSuccess; login returns early while it is false, so after
     * a failed init every login call is ignored.
     */
    private boolean isInit = false;
    /**
     * Second-choice OAID for the login handler, used when fxSdkInfo has none; starts empty.
     */
    private String sdkOaid = "";

    /**
     * Separator placed between the member id and the user token when login builds the auth id.
     */
    private String linkChar = "__3733__";
    /**
     * Set to true by initUserInfo.
     */
    private boolean isLogin = false;


    private RoleInfo roleInfo;

    @Override
    public void initApplication(Application application) {
        Log.w(TAG, "initApplication: ");
    }

    @Override
    public void showSplashView(Activity mActivity, FxSplashListener listener) {
        Log.w(TAG, "showSplashView: ");
    }

    @Override
    public void init(final Activity mActivity, FxInitConfig config, final InitCallback initCallback) {
        Log.w(TAG, "init: ");
        this.initCallback = initCallback;
        this.mActivity = mActivity;
        // initCallback.initFinish is called only from initSuccess; initFailure just logs, so the
        // host gets no callback when init fails.
        GameSDK.defaultSDK().init(mActivity, new OnInitListener() {
            @Override
            public void initSuccess() {
                Log.i(TAG, "onInitSuccess: ");
                isInit = true;
                initCallback.initFinish();
            }

            @Override
            public void initFailure(String message) {
                Log.e(TAG, "onInitFailed: "+message);
            }
        });
    }

    @Override
    public void setLoginCallback(LoginCallback accountCallBackLister) {
        Log.w(TAG, "setLoginCallback: ");
        this.accountCallBackLister = accountCallBackLister;
    }

    @Override
    public void login(Activity mActivity) {
        Log.w(TAG,"login ");
        this.mActivity = mActivity;
        if(!isInit){
            Log.e(TAG, "login: 初始化还未成功");
            return;
        }
        // Creates fxSdkInfo on first use and stores the IMEI before the login flow starts, so the
        // success handler below can read it; the passed callback does nothing.
        getSDkInfo((success, info, message) -> {});
        GameSDK.defaultSDK().login(mActivity, new OnLoginListener() {
            @Override
            public void loginSuccess(com.c3733.sdk.listener.LoginCallback loginCallback) {
                String mem_id = loginCallback.mem_id;
                String user_token = loginCallback.user_token;

                // For example mem_id "42" and user_token "t9" give authId "42__3733__t9".
                String authId = mem_id+linkChar+user_token;

                FxAuthInfo fxAuthInfo = new FxAuthInfo(authId,mem_id,null);
                fxAuthInfo.setAppKey(AppUtil.getMetaData(TSTTGamePlugins.this.mActivity,"YW_APPKEY",""));
                // WX_FX_GAME_ID is read twice, filling both extInfo and gameId with the same
                // value.
                fxAuthInfo.setExtInfo(AppUtil.getMetaData(TSTTGamePlugins.this.mActivity,"WX_FX_GAME_ID",""));
                fxAuthInfo.setChannel(AppUtil.getMetaData(TSTTGamePlugins.this.mActivity,"WX_FX_CHANNEL_ID",""));
                fxAuthInfo.setGameId(AppUtil.getMetaData(TSTTGamePlugins.this.mActivity,"WX_FX_GAME_ID",""));
                fxAuthInfo.setGameSecret(AppUtil.getMetaData(TSTTGamePlugins.this.mActivity,"WX_FX_GAME_SECRET",""));

                Log.w(TAG, "onLoginSuccess: "+sdkOaid);
               // The IMEI comes from the getSDkInfo call made before login; null and empty values
               // both become "".
               fxAuthInfo.setImei(TextUtils.isEmpty(fxSdkInfo.getImei()) ? "" : fxSdkInfo.getImei());
               // OAID priority: fxSdkInfo's value when non-empty, otherwise sdkOaid when
               // non-empty, otherwise ""; TextUtils.isEmpty treats null as empty.
               fxAuthInfo.setOaid(!TextUtils.isEmpty(fxSdkInfo.getOaid()) ? fxSdkInfo.getOaid() : TextUtils.isEmpty(sdkOaid) ? "" : sdkOaid);


                Log.i(TAG, "onLoginSuccess :\n "+ mem_id);
                if(accountCallBackLister != null) {
                    accountCallBackLister.loginResult(FxResult.SUCCESS,fxAuthInfo,"登录成功",false);
                }
            }

            @Override
            public void loginError(String msg) {
                Log.e(TAG, "onLoginFailed: ");
                accountCallBackLister.loginResult(FxResult.FAILURE,null,"登录失败",false);
            }

            @Override
            public void loginCancel() {
                Log.w(TAG, "onLoginCancel: 用户取消登录");
                accountCallBackLister.loginResult(FxResult.CANCEL,null,"用户取消登录",false);
            }
        });
    }

    @Override
    public void initUserInfo(Activity mActivity, String uid, String username, String imigeUrl) {
        Log.w(TAG, "initUserInfo: ");
        this.mActivity = mActivity;
        isLogin = true;
    }

    @Override
    public void pay(final Activity activity, PlatformPayParams platformPayParams,final PayResultListener payCallback) {
        Log.w(TAG, "pay: "+ AppUtil.toJson(platformPayParams));
        // Without an activity or parameters nothing is started and payCallback is never called.
        if (activity == null || platformPayParams == null) {
            Log.d(TAG, "pay>>>>activity or payMap is null");
            return;
        }

        // The fee is treated as hundredths of the currency unit; fenToYuan divides it by 100, e.g.
        // 648 becomes "6.48" and then 6.48 below.
        String fen = String.valueOf(platformPayParams.getTotalFee());

        String yuan = fenToYuan(fen);
        // Only the latest callback is kept in the field; the listener below calls the captured
        // payCallback directly.
        this.wxPayCallback = payCallback;

                // Arguments in order: role id, amount as a decimal double, server id, product,
                // body and the game's own trade number.
                PayParams params = new PayParams(platformPayParams.getAppRoleId(),
                        Double.parseDouble(yuan),
                        platformPayParams.getServerId(),
                        platformPayParams.getProduct(),
                        platformPayParams.getBody(),
                        platformPayParams.getCpTradeNo());
        // Each GameSDK outcome maps to exactly one finish call: success, failure or cancel, each
        // with its own message.
        GameSDK.defaultSDK().pay(activity, params, new OnPaymentListener() {
            @Override
            public void paySuccess(PaymentInfo paymentInfo) {
                Log.i(TAG, "onSuccess: 支付成功");
                payCallback.finish(FxPayResult.SUCCESS, "支付成功");
            }

            @Override
            public void payError(String orderId) {
                Log.e(TAG, "onFailed: 支付失败"+orderId+"-->"+orderId);
                payCallback.finish(FxPayResult.FAILURE, "支付失败");
            }

            @Override
            public void payCancel() {
                Log.w(TAG, "onCancel: 取消支付");
                payCallback.finish(FxPayResult.CANCEL, "取消支付");
            }
        });
    }

    @Override
    public void reportedData(Report reportType, final RoleMessage roleMessage) {
        Log.v(TAG,"reportedData: " + reportType + ": "+AppUtil.toJson(roleMessage));
         // Only role creation and level-up are forwarded to GameSDK; every other report type is
         // only logged. getLevel is unboxed with intValue, and the timestamp is in whole seconds.
         if(reportType == Report.CREATE_ROLE || reportType == Report.UPGRADE_LEVEL){
             GameSDK.defaultSDK().submitRoleInfo(new RoleInfo(roleMessage.getRoleId(),
                     roleMessage.getRoleName(),
                     roleMessage.getServerId(),
                     roleMessage.getServerName(),
                     roleMessage.getLevel().intValue(),System.currentTimeMillis()/1000));
         }
    }

    @Override
    public void exitApp(final Activity activity) {
        Log.w(TAG, "exitApp: ");
        // onExit finishes the activity and then ends the process with exit code 0; onBackGame does
        // nothing, so the game keeps running.
        GameSDK.defaultSDK().exit(activity, new OnExitListener() {
            @Override
            public void onExit() {
                Log.w(TAG, "onExit: ");
                activity.finish();
                System.exit(0);
            }

            @Override
            public void onBackGame() {

            }
        });
    }

    @Override
    public void setLogoutCallback(final LogoutCallback logoutCallback) {
        super.setLogoutCallback(logoutCallback);
        Log.w(TAG, "setLogoutCallback: ");
        this.logoutCallback = logoutCallback;
        // Each call registers another listener with GameSDK; the lambda uses the callback captured
        // from this call, not the field.
        GameSDK.defaultSDK().registerOnLogoutNotifyListener(() -> {
            Log.i(TAG, "onLogoutSuccess: ");
            if(logoutCallback != null) logoutCallback.logout();
        });
    }

    @Override
    public void logout(boolean b) {
        // Only logs; no GameSDK call is made here.
        Log.w(TAG, "logout: ");
    }


    @Override
    public void switchingAccount(Activity activity) {
        super.switchingAccount(activity);
        Log.w(TAG, "switchingAccount: ");
            // Logs out of GameSDK; the host is told through the logout listener registered in
            // setLogoutCallback, not from this method.
            GameSDK.defaultSDK().logout();
    }

    @Override
    public void onCreate(Activity mActivity, Bundle savedInstanceState) {
        Log.w(TAG, "onCreate: ");
        // Stores the activity so getSDkInfo has one even before init or login.
        this.mActivity = mActivity;
    }

    @Override
    public void onStart(Activity activity) {
        super.onStart(activity);
        Log.w(TAG, "onStart: ");
    }

    @Override
    public void onResume(Activity activity) {
        super.onResume(activity);
        Log.w(TAG, "onResume: ");
    }

    @Override
    public void onPause(Activity activity) {
        super.onPause(activity);
        Log.w(TAG, "onPause: ");
    }

    @Override
    public void onStop(Activity activity) {
        super.onStop(activity);
    }

    @Override
    public void onRestart(Activity activity) {
        super.onRestart(activity);
        Log.w(TAG, "onRestart: ");
    }

    @Override
    public void onNewIntent(Activity activity, Intent intent) {
        Log.w(TAG, "onNewIntent: ");
        super.onNewIntent(activity, intent);

    }

    @Override
    public void onConfigurationChanged(Activity activity, Configuration newConfig) {
        Log.w(TAG, "onConfigurationChanged: ");
    }

    @Override
    public void onWindowFocusChanged(Activity activity, boolean hasFocus) {
        super.onWindowFocusChanged(activity, hasFocus);
        Log.w(TAG, "onWindowFocusChanged: ");
    }

    @Override
    public void onDestroy(Activity activity) {
        super.onDestroy(activity);
        Log.w(TAG, "onDestroy: ");
    }

    @Override
    public void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions, int[] grantResults) {
        Log.w(TAG, "onRequestPermissionsResult: ");
    }

    @Override
    public void onActivityResult(Activity mActivity, int requestCode, int resultCode, Intent data) {
        super.onActivityResult(mActivity, requestCode, resultCode, data);
        Log.w(TAG, "onActivityResult: ");
        // Keeps mActivity pointing at the activity that received the result.
        this.mActivity = mActivity;
    }

    @Override
    public void onSaveInstanceState(Activity activity, Bundle outState) {
        super.onSaveInstanceState(activity, outState);
        Log.w(TAG, "onSaveInstanceState: ");
    }

    @Override
    public void getSDkInfo(SdkInfoCallback callback) {
        super.getSDkInfo(callback);
        Log.w(TAG, "getSDkInfo: ");
        // One FxSdkInfo is reused across calls and created lazily.
        if(fxSdkInfo == null) fxSdkInfo = new FxSdkInfo();

        //Android 10 以下且已授予电话权限时才读取 Imei
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q &&
                PackageManager.PERMISSION_GRANTED ==
                        ActivityCompat.checkSelfPermission(mActivity, Manifest.permission.READ_PHONE_STATE)) {
            // Reached only below API level 29 with READ_PHONE_STATE granted, which is when
            // getDeviceId may be called.
            TelephonyManager tm = (TelephonyManager) mActivity.getSystemService(Context.TELEPHONY_SERVICE);
           String Imei = tm.getDeviceId();
           Log.w(TAG,"getSDkInfo Imei: "+Imei);
            fxSdkInfo.setImei(Imei);
        } else {
            // Writing "" here replaces any IMEI kept from an earlier call once the conditions no
            // longer hold.
            fxSdkInfo.setImei("");
        }
    }

    @Override
    public void onBackPressed(Activity activity) {
        super.onBackPressed(activity);
        Log.w(TAG, "onBackPressed: ");
    }

    /**
     * Parses the string with a US-locale NumberFormat, divides by 100 and formats with no grouping
     * and at most two fraction digits, e.g. "123456" gives "1234.56", "100" gives "1" and "5"
     * gives "0.05". On ParseException the input string is returned unchanged.
     */
    private String fenToYuan(String fen){
        // 获取一个用于数值输出的格式化实例
        NumberFormat instance = NumberFormat.getInstance(Locale.US);
        try {
            double yuan = instance.parse(fen).doubleValue()/100;
            // These settings are applied after parsing, so they shape only the output of format.
            instance.setGroupingUsed(false);//不使用分组分隔符
            instance.setMaximumFractionDigits(2);// 设置小数位最多保留两位
            fen = instance.format(yuan);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return fen;

    }
    // 获取当前应用程序的名称
    public static String getAppName(Context context) {
        // Looks up the label through its resource id; if the label is not a resource, labelRes is
        // 0 and the lookup throws, and any exception is printed and turned into a null result.
        try {
            PackageManager packageManager = context.getPackageManager();
            PackageInfo packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
            int labelRes = packageInfo.applicationInfo.labelRes;
            return context.getResources().getString(labelRes);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
