/* Stand-in for the OneSDK core, the host that loads this plug-in: only what the channel calls or overrides. */
package com.brimemex.onesdk.onesdkcore.locale;

public class OneSDKLocalConfig {
    public enum LocaleMode {
        MAINLAND
    }
}
