/*
 * Derives a 32-hex-character id from ANDROID_ID and the brand, model and fingerprint. It builds a
 * name-based MD5 UUID and removes its dashes, so the same inputs always give the same id.
 */
package com.zq.mpsafe.utils;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;

import java.util.UUID;

public class DeviceIdUtil {

    /**
     * 设备唯一码：由ANDROID_ID和设备信息得出，同一设备不变
     */
    public static String getDeviceId(Context context) {
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        // A null ANDROID_ID becomes the text "null" in this concatenation.
        String source = androidId + Build.BRAND + Build.MODEL + Build.FINGERPRINT;
        return UUID.nameUUIDFromBytes(source.getBytes()).toString().replace("-", "");
    }
}
