/*
 * Stand-in for the jaydenxiao common library's SPUtils (not served by any registry): one
 * preferences file; a missing string reads "", a missing boolean false, a missing int 0.
 */
package com.jaydenxiao.common.commonutils;

import android.content.Context;
import android.content.SharedPreferences;

public class SPUtils {
    private static final String FILE_NAME = "config";

    private static SharedPreferences preferences(Context context) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static boolean getSharedBooleanData(Context context, String key) {
        return preferences(context).getBoolean(key, false);
    }

    public static void setSharedBooleanData(Context context, String key, boolean value) {
        preferences(context).edit().putBoolean(key, value).apply();
    }

    public static String getSharedStringData(Context context, String key) {
        return preferences(context).getString(key, "");
    }

    public static void setSharedStringData(Context context, String key, String value) {
        preferences(context).edit().putString(key, value).apply();
    }

    public static int getSharedIntData(Context context, String key) {
        return preferences(context).getInt(key, 0);
    }

    public static void setSharedIntData(Context context, String key, int value) {
        preferences(context).edit().putInt(key, value).apply();
    }
}
