/*
 * Status-bar helpers: set its color and whether its icons are dark, or make it translucent.
 */
package com.zq.mpsafe.utils;

import android.app.Activity;
import android.view.View;
import android.view.WindowManager;

public class StatusBarUtil {

    /**
     * 设置状态栏颜色，isDark为true时状态栏文字为深色
     */
    public static void setStatusBarMode(Activity activity, boolean isDark, int colorId) {
        // colorId is a color resource id, not a color value.
        activity.getWindow().setStatusBarColor(activity.getResources().getColor(colorId));
        View decor = activity.getWindow().getDecorView();
        int flags = decor.getSystemUiVisibility();
        // Only the light-status-bar bit changes and the other flags are kept. For example, flags 0
        // with isDark true becomes 0x2000, and clearing it again gives 0.
        decor.setSystemUiVisibility(isDark ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    /**
     * 透明状态栏
     */
    public static void setTranslucentStatus(Activity activity) {
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
    }
}
