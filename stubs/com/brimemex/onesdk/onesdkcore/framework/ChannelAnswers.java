/* Stand-in for the OneSDK core, the host that loads this plug-in: only what the channel calls or overrides. */
package com.brimemex.onesdk.onesdkcore.framework;

import com.brimemex.onesdk.onesdkcore.onesdk.IOneSDKAPICallback.ICompleteCallback;
import com.brimemex.onesdk.onesdkcore.onesdk.IOneSDKAPICallback.IExitCallback;
import com.brimemex.onesdk.onesdkcore.openonesdk.IOneSDKListener;

import java.util.ArrayList;
import java.util.List;

/**
 * The core's side of each callback that it hands the channel: it keeps every answer in order, as the core
 * would pass it on to the game.
 */
public final class ChannelAnswers implements IChannelInit, IChannelLogin, IChannelLogout, IChannelPay,
        ICompleteCallback, IExitCallback, IOneSDKListener {
    private final List<String> mAnswers = new ArrayList<String>();

    public List<String> get() {
        return mAnswers;
    }

    private void keep(String answer) {
        mAnswers.add(answer);
    }

    @Override
    public void onChannelInitSucceed() {
        keep("onChannelInitSucceed");
    }

    @Override
    public void onCommonChannelLoginSucceed() {
        keep("onCommonChannelLoginSucceed");
    }

    @Override
    public void onOneSDKLoginSucceed() {
        keep("onOneSDKLoginSucceed");
    }

    @Override
    public void onOneSDKLoginFail(int errorCode, String msg) {
        keep("onOneSDKLoginFail(" + errorCode + ", " + msg + ")");
    }

    @Override
    public void onChannelLogoutSucceed() {
        keep("onChannelLogoutSucceed");
    }

    @Override
    public void onCommonChannelPaySucceed() {
        keep("onCommonChannelPaySucceed");
    }

    @Override
    public void onCommonChannelPayFail(int errorCode, String msg) {
        keep("onCommonChannelPayFail(" + errorCode + ", " + msg + ")");
    }

    @Override
    public void onComplete() {
        keep("onComplete");
    }

    @Override
    public void onChannelHasExitView() {
        keep("onChannelHasExitView");
    }

    @Override
    public void onGameHasExitView() {
        keep("onGameHasExitView");
    }

    @Override
    public void onOneSDKListenerCallBack(int code, String msg) {
        keep("onOneSDKListenerCallBack(" + code + ", " + msg + ")");
    }
}
