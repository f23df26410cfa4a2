/*
 * BaseOrderParams subclass carrying six order fields, set only in the constructors and read back
 * through the init getters. The fields come either directly from the caller or copied from a
 * OneSDKOrderParams. The extra-parameter hook hands back its map untouched unless a subclass
 * overrides it.
 */
package com.brimemex.onesdk.onesdkcommon.onesdkparams;

import com.brimemex.onesdk.onesdkcore.openonesdk.OneSDKOrderParams;
import com.brimemex.onesdk.onesdkcore.param.BaseOrderParams;

import java.util.HashMap;

public class CommonOrderParams extends BaseOrderParams {

    private String mOrderNum;

    private int mPrice;

    private int mServerId;

    private String mProductId;

    private String mProductName;

    private String mExt;

    public CommonOrderParams(OneSDKOrderParams oneSDKOrderParams) {
        // Reads each getter once and delegates to the six-argument constructor; a null
        // oneSDKOrderParams throws NullPointerException here.
        this(oneSDKOrderParams.getOrderNum(), oneSDKOrderParams.getPrice(), oneSDKOrderParams.getServerId(), oneSDKOrderParams.getProductId(), oneSDKOrderParams.getProductName(), oneSDKOrderParams.getExt());
    }

    public CommonOrderParams(String orderNum, int price, int serverId, String productId, String productName, String strExt) {
        mOrderNum = orderNum;
        mPrice = price;
        mServerId = serverId;
        mProductId = productId;
        mProductName = productName;
        mExt = strExt;

    }

    public String initOrderNum() {
        return mOrderNum;
    }

    public int initPrice() {
        return mPrice;
    }

    public int initServerId() {
        return mServerId;
    }

    public String initProductId() {
        return mProductId;
    }

    public String initProductName() {
        return mProductName;
    }

    /**
     * Returns the value given as strExt, even though the getter's name differs from the field's.
     */
    public String initExtraGame() {
        return mExt;
    }

    /**
     * 子类可覆盖此方法，向参数表中添加需要提交的参数，或移除不需要提交的参数。
     */
    protected HashMap<String, String> initExtraParams(
            HashMap<String, String> extraParamWrapper) {
        return extraParamWrapper;
    }
}
