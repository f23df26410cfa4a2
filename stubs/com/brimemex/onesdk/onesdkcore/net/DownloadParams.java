/* Stand-in for the OneSDK core, the host that loads this plug-in: only what the channel calls or overrides. */
package com.brimemex.onesdk.onesdkcore.net;

public class DownloadParams {
    public enum NetMode {
        MAINLAND_SAMPLE
    }
}
