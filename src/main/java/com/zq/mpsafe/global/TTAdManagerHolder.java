/*
 * Starts the ad SDK with this app's config and hands out its ad manager. sInit guards against a
 * second TTAdSdk.init call.
 */
package com.zq.mpsafe.global;

import android.content.Context;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdSdk;

/**
 * 穿山甲广告SDK：只初始化一次
 */
public class TTAdManagerHolder {
    private static boolean sInit;

    /**
     * Asks the SDK on every call instead of caching a manager.
     */
    public static TTAdManager get() {
        return TTAdSdk.getAdManager();
    }

    public static void init(Context context) {
        if (!sInit) {
            TTAdSdk.init(context, new TTAdConfig.Builder()
                    .appId("YOUR_AD_APP_ID")
                    .appName("一证通查")
                    .build());
            // Set only after init returns, so an exception from init leaves it false and a later
            // call tries again.
            sInit = true;
        }
    }
}
