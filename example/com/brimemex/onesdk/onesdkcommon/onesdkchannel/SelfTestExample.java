/*
 * Drives the self-test channel through a whole game session under Robolectric and prints what each
 * step produced. It starts a SelfTestServer with the app key the facade gets, then walks an
 * OneSDKChannel through its lifecycle, init, login, pay, role reports, extension calls, keys,
 * float view and logout in a fixed order. Every channel call shares one ChannelAnswers collector.
 * job() runs between steps to flush main-looper work and print the newest toast and the callbacks
 * not yet printed. Where a step brings up a dialog, click() prints it and presses a button before
 * the next step runs.
 */
package com.brimemex.onesdk.onesdkcommon.onesdkchannel;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Looper;
import android.view.KeyEvent;
import android.widget.Button;

import com.brimemex.onesdk.onesdkcore.framework.ChannelAnswers;
import com.brimemex.onesdk.onesdkcore.framework.OneSDKDevFacade;
import com.brimemex.onesdk.onesdkcore.openonesdk.OneSDKOrderParams;
import com.brimemex.onesdk.onesdkcore.openonesdk.OneSDKParam;
import com.brimemex.onesdk.onesdkcore.openonesdk.OneSDKUserInfo;
import com.brimemex.onesdk.onesdkcore.openonesdk.SDKMultidexApplication;
import com.brimemex.onesdk.onesdkcore.param.BaseOrderParams;
import com.brimemex.onesdk.selftest.server.SelfTestServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.List;

/**
 * The host's part in one run: the OneSDK core and a game call the self-test channel for every job, in the
 * order a game would, against the self-test server stand-in. It prints each callback, toast and dialog,
 * then each call the server received. Run it with {@code mvn -B test -Dtest=SelfTestExample}.
 */
@RunWith(RobolectricTestRunner.class)
public class SelfTestExample {
    /**
     * One key serves both the server and OneSDKDevFacade, so the two sides start with the same
     * value.
     */
    private static final String APP_KEY = "example-app-key";
    /** The reports the jobs below send to the self-test server. */
    private static final int REPORTS = 19;

    /**
     * Shared by every channel call in run(); job() reads it to print the callbacks gathered so
     * far.
     */
    private final ChannelAnswers mAnswers = new ChannelAnswers();
    /**
     * Count of callbacks already printed; job() starts printing from here, so each callback
     * appears once.
     */
    private int mPrintedAnswers;
    private int mPrintedToasts;

    /** The order a game hands to the pay call. */
    static OneSDKOrderParams gameOrder() {
        // Builds a new object on each call, so onPayInit and onPayImpl below each get their own
        // instance with the same values.
        OneSDKOrderParams order = new OneSDKOrderParams();
        order.setAppName("Sword");
        order.setBalance("100");
        order.setExchangeRate(10);
        order.setLv("12");
        order.setOrderNum("order-20261211-1");
        order.setPartyName("dragons");
        order.setPrice(600);
        order.setProductDesc("60 gems");
        order.setProductId("gems-60");
        order.setProductCount(1);
        order.setProductName("gems");
        order.setRoleId("role-1");
        order.setRoleName("hero");
        order.setServerId(3);
        order.setServerName("server 3");
        order.setVip("2");
        order.setCompany("Brimemex");
        order.setCurrencyName("元宝");
        order.setExt("ext-1");
        return order;
    }

    /** The role a game reports, with a field kept for the channel id 9. */
    static OneSDKUserInfo gameRole() {
        OneSDKUserInfo role = new OneSDKUserInfo();
        role.setRoleId("role-1");
        role.setRoleName("hero");
        role.setRoleCreateTime(1765411200L);
        role.setLv("12");
        role.setVip("2");
        role.setBalance("100");
        role.setPartyName("dragons");
        role.setZoneId(3);
        role.setZoneName("server 3");
        HashMap<String, String> extended = new HashMap<String, String>();
        extended.put("guild", "dragons");
        role.getExtendedField().put(9, extended);
        return role;
    }

    /** A game's class that the reflective extension call runs. */
    public static class GameExtension {
        /**
         * The public (Activity, String) signature is what the Class array in the reflective
         * extension call names, so a change here must change that array too.
         */
        public void test(Activity activity, String text) {
            System.out.println("  GameExtension.test(" + activity.getClass().getSimpleName() + ", " + text + ")");
        }
    }

    @Test
    public void run() throws Exception {
        SelfTestServer server = new SelfTestServer(APP_KEY);
        server.proxyHttpHere();
        OneSDKDevFacade.INSTANCE.setAppId("10086");
        OneSDKDevFacade.INSTANCE.setAppKey(APP_KEY);
        // setup() takes the activity through create, start and resume, so the channel is handed an
        // activity that is already resumed.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        OneSDKChannel channel = new OneSDKChannel();
        channel.setActivity(activity);

        job("app start");
        System.out.println("  SDKMultidexApplication.init got "
                + SDKMultidexApplication.getApplication().getClass().getSimpleName());
        job("channel description");
        System.out.println("  " + channel.getChannelId() + " " + channel.getChannelName() + " "
                + channel.getChannelVersion() + " " + channel.initOneSDKDevEnv() + " "
                + channel.getConfigReader().getClass().getSimpleName());
        job("lifecycle: onCreate, onStart, onResume, onAttachedToWindow");
        channel.onCreate(mAnswers);
        channel.onStart(mAnswers);
        channel.onResume(mAnswers);
        channel.onAttachedToWindow(mAnswers);
        job("init");
        channel.onInitImpl(mAnswers);
        job("login, the image picker's result handed back");
        channel.onLoginImpl(mAnswers);
        // Takes the request code of the activity that login started for a result and answers it
        // with a cancel and no data; if login started none, the shadow returns null and this line
        // throws.
        channel.onActivityResult(shadowOf(activity).getNextStartedActivityForResult().requestCode,
                Activity.RESULT_CANCELED, null, mAnswers);
        click(AlertDialog.BUTTON_POSITIVE);
        job("pay");
        BaseOrderParams orderParams = channel.onPayInit(gameOrder());
        System.out.println("  onPayInit: " + orderParams.getClass().getSimpleName() + " " + orderParams.initOrderNum()
                + " " + orderParams.initPrice() + " " + orderParams.initProductName());
        channel.onPayImpl(gameOrder(), null, mAnswers);
        click(AlertDialog.BUTTON_POSITIVE);
        job("role reports: create role, enter server, level up, exit server");
        channel.submitCreateRoleUserinfo(gameRole(), mAnswers);
        click(AlertDialog.BUTTON_POSITIVE);
        channel.submitEnterServerUserinfo(gameRole(), mAnswers);
        click(AlertDialog.BUTTON_POSITIVE);
        channel.submitLevelUpUserinfo(gameRole(), mAnswers);
        click(AlertDialog.BUTTON_POSITIVE);
        channel.submitExitServerUserinfo(gameRole(), mAnswers);
        click(AlertDialog.BUTTON_POSITIVE);
        job("extension calls");
        OneSDKParam param = new OneSDKParam();
        param.getOneSDKParam().put("name", "hero");
        channel.commonCallFunction("queryName", param, mAnswers);
        channel.commonCallFunction(GameExtension.class.getName(), "test",
                new Class[]{Activity.class, String.class}, null, mAnswers);
        System.out.println("  supports test: " + channel.commonIsSupportFunction(GameExtension.class.getName(), "test")
                + ", supports queryName: " + channel.commonIsSupportFunction("queryName"));
        job("back key");
        // Only the back key is followed by click(), since a dialog is expected after it; the menu
        // key's result is printed with no dialog pressed.
        System.out.println("  back key handled: " + channel.onKeyDown(KeyEvent.KEYCODE_BACK, null, mAnswers));
        click(AlertDialog.BUTTON_POSITIVE);
        System.out.println("  menu key handled: " + channel.onKeyDown(KeyEvent.KEYCODE_MENU, null, mAnswers));
        job("float view: show, dismiss, destroy (logged only)");
        channel.showFloatViewImpl();
        channel.dismissFloatViewImpl();
        channel.destroyFloatViewImpl();
        job("logout");
        channel.onLogoutImpl(mAnswers);
        job("lifecycle: onPause, onStop, onDestroy, onRelease");
        channel.onPause(mAnswers);
        channel.onStop(mAnswers);
        channel.onDestroy(mAnswers);
        channel.onRelease(mAnswers);
        job("reports the self-test server received (UploadMethodTask)");
        // REPORTS has to change whenever a job that sends reports is added or removed, so the
        // count still matches what the server received.
        for (SelfTestServer.Call call : server.getCalls(REPORTS)) {
            System.out.println("  " + call);
        }
        server.stop();
    }

    /** Shows the dialog that is up, as a player reads it, and presses one of its buttons. */
    private static void click(int which) {
        // Returns the dialog shown most recently; if no dialog has been shown at all it is null
        // and the next line throws.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        Button button = dialog.getButton(which);
        System.out.println("  dialog: " + shadowOf(dialog).getTitle() + " | "
                + String.valueOf(shadowOf(dialog).getMessage()).trim().replace("\n", "; ") + " -> " + button.getText());
        button.performClick();
        // Runs work the click posted to the main looper, so its callbacks and toasts exist before
        // the next job() prints.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Prints what the last job answered (its latest toast and each callback), then the next job's name. */
    private void job(String name) {
        // Idling first lets callbacks and toasts posted by the last step arrive before they are
        // counted.
        shadowOf(Looper.getMainLooper()).idle();
        // Only the newest toast is printed: if the count goes from 2 to 4, the fourth toast's text
        // appears and the third's does not.
        if (ShadowToast.shownToastCount() > mPrintedToasts) {
            mPrintedToasts = ShadowToast.shownToastCount();
            System.out.println("  toast: " + ShadowToast.getTextOfLatestToast());
        }
        List<String> answers = mAnswers.get();
        // Prints from the saved cursor to the end of the list; with 3 printed and 5 present it
        // prints indices 3 and 4 and leaves the cursor at 5.
        for (; mPrintedAnswers < answers.size(); mPrintedAnswers++) {
            System.out.println("  callback: " + answers.get(mPrintedAnswers));
        }
        System.out.println("== " + name);
    }
}
