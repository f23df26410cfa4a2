/*
 * Application subclass that passes itself to SDKMultidexApplication.init while the base context is
 * being attached, so SDK setup runs at process startup.
 */
package com.brimemex.onesdk.onesdkcommon.onesdkapplication;

import android.app.Application;
import android.content.Context;

import com.brimemex.onesdk.onesdkcore.openonesdk.SDKMultidexApplication;

public class OneSDKApplication extends Application {

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Runs after super.attachBaseContext, so the application already has its base context when
        // init receives it.
        SDKMultidexApplication.init(this);
    }

}
