/* Stand-in for the OneSDK core, the host that loads this plug-in: only what the channel calls or overrides. */
package com.brimemex.onesdk.onesdkcore.param;

public abstract class BaseLoginParams {
    public abstract String initChannelUid();

    public abstract String initChannelToken();
}
