/*
 * Hosts the app's three-tab main screen. Two tabs swap HomeFragment and MineFragment inside
 * fl_root, the middle tab reveals a WebView laid over them, and the menu icons are recolored to
 * mark the chosen tab. On start, initView loads the web page, may show a full-screen video ad,
 * asks the presenter for update info, reports device and version info, and then opens the first
 * tab. The presenter answers through the HomeContract.View callbacks, and only the update answer
 * is acted on, either reopening the first tab or handing off to SplashActivity. mCurrentFragment
 * records which fragment is visible, so a switch hides only that one.
 */
package com.zq.mpsafe.ui.main.activity;

import android.content.Intent;
import android.graphics.Color;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.jaydenxiao.common.base.BaseActivity;
import com.jaydenxiao.common.commonutils.SPUtils;
import com.jaydenxiao.common.commonutils.ToastUitl;
import com.zq.mpsafe.BuildConfig;
import com.zq.mpsafe.R;
import com.zq.mpsafe.bean.BaseBean;
import com.zq.mpsafe.bean.BaseDataBean;
import com.zq.mpsafe.bean.DataBean;
import com.zq.mpsafe.global.AppConstant;
import com.zq.mpsafe.global.TTAdManagerHolder;
import com.zq.mpsafe.ui.main.contract.HomeContract;
import com.zq.mpsafe.ui.main.fragment.HomeFragment;
import com.zq.mpsafe.ui.main.fragment.MineFragment;
import com.zq.mpsafe.ui.main.model.HomeModel;
import com.zq.mpsafe.ui.main.presenter.HomePresenter;
import com.zq.mpsafe.utils.DeviceIdUtil;
import com.zq.mpsafe.utils.VersionUtils;

import java.util.HashMap;

public class MainActivity extends BaseActivity<HomePresenter, HomeModel> implements HomeContract.View {

    @BindView(R.id.iv_main_menu_one)
    ImageView ivOne;

    @BindView(R.id.tv_main_menu_one)
    TextView tvOne;


    @BindView(R.id.iv_main_menu_three)
    ImageView ivThree;

    @BindView(R.id.tv_main_menu_three)
    TextView tvThree;

    @BindView(R.id.webview)
    WebView webview;

    /**
     * Fragment currently shown in fl_root. It is null until the first switch and is used to hide
     * the old tab and to skip a switch to the tab already showing.
     */
    private Fragment mCurrentFragment;

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView() {
        webview.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        // JavaScript must be enabled, or the evaluateJavascript call in onPageFinished would have
        // no effect.
        webview.getSettings().setJavaScriptEnabled(true);
        webview.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {

                // After each page load, deletes the first element with class 'tel' from the page;
                // the empty callback means the script's result is ignored.
                webview.evaluateJavascript("javascript:paras = document.getElementsByClassName('tel');" +
                        "paras[0].parentNode.removeChild(paras[0])", new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String value) {


                    }
                });
            }

            // Returning true tells the WebView the app has handled the navigation, so links tapped
            // inside the page are not followed and the view stays on the URL loaded below.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                return true;
            }
        });
        webview.loadUrl("https://getsimnum.caict.ac.cn/m/#/");
        // The ad is loaded only when the stored advertising switch is on and the user is not a
        // member: switch true with member false loads it, and any other pair skips it.
        boolean member = SPUtils.getSharedBooleanData(this, "member");
        boolean advertisingSwitch = SPUtils.getSharedBooleanData(this, "advertisingSwitch");
        if (advertisingSwitch && !member) {
            loadAD();
        }

        // The update check is skipped once AppConstant.updateCancel is set; its result arrives
        // later in returnAppUpdateInfo.
        if (!AppConstant.updateCancel) {
            HashMap<String, Object> updatewhere = new HashMap<>();
            updatewhere.put("appCode", AppConstant.APP_CODE);
            updatewhere.put("channelAbbreviation", "huawei");
            mPresenter.getAppUpdateInfo(updatewhere);
        }


        //发服务器
        HashMap<String, Object> putwhere = new HashMap<>();
        // Payload carries the app code, the channel and ad-network tags, the installed version
        // code and name, and a device identifier; the stored phone number is added only when a
        // non-empty one is saved.
        putwhere.put("appCode", AppConstant.APP_CODE);
        putwhere.put("channelAbbreviation", "huawei");
        putwhere.put("advertisingAbbreviation", "chuanshanjia");
        putwhere.put("appVersionCode", AppUtils.getAppVersionCode());
        putwhere.put("versionName", AppUtils.getAppVersionName());
        putwhere.put("deviceUniqueCode", DeviceIdUtil.getDeviceId(this));
        if (!SPUtils.getSharedStringData(this, "phonenumber").equals("")) {
            putwhere.put("phonenumber", SPUtils.getSharedStringData(this, "phonenumber"));
        }
        // The reply arrives in returnApplicationInfo, which does nothing with it.
        mPresenter.putApplicationInfo(putwhere);

        // Opens the home tab right away, so the screen is not empty while the update request is
        // pending.
        change_One();
    }

    @Override
    public void returnApplicationInfo(BaseBean baseBean) {

    }

    @Override
    public void returnAppUpdateInfo(BaseDataBean baseBean) {

        // Only a "200" code is handled; any other code leaves the screen as it is.
        if (baseBean.getCode().equals("200")) {


            DataBean dataBean = baseBean.getData();
            String appDownloadUrl = dataBean.getAppDownloadUrl();
            // Both 0 and -1 from compareVersion are taken to mean no newer version, and an empty
            // download URL also keeps the user here; every other case shows the toast and opens
            // SplashActivity.
            int intv = VersionUtils.compareVersion(dataBean.getAppVersionName(), BuildConfig.VERSION_NAME);
            if (intv == 0 || intv == -1 || appDownloadUrl.equals("")) {
                // change_One already ran in initView, so changeFunctionFragment returns early here
                // because HomeFragment is current; only the icon highlight and WebView hiding are
                // redone.
                change_One();
            } else {
                ToastUitl.showShort("已有新版本，请更新");
                // The update DataBean travels under the "update" extra, and this activity is not
                // finished, so it stays on the back stack.
                startActivity(new Intent(this, SplashActivity.class).putExtra("update", dataBean));
            }
        }
    }

    @Override
    public void returnQuestionInfo(BaseDataBean baseBean) {

    }

    @Override
    public void showLoading(String message) {

    }

    @Override
    public void stopLoading() {

    }

    @Override
    public void showErrorTip(String msg) {

    }


    /**
     * Tab one shows HomeFragment, highlights its icon and hides the WebView so the fragment
     * underneath is visible.
     */
    @OnClick(R.id.rl_main_menu_one)
    public void change_One() {
        changeFunctionFragment(HomeFragment.TAG, R.id.fl_root);
        selectIcon(1);
        webview.setVisibility(View.INVISIBLE);
    }

    /**
     * Tab two has no fragment: the WebView is made visible over whatever fragment is current, and
     * selectIcon(2) only greys icons one and three, since the switch has no case for 2.
     */
    @OnClick(R.id.rl_main_menu_two)
    public void change_Sec() {
        selectIcon(2);
        webview.setVisibility(View.VISIBLE);
    }

    /**
     * Mirrors tab one, using MineFragment and the third icon.
     */
    @OnClick(R.id.rl_main_menu_three)
    public void change_Three() {
        changeFunctionFragment(MineFragment.TAG, R.id.fl_root);
        selectIcon(3);
        webview.setVisibility(View.INVISIBLE);
    }

    // seleMenuPos 1：首页，2：网页，3：我的
    private void selectIcon(int seleMenuPos) {
        // Greys both icons first, so only the chosen one ends up blue.
        resetIcon();
        switch (seleMenuPos) {
            case 1:
                ivOne.setImageResource(R.mipmap.mpsafe10);
                tvOne.setTextColor(Color.parseColor("#018AFF"));

                break;

            case 3:
                ivThree.setImageResource(R.mipmap.mpsafe07);
                tvThree.setTextColor(Color.parseColor("#018AFF"));
                break;
        }
    }

    private void resetIcon() {
        ivOne.setImageDrawable(getDrawable(R.mipmap.mpsafe09));
        ivThree.setImageDrawable(getDrawable(R.mipmap.mpsafe08));
        tvOne.setTextColor(Color.parseColor("#999999"));
        tvThree.setTextColor(Color.parseColor("#999999"));
    }


    /**
     * Shows the fragment tagged clientName in locationLayoutId, creating it on first use and
     * hiding the previous fragment instead of replacing it, so each tab keeps its fragment and
     * state. Every path commits with commitAllowingStateLoss, which does not throw if the
     * activity's state was already saved. Example: with home current and Mine tapped for the first
     * time, no fragment has MineFragment.TAG, so a new MineFragment is added, home is hidden and
     * mCurrentFragment becomes Mine.
     */
    public void changeFunctionFragment(String clientName, int locationLayoutId) {
        // A finishing activity gets no transaction.
        if (isFinishing()) {
            return;
        }


        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();

        Fragment targetFragment = getSupportFragmentManager().findFragmentByTag(clientName);
        if (targetFragment == null) {
            targetFragment = getFragmentByTag(clientName);
            ft.add(locationLayoutId, targetFragment, clientName);

            if (mCurrentFragment != null) {
                ft.hide(mCurrentFragment);
            }
            ft.commitAllowingStateLoss();
            mCurrentFragment = targetFragment;
            return;
        }
        // The target is already showing, so nothing is committed.
        if (mCurrentFragment == targetFragment) {
            return;
        }
        // Found by tag but not attached: it is re-added under the same tag after the current
        // fragment is hidden.
        if (!targetFragment.isAdded()) {
            if (mCurrentFragment != null) {
                ft.hide(mCurrentFragment);
            }
            ft.add(locationLayoutId, targetFragment, clientName);
            ft.commitAllowingStateLoss();
            mCurrentFragment = targetFragment;
            return;
        }
        if (mCurrentFragment != null) {
            ft.hide(mCurrentFragment);
        }
        ft.hide(targetFragment);
        ft.show(targetFragment).commitAllowingStateLoss();

        mCurrentFragment = targetFragment;
    }

    /**
     * Any tag other than HomeFragment.TAG yields a new MineFragment.
     */
    private Fragment getFragmentByTag(String tag) {
        if (HomeFragment.TAG.equals(tag)) {
            return new HomeFragment();
        } else {
            return new MineFragment();
        }
    }

    // 按返回键时将应用移到后台
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the event, so super never gets to finish the activity; other
        // keys get the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            moveTaskToBack(true);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    /**
     * 全屏视频广告
     */
    TTFullScreenVideoAd ad;

    /**
     * Requests one full-screen video ad and shows it as soon as it loads, without waiting for the
     * cache callbacks. A load error is shown as a toast with the SDK's message.
     */
    private void loadAD() {
        TTAdNative mTTAdNative = TTAdManagerHolder.get().createAdNative(this);
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId("YOUR_AD_CODE_ID")
                .setExpressViewAcceptedSize(500, 500)
                .setSupportDeepLink(true)
                .setOrientation(TTAdConstant.VERTICAL)
                .build();
        mTTAdNative.loadFullScreenVideoAd(adSlot, new TTAdNative.FullScreenVideoAdListener() {
            @Override
            public void onError(int i, String s) {
                ToastUtils.showShort(s);

            }

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ttFullScreenVideoAd) {
                ad = ttFullScreenVideoAd;
                 if (ad != null) {
                    ad.showFullScreenVideoAd(MainActivity.this, TTAdConstant.RitScenes.GAME_GIFT_BONUS, null);
                    // Clearing the field after showing means the ad object is not kept or shown a
                    // second time.
                    ad = null;
                }
            }

            @Override
            public void onFullScreenVideoCached() {

            }

            @Override
            public void onFullScreenVideoCached(TTFullScreenVideoAd ttFullScreenVideoAd) {

            }
        });
    }

}
