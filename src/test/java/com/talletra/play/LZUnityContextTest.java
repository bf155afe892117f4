/*
 * Launches LZUnityContext under Robolectric and makes the calls Unity would make. The results are
 * read back from the log: tag Unity holds what Unity received, QuickSDK holds the channel calls,
 * and KyzhSdk holds that SDK's init. Every test starts with newProcess and then launches a fresh
 * activity. logs() drains the main looper before reading, so posted callbacks are counted. role()
 * and new PayBeans() also become the latest UserData and PayBeans through their static fields.
 */
package com.talletra.play;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;

import com.quicksdk.Extend;
import com.quicksdk.QuickSDK;
import com.quicksdk.notifier.LoginNotifier;
import com.smarx.notchlib.NotchScreenManager;
import com.talletra.GameApplication;
import com.talletra.PlatformState;
import com.zero.base.PayBeans;
import com.zero.base.UserData;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.security.Permission;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class LZUnityContextTest {

    /**
     * Prefix the test expects on every message Unity receives. It is followed by the callback
     * name, "~" and the payload.
     */
    private static final String CALLBACK = "SDK_CALLBACK SDKCallMessage ";

    /** The program's singletons outlive a test in Robolectric's sandbox: each test starts as a new process does. */
    @Before
    public void newProcess() throws Exception {
        // Nulls every static field whose type is the class itself, which are the singleton
        // holders. The next getInstance or getIns then builds a new object or returns null.
        for (Class<?> c : new Class<?>[]{PlatformState.class, UserData.class, PayBeans.class, QuickSDK.class,
                Extend.class, NotchScreenManager.class}) {
            for (Field f : c.getDeclaredFields()) {
                if (Modifier.isStatic(f.getModifiers()) && f.getType() == c) {
                    f.setAccessible(true);
                    f.set(null, null);
                }
            }
        }
        // These properties decide the login outcome in loginReportsTheAccountOrTheCancel; clearing
        // them keeps one test's account out of the next test.
        System.clearProperty("quicksdk.uid");
        System.clearProperty("quicksdk.token");
    }

    private static LZUnityContext launch() {
        // setup() runs create, start, postCreate, resume and visible, so the channel has already
        // seen onCreate, onStart and onResume when the test continues.
        return Robolectric.buildActivity(LZUnityContext.class).setup().get();
    }

    private static List<String> logs(String tag) {
        // Runs every task posted to the main looper first, so callbacks delivered by posting have
        // been logged before the messages are collected.
        shadowOf(Looper.getMainLooper()).idle();
        List<String> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            messages.add(item.msg);
        }
        return messages;
    }

    /**
     * A role on server 12 with id 3001, level 40 and VIP 2. Fight value, gold and create time stay
     * 0, which is why the expected reports show power=0, gameBalance=0 and roleCreateTime=0.
     */
    private static UserData role() {
        UserData data = new UserData();
        data.setServerId(12);
        data.setServerName("S12");
        data.setRoleId(3001);
        data.setRoleName("Hero");
        data.setRoleLevel(40);
        data.setVipLevel(2);
        return data;
    }

    /** Runs what ends the process, with System.exit turned into an exception the test can see. */
    private static void assertExits(Runnable run) {
        // checkPermission is overridden to allow everything, so installing this manager and later
        // restoring the previous one is not refused; only checkExit throws, with the status in the
        // message.
        SecurityManager previous = System.getSecurityManager();
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }
        });
        // fail throws an AssertionError, which this catch does not take, and the finally block
        // still restores the previous manager. Any exit status other than 0 fails the equality
        // check.
        try {
            run.run();
            fail("the process did not exit");
        } catch (SecurityException e) {
            assertEquals("exit 0", e.getMessage());
        } finally {
            System.setSecurityManager(previous);
        }
    }

    @Test
    public void startInitialisesTheChannelAndTellsUnity() {
        LZUnityContext activity = launch();

        assertTrue(activity.getApplication() instanceof GameApplication);
        // The first KyzhSdk message must name GameApplication, the same class the activity's
        // application was just checked to be.
        assertEquals("init com.talletra.GameApplication", logs("KyzhSdk").get(0));
        // This exact text must appear in the Unity log, trailing space included.
        assertTrue(logs("Unity").contains("TBWzv Hxct "));
        // Launching must have written isInstalled=true; the default false makes the check fail if
        // it was never written.
        assertTrue(activity.getSharedPreferences("my_prefs", Context.MODE_PRIVATE).getBoolean("isInstalled", false));
    }

    @Test
    public void safeAreaIsZeroWithoutNotchAndTwiceTheLastNotchWidth() {
        assertEquals("Point(0, 0)", launch().GetSafeAreaSize());

        // With rects 40 and 80 wide the result is Point(160, 60): twice the last rect's width of
        // 80, and its height of 60, so earlier rects do not count.
        NotchScreenManager.getInstance().setNotchRects(new Rect(0, 0, 40, 30), new Rect(0, 0, 80, 60));
        assertEquals("Point(160, 60)", launch().GetSafeAreaSize());
    }

    @Test
    public void loginReportsTheAccountOrTheCancel() throws Exception {
        LZUnityContext activity = launch();
        // Fetches QuickSDK's private loginNotifier by reflection to fire the channel's cancel and
        // failure callbacks directly. Their output is not checked, only that they do not throw.
        Field notifier = QuickSDK.class.getDeclaredField("loginNotifier");
        notifier.setAccessible(true);
        LoginNotifier sdkLogin = (LoginNotifier) notifier.get(QuickSDK.getInstance());
        sdkLogin.onCancel();
        sdkLogin.onFailed("", "");

        // With both uid and token set, the login succeeds, and the JSON built by LZSDKListener
        // carries both values.
        System.setProperty("quicksdk.uid", "u1");
        System.setProperty("quicksdk.token", "t1");
        activity.login("default");
        assertTrue(logs("Unity").contains(CALLBACK + "onLoginSuccess~{\"userId\":\"u1\",\"token\":\"t1\"}"));

        // Without a uid, the test expects a cancel with an empty payload, not a failure.
        System.clearProperty("quicksdk.uid");
        activity.sdkLogin();
        assertTrue(logs("Unity").contains(CALLBACK + "onLoginCancel~"));
    }

    @Test
    public void switchLoginLogsOut() {
        // The test expects a switch of login to reach Unity as a logout.
        launch().switchLogin();

        assertTrue(logs("Unity").contains(CALLBACK + "onLogoutSuccess~"));
    }

    @Test
    public void logoutSwitchAccountAndSdkLogoutEachLogOut() {
        LZUnityContext activity = launch();
        activity.logout();
        activity.SwitchAccount();
        activity._sdkLogout();

        // Each of the three calls must give exactly one logout to Unity and one to the channel.
        // Counting to 3 instead of using contains catches a call that is lost or doubled.
        assertEquals(3, logs("Unity").stream().filter((CALLBACK + "onLogoutSuccess~")::equals).count());
        assertEquals(3, logs("QuickSDK").stream().filter("logout"::equals).count());
    }

    @Test
    public void accountCenterTries109Then102ThenLogsOut() {
        LZUnityContext activity = launch();
        // With no extension function supported, the account center falls back to a channel logout.
        activity.showAccountCenter();
        assertTrue(logs("QuickSDK").contains("logout"));

        Extend.getInstance().setFunction(102, "");
        activity._UserCenter();
        assertTrue(logs("QuickSDK").contains("callFunction 102"));

        // Once 109 is also supported it is chosen over 102, so 102 stays at a single call, the one
        // from _UserCenter.
        Extend.getInstance().setFunction(109, "");
        activity.showAccountCenter();
        assertTrue(logs("QuickSDK").contains("callFunction 109"));
        assertEquals(1, logs("QuickSDK").stream().filter("callFunction 102"::equals).count());
    }

    @Test
    public void roleEventsReachTheChannelOnlyWithRoleData() {
        LZUnityContext activity = launch();
        // newProcess left no UserData, so these three calls must send nothing to the channel.
        activity.LoginSuccess();
        activity._GuideFinish();
        activity.SubmitDataForJosn("{\"createTime\":5}");
        assertTrue(logs("QuickSDK").stream().noneMatch(m -> m.startsWith("submitGameInfo")));

        // _createRole reports type 1 with the fields renamed, so roleLevel 40 appears as level=40
        // and vipLevel 2 as vip=2.
        activity._createRole(role());
        assertTrue(logs("QuickSDK").contains("submitGameInfo {serverId=12, serverName=S12, roleId=3001, roleName=Hero, "
                + "vip=2, power=0, level=40, roleCreateTime=0, type=1}"));

        activity.SdkSubmitExtendData(UserData.getIns());
        // The numeric createTime 1700000000 is carried into the later reports. The string "soon"
        // does not replace it, since every later report still shows 1700000000.
        activity.SubmitDataForJosn("{\"createTime\":1700000000}");
        activity.SubmitDataForJosn("{\"createTime\":\"soon\"}");
        activity.LoginSuccess();
        activity._RoleUpgrade("");
        activity._VIPUpgrade("");
        activity._GuideFinish();
        activity.commonCall("OpenChargeShop", "");
        // Keeps each report only from roleCreateTime onward, so the list compares just the create
        // time and the type.
        List<String> reports = new ArrayList<>();
        for (String m : logs("QuickSDK")) {
            if (m.startsWith("submitGameInfo")) {
                reports.add(m.substring(m.indexOf("roleCreateTime")));
            }
        }
        // The second report already carries 1700000000, so SdkSubmitExtendData adds no report of
        // its own; the list must match exactly and in order.
        assertEquals(List.of("roleCreateTime=0, type=1}", "roleCreateTime=1700000000, type=2}",
                "roleCreateTime=1700000000, type=3}", "roleCreateTime=1700000000, type=5}",
                "roleCreateTime=1700000000, type=7}", "roleCreateTime=1700000000, type=10}"), reports);
    }

    @Test
    public void schemeUrlReachesFunction17284OnlyWhenSupported() {
        LZUnityContext activity = launch();
        // A role exists now, yet the URL must not reach the channel while 17284 is unsupported.
        activity.SdkSubmitExtendData(role());
        activity._OpenSchemeUrl("app://first");
        assertTrue(logs("QuickSDK").stream().noneMatch(m -> m.startsWith("callFunctionWithParams")));

        Extend.getInstance().setFunction(17284, "");
        activity._OpenSchemeUrl("app://second");
        // Once 17284 is supported, the URL is passed as its only parameter.
        assertTrue(logs("QuickSDK").contains("callFunctionWithParams 17284 [app://second]"));
    }

    @Test
    public void chargeSendsTheOrderAndRoleToPayment() {
        LZUnityContext activity = launch();
        UserData data = role();
        PayBeans order = new PayBeans();
        order.setOrderId("o1");
        order.setProductId("p1");
        order.setProductName("Gems");
        order.setProductDesc("60 gems");
        order.setPrice(6.0);
        // role() has already made data the latest UserData, so the charge sent before
        // SdkSubmitExtendData is expected to carry the same role fields as the one sent after it.
        activity._charge(order);
        activity.SdkSubmitExtendData(data);
        activity._charge(order);

        // cpOrderID and extrasParams both carry the order id, and amount and price both carry 6.0.
        // The unset balance and party appear as 0 and null.
        String pay = "pay {cpOrderID=o1, goodsName=Gems, amount=6.0, goodsID=p1, goodsDesc=60 gems, "
                + "price=6.0, extrasParams=o1} {serverID=12, serverName=S12, gameRoleName=Hero, gameRoleID=3001, "
                + "roleCreateTime=0, gameUserLevel=40, vipLevel=2, gameBalance=0, partyName=null}";
        assertEquals(2, logs("QuickSDK").stream().filter(pay::equals).count());
    }

    @Test
    public void exitConfirmsInTheGamesDialogUnlessTheChannelHasOne() {
        LZUnityContext activity = launch();
        // Without the channel's own dialog, the game's dialog is shown; the looper is idled
        // because the dialog is built on the main thread.
        activity.sdkExit();
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("退出", shadowOf(dialog).getTitle().toString());
        // Clicking the positive button must end the process with status 0.
        assertExits(() -> {
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            shadowOf(Looper.getMainLooper()).idle();
        });

        // Clears the last dialog so that the final null check sees only what the second exit
        // shows.
        ShadowAlertDialog.reset();
        // With the channel's dialog enabled, exit must end the process directly, without showing a
        // dialog of the game's own.
        QuickSDK.getInstance().setShowExitDialog(true);
        activity.exit();
        assertExits(() -> shadowOf(Looper.getMainLooper()).idle());
        assertEquals(null, ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void extraDataQueriesAskTheChannel() {
        LZUnityContext activity = launch();
        // With no channel function supported, ISInstallYiYuan answers false, and an unknown key
        // gives "".
        assertEquals("false", activity.ISInstallYiYuan());
        assertEquals("", activity.GetExtraData("Unknown"));

        // Channel type 3 comes back as text. Once 17283 is supported with the result "true", the
        // query must answer "true".
        Extend.getInstance().setChannelType(3);
        Extend.getInstance().setFunction(17283, "true");
        assertEquals("3", activity.GetChannelType());
        assertEquals("true", activity.ISInstallYiYuan());
    }

    @Test
    public void sdkCallWithRetAndConfigGettersAnswer() {
        LZUnityContext activity = launch();
        // Before the meta-data changes, this key is expected to give "0". Storing "0" through the
        // shadow package manager turns the answer to "1", so the stored value is not returned as
        // is.
        assertEquals("0", activity.SDKCallWithRet("MetaData", "adjust.Debug"));
        shadowOf(activity.getPackageManager()).getInternalMutablePackageInfo(activity.getPackageName())
                .applicationInfo.metaData.putString("adjust.Debug", "0");
        assertEquals("1", activity.SDKCallWithRet("metadata", "adjust.Debug"));
        assertEquals("", activity.SDKCallWithRet("metadata", "missing.key"));
        // Must be one or more names ending in .so, separated by commas, with no empty entries.
        assertTrue(activity.SDKCallWithRet("solist", "").matches("[^,]+\\.so(,[^,]+\\.so)*"));
        assertEquals("USD", activity.SDKCallWithRet("hbdw_unit", ""));
        assertEquals("", activity.SDKCallWithRet("unknown", ""));

        assertEquals("jm01_hy_cn_an12", activity.GetSdkChannel());
        assertEquals("server.example", activity.getAccountServer());
        assertEquals("server.example:8085", activity.getUpdateServer());
        assertEquals("", activity.GetGameSecret());
    }

    @Test
    public void lifecycleReachesTheChannel() {
        // Runs a second full lifecycle and also delivers a new intent, an activity result and a
        // permission result. Each must appear in the channel log with its name and arguments.
        ActivityController<LZUnityContext> controller = Robolectric.buildActivity(LZUnityContext.class).setup();
        controller.pause().stop().restart().start().resume().newIntent(new Intent("again"));
        controller.get().onActivityResult(7, 1, null);
        controller.get().onRequestPermissionsResult(9, new String[]{"p"}, new int[]{0});
        controller.pause().stop().destroy();

        List<String> calls = logs("QuickSDK");
        for (String call : new String[]{"onCreate", "onStart", "onResume", "onPause", "onStop", "onRestart",
                "onDestroy", "onActivityResult 7 1 null", "onRequestPermissionsResult 9 [p] [0]"}) {
            assertTrue(call, calls.contains(call));
        }
        // The logged form of the intent is not fixed, so only the prefix and the action are
        // checked.
        assertTrue(calls.stream().anyMatch(m -> m.startsWith("onNewIntent") && m.contains("again")));
    }
}
