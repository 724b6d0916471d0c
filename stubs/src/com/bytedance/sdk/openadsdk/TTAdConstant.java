/*
 * Stand-in for the Pangle ad SDK (not rebuilt here): it never has an ad to fill, so every load
 * answers onError on the main thread.
 */
package com.bytedance.sdk.openadsdk;

public final class TTAdConstant {
    public static final int VERTICAL = 1;

    public enum RitScenes {
        GAME_GIFT_BONUS
    }
}
