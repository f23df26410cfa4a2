/* Stand-in for the OneSDK core, the host that loads this plug-in: only what the channel calls or overrides. */
package com.brimemex.onesdk.onesdkcore.net;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public final class LibNetworkUtil {
    private final ConnectivityManager mConnectivityManager;

    private LibNetworkUtil(Context context) {
        mConnectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    public static LibNetworkUtil getInstance(Context context) {
        return new LibNetworkUtil(context);
    }

    /**
     * @return the type of the active network, -1 when there is none
     */
    public int getNetworkType() {
        NetworkInfo info = mConnectivityManager.getActiveNetworkInfo();
        return info == null ? -1 : info.getType();
    }
}
