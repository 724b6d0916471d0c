/*
 * Shows the user agreement in a WebView. initView loads whatever getUrl returns, so a subclass
 * changes the page by overriding getUrl alone.
 */
package com.zq.mpsafe.ui.main.activity;

import android.webkit.WebView;

import com.jaydenxiao.common.base.BaseActivity;
import com.zq.mpsafe.R;
import com.zq.mpsafe.api.ApiConstants;

/**
 * 用户协议页面
 */
public class UserFileWebActivity extends BaseActivity {

    /**
     * Not assigned in this class; it has to be non-null by the time initView calls loadUrl.
     */
    WebView wbPrivate;

    @Override
    public int getLayoutId() {
        return R.layout.activity_file_web;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        wbPrivate.loadUrl(getUrl());
    }

    protected String getUrl() {
        return ApiConstants.MINE_USER_PRODUCT;
    }

    /**
     * Closes this screen; subclasses inherit it unchanged.
     */
    public void back_user() {
        finish();
    }
}
