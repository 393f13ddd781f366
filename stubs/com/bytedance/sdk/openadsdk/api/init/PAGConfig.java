// Stand-in for the Pangle SDK (an ad service, not rebuilt here): lets the app's code run; nothing is fetched.
package com.bytedance.sdk.openadsdk.api.init;

/** SDK settings; the stand-in accepts them and keeps none. */
public final class PAGConfig {
    private PAGConfig() {
    }

    public static final class Builder {
        public Builder appId(String appId) {
            return this;
        }

        public Builder appIcon(int appIcon) {
            return this;
        }

        public Builder debugLog(boolean debugLog) {
            return this;
        }

        public PAGConfig build() {
            return new PAGConfig();
        }
    }
}
