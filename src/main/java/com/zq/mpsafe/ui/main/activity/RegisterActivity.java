/*
 * Registration screen: it takes a phone number and a password entered twice, and it needs the
 * agreement checkbox ticked before anything is sent. The confirm click builds a parameter map and
 * passes it to the presenter's getRegisterInfo. The server's answer comes back through
 * returnRegisterInfo. initPresenter must have bound the presenter to this view and model before
 * any click can reach it. Of the UserContract.View callbacks, only registration, verification-code
 * and error callbacks act; the others are empty.
 */
package com.zq.mpsafe.ui.main.activity;

import android.content.Intent;
import android.widget.CheckBox;
import android.widget.TextView;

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
import com.zq.mpsafe.utils.DeviceIdUtil;
import com.zq.mpsafe.utils.StatusBarUtil;

import java.util.HashMap;

public class RegisterActivity extends BaseActivity<UserPresenter, UserModel> implements UserContract.View {

    @BindView(R.id.cb_activity_login)
    CheckBox cbLogin;
    @BindView(R.id.et_activity_register_phone)
    TextView tvPhone;
    @BindView(R.id.et_activity_register_password)
    TextView tvPassword;
    @BindView(R.id.et_activity_register_repassword)
    TextView tvRePassword;
    @BindView(R.id.tv_activity_register_user_web)
    TextView tvUserWeb;
    @BindView(R.id.tv_activity_register_private_web)
    TextView tvPrivateWeb;

    /**
     * Set only by returnRegisterVerifyInfo; it starts empty so it is never null.
     */
    private String verifyCode = "";
    private String strMap;

    @Override
    public int getLayoutId() {
        return R.layout.activity_register;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView() {
        StatusBarUtil.setStatusBarMode(this, true, R.color.white);
    }

    @OnClick(R.id.iv_activity_register_back)
    public void back() {
        finish();
    }

    @OnClick(R.id.btn_activity_register_confirm)
    public void clickRegister() {
        // The checkbox gate comes first, so an unticked box returns with a toast and no request.
        if (!cbLogin.isChecked()) {
            ToastUitl.showShort("请勾选同意相关隐私政策和用户协议");
            return;
        }

        // Both fields are compared trimmed, as they are sent.
        if (tvPassword.getText().toString().trim().equals(tvRePassword.getText().toString().trim())) {
            try {
                strMap = "";
                HashMap<String, Object> map = new HashMap<>();
                map.put("appCode", AppConstant.APP_CODE);
                map.put("channelAbbreviation", "huawei");
                // Each request carries this device's identifier from DeviceIdUtil along with the
                // fixed app code.
                map.put("deviceUniqueCode", DeviceIdUtil.getDeviceId(this));
                map.put("phonenumber", tvPhone.getText().toString().trim());
                // Password and repeat are sent as separate keys, both trimmed, so "abc " and "abc"
                // pass the check above and both go out as "abc".
                map.put("password", tvPassword.getText().toString().trim());
                map.put("repassword", tvRePassword.getText().toString().trim());

                mPresenter.getRegisterInfo(map);

            }catch (Exception e){
                // If building or sending the first map throws, the same map is rebuilt with an
                // empty channelAbbreviation and sent once more; an exception here is not caught.
                strMap = "";
                HashMap<String, Object> map = new HashMap<>();
                map.put("appCode", AppConstant.APP_CODE);
                map.put("channelAbbreviation", "");
                map.put("deviceUniqueCode", DeviceIdUtil.getDeviceId(this));
                map.put("phonenumber", tvPhone.getText().toString().trim());
                map.put("password", tvPassword.getText().toString().trim());
                map.put("repassword", tvRePassword.getText().toString().trim());

                mPresenter.getRegisterInfo(map);
            }
        } else {
            // Mismatched passwords send nothing and leave the fields for the user to correct.
            ToastUitl.showShort("两次的密码不同");
        }
    }

    @OnClick(R.id.tv_activity_register_user_web)
    public void clickUserWeb() {
        startActivity(new Intent(this, UserFileWebActivity.class));
    }

    @OnClick(R.id.tv_activity_register_private_web)
    public void clickPrivateWeb() {
        startActivity(new Intent(this, PrivateFileWebActivity.class));
    }

    @Override
    public void returnUserLogin(BaseDataBean data) {

    }

    @Override
    public void returnUserLogout(BaseDataBean data) {

    }

    @Override
    public void returnUserLoginCheck(BaseDataBean data) {

    }

    @Override
    public void returnUserDestory(BaseDataBean data) {

    }

    @Override
    public void returnRegisterInfo(BaseDataBean data) {
        // The code is compared as the string "200". Success toasts the server's message and closes
        // this screen. Any other code toasts the message and keeps the screen open with the input
        // intact.
        if (data.getCode().equals("200")) {
            ToastUitl.showShort(data.getMsg());
            finish();

        } else {
            ToastUitl.showShort(data.getMsg());
        }
    }

    @Override
    public void returnChangePasswordInfo(BaseDataBean data) {

    }

    @Override
    public void returnForgetPassword(BaseDataBean data) {

    }

    @Override
    public void returnSendSMS(BaseDataBean data) {

    }

    @Override
    public void showErrorTip(String msg) {
        // Errors reported by the presenter surface as a short toast.
        ToastUitl.showShort(msg);
    }

    @Override
    public void showLoading(String title) {

    }

    @Override
    public void stopLoading() {

    }

    @Override
    public void returnRegisterVerifyInfo(BaseDataStringBean data) {
        // A null payload leaves any earlier code in place instead of clearing it.
        if (data.getData() != null) {
            verifyCode = data.getData();
        }
    }

    @Override
    public void returnLoginInfo(BaseDataBean data) {

    }

    @Override
    public void returnContactInfo(BaseDataBean data) {

    }

    @Override
    public void returnUserRegistered(BaseDataBean data) {

    }

    @Override
    public void returnGetMemberInfo(BaseDataBean data) {

    }

    @Override
    public void returnLoginOffMemberInfo(BaseDataBean data) {

    }
}
