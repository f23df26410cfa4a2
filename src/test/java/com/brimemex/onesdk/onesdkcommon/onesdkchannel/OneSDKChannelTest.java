/*
 * Drives OneSDKChannel under Robolectric and checks three outputs per call: the reports that reach
 * a local SelfTestServer, the dialogs and toasts shown through Robolectric shadows, and the
 * ordered list of callback answers kept by one ChannelAnswers. setUp must run its steps in order:
 * it starts the server, sets the facade's app id and key, builds a resumed Activity, and only then
 * makes the channel and hands it that Activity. Most tests call one channel method and then wait
 * on the server for the matching report, whose sign must hold. The pay-init and extension tests
 * read only return values, dialogs and answers, and tearDown stops the server after every test.
 */
package com.brimemex.onesdk.onesdkcommon.onesdkchannel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.KeyEvent;

import com.android.volley.CacheDispatcher;
import com.android.volley.NetworkDispatcher;
import com.brimemex.onesdk.onesdkcore.framework.ChannelAnswers;
import com.brimemex.onesdk.onesdkcore.framework.OneSDKDevFacade;
import com.brimemex.onesdk.onesdkcore.openonesdk.OneSDKOrderParams;
import com.brimemex.onesdk.onesdkcore.openonesdk.OneSDKParam;
import com.brimemex.onesdk.onesdkcore.openonesdk.OneSDKUserInfo;
import com.brimemex.onesdk.onesdkcore.param.BaseOrderParams;
import com.brimemex.onesdk.selftest.server.SelfTestServer;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.net.ServerSocket;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class OneSDKChannelTest {
    /**
     * The key goes both to SelfTestServer and to the facade, and every report read through
     * reported() must pass the server's sign check.
     */
    private static final String APP_ID = "10086";
    private static final String APP_KEY = "self-test-key";

    private SelfTestServer mServer;
    private Activity mActivity;
    private OneSDKChannel mChannel;
    /**
     * JUnit makes a fresh test instance per test, so each test starts with an empty answer list;
     * it is passed as every kind of callback and compared in call order.
     */
    private final ChannelAnswers mAnswers = new ChannelAnswers();

    @Before
    public void setUp() throws Exception {
        mServer = new SelfTestServer(APP_KEY);
        // After this call, the reports the channel sends are what await and getCalls return;
        // refusedReportReachesOnError later overrides the http.proxyPort system property to break
        // that path.
        mServer.proxyHttpHere();
        // Set before the channel is made, because the init test expects these exact values in the
        // init report.
        OneSDKDevFacade.INSTANCE.setAppId(APP_ID);
        OneSDKDevFacade.INSTANCE.setAppKey(APP_KEY);
        // setup() takes the Activity through create, start and resume, so it can show dialogs and
        // start activities for result.
        mActivity = Robolectric.buildActivity(Activity.class).setup().get();
        mChannel = new OneSDKChannel();
        // The extension test expects this same Activity as the Context argument of the reflective
        // call.
        mChannel.setActivity(mActivity);
    }

    @After
    public void tearDown() {
        // @After runs even when a test fails, so the server is stopped every time.
        mServer.stop();
    }

    /** The report of that method, which must have reached the server with a sign that held. */
    private SelfTestServer.Call reported(String method) throws InterruptedException {
        // A null from await fails with the method named; the Call is returned so tests can read
        // its params and logs.
        SelfTestServer.Call call = mServer.await(method);
        assertNotNull(method + " was not reported", call);
        assertTrue(method + " sign", call.signHeld);
        return call;
    }

    private static JsonObject json(SelfTestServer.Call call) {
        // params must be JSON object text here; the onKeyDown report carries plain "actionCode:4",
        // so that test compares the raw string instead.
        return JsonParser.parseString(call.params).getAsJsonObject();
    }

    private static AlertDialog dialog() {
        // Only the most recently shown dialog is returned, so tests that show several dialogs
        // check only the last one.
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    private static void click(int which) {
        // which is a button constant such as AlertDialog.BUTTON_POSITIVE; idling the main looper
        // afterwards lets work posted by the click handler, such as callbacks or a next dialog,
        // run before the test asserts.
        dialog().getButton(which).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Polls up to 250 rounds with a 20 ms sleep each, about 5 seconds, idling the main looper
     * every round so that response callbacks posted to the main thread can run and log under the
     * CommonRequest tag; it gives false if no message starting with prefix appears in time.
     */
    private static boolean reportLogged(String prefix) throws InterruptedException {
        for (int i = 0; i < 250; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("CommonRequest")) {
                if (item.msg.startsWith(prefix)) {
                    return true;
                }
            }
            Thread.sleep(20);
        }
        return false;
    }

    /**
     * NetworkDispatcher and CacheDispatcher are Volley's Thread subclasses, so this collects every
     * live request-queue thread in the process.
     */
    private static Set<Thread> volleyThreads() {
        Set<Thread> threads = new HashSet<Thread>();
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            if (thread instanceof NetworkDispatcher || thread instanceof CacheDispatcher) {
                threads.add(thread);
            }
        }
        return threads;
    }

    /** The request queue threads that a report started have ended once the report is done. */
    private static void assertQueueStopped(Set<Thread> before) throws InterruptedException {
        // Only threads absent from the before snapshot are judged, so queues left from other tests
        // don't fail this one; each gets up to 5 seconds to end.
        Set<Thread> started = volleyThreads();
        started.removeAll(before);
        for (Thread thread : started) {
            thread.join(5000);
            assertFalse(thread + " still runs", thread.isAlive());
        }
    }

    @Test
    public void initReportsAppIdAndKeyThenSucceeds() throws Exception {
        mChannel.onInitImpl(mAnswers);

        SelfTestServer.Call init = reported("init");
        assertEquals(APP_ID, json(init).get("appId").getAsString());
        assertEquals(APP_KEY, json(init).get("appKey").getAsString());
        // logs holds what the channel reported as its result text, here "initSucceed".
        assertEquals("initSucceed", init.logs);
        // A second report, setLogoutCallBack, must follow init, yet the game gets only one answer.
        reported("setLogoutCallBack");
        assertEquals(Arrays.asList("onChannelInitSucceed"), mAnswers.get());
    }

    @Test
    public void loginPicksAnImageThenSignsInToOneSDK() throws Exception {
        mChannel.onLoginImpl(mAnswers);

        // Login both starts an image picker for result, with request code 1001 and ACTION_PICK,
        // and shows a "login game?" dialog; the lifecycle test later feeds an activity result with
        // this same code 1001.
        ShadowActivity.IntentForResult picker = shadowOf(mActivity).getNextStartedActivityForResult();
        assertEquals(1001, picker.requestCode);
        assertEquals(Intent.ACTION_PICK, picker.intent.getAction());
        assertEquals("login game?", shadowOf(dialog()).getMessage().toString());
        click(AlertDialog.BUTTON_POSITIVE);

        SelfTestServer.Call login = reported("doLogin");
        assertEquals("2770552", json(login).get("channelUid").getAsString());
        assertEquals("loginSucceed", login.logs);
        // The channel's own login answers first, then the OneSDK sign-in through the base's
        // loginOneSDK.
        assertEquals(Arrays.asList("onCommonChannelLoginSucceed", "onOneSDKLoginSucceed"), mAnswers.get());
    }

    @Test
    public void loginAnsweredNoDoesNothingAndWithoutNetworkFails() {
        mChannel.onLoginImpl(mAnswers);
        // Answering no must produce no callback at all, not even a failure.
        click(AlertDialog.BUTTON_NEGATIVE);
        assertTrue(mAnswers.get().isEmpty());

        // With no active network the stub's getNetworkType gives -1, so loginOneSDK fails with -1
        // "network unavailable", yet the channel login before it still reports success.
        noNetwork();
        mChannel.onLoginImpl(mAnswers);
        click(AlertDialog.BUTTON_POSITIVE);
        assertEquals(Arrays.asList("onCommonChannelLoginSucceed", "onOneSDKLoginFail(-1, network unavailable)"),
                mAnswers.get());
    }

    @Test
    public void payReportsAndShowsTheOrderThenAnswersTheCheck() throws Exception {
        OneSDKOrderParams order = SelfTestExample.gameOrder();
        // extraOne is passed as null; the order's fields are what the report and dialog must echo.
        mChannel.onPayImpl(order, null, mAnswers);

        JsonObject paid = json(reported("doPay"));
        assertEquals(order.getOrderNum(), paid.get("orderNum").getAsString());
        assertEquals(order.getPrice(), paid.get("price").getAsInt());
        assertEquals(order.getCurrencyName(), paid.get("currencyName").getAsString());
        assertEquals(order.getExt(), paid.get("ext").getAsString());
        String shown = shadowOf(dialog()).getMessage().toString();
        // The dialog lists fields as "name:value" lines ended by "\n", so the check includes the
        // line end to avoid a prefix match.
        assertTrue(shown, shown.contains("orderNum:" + order.getOrderNum() + "\n"));
        assertTrue(shown, shown.contains("productName:" + order.getProductName() + "\n"));
        // A complete order whose price passes the yuan check shows no toast; compare
        // payToastsAnUnsetFieldAndAPriceNotInYuan.
        assertEquals(0, ShadowToast.shownToastCount());
        click(AlertDialog.BUTTON_POSITIVE);
        // The same order is paid a second time to reach the negative button, which answers a
        // failure with code 1 and the fixed message below.
        mChannel.onPayImpl(order, null, mAnswers);
        click(AlertDialog.BUTTON_NEGATIVE);
        assertEquals(Arrays.asList("onCommonChannelPaySucceed", "onCommonChannelPayFail(1, 参数错误)"), mAnswers.get());
    }

    @Test
    public void payToastsAnUnsetFieldAndAPriceNotInYuan() {
        OneSDKOrderParams order = SelfTestExample.gameOrder();
        order.setProductName(null);
        // 650 % 100 = 50, so the price is not a whole number of yuan and the warning toast shows;
        // together with the unset productName this gives exactly two toasts.
        order.setPrice(650);

        mChannel.onPayImpl(order, null, mAnswers);

        assertEquals(2, ShadowToast.shownToastCount());
        assertTrue(ShadowToast.showedToast("OrderParams'productName is not set"));
        assertTrue(ShadowToast.showedToast("some channel's paying unit is RMB Yuan,but OneSDK's is RMB Fen,"
                + "so you'd better set price to An integer multiple of 100"));
    }

    @Test
    public void payInitHandsTheCoreTheOrder() {
        OneSDKOrderParams order = SelfTestExample.gameOrder();

        // Each init getter of the result must equal the matching order field, and the order's ext
        // comes back as initExtraGame.
        BaseOrderParams params = mChannel.onPayInit(order);

        assertEquals(order.getOrderNum(), params.initOrderNum());
        assertEquals(order.getPrice(), params.initPrice());
        assertEquals(order.getServerId(), params.initServerId());
        assertEquals(order.getProductId(), params.initProductId());
        assertEquals(order.getProductName(), params.initProductName());
        assertEquals(order.getExt(), params.initExtraGame());
    }

    @Test
    public void logoutReportsToastsAndSucceeds() throws Exception {
        // Taken before the call, so assertQueueStopped judges only the queue that this logout's
        // report starts.
        Set<Thread> before = volleyThreads();
        mChannel.onLogoutImpl(mAnswers);

        reported("doLogout");
        // "result = " in the CommonRequest log marks that a response came back for the report
        // before the queue threads are checked.
        assertTrue(reportLogged("result = "));
        assertQueueStopped(before);
        assertTrue(ShadowToast.showedToast("logoutSucceed"));
        assertEquals(Arrays.asList("onChannelLogoutSucceed"), mAnswers.get());
    }

    @Test
    public void roleReportsGoUnderTheirPathsAndShowTheRole() throws Exception {
        OneSDKUserInfo info = SelfTestExample.gameRole();

        mChannel.submitCreateRoleUserinfo(info, mAnswers);
        mChannel.submitEnterServerUserinfo(info, mAnswers);
        mChannel.submitLevelUpUserinfo(info, mAnswers);
        mChannel.submitExitServerUserinfo(info, mAnswers);

        // The list follows the call order: create role, enter server, level up and exit server
        // each report under their own path.
        for (String path : Arrays.asList("submitUserInfo_createRole", "submitUserInfo_login",
                "submitUserInfo_level_change", "submitUserInfo_exit_server")) {
            JsonObject role = json(reported(path));
            assertEquals(info.getRoleName(), role.get("roleName").getAsString());
            // roleCreateTime is read as a long and zoneId as an int, so the report must carry them
            // as numbers that convert to those types.
            assertEquals(info.getRoleCreateTime(), role.get("roleCreateTime").getAsLong());
            assertEquals(info.getZoneId(), role.get("zoneId").getAsInt());
        }
        // Only the latest dialog is read, so this is the one shown for the last submit, the
        // exit-server report.
        String shown = shadowOf(dialog()).getMessage().toString();
        assertTrue(shown, shown.contains("roleName:" + info.getRoleName() + "\n"));
        assertTrue(shown, shown.contains("ExtendedFiled(扩展字段):guild:dragons"));
        // Each of the four submits answers onComplete exactly once.
        assertEquals(Arrays.asList("onComplete", "onComplete", "onComplete", "onComplete"), mAnswers.get());
    }

    @Test
    public void backKeyAsksWhichExitAndOtherKeysAreLeft() throws Exception {
        assertTrue(mChannel.onKeyDown(KeyEvent.KEYCODE_BACK, null, mAnswers));
        // KEYCODE_BACK is 4 in Android, hence the reported params "actionCode:4".
        assertEquals("actionCode:4", reported("onKeyDown").params);
        click(AlertDialog.BUTTON_POSITIVE);
        assertTrue(mChannel.onKeyDown(KeyEvent.KEYCODE_BACK, null, mAnswers));
        click(AlertDialog.BUTTON_NEGATIVE);
        // Yes on the exit dialog answers onChannelHasExitView and no answers onGameHasExitView.
        assertEquals(Arrays.asList("onChannelHasExitView", "onGameHasExitView"), mAnswers.get());

        AlertDialog last = dialog();
        assertFalse(mChannel.onKeyDown(KeyEvent.KEYCODE_MENU, null, mAnswers));
        // Compared by identity: a key other than back must return false and show no new dialog.
        assertTrue(last == dialog());
    }

    /** A class that a game names for the reflective extension call. */
    public static class Extension {
        /**
         * Static because the channel makes its own instance, which the test cannot reach; the
         * arguments are kept here instead.
         */
        static Object[] sCalledWith;

        public void test(Context context, String text) {
            sCalledWith = new Object[]{context, text};
        }
    }

    @Test
    public void extensionCalls() {
        OneSDKParam param = new OneSDKParam();
        mChannel.commonCallFunction("queryName", param, mAnswers);
        // Without a "name" entry in the param map, queryName answers nothing.
        assertTrue(mAnswers.get().isEmpty());
        param.getOneSDKParam().put("name", "Ann");
        mChannel.commonCallFunction("queryName", param, mAnswers);
        // With "name" set to "Ann", the listener gets code 0 and that name as its message.
        assertEquals(Arrays.asList("onOneSDKListenerCallBack(0, Ann)"), mAnswers.get());

        // The filter is null; the test expects the channel itself to supply its Activity and the
        // text "测试" as the two arguments.
        mChannel.commonCallFunction(Extension.class.getName(), "test",
                new Class[]{Context.class, String.class}, null, mAnswers);
        assertTrue(Extension.sCalledWith[0] == mActivity);
        assertEquals("测试", Extension.sCalledWith[1]);

        assertTrue(mChannel.commonIsSupportFunction(Extension.class.getName(), "test"));
        assertFalse(mChannel.commonIsSupportFunction(Extension.class.getName(), "pay"));
        // The one-argument support check must say no even for "test", which the class-and-method
        // form accepts.
        assertFalse(mChannel.commonIsSupportFunction("test"));
    }

    @Test
    public void lifecycleReportsItsNamesAndCompletesThroughTheBase() throws Exception {
        // These seven calls are not in the reporting list, so they must add no server call; they
        // still answer once each.
        mChannel.onRestart(mAnswers);
        mChannel.onSaveInstanceState(null, mAnswers);
        mChannel.onRestoreInstanceState(null, mAnswers);
        mChannel.onRequestPermissionsResult(1, new String[0], new int[0], mAnswers);
        mChannel.onNewIntent(null, mAnswers);
        mChannel.onConfigurationChanged(null, mAnswers);
        mChannel.onActivityResult(7, Activity.RESULT_OK, null, mAnswers);
        List<String> reporting = Arrays.asList("onCreate", "onStart", "onResume", "onPause", "onStop",
                "onDestroy", "onAttachedToWindow", "onRelease", "onActivityResult");
        mChannel.onCreate(mAnswers);
        mChannel.onStart(mAnswers);
        mChannel.onResume(mAnswers);
        mChannel.onPause(mAnswers);
        mChannel.onStop(mAnswers);
        mChannel.onDestroy(mAnswers);
        mChannel.onAttachedToWindow(mAnswers);
        mChannel.onRelease(mAnswers);
        mChannel.onActivityResult(1001, Activity.RESULT_OK, null, mAnswers);

        // Nine reports are expected, and the set check plus the size check require nine distinct
        // names, so only one of the two onActivityResult calls (request codes 7 and 1001) may
        // report.
        List<SelfTestServer.Call> calls = mServer.getCalls(reporting.size());
        HashSet<String> methods = new HashSet<String>();
        for (SelfTestServer.Call call : calls) {
            assertTrue(call.signHeld);
            methods.add(call.method);
        }
        assertEquals(new HashSet<String>(reporting), methods);
        assertEquals(reporting.size(), calls.size());
        // 7 unreported calls plus 9 reporting ones give 16 calls, each expected to answer exactly
        // once.
        assertEquals(16, mAnswers.get().size());
    }

    private void noNetwork() {
        ConnectivityManager connectivity = (ConnectivityManager) mActivity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Clearing the shadow's active network makes the stub LibNetworkUtil report type -1.
        shadowOf(connectivity).setActiveNetworkInfo(null);
    }

    @Test
    public void reportWithoutNetworkSendsNothing() throws Exception {
        noNetwork();
        Set<Thread> before = volleyThreads();

        mChannel.onLogoutImpl(mAnswers);

        // Without a network the request ends in onNetworkError, logged under CommonRequest,
        // instead of a response.
        assertTrue(reportLogged("onNetworkError = "));
        assertQueueStopped(before);
        assertEquals(Arrays.asList("onChannelLogoutSucceed"), mAnswers.get());
        // Logout still answers success, and the server must have received no report at all.
        assertTrue(mServer.getCalls(0).isEmpty());
    }

    @Test
    public void refusedReportReachesOnError() throws Exception {
        // Port 0 lets the system pick a free port; try-with-resources closes the socket again, so
        // http.proxyPort then names a port with no listener and the connection is refused.
        try (ServerSocket closed = new ServerSocket(0)) {
            System.setProperty("http.proxyPort", String.valueOf(closed.getLocalPort()));
        }

        Set<Thread> before = volleyThreads();

        mChannel.onLogoutImpl(mAnswers);

        // A refused connection must reach the request's onError branch, and its queue threads must
        // still end.
        assertTrue(reportLogged("onError = "));
        assertQueueStopped(before);
    }
}
