/*
 * Stand-in for the Pangle ad SDK (not rebuilt here): it never has an ad to fill, so every load
 * answers onError on the main thread.
 */
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTAdManager {

    public TTAdNative createAdNative(Context context) {
        return new TTAdNative();
    }
}
