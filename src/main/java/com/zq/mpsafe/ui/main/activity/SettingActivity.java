/*
 * Settings screen that shows the app version and, for a signed-in user, rows for a personal
 * switch, logout and account deletion. Row visibility comes from two sources: the "SettingFlag"
 * preference read in onStart, and the server login check sent from initView and answered in
 * returnUserLoginCheck. Logout and deletion each ask for confirmation, then send the stored
 * "app_sso_token" through the presenter. A successful deletion chains into a logout request. A
 * successful logout clears the local flags and closes the screen.
 */
package com.zq.mpsafe.ui.main.activity;

import android.os.Build;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.jaydenxiao.common.base.BaseActivity;
import com.jaydenxiao.common.commonutils.SPUtils;
import com.jaydenxiao.common.commonutils.ToastUitl;
import com.kongzue.dialogx.dialogs.MessageDialog;
import com.zq.mpsafe.BuildConfig;
import com.zq.mpsafe.R;
import com.zq.mpsafe.bean.BaseDataBean;
import com.zq.mpsafe.bean.BaseDataStringBean;
import com.zq.mpsafe.global.AppConstant;
import com.zq.mpsafe.ui.main.contract.UserContract;
import com.zq.mpsafe.ui.main.model.UserModel;
import com.zq.mpsafe.ui.main.presenter.UserPresenter;
import com.zq.mpsafe.utils.StatusBarUtil;

import java.util.HashMap;

public class SettingActivity extends BaseActivity<UserPresenter, UserModel> implements UserContract.View {

    @BindView(R.id.logout)
    LinearLayout logout;
    @BindView(R.id.user_destory)
    LinearLayout destory;
    @BindView(R.id.personal_switch)
    SwitchCompat personal_switch;

    @BindView(R.id.personal)
    LinearLayout personal;

    @BindView(R.id.version)
    TextView version;

    @Override
    public int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @OnClick(R.id.logout)
    public void setLogout() {
        // The logout request is sent only from the dialog's confirm button; cancelling sends
        // nothing.
        MessageDialog.show("退出登录", "是否要退出登录？", "确认", "取消")
                .setOkButtonClickListener((MessageDialog msgDialog, View v) -> {
                    HashMap<String, Object> map = new HashMap<>();
                    // The token is read from shared preferences and sent as stored, even when no
                    // token has been saved.
                    map.put("app_sso_token", SPUtils.getSharedStringData(SettingActivity.this, "app_sso_token"));
                    mPresenter.userLogout(map);
                    return false;
                });

    }

    @Override
    public void returnUserLogout(BaseDataBean data) {
        if (data.getCode().equals("200")) {
            ToastUitl.showShort("您已退出登录");
            // Clearing "SettingFlag" makes the next onStart of this screen hide the account rows;
            // "member" is reset at the same time.
            SPUtils.setSharedBooleanData(SettingActivity.this, "SettingFlag", false);
            SPUtils.setSharedBooleanData(SettingActivity.this, "member", false);
            finish();
        } else {
            ToastUitl.showShort(data.getMsg());
        }
    }

    @OnClick(R.id.user_destory)
    public void setDestory() {
        MessageDialog.show("注意", "注销账号并非退出登录，将会删除全部用户数据，确认注销吗？", "确认", "取消")
                .setOkButtonClickListener((MessageDialog msgDialog, View v) -> {
                    HashMap<String, Object> map = new HashMap<>();
                    map.put("app_sso_token", SPUtils.getSharedStringData(SettingActivity.this, "app_sso_token"));
                    // Deletion also sends the stored phone number and the app code alongside the
                    // token.
                    map.put("phonenumber", SPUtils.getSharedStringData(SettingActivity.this, "phonenumber"));
                    map.put("appCode", AppConstant.APP_CODE);
                    mPresenter.userDestory(map);
                    return false;
                });
    }

    @Override
    public void returnUserDestory(BaseDataBean data) {
        if (data.getCode().equals("200")) {
            ToastUitl.showShort("账户已注销！");
            //清除token
            HashMap<String, Object> map = new HashMap<>();
            map.put("app_sso_token", SPUtils.getSharedStringData(SettingActivity.this, "app_sso_token"));
            mPresenter.userLogout(map);

        } else {
            ToastUitl.showShort(data.getMsg());
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // onStart runs each time the screen becomes visible, so the stored flag and switch state
        // are reapplied when the user returns here.
        if (SPUtils.getSharedBooleanData(this, "SettingFlag")) {
            personal.setVisibility(View.VISIBLE);
            personal_switch.setChecked(SPUtils.getSharedBooleanData(this, "personal_switch"));

            destory.setVisibility(View.VISIBLE);
            logout.setVisibility(View.VISIBLE);
        } else {
            personal.setVisibility(View.GONE);
            destory.setVisibility(View.GONE);
            logout.setVisibility(View.GONE);
        }

    }

    @Override
    public void initView() {
        // The status bar styling is applied only on Android 6.0 (API 23) and newer.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            StatusBarUtil.setStatusBarMode(this, true, R.color.white);
        }
        HashMap<String, Object> map = new HashMap<>();
        map.put("app_sso_token", SPUtils.getSharedStringData(this, "app_sso_token"));
        // Asks the server whether the stored token is still valid; the answer adjusts the rows in
        // returnUserLoginCheck.
        mPresenter.userLoginCheck(map);

        version.setText(BuildConfig.VERSION_NAME);
        // setChecked calls in onStart and returnUserLoginCheck also fire this listener, but they
        // pass the stored value, so the write leaves storage unchanged.
        personal_switch.setOnCheckedChangeListener((buttonView, isChecked) -> {
            SPUtils.setSharedBooleanData(getApplicationContext(), "personal_switch", isChecked);
        });
    }

    @Override
    public void returnUserLogin(BaseDataBean data) {

    }

    /**
     * Success shows logout and deletion but leaves the personal row to onStart's flag. Failure
     * hides all three rows, re-syncs the switch from storage and clears the flag, so onStart keeps
     * them hidden.
     */
    @Override
    public void returnUserLoginCheck(BaseDataBean data) {
        if (data.getCode().equals("200")) {
            logout.setVisibility(View.VISIBLE);
            destory.setVisibility(View.VISIBLE);
        } else {
            logout.setVisibility(View.GONE);
            destory.setVisibility(View.GONE);
            personal.setVisibility(View.GONE);
            personal_switch.setChecked(SPUtils.getSharedBooleanData(SettingActivity.this, "personal_switch"));
            SPUtils.setSharedBooleanData(SettingActivity.this, "SettingFlag", false);
        }

    }

    public void settingback(View view) {
        // Behaves the same as the system back action.
        onBackPressed();
    }

    @Override
    public void returnRegisterInfo(BaseDataBean data) {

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
    public void returnRegisterVerifyInfo(BaseDataStringBean data) {

    }

    @Override
    public void showErrorTip(String msg) {

    }

    @Override
    public void showLoading(String title) {

    }

    @Override
    public void stopLoading() {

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
