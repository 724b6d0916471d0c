/*
 * A feedback screen that collects a problem description and a contact email, checks both, and
 * sends them through HomePresenter. The presenter answers asynchronously in returnQuestionInfo,
 * which shows a toast for success or the server's message. The other HomeContract.View callbacks,
 * and the loading and error hooks, have empty bodies.
 */
package com.zq.mpsafe.ui.main.activity;

import android.os.Build;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.jaydenxiao.common.base.BaseActivity;
import com.jaydenxiao.common.commonutils.ToastUitl;
import com.zq.mpsafe.R;
import com.zq.mpsafe.bean.BaseBean;
import com.zq.mpsafe.bean.BaseDataBean;
import com.zq.mpsafe.global.AppConstant;
import com.zq.mpsafe.ui.main.contract.HomeContract;
import com.zq.mpsafe.ui.main.model.HomeModel;
import com.zq.mpsafe.ui.main.presenter.HomePresenter;
import com.zq.mpsafe.utils.StatusBarUtil;

import java.util.HashMap;

public class HelpActivity extends BaseActivity<HomePresenter,HomeModel> implements HomeContract.View{
    @BindView(R.id.et_help)
    EditText help;
    @BindView(R.id.et_contact)
    EditText contact;

    @Override
    public void initPresenter() {
        // Connects this view and the model to the presenter. This has to run before clickConfirm
        // uses mPresenter.
        mPresenter.setVM(this,mModel);
    }


    @OnClick(R.id.help_confirm)
    public void clickConfirm() {
        // Empty or whitespace-only feedback is rejected; the rest is sent trimmed.
        if(help.getText().toString().trim().equals("")){
            ToastUitl.showShort("请输入反馈内容");
        }else if(contact.getText().toString().trim().contains("@")){
            HashMap<String, Object> map = new HashMap<String, Object>();
            // These are the request keys the presenter receives. Both values are trimmed again
            // here rather than reused from the checks above.
            map.put("appCode", AppConstant.APP_CODE);
            map.put("problemDescription", help.getText().toString().trim());
            map.put("contactEmail", contact.getText().toString().trim());

            // The reply arrives later in returnQuestionInfo, not as a return value.
            mPresenter.getQuestionInfo(map);
        }else{
            ToastUitl.showLong("邮箱地址不规范");
        }

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_help;
    }

    @Override
    public void initView() {
        // The status bar mode is set only on API 23 (M) and above.
        if (Build.VERSION.SDK_INT >=  Build.VERSION_CODES.M) {
            StatusBarUtil.setStatusBarMode(this,true, R.color.white);
        }
    }

    @Override
    public void showErrorTip(String msg) {

    }

    @Override
    public void returnApplicationInfo(BaseBean bean) {

    }

    @Override
    public void returnQuestionInfo(BaseDataBean bean) {
        // Only the code "200" counts as success. Any other code shows the message text from the
        // reply.
        if (bean.getCode().equals("200")) {
            Toast.makeText(getApplicationContext(), "您的反馈已提交，感谢！", Toast.LENGTH_SHORT).show();
        }else{
            ToastUitl.showShort(bean.getMsg());
        }
    }

    @Override
    public void returnAppUpdateInfo(BaseDataBean event) {

    }

    /**
     * Has the single View parameter that a layout click attribute needs. The binding class never
     * calls it.
     */
    public void helpback(View view) {
        onBackPressed();
    }


    @Override
    public void showLoading(String title) {

    }

    @Override
    public void stopLoading() {

    }

}
