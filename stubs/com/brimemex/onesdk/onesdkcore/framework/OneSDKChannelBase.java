/* Stand-in for the OneSDK core, the host that loads this plug-in: only what the channel calls or overrides. */
package com.brimemex.onesdk.onesdkcore.framework;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.KeyEvent;

import com.brimemex.onesdk.onesdkcore.config.ConfigReader;
import com.brimemex.onesdk.onesdkcore.net.LibNetworkUtil;
import com.brimemex.onesdk.onesdkcore.onesdk.IOneSDKAPICallback.ICompleteCallback;
import com.brimemex.onesdk.onesdkcore.onesdk.IOneSDKAPICallback.IExitCallback;
import com.brimemex.onesdk.onesdkcore.openonesdk.IOneSDKListener;
import com.brimemex.onesdk.onesdkcore.openonesdk.OneSDKOrderParams;
import com.brimemex.onesdk.onesdkcore.openonesdk.OneSDKParam;
import com.brimemex.onesdk.onesdkcore.openonesdk.OneSDKUserInfo;
import com.brimemex.onesdk.onesdkcore.param.BaseLoginParams;
import com.brimemex.onesdk.onesdkcore.param.BaseOrderParams;

/**
 * The base of every channel plug-in: the core hands it the game's Activity and calls it for each job.
 */
public abstract class OneSDKChannelBase {
    private Activity mActivity;

    /** The host hands in the game's Activity before it calls the channel. */
    public void setActivity(Activity activity) {
        mActivity = activity;
    }

    public Activity getActivity() {
        return mActivity;
    }

    public OneSDKDevFacade initOneSDKDevFacade() {
        return OneSDKDevFacade.INSTANCE;
    }

    public ConfigReader getConfigReader() {
        return new ConfigReader(mActivity);
    }

    /**
     * The OneSDK sign-in after the channel's own login: keeps the account made from the channel uid and token.
     */
    public void loginOneSDK(Activity activity, BaseLoginParams loginParams, IOneSDKChannelLogin channelLogin) {
        if (LibNetworkUtil.getInstance(activity).getNetworkType() == -1) {
            channelLogin.onOneSDKChannelLoginFailed(-1, "network unavailable");
            return;
        }
        OneSDKDevFacade.INSTANCE.setAccount(
                new OneSDKDevFacade.Account(loginParams.initChannelUid(), loginParams.initChannelToken()));
        channelLogin.onOneSDKChannelLoginSucceed(null);
    }

    public abstract OneSDKDevConfig initOneSDKDevEnv();

    public abstract void onInitImpl(IChannelInit iChannelInit);

    public abstract void onLoginImpl(IChannelLogin iChannelLogin);

    public abstract BaseOrderParams onPayInit(OneSDKOrderParams oneSDKOrderParams);

    public abstract void onPayImpl(OneSDKOrderParams orderParams, String extraOne, IChannelPay iChannelPay);

    public abstract void onLogoutImpl(IChannelLogout iChannelLogout);

    public abstract int getChannelId();

    public abstract String getChannelName();

    public abstract String getChannelVersion();

    public abstract boolean commonIsSupportFunction(String clazz, String function);

    public abstract void commonCallFunction(String clazz, String method, Class[] params, OneSDKParam filter1, IOneSDKListener... listeners);

    public abstract boolean commonIsSupportFunction(String funcName);

    public abstract void commonCallFunction(String funcName, OneSDKParam filter, IOneSDKListener... listeners);

    public abstract boolean onKeyDown(int actionCode, KeyEvent action, IExitCallback iExitCallBack);

    protected abstract void showFloatViewImpl();

    protected abstract void dismissFloatViewImpl();

    protected abstract void destroyFloatViewImpl();

    protected void submitCreateRoleUserinfo(OneSDKUserInfo info, ICompleteCallback completeCallBack) {
        completeCallBack.onComplete();
    }

    protected void submitEnterServerUserinfo(OneSDKUserInfo info, ICompleteCallback completeCallBack) {
        completeCallBack.onComplete();
    }

    protected void submitLevelUpUserinfo(OneSDKUserInfo info, ICompleteCallback completeCallBack) {
        completeCallBack.onComplete();
    }

    protected void submitExitServerUserinfo(OneSDKUserInfo info, ICompleteCallback completeCallBack) {
        completeCallBack.onComplete();
    }

    public void onAttachedToWindow(ICompleteCallback completeCallBack) {
        completeCallBack.onComplete();
    }

    public void onRelease(ICompleteCallback completeCallBack) {
        completeCallBack.onComplete();
    }

    public void onCreate(ICompleteCallback completeCallBack) {
        completeCallBack.onComplete();
    }

    public void onStart(ICompleteCallback completeCallBack) {
        completeCallBack.onComplete();
    }

    public void onRestart(ICompleteCallback completeCallBack) {
        completeCallBack.onComplete();
    }

    public void onResume(ICompleteCallback completeCallBack) {
        completeCallBack.onComplete();
    }

    public void onPause(ICompleteCallback completeCallBack) {
        completeCallBack.onComplete();
    }

    public void onStop(ICompleteCallback completeCallBack) {
        completeCallBack.onComplete();
    }

    public void onSaveInstanceState(Bundle outState, ICompleteCallback completeCallBack) {
        completeCallBack.onComplete();
    }

    public void onRestoreInstanceState(Bundle savedInstanceState, ICompleteCallback completeCallBack) {
        completeCallBack.onComplete();
    }

    public void onDestroy(ICompleteCallback completeCallBack) {
        completeCallBack.onComplete();
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults, ICompleteCallback completeCallBack) {
        completeCallBack.onComplete();
    }

    public void onNewIntent(Intent intent, ICompleteCallback completeCallBack) {
        completeCallBack.onComplete();
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data, ICompleteCallback completeCallBack) {
        completeCallBack.onComplete();
    }

    public void onConfigurationChanged(Configuration newConfig, ICompleteCallback completeCallBack) {
        completeCallBack.onComplete();
    }
}
