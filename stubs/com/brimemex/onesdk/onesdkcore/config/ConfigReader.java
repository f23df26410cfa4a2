/* Stand-in for the OneSDK core, the host that loads this plug-in: only what the channel calls or overrides. */
package com.brimemex.onesdk.onesdkcore.config;

import android.content.Context;

public class ConfigReader {
    protected final Context mContext;

    public ConfigReader(Context context) {
        mContext = context;
    }
}
