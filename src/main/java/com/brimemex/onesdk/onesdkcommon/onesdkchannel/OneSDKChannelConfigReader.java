/*
 * ConfigReader subclass bound to a Context, with three hooks that turn an app-data JSON object
 * into named Param tables for the init, login and pay steps.
 */
package com.brimemex.onesdk.onesdkcommon.onesdkchannel;

import android.content.Context;

import com.brimemex.onesdk.onesdkcore.config.ConfigReader;
import com.brimemex.onesdk.onesdkcore.param.Param;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 预留渠道读取配置项的方式
 */
public class OneSDKChannelConfigReader extends ConfigReader {
    public OneSDKChannelConfigReader(Context context) {
        super(context);
    }

    /**
     * All three readers return null whatever the input, so a caller must check for null;
     * subclasses can override them to build real tables.
     */
    public HashMap<String, Param> readChannelInitParams(JSONObject appData) throws JSONException {
        return null;
    }

    public HashMap<String, Param> readChannelLoginParams(JSONObject appData) throws JSONException {
        return null;
    }

    public HashMap<String, Param> readChannelPayParams(JSONObject appData) throws JSONException {
        return null;
    }
}
