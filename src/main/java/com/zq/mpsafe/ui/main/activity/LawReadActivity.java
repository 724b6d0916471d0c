/*
 * Shows one chapter of a law text fetched through BookPresenter and lets the reader step to the
 * previous or next chapter. initView reads the titles, token and content id from the launching
 * Intent and requests the chapter. returngetChapterContent and returngetAdjacentChapterContent put
 * the returned text on screen. The field content_id is the shared cursor: each previous or next
 * request sends it, and a successful adjacent response replaces it, so repeated taps walk through
 * the chapters one by one. The scroll position is saved on every scroll, and it is restored only
 * when the Intent carries from_history.
 */
package com.zq.mpsafe.ui.main.activity;

import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jaydenxiao.common.base.BaseActivity;
import com.jaydenxiao.common.commonutils.SPUtils;
import com.zq.mpsafe.R;
import com.zq.mpsafe.bean.BaseDataBean;
import com.zq.mpsafe.bean.BaseDataListBean;
import com.zq.mpsafe.ui.main.contract.BookContract;
import com.zq.mpsafe.ui.main.model.BookModel;
import com.zq.mpsafe.ui.main.presenter.BookPresenter;
import com.zq.mpsafe.utils.StatusBarUtil;

import java.util.HashMap;

public class LawReadActivity extends BaseActivity<BookPresenter, BookModel> implements BookContract.View {

    @BindView(R.id.parent_title)
    TextView parent_title;
    @BindView(R.id.child_title)
    TextView child_title;
    @BindView(R.id.law_content)
    TextView law_content;
    @BindView(R.id.sv_law_read)
    ScrollView sv_law_read;

    String app_sso_token, content_id;


    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView() {
        StatusBarUtil.setTranslucentStatus(this);
        Intent intent = getIntent();
        parent_title.setText(intent.getStringExtra("parent_title"));
        child_title.setText(intent.getStringExtra("child_title"));
        app_sso_token = intent.getStringExtra("app_sso_token");
        content_id = intent.getStringExtra("content_id");
        HashMap<String, Object> map = new HashMap<>();
        map.put("app_sso_token", app_sso_token);
        map.put("contentId", content_id);
        mPresenter.getChapterContent(map);
        // Every scroll change overwrites the same single preference key, so only the last position
        // viewed is kept, whichever chapter it belonged to.
        sv_law_read.setOnScrollChangeListener((v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
            SPUtils.setSharedIntData(this, "read_scroolY", scrollY);
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_law_read;
    }

    /**
     * Loading and error callbacks do nothing here, so a failed request shows no feedback on this
     * screen.
     */
    @Override
    public void showLoading(String title) {

    }

    @Override
    public void stopLoading() {

    }

    @Override
    public void showErrorTip(String msg) {

    }

    @Override
    public void returngetChapterContent(BaseDataBean bean) {
        if (bean.getCode().equals("200")) {
            // Drops everything up to and including the first newline, then adds two wide spaces as
            // an indent. For "Art. 1\nText" the view shows the indent plus "Text". With no
            // newline, indexOf gives -1, so substring(0) keeps the whole content.
            String text = "　　" + bean.getData().getContent().substring(bean.getData().getContent().indexOf("\n") + 1);
            law_content.setText(text);
            Handler handler = new Handler();
            // Waits 500 ms so the new text can be laid out before scrolling. Restoring the saved
            // position happens only when the Intent has the from_history extra.
            handler.postDelayed(() -> {
                if (getIntent().hasExtra("from_history")) {
                    sv_law_read.smoothScrollTo(0, SPUtils.getSharedIntData(LawReadActivity.this, "read_scroolY"));
                }
            }, 500);
        }
    }

    @OnClick(R.id.law_previous)
    public void lawPrevious() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("app_sso_token", app_sso_token);
        map.put("contentId", content_id);
        map.put("bookAbbreviation", "bankruptLaw");
        // lawPrevious sends adjacentType 0 and lawNext sends 1. Apart from that, both send the
        // same token, the current content_id and the fixed book abbreviation.
        map.put("adjacentType", "0");
        mPresenter.getAdjacentChapterContent(map);
    }

    @OnClick(R.id.law_next)
    public void lawNext() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("app_sso_token", app_sso_token);
        map.put("contentId", content_id);
        map.put("bookAbbreviation", "bankruptLaw");
        map.put("adjacentType", "1");
        mPresenter.getAdjacentChapterContent(map);
    }

    @Override
    public void returngetAdjacentChapterContent(BaseDataBean bean) {
        if (bean.getCode().equals("200")) {
            String text = "　　" + bean.getData().getContent().substring(bean.getData().getContent().indexOf("\n") + 1);
            law_content.setText(text);
            // Updating content_id here lets the next tap move on from this chapter rather than
            // from the one first opened. Only these adjacent moves log a reading record; the
            // initial load in initView does not, and the record's result is ignored.
            content_id = String.valueOf(bean.getData().getContentId());
            child_title.setText(bean.getData().getCatalogName());
            HashMap<String, Object> map = new HashMap<>();
            map.put("app_sso_token", app_sso_token);
            map.put("contentId", content_id);
            map.put("bookAbbreviation", "bankruptLaw");
            mPresenter.addReadingRecord(map);
        }
    }

    public void read_back(View view) {
        onBackPressed();
    }

    public void open_catalog(View view) {
        // Opens the catalog with no extras and a right-slide transition. This screen is not
        // finished, so it stays on the back stack.
        startActivity(new Intent(LawReadActivity.this, LawCatalogActivity.class));
        overridePendingTransition(R.anim.slide_in_from_right, R.anim.slide_out_from_right);
    }

    /**
     * The chapter list, reading-record and chapter-tree callbacks are left empty because this
     * screen does not use them.
     */
    @Override
    public void returngetChapterList(BaseDataListBean bean) {

    }

    @Override
    public void returnaddReadingRecord(BaseDataBean bean) {

    }

    @Override
    public void returngetReadingRecord(BaseDataBean bean) {

    }

    @Override
    public void returngetChapterTree(BaseDataListBean bean) {

    }

}
