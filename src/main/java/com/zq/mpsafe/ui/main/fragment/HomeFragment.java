/*
 * Home screen fragment whose click handlers open other screens. The law screen opens when the
 * shared-preference boolean "SettingFlag" is true, and the login screen opens otherwise. The
 * manual, the material list, the guide and three single cases each open a web-view screen given a
 * title and a PDF preview address, and one more handler opens a case list screen.
 * HomeFragment_ViewBinding calls these handlers when the matching view IDs are clicked. The layout
 * comes from getLayoutResource, and the presenter and view setup hooks are left empty.
 */
package com.zq.mpsafe.ui.main.fragment;

import android.content.Intent;

import butterknife.OnClick;

import com.jaydenxiao.common.base.BaseFragment;
import com.jaydenxiao.common.commonutils.SPUtils;
import com.zq.mpsafe.R;
import com.zq.mpsafe.ui.main.activity.ExamplesActivity;
import com.zq.mpsafe.ui.main.activity.LawActivity;
import com.zq.mpsafe.ui.main.activity.LoginActivity;
import com.zq.mpsafe.ui.main.activity.WebviewActivity;

public class HomeFragment extends BaseFragment {
    public static final String TAG = HomeFragment.class.getSimpleName();


    /**
     * 已登录时打开法规页，否则跳转登录
     */
    @OnClick(R.id.tv_law_first_read)
    public void toLaw(){
        // MineFragment reads the same key to decide login state; here the login intent carries no
        // "next" extra, unlike MineFragment.enterMine.
        if ( SPUtils.getSharedBooleanData( getContext(),"SettingFlag") ) {
            startActivity(new Intent(getContext(),LawActivity.class));
        }else {
            startActivity(new Intent(getContext(),LoginActivity.class));
        }

    }
    /**
     * An image and its label share this handler. Every web-view handler sets the same two extra
     * keys, "title" and "url", and the url is a preview endpoint whose file parameter names a PDF.
     */
    @OnClick({R.id.imageView6,R.id.sc})
    public void toManual(){
        startActivity(new Intent(getContext(),WebviewActivity.class)
                .putExtra("title","个人破产法手册")
                .putExtra("url","http://api.bankruptcy-docs.example/app/page/preview?file=http://video.bankruptcy-docs.example/app/20210425/“深破茧”一体化信息平台小程序使用手册.pdf"));
    }
    /**
     * Bound to an image and its label, like toManual; only the title and the file differ.
     */
    @OnClick({R.id.imageView4,R.id.cl})
    public void toFile(){
        startActivity(new Intent(getContext(),WebviewActivity.class)
                .putExtra("title","申请个人破产材料清单")
                .putExtra("url","http://api.bankruptcy-docs.example/app/page/preview?file=http://video.bankruptcy-docs.example/app/20210425/申请个人破产材料清单.pdf"));
    }
    /**
     * Bound to an image and its label; same extra keys as the other web-view handlers.
     */
    @OnClick({R.id.imageView7,R.id.zn})
    public void toGuide(){
        startActivity(new Intent(getContext(),WebviewActivity.class)
                .putExtra("title","个人破产便民服务指南")
                .putExtra("url","http://api.bankruptcy-docs.example/app/page/preview?file=http://video.bankruptcy-docs.example/app/20210425/个人破产便民服务指南.pdf"));
    }
    /**
     * The three example handlers send the same title and differ only in the PDF they point at,
     * each bound to a single view.
     */
    @OnClick(R.id.example1)
    public void toExample1(){
        startActivity(new Intent(getContext(),WebviewActivity.class)
                .putExtra("title","特色案例")
                .putExtra("url","http://api.bankruptcy-docs.example/app/page/preview?file=http://video.bankruptcy-docs.example/app/20210425/了解《深圳个人破产条例》，看这五幅漫画就够了.pdf"));
    }
    @OnClick(R.id.example2)
    public void toExample2(){
        startActivity(new Intent(getContext(),WebviewActivity.class)
                .putExtra("title","特色案例")
                .putExtra("url","http://api.bankruptcy-docs.example/app/page/preview?file=http://video.bankruptcy-docs.example/app/20210425/又是深圳！个人破产制度在深圳正式破冰，对房贷的影响是什么.pdf"));
    }
    @OnClick(R.id.example3)
    public void toExample3(){
        startActivity(new Intent(getContext(),WebviewActivity.class)
                .putExtra("title","特色案例")
                .putExtra("url","http://api.bankruptcy-docs.example/app/page/preview?file=http://video.bankruptcy-docs.example/app/20210425/个人破产法落地案例：负债71万，法院判决不用还.pdf"));
    }
    /**
     * Opens the case list screen with no extras, from either the image or its label.
     */
    @OnClick({R.id.imageView5,R.id.al})
    public void toExamples(){
        startActivity(new Intent(getContext(),ExamplesActivity.class));
    }
    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_home;
    }

    /**
     * Left empty: this screen has no presenter.
     */
    @Override
    public void initPresenter() {

    }

    @Override
    protected void initView() {

    }
}
