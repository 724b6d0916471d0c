/*
 * Resets a password by SMS code. The get-code button sends the trimmed phone to
 * UserPresenter.getRegisterVerifyInfo; a "200" reply in returnRegisterVerifyInfo starts a
 * 60-second countdown that blocks the button. Confirm first requires the agreement checkbox and
 * non-empty phone, password and code fields, then sends them to getChangePasswordInfo. A "200"
 * reply clears the saved login token and closes the screen. onDestroy cancels the countdown, and
 * the other UserContract.View callbacks are empty.
 */
package com.zq.mpsafe.ui.main.activity;

import android.content.Intent;
import android.os.CountDownTimer;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.jaydenxiao.common.base.BaseActivity;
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
import java.util.Map;

public class ForgetPasswordActivity
        extends BaseActivity<UserPresenter, UserModel>
        implements UserContract.View{

    @BindView(R.id.et_activity_forget_phone)
    EditText etPhone;
    @BindView(R.id.et_activity_forget_password)
    EditText etPassword;
    @BindView(R.id.et_activity_forget_verify_code)
    EditText etVerifyCode;
    @BindView(R.id.btn_activity_forget_get_verify_code)
    Button btnGetVerifyCode;
    @BindView(R.id.cb_activity_login)
    CheckBox cbLogin;


    private String strMap;

    /**
     * The timer runs 60000 ms with 1000 ms ticks. Integer division gives whole seconds, so 59400
     * ms left shows 重新获取59秒. It is built when the activity is created but only runs after start().
     */
    private CountDownTimer timer = new CountDownTimer(60000, 1000) {

        @Override
        public void onTick(long millisUntilFinished) {
            // setClickable(false) blocks taps without greying the button, so the colour change is
            // the only visual cue; onFinish restores both.
            btnGetVerifyCode.setClickable(false);
            btnGetVerifyCode.setTextColor(getResources().getColor(R.color.tv_desc_color_a1a1a1));
            btnGetVerifyCode.setText("重新获取" + millisUntilFinished / 1000 + "秒");
        }

        @Override
        public void onFinish() {
            btnGetVerifyCode.setClickable(true);
            btnGetVerifyCode.setTextColor(getResources().getColor(R.color.indicator_blue));
            btnGetVerifyCode.setText("重新获取");
        }
    };

    /**获取验证码*/
    @OnClick(R.id.btn_activity_forget_get_verify_code)
    public void clickGetVerifyCode(){
        // There is no local check, so an empty or blank phone is still sent.
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("phone",etPhone.getText().toString().trim());
        mPresenter.getRegisterVerifyInfo(map);
    }

    /**重置密码*/
    @OnClick(R.id.btn_activity_forget_confirm)
    public void clickConfirm(){
        // The agreement check comes first, so with the box unticked this toast appears even when
        // every field is empty.
        if(!cbLogin.isChecked()){
            ToastUitl.showShort("请勾选同意相关隐私政策和用户协议");
            return;
        }
        // Fields are checked as typed. Phone and password are trimmed only when put into the map,
        // while the code is sent untrimmed.
        if(!etPhone.getText().toString().equals("") && !etPassword.getText().toString().equals("")
                && !etVerifyCode.getText().toString().equals("")){
            strMap = "";
            Map<String, Object> map = new HashMap<String, Object>();
            map.put("phone",etPhone.getText().toString().trim());
            map.put("password",etPassword.getText().toString().trim());
            // The form has a single password field, so the confirmation value is always identical
            // to the password.
            map.put("rePassword",etPassword.getText().toString().trim());
            map.put("code",etVerifyCode.getText().toString());
            mPresenter.getChangePasswordInfo(map);
        }else{
            ToastUitl.showShort("必须输入选项不可以为空");
        }
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_forget_password;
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
    public void returnRegisterVerifyInfo(BaseDataStringBean bean) {
        if (bean.getCode().equals("200")) {
            // The countdown starts only on a "200" reply, so after a failed send the button stays
            // usable for another try.
            timer.start();
            ToastUitl.showShort("验证码已发送");
        } else {
            ToastUitl.showShort("获取失败");
        }
    }

    @Override
    public void returnChangePasswordInfo(BaseDataBean bean) {
        if (bean.getCode().equals("200")) {
            ToastUitl.showShort("修改密码成功 请重新登陆");
            // The saved token is overwritten with an empty string, in line with the toast asking
            // the user to log in again.
            PreferenceUtils.putString(ForgetPasswordActivity.this, AppConstant.loginToken, "");
            finish();
        } else {
            ToastUitl.showShort("修改失败");
        }
    }

    @Override
    protected void onDestroy() {
        // Cancelling before super.onDestroy stops further ticks from touching the button of a
        // destroyed activity.
        timer.cancel();
        super.onDestroy();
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

    @Override
    public void returnGetMemberInfo(BaseDataBean bean) {

    }

    @Override
    public void returnUserLogin(BaseDataBean bean) {

    }

    @Override
    public void returnUserRegistered(BaseDataBean bean) {

    }

    @Override
    public void returnUserLogout(BaseDataBean bean) {

    }

    @Override
    public void returnUserLoginCheck(BaseDataBean bean) {

    }

    @Override
    public void returnUserDestory(BaseDataBean bean) {

    }

    @Override
    public void returnLoginOffMemberInfo(BaseDataBean bean) {

    }

    @Override
    public void returnLoginInfo(BaseDataBean bean) {

    }

    @Override
    public void returnRegisterInfo(BaseDataBean bean) {

    }

    @Override
    public void returnForgetPassword(BaseDataBean bean) {

    }

    @Override
    public void returnSendSMS(BaseDataBean bean) {

    }

    @Override
    public void returnContactInfo(BaseDataBean bean) {

    }

    /**
     * 返回
     */
    @OnClick(R.id.iv_activity_forget_back)
    public void back(){
        // The back arrow finishes the screen directly instead of going through onBackPressed.
        finish();
    }

    /**打开用户协议*/
    @OnClick(R.id.tv_activity_forget_user_web)
    public void clickUserWeb(){
        startActivity(new Intent(this, UserFileWebActivity.class));
    }

    /**打开隐私政策*/
    @OnClick(R.id.tv_activity_forget_private_web)
    public void clickPrivateWeb(){
        startActivity(new Intent(this, PrivateFileWebActivity.class));
    }

}
