/* Stand-in for the OneSDK core, the host that loads this plug-in: only what the channel calls or overrides. */
package com.brimemex.onesdk.onesdkcore.framework;

import com.brimemex.onesdk.onesdkcore.locale.OneSDKLocalConfig.LocaleMode;
import com.brimemex.onesdk.onesdkcore.net.DownloadParams.NetMode;

public final class OneSDKDevConfig {
    private final NetMode mNetMode;
    private final LocaleMode mLocaleMode;

    private OneSDKDevConfig(Builder builder) {
        mNetMode = builder.mNetMode;
        mLocaleMode = builder.mLocaleMode;
    }

    @Override
    public String toString() {
        return "OneSDKDevConfig{netMode=" + mNetMode + ", localeMode=" + mLocaleMode + "}";
    }

    public static final class Builder {
        private final NetMode mNetMode;
        private LocaleMode mLocaleMode;

        public Builder(NetMode netMode) {
            mNetMode = netMode;
        }

        public Builder localeMode(LocaleMode localeMode) {
            mLocaleMode = localeMode;
            return this;
        }

        public OneSDKDevConfig build() {
            return new OneSDKDevConfig(this);
        }
    }
}
