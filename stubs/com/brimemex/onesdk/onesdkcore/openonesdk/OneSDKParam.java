/* Stand-in for the OneSDK core, the host that loads this plug-in: only what the channel calls or overrides. */
package com.brimemex.onesdk.onesdkcore.openonesdk;

import java.util.HashMap;

public class OneSDKParam {
    private final HashMap<String, Object> mParam = new HashMap<String, Object>();

    public HashMap<String, Object> getOneSDKParam() {
        return mParam;
    }
}
