/* Stand-in for the OneSDK core, the host that loads this plug-in: only what the channel calls or overrides. */
package com.brimemex.onesdk.onesdkcore.openonesdk;

public interface IOneSDKListener {
    void onOneSDKListenerCallBack(int code, String msg);
}
