/*
 * Writes one string into the file named after the package plus "_preferences", the name used by
 * PreferenceManager's default preferences. apply writes to disk asynchronously.
 */
package com.zq.mpsafe.utils;

import android.content.Context;

public class PreferenceUtils {

    /**
     * 写入应用的默认配置文件
     */
    public static void putString(Context context, String key, String value) {
        context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE)
                .edit().putString(key, value).apply();
    }
}
