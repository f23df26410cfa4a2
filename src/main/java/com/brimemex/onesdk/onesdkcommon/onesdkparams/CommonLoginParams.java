/*
 * Final BaseLoginParams subclass that holds a channel user id and token set from outside and reads
 * them back through the init accessors; the extra-parameter map passes through unchanged.
 */
package com.brimemex.onesdk.onesdkcommon.onesdkparams;

import com.brimemex.onesdk.onesdkcore.param.BaseLoginParams;

import java.util.HashMap;

public final class CommonLoginParams extends BaseLoginParams {
    private String mChannelUid;
    private String mChannelToken;

    public String initChannelUid() {
        // Falls back to a fixed literal id when setChannelUid was never called or was given null.
        return mChannelUid == null ? "2770552" : mChannelUid;
    }

    public void setChannelUid(String uid) {
        mChannelUid = uid;
    }

    public String initChannelToken() {
        return mChannelToken;
    }

    public void setChannelToken(String token) {
        mChannelToken = token;
    }

    protected HashMap<String, String> initExtraParams(HashMap<String, String> baseParams) {
        return baseParams;
    }
}
