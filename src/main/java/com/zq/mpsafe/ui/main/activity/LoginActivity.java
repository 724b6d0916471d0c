/*
 * Collects a phone number and password and sends them, with the app code, through UserPresenter.
 * On success it stores the returned user name and token and closes the screen. clickLogin starts
 * the request only when the agreement checkbox is ticked. returnLoginInfo handles the reply,
 * writing each value through both PreferenceUtils and SPUtils and setting the login flag. The
 * other buttons just open the policy, agreement, password-reset and registration screens.
 */
package com.zq.mpsafe.ui.main.activity;

import android.content.Intent;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jaydenxiao.common.base.BaseActivity;
import com.jaydenxiao.common.commonutils.SPUtils;
import com.jaydenxiao.common.commonutils.ToastUitl;
import com.zq.mpsafe.R;
import com.zq.mpsafe.bean.BaseDataBean;
import com.zq.mpsafe.bean.BaseDataStringBean;
import com.zq.mpsafe.global.AppConstant;
import com.zq.mpsafe.ui.main.contract.UserContract;
import com.zq.mpsafe.ui.main.model.UserModel;
import com.zq.mpsafe.ui.main.presenter.UserPresenter;
import com.zq.mpsafe.utils.PreferenceUtils;
import com.zq.mpsafe.utils.StatusBarUtil;

import java.util.HashMap;

public class LoginActivity extends BaseActivity<UserPresenter, UserModel> implements UserContract.View {

    @BindView(R.id.tv_activity_login_user_web)
    TextView tvUserWeb;
    @BindView(R.id.tv_activity_login_private_web)
    TextView tvPrivateWeb;
    @BindView(R.id.et_activity_login_phone)
    TextView tvPhone;
    @BindView(R.id.et_activity_login_password)
    TextView tvPassword;
    @BindView(R.id.cb_activity_login)
    CheckBox cbLogin;

    private String strMap;

    @OnClick(R.id.iv_activity_login_back)
    public void back() {
        finish();
    }

    @OnClick(R.id.btn_activity_login_confirm)
    public void clickLogin() {
        // If the box is not ticked, no request is sent and the user only sees a short toast.
        if (!cbLogin.isChecked()) {
            ToastUitl.showShort("请勾选同意相关隐私政策和用户协议");
            return;
        }
        strMap = "";
        HashMap<String, Object> map = new HashMap<>();
        map.put("appCode", AppConstant.APP_CODE);
        // Both values are trimmed before sending, so leading or trailing spaces typed by the user
        // never reach the server.
        map.put("phonenumber", tvPhone.getText().toString().trim());
        map.put("password", tvPassword.getText().toString().trim());
        mPresenter.getLoginInfo(map);
    }

    @OnClick(R.id.tv_activity_login_private_web)
    public void clickPrivateWeb() {
        startActivity(new Intent(this, PrivateFileWebActivity.class));
    }

    @OnClick(R.id.tv_activity_login_user_web)
    public void clickUserWeb() {
        startActivity(new Intent(this, UserFileWebActivity.class));
    }

    @OnClick(R.id.tv_activity_login_forget_password)
    public void clickForgetPassword() {
        startActivity(new Intent(this, ForgetPasswordActivity.class));
    }

    @OnClick(R.id.btn_activity_login_reg_confirm)
    public void clickEnterReg() {
        startActivity(new Intent(this, RegisterActivity.class));
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView() {
        StatusBarUtil.setStatusBarMode(this,true,R.color.white);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    public void showLoading(String title) {

    }

    @Override
    public void stopLoading() {

    }

    @Override
    public void showErrorTip(String msg) {

    }

    /**
     * Of the UserContract callbacks, only returnLoginInfo does anything; the rest are empty.
     */
    @Override
    public void returnUserRegistered(BaseDataBean bean) {

    }

    @Override
    public void returnRegisterVerifyInfo(BaseDataStringBean bean) {

    }

    @Override
    public void returnUserLogin(BaseDataBean bean) {

    }

    @Override
    public void returnSendSMS(BaseDataBean bean) {

    }

    @Override
    public void returnRegisterInfo(BaseDataBean bean) {

    }

    @Override
    public void returnForgetPassword(BaseDataBean bean) {

    }

    @Override
    public void returnUserLoginCheck(BaseDataBean bean) {

    }

    @Override
    public void returnChangePasswordInfo(BaseDataBean bean) {

    }

    @Override
    public void returnUserLogout(BaseDataBean bean) {

    }

    @Override
    public void returnContactInfo(BaseDataBean bean) {

    }

    @Override
    public void returnLoginInfo(BaseDataBean bean) {
        // The code is compared as the string "200". Any other value shows the server's msg and
        // keeps the screen open for another try.
        if (bean.getCode().equals("200")) {
            // Each value is written to both stores under the same key, and only when it is
            // non-null. So a missing user name or token leaves any earlier stored value in place.
            if (bean.getData().getUserName() != null) {
                PreferenceUtils.putString(this, "phonenumber", bean.getData().getUserName());
                SPUtils.setSharedStringData(this, "phonenumber", bean.getData().getUserName());
            }
            if (bean.getData().getApp_sso_token() != null) {
                PreferenceUtils.putString(this, "app_sso_token", bean.getData().getApp_sso_token());
                SPUtils.setSharedStringData(this, "app_sso_token", bean.getData().getApp_sso_token());
            }
            // The flag is set as long as the code is 200, even if neither a name nor a token came
            // back.
            SPUtils.setSharedBooleanData(this, AppConstant.loginFlag, true);
            finish();
        } else {
            ToastUitl.showShort(bean.getMsg());
        }
    }

    @Override
    public void returnGetMemberInfo(BaseDataBean bean) {

    }

    @Override
    public void returnLoginOffMemberInfo(BaseDataBean bean) {

    }

    @Override
    public void returnUserDestory(BaseDataBean bean) {

    }
}
