/* Stand-in for the OneSDK core, the host that loads this plug-in: only what the channel calls or overrides. */
package com.brimemex.onesdk.onesdkcore.param;

public abstract class BaseOrderParams {
    public abstract String initOrderNum();

    public abstract int initPrice();

    public abstract int initServerId();

    public abstract String initProductId();

    public abstract String initProductName();

    public abstract String initExtraGame();
}
