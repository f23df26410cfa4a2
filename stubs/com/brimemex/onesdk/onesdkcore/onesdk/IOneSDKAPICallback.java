/* Stand-in for the OneSDK core, the host that loads this plug-in: only what the channel calls or overrides. */
package com.brimemex.onesdk.onesdkcore.onesdk;

public interface IOneSDKAPICallback {
    interface ICompleteCallback {
        void onComplete();
    }

    interface IExitCallback {
        void onChannelHasExitView();

        void onGameHasExitView();
    }
}
