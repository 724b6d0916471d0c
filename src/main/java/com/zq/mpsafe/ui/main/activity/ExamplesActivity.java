/*
 * Menu of five case-study documents. Each button opens WebviewActivity with the same title extra
 * and a fixed preview URL that wraps a PDF address. The clicks are wired by
 * ExamplesActivity_ViewBinding; the screen has no presenter, so initPresenter and initView are
 * empty.
 */
package com.zq.mpsafe.ui.main.activity;

import android.content.Intent;

import butterknife.OnClick;

import com.jaydenxiao.common.base.BaseActivity;
import com.zq.mpsafe.R;

/**
 * BaseActivity is used without type arguments, so this screen has no typed presenter or model.
 */
public class ExamplesActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_examples;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {

    }

    @OnClick(R.id.example1)
    public void toExample1(){
        // The extras use the keys "title" and "url". The PDF address is placed raw inside the file
        // query parameter, non-ASCII characters included, with no URL encoding.
        startActivity(new Intent(ExamplesActivity.this, WebviewActivity.class)
                .putExtra("title","特色案例")
                .putExtra("url", "http://api.vendor.example/app/page/preview?file=http://video.vendor.example/app/20210425/了解《深圳个人破产条例》，看这五幅漫画就够了.pdf"));

    }

    @OnClick(R.id.example2)
    public void toExample2(){
        startActivity(new Intent(ExamplesActivity.this, WebviewActivity.class)
                .putExtra("title","特色案例")
                .putExtra("url", "http://api.vendor.example/app/page/preview?file=http://video.vendor.example/app/20210425/又是深圳！个人破产制度在深圳正式破冰，对房贷的影响是什么.pdf"));

    }

    @OnClick(R.id.example3)
    public void toExample3(){
        startActivity(new Intent(ExamplesActivity.this, WebviewActivity.class)
                .putExtra("title","特色案例")
                .putExtra("url", "http://api.vendor.example/app/page/preview?file=http://video.vendor.example/app/20210425/个人破产法落地案例：负债71万，法院判决不用还.pdf"));

    }

    @OnClick(R.id.example4)
    public void toExample4(){
        startActivity(new Intent(ExamplesActivity.this, WebviewActivity.class)
                .putExtra("title","特色案例")
                .putExtra("url", "http://api.vendor.example/app/page/preview?file=http://video.vendor.example/app/20210425/深圳经济特区个人破产条例下律师的机遇与挑战.pdf"));

    }

    @OnClick(R.id.example5)
    public void toExample5(){
        startActivity(new Intent(ExamplesActivity.this, WebviewActivity.class)
                .putExtra("title","特色案例")
                .putExtra("url", "http://api.vendor.example/app/page/preview?file=http://video.vendor.example/app/20210425/214万债务只需3.2万.pdf"));
    }

    @OnClick(R.id.exampleBack)
    public void exampleBack(){
        // The on-screen back button behaves the same as the system back key.
        onBackPressed();
    }
}
