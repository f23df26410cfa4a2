/* Stand-in for the OneSDK core, the host that loads this plug-in: only what the channel calls or overrides. */
package com.brimemex.onesdk.onesdkcore.framework;

public interface IChannelPay {
    void onCommonChannelPaySucceed();

    void onCommonChannelPayFail(int errorCode, String msg);
}
