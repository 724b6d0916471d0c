/*
 * Shows the privacy policy by reusing UserFileWebActivity's layout and view, and overrides only
 * the address it loads.
 */
package com.zq.mpsafe.ui.main.activity;

import com.zq.mpsafe.api.ApiConstants;

/**
 * 隐私政策页面：与用户协议页面共用布局和绑定
 */
public class PrivateFileWebActivity extends UserFileWebActivity {

    @Override
    protected String getUrl() {
        return ApiConstants.MINE_PRIVATE;
    }
}
