/*
 * Holds the app id and key that an init report sends to the self-test server; both fields carry
 * Gson's @Expose and have setters only.
 */
package com.brimemex.onesdk.selftest.bean;

import com.google.gson.annotations.Expose;

/**
 * init上报给自测服务器的参数
 */
public class InitInfo {
    @Expose
    private String appId;
    @Expose
    private String appKey;

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setAppKey(String appKey) {
        this.appKey = appKey;
    }
}
