/* Stand-in for the OneSDK core, the host that loads this plug-in: only what the channel calls or overrides. */
package com.brimemex.onesdk.onesdkcore.framework;

/** The game's OneSDK app id and key, set by the host, and the account that the OneSDK sign-in made. */
public enum OneSDKDevFacade {
    INSTANCE;

    private String mAppId;
    private String mAppKey;
    private Account mAccount;

    public String getAppId() {
        return mAppId;
    }

    public void setAppId(String appId) {
        mAppId = appId;
    }

    public String getAppKey() {
        return mAppKey;
    }

    public void setAppKey(String appKey) {
        mAppKey = appKey;
    }

    public Account getAccount() {
        return mAccount;
    }

    void setAccount(Account account) {
        mAccount = account;
    }

    /** The OneSDK account of the signed-in player. */
    public static final class Account {
        private final String channelUid;
        private final String channelToken;

        Account(String channelUid, String channelToken) {
            this.channelUid = channelUid;
            this.channelToken = channelToken;
        }
    }
}
