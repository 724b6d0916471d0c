/*
 * Version helpers: whether the app is debuggable, and an order for dotted version strings.
 */
package com.zq.mpsafe.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;

public class VersionUtils {

    public static boolean isAppDebug(Context context) {
        // True when the debuggable flag is set in the app's own ApplicationInfo.
        return (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    /**
     * 比较两个点分版本号：version1 较新返回1，相同返回0，较旧返回-1
     */
    public static int compareVersion(String version1, String version2) {
        String[] parts1 = version1.split("\\.");
        String[] parts2 = version2.split("\\.");
        for (int i = 0; i < Math.max(parts1.length, parts2.length); i++) {
            // The shorter version is padded with 0, so "1.2" equals "1.2.0", and "1.10" against
            // "1.9" compares 10 with 9 and returns 1. A part that is not a number throws
            // NumberFormatException.
            int v1 = i < parts1.length ? Integer.parseInt(parts1[i]) : 0;
            int v2 = i < parts2.length ? Integer.parseInt(parts2[i]) : 0;
            if (v1 != v2) {
                return v1 > v2 ? 1 : -1;
            }
        }
        return 0;
    }
}
