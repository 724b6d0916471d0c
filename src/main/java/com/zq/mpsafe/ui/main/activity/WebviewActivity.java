/*
 * Shows a web page with a title. The caller passes "title" and "url" as intent extras; initView
 * shows the title and loads the URL with JavaScript turned on. The back control behaves like the
 * system Back button.
 */
package com.zq.mpsafe.ui.main.activity;

import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jaydenxiao.common.base.BaseActivity;
import com.zq.mpsafe.R;

public class WebviewActivity extends BaseActivity {
    @BindView(R.id.webviewTitle)
    TextView webviewTitle;
    @BindView(R.id.webview)
    WebView webview;

    @Override
    public void initView() {
        // Both extras are read without checks, so a caller must supply both "title" and "url".
        webviewTitle.setText(getIntent().getStringExtra("title"));
        WebSettings webSettings = webview.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webview.loadUrl(getIntent().getStringExtra("url"));
    }

    @OnClick(R.id.webviewBack)
    public void webviewBack() {
        // Uses the normal Back handling, so this screen closes the same way as with the system
        // button.
        onBackPressed();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_webview;
    }

    @Override
    public void initPresenter() {
    }
}
