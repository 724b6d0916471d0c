/*
 * Stand-in for the Pangle ad SDK (not rebuilt here): it never has an ad to fill, so every load
 * answers onError on the main thread.
 */
package com.bytedance.sdk.openadsdk;

public final class TTAdConfig {

    public static class Builder {
        public Builder appId(String appId) {
            return this;
        }

        public Builder appName(String appName) {
            return this;
        }

        public TTAdConfig build() {
            return new TTAdConfig();
        }
    }
}
