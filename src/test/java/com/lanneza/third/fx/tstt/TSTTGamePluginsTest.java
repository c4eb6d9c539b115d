/*
 * Tests TSTTGamePlugins by pressing the dialogs it leads to on a bare Robolectric activity. The
 * login callback from setUp and every pay listener append "result message" strings to one list, so
 * each assertion also pins the order of events. The login callback also keeps the last auth info
 * as JSON. Tests that replace static state restore it in finally, so it does not leak into later
 * tests.
 */
package com.lanneza.third.fx.tstt;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.widget.EditText;

import com.c3733.sdk.GameSDK;
import com.c3733.sdk.listener.OnPaymentListener;
import com.c3733.sdk.listener.PaymentInfo;
import com.c3733.sdk.params.PayParams;
import com.google.gson.Gson;
import com.hzwx.fx.sdk.core.entity.FxInitConfig;
import com.hzwx.fx.sdk.core.entity.PlatformPayParams;
import com.hzwx.fx.sdk.core.entity.Report;
import com.hzwx.fx.sdk.core.entity.RoleMessage;
import com.hzwx.fx.sdk.core.utils.AppUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class TSTTGamePluginsTest {
    private final List<String> results = new ArrayList<>();
    private final TSTTGamePlugins plugin = new TSTTGamePlugins();
    /**
     * Each login overwrites this, so after two logins it holds only the second one's auth info.
     */
    private String authInfo;
    private Activity activity;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        plugin.setLoginCallback((result, info, message, switched) -> {
            results.add(result + " " + message);
            authInfo = AppUtil.toJson(info);
        });
    }

    private static AlertDialog dialog() {
        return (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
    }

    /**
     * Idling the main looper after the press lets work posted by the click run before the test
     * asserts.
     */
    private static void click(int button) {
        dialog().getButton(button).performClick();
        shadowOf(getMainLooper()).idle();
    }

    private void init() {
        plugin.init(activity, new FxInitConfig(), () -> results.add("initFinish"));
    }

    /**
     * Takes the latest dialog to be the login one and its view to be the EditText, so this only
     * works after init has finished.
     */
    private void login(String account) {
        plugin.login(activity);
        ((EditText) shadowOf(dialog()).getView()).setText(account);
        click(DialogInterface.BUTTON_POSITIVE);
    }

    /**
     * Gson reads the unquoted keys and values leniently; for example, order(1999) gives totalFee
     * 1999.
     */
    private PlatformPayParams order(int totalFee) {
        return new Gson().fromJson("{appRoleId: r1, totalFee: " + totalFee
                + ", serverId: s1, product: Gems, body: '60 gems', cpTradeNo: cp-1}", PlatformPayParams.class);
    }

    private void pay(int totalFee) {
        plugin.pay(activity, order(totalFee), (result, message) -> results.add(result + " " + message));
    }

    private static RoleMessage role(long level) {
        return new Gson().fromJson("{roleId: r1, roleName: Hero, serverId: s1, serverName: 'Server 1', level: "
                + level + "}", RoleMessage.class);
    }

    @Test
    public void initFinishesAndLoginBeforeInitCallsNothing() {
        plugin.login(activity);
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        assertTrue(results.isEmpty());

        init();
        assertEquals(List.of("initFinish"), results);
    }

    @Test
    public void loginGivesAuthInfoFromAccountTokenAndMetaData() {
        init();
        login("12");

        assertEquals(List.of("initFinish", "SUCCESS 登录成功"), results);
        // The token part of authId is new on each login, so the regex masks it before the whole
        // JSON is compared: "12__3733__<token>" becomes "12__3733__TOKEN".
        assertEquals("{\"authId\":\"12__3733__TOKEN\",\"uid\":\"12\",\"appKey\":\"sample-app-key\","
                + "\"extInfo\":\"1001\",\"channel\":\"3733\",\"gameId\":\"1001\","
                + "\"gameSecret\":\"sample-game-secret\",\"imei\":\"\",\"oaid\":\"\"}",
                authInfo.replaceFirst("12__3733__[^\"]+", "12__3733__TOKEN"));
    }

    @Test
    public void loginReadsImeiOnlyBelowAndroid10WithPhonePermission() {
        int sdk = Build.VERSION.SDK_INT;
        // API 28 is below Android 10 (API 29). The device id is set but READ_PHONE_STATE is not
        // granted, so the first login must still give an empty imei. Only after the grant must the
        // second login give 86001.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", Build.VERSION_CODES.P);
        try {
            shadowOf((TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE)).setDeviceId("86001");
            init();
            login("12");
            assertTrue(authInfo, authInfo.contains("\"imei\":\"\""));

            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
            login("12");
            assertTrue(authInfo, authInfo.contains("\"imei\":\"86001\""));
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        }
    }

    @Test
    public void loginCancelAndEmptyAccountFail() {
        init();
        // An empty account must give FAILURE, and the cancelled second login must give CANCEL;
        // both come after the initFinish entry.
        login("");
        plugin.login(activity);
        click(DialogInterface.BUTTON_NEGATIVE);

        assertEquals(List.of("initFinish", "FAILURE 登录失败", "CANCEL 用户取消登录"), results);
    }

    @Test
    @Config(qualifiers = "de")
    public void payPassesYuanAndReportsUnpaidAndCancel() {
        // 1999 fen must show as 19.99 yuan, and 650 as 6.5 with no trailing zero. Pay needs no
        // init here.
        pay(1999);
        assertEquals("Gems: 19.99", shadowOf(dialog()).getMessage().toString());
        click(DialogInterface.BUTTON_POSITIVE);
        pay(650);
        assertEquals("Gems: 6.5", shadowOf(dialog()).getMessage().toString());
        click(DialogInterface.BUTTON_NEGATIVE);
        AlertDialog last = dialog();
        // A null order or a null activity must open no dialog and call no listener. The latest
        // dialog stays the same, and the list keeps only the two results above.
        plugin.pay(activity, null, (result, message) -> results.add("null params"));
        plugin.pay(null, order(1), (result, message) -> results.add("null activity"));

        assertEquals(last, dialog());
        assertEquals(List.of("FAILURE 支付失败", "CANCEL 取消支付"), results);
    }

    @Test
    public void paidOrderReportsSuccess() {
        GameSDK unpaid = GameSDK.defaultSDK();
        // The static sdk field is swapped for a subclass whose pay reports success at once.
        ReflectionHelpers.setStaticField(GameSDK.class, "sdk", new GameSDK() {
            @Override
            public void pay(Activity activity, PayParams params, OnPaymentListener listener) {
                listener.paySuccess(new PaymentInfo());
            }
        });
        try {
            pay(100);
        } finally {
            ReflectionHelpers.setStaticField(GameSDK.class, "sdk", unpaid);
        }
        assertEquals(List.of("SUCCESS 支付成功"), results);
    }

    @Test
    public void roleReportSendsCreateAndLevelUpOnly() {
        long before = System.currentTimeMillis() / 1000;
        plugin.reportedData(Report.CREATE_ROLE, role(1));
        plugin.reportedData(Report.ENTER_GAME, role(1));
        plugin.reportedData(Report.UPGRADE_LEVEL, role(12));
        long after = System.currentTimeMillis() / 1000;

        List<String> sent = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("GameSDK")) {
            // Each log line ends with the report time in seconds after the last space, and that
            // time must fall in the window. The part from the last comma on is then cut, so the
            // rest can be compared exactly.
            long time = Long.parseLong(item.msg.substring(item.msg.lastIndexOf(' ') + 1));
            assertTrue(time >= before && time <= after);
            sent.add(item.msg.substring(0, item.msg.lastIndexOf(',')));
        }
        // ENTER_GAME must submit nothing; only the create at level 1 and the level-up to 12
        // appear.
        assertEquals(List.of("submitRoleInfo: r1, Hero, s1, Server 1, 1", "submitRoleInfo: r1, Hero, s1, Server 1, 12"),
                sent);
    }

    @Test
    public void exitBackToGameKeepsActivityOpen() {
        plugin.exitApp(activity);
        // The negative button is the back-to-game choice, so the activity must not be finishing
        // afterwards.
        click(DialogInterface.BUTTON_NEGATIVE);

        assertFalse(activity.isFinishing());
    }

    @Test
    public void switchingAccountReportsLogout() {
        plugin.setLogoutCallback(() -> results.add("logout"));
        // Switching account must report one logout through the logout callback and no login
        // result.
        plugin.switchingAccount(activity);

        assertEquals(List.of("logout"), results);
    }

    @Test
    public void appNameIsLabelAndNullForPlainTextLabel() {
        Context app = RuntimeEnvironment.getApplication();
        assertEquals("TSTT Game", TSTTGamePlugins.getAppName(app));

        // With labelRes 0 the label has no string resource, and getAppName must then give null.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName())
                .applicationInfo.labelRes = 0;
        assertNull(TSTTGamePlugins.getAppName(app));
    }
}
