/*
 * Runs the launch screen and decides where the app goes next. It first sends a pay-status request.
 * On the first launch it shows a consent dialog. On later launches it starts the ad SDK, checks
 * the stored login token, and then either offers an app update or tries a splash ad. Replies come
 * back through the contract callbacks, which store switches in shared preferences (paySwitch,
 * advertisingSwitch, SettingFlag, member) for later screens. adCheck reads whatever
 * advertisingSwitch is stored when it runs, and the pay-status reply overwrites that value when it
 * arrives. Most exits lead to goToMainActivity, which opens MainActivity and closes this screen.
 */
package com.zq.mpsafe.ui.main.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Handler;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;

import com.azhon.appupdate.config.UpdateConfiguration;
import com.azhon.appupdate.listener.OnDownloadListenerAdapter;
import com.azhon.appupdate.manager.DownloadManager;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.Utils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTSplashAd;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.jaydenxiao.common.base.BaseActivity;
import com.jaydenxiao.common.commonutils.SPUtils;
import com.kongzue.dialogx.DialogX;
import com.tencent.bugly.crashreport.CrashReport;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.zq.mpsafe.BuildConfig;
import com.zq.mpsafe.R;
import com.zq.mpsafe.bean.BaseDataBean;
import com.zq.mpsafe.bean.DataBean;
import com.zq.mpsafe.global.AppConstant;
import com.zq.mpsafe.global.TTAdManagerHolder;
import com.zq.mpsafe.ui.main.contract.SplashContract;
import com.zq.mpsafe.ui.main.model.SplashModel;
import com.zq.mpsafe.ui.main.presenter.SplashPresenter;

import java.util.HashMap;
import java.util.List;

/**
 * 启动页面
 */
public class SplashActivity extends BaseActivity<SplashPresenter, SplashModel> implements SplashContract.View {

    @BindView(R.id.tv_activity_splash_app_name)
    TextView tvName;
    @BindView(R.id.tv_activity_splash_app_center_name)
    TextView tvTitle;
    @BindView(R.id.splash_container)
    FrameLayout mSplashContainer;//开屏广告容器
    /**
     * Passed to loadSplashAd as the load timeout in milliseconds; the SDK's onTimeout callback
     * then sends the user to MainActivity.
     */
    private static final int AD_TIME_OUT = 3000;//广告开屏时间
    /**
     * Set by update() from the update dialog's views and used by its click listeners.
     */
    private TextView agree, cancel;  //更新对话框的确认框和取消框

    ProgressBar proBar;//下载进度

    /**
     * Update details read from the "update" intent extra, set only after storage permission is
     * fully granted and read by update().
     */
    private DataBean updateData;
    private View spilt_view;

    /**
     * initView sends every request through mPresenter, so the view and the model must be attached
     * here first.
     */
    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView() {
        tvName.setText("Copyright © 2021 一证通查");
        tvTitle.setText("一证通查");

        //1.请求支付状态
        HashMap<String, Object> params = new HashMap<>();
        // The request carries the app code, this build's version code and a fixed channel name;
        // the reply arrives in returnPayStatusInfo.
        params.put("appCode", AppConstant.APP_CODE);
        params.put("appVersionCode", BuildConfig.VERSION_CODE);
        params.put("channelAbbreviation", "huawei");
        mPresenter.getPayStatusInfo(params);

        //2.判断是否是第一次进入app
        if (!SPUtils.getSharedBooleanData(SplashActivity.this, "notFirstEnter")) {
            // Only saveFirstEnterApp stores notFirstEnter, so every launch shows the consent
            // dialog until the user accepts it.
            startDialog();
        } else {
            //3.初始化穿山甲广告
            TTAdManagerHolder.init(getApplicationContext());

            //4.登录校验
            HashMap<String, Object> loginParams = new HashMap<>();
            // The stored token is sent unchanged; returnUserLoginCheck decides the login state
            // from the reply code.
            loginParams.put("app_sso_token", SPUtils.getSharedStringData(SplashActivity.this, "app_sso_token"));
            mPresenter.userLoginCheck(loginParams);

            // An "update" extra means the caller passed a DataBean for a new version. Storage
            // permission is asked for before the update dialog opens, and no splash ad is shown on
            // this path.
            if (getIntent().hasExtra("update")) {
                //5.申请存储权限
                XXPermissions.with(SplashActivity.this)
                        .permission(Permission.WRITE_EXTERNAL_STORAGE)
                        .request(new OnPermissionCallback() {
                            @Override
                            public void onGranted(List<String> permissions, boolean all) {
                                // Only a full grant opens the update dialog; a partial grant leads
                                // nowhere further from here.
                                if (all) {
                                    updateData = (DataBean) getIntent().getSerializableExtra("update");
                                    update();
                                }
                            }

                            @Override
                            public void onDenied(List<String> permissions, boolean never) {
                                // never means permanent denial: the user is sent to the permission
                                // settings page and this screen stays open. An ordinary denial
                                // skips the update and goes to MainActivity.
                                if (never) {
                                    ToastUtils.showShort("app已被永久拒绝存储权限，请手动授权");
                                    XXPermissions.startPermissionActivity(SplashActivity.this, permissions);
                                } else {
                                    goToMainActivity();
                                }
                            }
                        });
            } else {
                //6.开屏广告检测
                adCheck();
            }
        }
    }

    //支付状态返回
    @Override
    public void returnPayStatusInfo(BaseDataBean dataBean) {
        // The string "1" stores true and any other value stores false. A code other than "200"
        // leaves the values stored earlier unchanged.
        if (dataBean.getCode().equals("200")) {
            SPUtils.setSharedBooleanData(SplashActivity.this, "paySwitch", dataBean.getData().getPaySwitch().equals("1"));
            SPUtils.setSharedBooleanData(SplashActivity.this, "advertisingSwitch", dataBean.getData().getAdvertisingSwitch().equals("1"));
        }
    }

    //登录检测状态返回
    @Override
    public void returnUserLoginCheck(BaseDataBean dataBean) {
        // On "200" the user counts as logged in and a member-info request follows with the same
        // token; any other code clears both SettingFlag and member.
        if (dataBean.getCode().equals("200")) {
            //设置
            SPUtils.setSharedBooleanData(SplashActivity.this, "SettingFlag", true);
            //获取会员信息
            HashMap<String, Object> params = new HashMap<>();
            params.put("app_sso_token", SPUtils.getSharedStringData(SplashActivity.this, "app_sso_token"));
            mPresenter.getMemberInfo(params);
        } else {
            SPUtils.setSharedBooleanData(SplashActivity.this, "SettingFlag", false);
            SPUtils.setSharedBooleanData(SplashActivity.this, "member", false);
        }
    }

    //获取会员信息返回
    @Override
    public void returnGetMemberInfo(BaseDataBean dataBean) {
        if (dataBean.getCode().equals("200")) {
            // member becomes true only when memberFlag equals 1; a code other than "200" keeps the
            // old value.
            SPUtils.setSharedBooleanData(SplashActivity.this, "member", dataBean.getData().getMemberFlag() == 1);
        }
    }

    //app更新
    private void update() {
        // A newline is put before each of "1." to "5." so that a numbered description shows one
        // item per line, e.g. "fixes 1.crash 2.layout" becomes "fixes \n1.crash \n2.layout".
        String des = updateData.getAppDescription().trim().replace("1.", "\n1.").replace("2.", "\n2.")
                .replace("3.", "\n3.").replace("4.", "\n4.").replace("5.", "\n5.");
        Dialog dialog = new Dialog(SplashActivity.this, R.style.dialog);
        dialog.setContentView(R.layout.dialog_update);
        // The dialog ignores Back and outside touches, so it can be closed only through its
        // buttons.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);

        dialog.show();

        agree = dialog.findViewById(R.id.update_agree);
        cancel = dialog.findViewById(R.id.update_cancel);
        proBar = dialog.findViewById(R.id.proBar);
        spilt_view = dialog.findViewById(R.id.spilt_view);

        //是否强制更新
        if (updateData.getUpdateSwitch().equals("0")) {
            // updateSwitch "0" makes the update optional and shows the cancel button and its
            // divider; any other value hides both, so the user can only download.
            cancel.setVisibility(View.VISIBLE);
            spilt_view.setVisibility(View.VISIBLE);
        } else {
            cancel.setVisibility(View.GONE);
            spilt_view.setVisibility(View.GONE);
        }

        TextView update_content = dialog.findViewById(R.id.update_content);
        update_content.setText(des);

        TextView update_version = dialog.findViewById(R.id.update_version);
        update_version.setText("版本： " + updateData.getAppVersionName());

        TextView update_size = dialog.findViewById(R.id.update_size);
        // appSize is divided by 1024 twice to give megabytes, e.g. 5242880 shows as 5MB.
        update_size.setText("本次下载大小：" + updateData.getAppSize() / 1024 / 1024 + "MB");

        agree.setOnClickListener(v -> {
            // Tapping agree switches the dialog to download mode: the cancel route disappears and
            // the progress bar appears.
            agree.setText("下载中");
            cancel.setVisibility(View.GONE);
            spilt_view.setVisibility(View.GONE);
            proBar.setVisibility(View.VISIBLE);

            DownloadManager manager = DownloadManager.getInstance(SplashActivity.this);
            // The APK name is the URL's last path segment, including its leading slash, e.g.
            // ".../files/app.apk" gives "/app.apk".
            manager.setApkName(updateData.getAppDownloadUrl().
                    substring(updateData.getAppDownloadUrl().lastIndexOf("/")))
                    .setApkUrl(updateData.getAppDownloadUrl())
                    .setSmallIcon(R.mipmap.mpsafe01)
                    .setConfiguration(new UpdateConfiguration().setShowBgdToast(false).
                            setOnDownloadListener(new OnDownloadListenerAdapter() {
                                @Override
                                public void downloading(int max, int progress) {
                                    // The maximum is reset on every progress callback, so the bar
                                    // follows whatever total the download listener reports.
                                    proBar.setMax(max);
                                    proBar.setProgress(progress);
                                }
                            }))
                    .download();
        });

        cancel.setOnClickListener(v -> {
            dialog.cancel();
            // The update is marked as declined before MainActivity opens.
            AppConstant.updateCancel = true;
            goToMainActivity();
        });
    }


    //开启第一次启动弹框
    private void startDialog() {
        // Shows the first-run consent text with clickable agreement links. Agreeing, either
        // directly or from the warning prompt, calls saveFirstEnterApp and then adCheck; declining
        // at the prompt exits the process.
        Dialog dialog = new Dialog(this, R.style.dialog);
        dialog.setContentView(R.layout.dialog_first_enter);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        final TextView first_enter_content = dialog.findViewById(R.id.first_enter_content);
        TextView first_enter_cancel = dialog.findViewById(R.id.first_enter_cancel);
        TextView first_enter_agree = dialog.findViewById(R.id.first_enter_agree);

        final SpannableStringBuilder style = new SpannableStringBuilder();
        style.append("亲，感谢您对一证通查一直以来的信任\n\n" +
                "您在使用我们产品或服务前，请认真阅读并充分理解相关用户条款、平台规则及隐私政策。当您点击同意相关条款，并开始使用产品或服务，即表示您已经理解并同意该条款，该条款将构成对您具有法律约束力的文件。\n\n" +
                "用户隐私政策主要包含以下内容：\n\n" +
                "1.个人信息（包括设备MAC地址、唯一设备识别码、IP地址等）的收集使用规则及设备权限的调用情况。\n" +
                "2.您确认当前页面并不会直接开启相关权限，我们会就具体权限开启另行征得您的同意。\n\n" +
                "《用户协议》\n" +
                "《隐私政策》");

        // Span ranges are fixed character offsets into the text appended above, so editing that
        // text changes which characters become clickable. This span opens PrivateFileWebActivity.
        style.setSpan(new ClickableSpan() {

            @Override
            public void onClick(@NonNull View widget) {
                Intent intent = new Intent(SplashActivity.this, PrivateFileWebActivity.class);
                startActivity(intent);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                // Any styling failure is swallowed, and the span still draws with whatever the
                // paint already holds.
                try {
                    super.updateDrawState(ds);
                    ds.setColor(getResources().getColor(R.color.first_enter));
                    ds.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));//将字体设置为粗体
                    ds.setUnderlineText(false);//文字去掉下划线
                } catch (Exception e) {
                }
            }
        }, 233, 239, 0);


        // Opens UserFileWebActivity; its range 226 to 232 ends just before the range of the span
        // above begins.
        style.setSpan(new ClickableSpan() {

            @Override
            public void onClick(@NonNull View widget) {
                Intent intent = new Intent(SplashActivity.this, UserFileWebActivity.class);
                startActivity(intent);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                try {
                    super.updateDrawState(ds);
                    ds.setColor(getResources().getColor(R.color.first_enter));
                    ds.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));//将字体设置为粗体
                    ds.setUnderlineText(false);//文字去掉下划线
                } catch (Exception e) {
                }

            }
        }, 226, 232, 0);


        // A ClickableSpan with an empty onClick, used only to draw its range bold and black.
        style.setSpan(new ClickableSpan() {

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                try {
                    super.updateDrawState(ds);
                    ds.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));//将字体设置为粗体
                    ds.setColor(getResources().getColor(R.color.black));
                    ds.setUnderlineText(false);//文字去掉下划线
                } catch (Exception e) {
                }

            }

            @Override
            public void onClick(@NonNull View widget) {

            }
        }, 117, 131, 0);

        // LinkMovementMethod passes taps on to the ClickableSpans; without it none of the onClick
        // methods would run.
        first_enter_content.setMovementMethod(LinkMovementMethod.getInstance());

        first_enter_content.setText(style, TextView.BufferType.SPANNABLE);

        //关闭
        first_enter_cancel.setOnClickListener(view -> new AlertDialog.Builder(SplashActivity.this)
                .setMessage("如若不同意您将无法使用我们的产品和服务！")
                .setPositiveButton("同意并继续", (dialog1, which) -> {
                    // Agreeing from the warning prompt does exactly what the agree button does.
                    dialog.cancel();
                    saveFirstEnterApp();
                    adCheck();
                })
                .setNegativeButton("不同意", (dialog12, which) -> System.exit(0))
                .create().show());

        //同意
        first_enter_agree.setOnClickListener(view -> {
            dialog.cancel();
            saveFirstEnterApp();
            adCheck();
        });
    }

    /**
     * Starts the ad SDK, then loads a splash ad only when advertisingSwitch is stored as true;
     * otherwise MainActivity opens after 1000 ms. It is called from initView and from both agree
     * routes in startDialog.
     */
    private void adCheck() {
        //初始化穿山甲广告
        TTAdManagerHolder.init(getApplicationContext());
        if (SPUtils.getSharedBooleanData(SplashActivity.this, "advertisingSwitch")) {
            loadSplashAd();
        } else {
            // Handler() uses the calling thread's looper; this runs on the UI thread here, so
            // goToMainActivity is posted to it.
            new Handler().postDelayed(this::goToMainActivity, 1000);
        }
    }

    //加载开屏广告
    private void loadSplashAd() {
        // READ_PHONE_STATE is asked for at most once per install, tracked by
        // PERMISSION_RESQUESTED. The request has no callback, so the ad load below does not wait
        // for the user's answer.
        if (!SPUtils.getSharedBooleanData(SplashActivity.this, "PERMISSION_RESQUESTED")) {
            XXPermissions.with(SplashActivity.this)
                    .permission(Permission.READ_PHONE_STATE)
                    .request(null);
            SPUtils.setSharedBooleanData(SplashActivity.this, "PERMISSION_RESQUESTED", true);
        }
        TTAdNative mTTAdNative = TTAdManagerHolder.get().createAdNative(SplashActivity.this);
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId("YOUR_SPLASH_AD_CODE_ID")
                .setImageAcceptedSize(1080, 1920)
                .build();
        //请求开屏广告
        mTTAdNative.loadSplashAd(adSlot, new TTAdNative.SplashAdListener() {
            @Override
            public void onError(int i, String s) {
                // An error and a timeout both go straight to MainActivity.
                goToMainActivity();
            }

            @Override
            public void onTimeout() {
                goToMainActivity();
            }

            @Override
            public void onSplashAdLoad(TTSplashAd ad) {
                if (ad == null) {
                    return;
                }
                //获取SplashView
                View view = ad.getSplashView();
                // The ad view is attached only while the container is bound and the activity is
                // not finishing; otherwise the user moves on at once.
                if (null != mSplashContainer && !SplashActivity.this.isFinishing()) {
                    mSplashContainer.setVisibility(View.VISIBLE);
                    //把SplashView添加到ViewGroup中
                    mSplashContainer.removeAllViews();
                    mSplashContainer.addView(view);
                } else {
                    goToMainActivity();
                }

                //设置SplashView的交互监听器
                ad.setSplashInteractionListener(new TTSplashAd.AdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, int type) {
                    }

                    @Override
                    public void onAdShow(View view, int type) {
                    }

                    // Skipping the ad and the end of its countdown both lead to MainActivity; a
                    // click or a show needs no action here.
                    @Override
                    public void onAdSkip() {
                        goToMainActivity();
                    }

                    @Override
                    public void onAdTimeOver() {
                        goToMainActivity();
                    }
                });
            }
        }, AD_TIME_OUT);
    }

    //进入主页面
    private void goToMainActivity() {
        // finish() takes the splash screen off the back stack, so pressing Back in MainActivity
        // does not return here.
        Intent intent = new Intent(SplashActivity.this, MainActivity.class);
        startActivity(intent);
        finish();
    }


    //保存第一次进入app
    private void saveFirstEnterApp() {
        // The SDKs start only after consent. The two flags then skip the dialog on later launches
        // and turn personal_switch on.
        initAddons();
        SPUtils.setSharedBooleanData(SplashActivity.this, "notFirstEnter", true);
        SPUtils.setSharedBooleanData(SplashActivity.this, "personal_switch", true);
    }

    public void initAddons() {
        // Starts the utility, analytics, crash-report and dialog libraries; within this class it
        // runs only from saveFirstEnterApp, once consent is given.
        Utils.init(getApplication());
        UMConfigure.init(this, "YOUR_UMENG_APP_KEY", "huawei", UMConfigure.DEVICE_TYPE_PHONE, null);
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
        CrashReport.initCrashReport(this, "YOUR_BUGLY_APP_ID", false);
        //dialogX配置
        DialogX.DEBUGMODE = true;
        DialogX.globalTheme = DialogX.THEME.DARK;
        DialogX.backgroundColor = Color.parseColor("#444444");
        DialogX.autoShowInputKeyboard = true;
        DialogX.onlyOnePopTip = true;
        DialogX.cancelable = false;
        DialogX.cancelableTipDialog = false;
        DialogX.init(this);
    }

    @Override
    public int getLayoutId() {
        // Layout that holds the two title views and splash_container used above.
        return R.layout.activity_splash;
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
    public void returnCommonData(BaseDataBean dataBean) {

    }

    @Override
    public void returnUserInformationInfo(BaseDataBean dataBean) {

    }

    @Override
    public void returnSplashAdvertData(BaseDataBean dataBean) {

    }

    @Override
    public void returnGetConfigData(BaseDataBean dataBean) {

    }

    @Override
    public void returnGetSysCustomerService(BaseDataBean dataBean) {

    }

}
