/*
 * Profile screen fragment that shows login state and opens the account, document, contact, help
 * and setting screens. Each time the fragment starts, onStart refreshes two text views from shared
 * preferences, using the "SettingFlag" boolean and the stored "phonenumber" string. enterMine is
 * bound to the avatar, name and tips views; it sends a logged-out user to login and shows a short
 * success tip otherwise. initView attaches click lambdas to five rows, and clearCache empties the
 * cache and confirms with a toast.
 */
package com.zq.mpsafe.ui.main.fragment;

import android.content.Intent;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.jaydenxiao.common.base.BaseFragment;
import com.jaydenxiao.common.commonutils.SPUtils;
import com.kongzue.dialogx.dialogs.TipDialog;
import com.kongzue.dialogx.dialogs.WaitDialog;
import com.zq.mpsafe.R;
import com.zq.mpsafe.ui.main.activity.ContactActivity;
import com.zq.mpsafe.ui.main.activity.HelpActivity;
import com.zq.mpsafe.ui.main.activity.LoginActivity;
import com.zq.mpsafe.ui.main.activity.PrivateFileWebActivity;
import com.zq.mpsafe.ui.main.activity.SettingActivity;
import com.zq.mpsafe.ui.main.activity.UserFileWebActivity;
import com.zq.mpsafe.utils.DataCleanManager;

public class MineFragment extends BaseFragment {
    public static final String TAG = MineFragment.class.getSimpleName();


    @OnClick(R.id.cache)
    public void clearCache() {
        // requireActivity throws IllegalStateException when the fragment is not attached; the
        // toast is shown after the clear returns.
        DataCleanManager.clearAllCache(requireActivity());
        Toast.makeText(getActivity(), "本地缓存已清除", Toast.LENGTH_SHORT).show();
    }

    /**
     * 不同登录情况 页面跳转
     */
    @OnClick({R.id.avatar, R.id.textView9, R.id.login_tips})
    public void enterMine() {
        // The same key HomeFragment.toLaw checks.
        if (!SPUtils.getSharedBooleanData(getContext(), "SettingFlag")) {
            Intent it = new Intent(getContext(), LoginActivity.class);
            // Only this login path adds "next" with the value "finish"; HomeFragment.toLaw sends
            // none.
            it.putExtra("next", "finish");
            startActivity(it);
        } else {
            // Shows a success tip for 1000 ms instead of opening any screen.
            TipDialog.show("您已登录", WaitDialog.TYPE.SUCCESS, 1000);
        }
    }

    @Override
    public void onStart() {
        // The texts are set on every start, so after returning from the login screen they reflect
        // the new flag value.
        if (SPUtils.getSharedBooleanData(getContext(), "SettingFlag")) {
            userName.setText("个人中心");
            // The stored phone number is appended after the greeting.
            loginTips.setText("欢迎您，" + SPUtils.getSharedStringData(getContext(), "phonenumber"));
        } else {
            userName.setText("登录/注册");
            loginTips.setText("点击登录 享受更多精彩信息");
        }
        super.onStart();
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_mine;
    }

    @Override
    protected void initView() {

        // These rows get lambdas here instead of @OnClick, so MineFragment_ViewBinding only fills
        // their fields; the fields must be bound before initView runs, or these calls throw
        // NullPointerException.
        llweb.setOnClickListener(view -> {
            startActivity(new Intent(getActivity(), UserFileWebActivity.class));
        });
        llpri.setOnClickListener(view -> {
            startActivity(new Intent(getActivity(), PrivateFileWebActivity.class));
        });
        contact.setOnClickListener(view -> {
            startActivity(new Intent(getActivity(), ContactActivity.class));
        });
        help.setOnClickListener(view -> {
            startActivity(new Intent(getActivity(), HelpActivity.class));
        });
        setting.setOnClickListener(view -> {
            startActivity(new Intent(getActivity(), SettingActivity.class));
        });

    }


    @Override
    public void initPresenter() {

    }

    /**
     * Package-private so MineFragment_ViewBinding in the same package can assign them; its unbind
     * sets them back to null.
     */
    @BindView(R.id.user_file)
    LinearLayout llweb;
    @BindView(R.id.pri_file)
    LinearLayout llpri;
    @BindView(R.id.contact)
    LinearLayout contact;
    @BindView(R.id.help)
    LinearLayout help;
    @BindView(R.id.setting)
    LinearLayout setting;
    @BindView(R.id.textView9)
    TextView userName;
    @BindView(R.id.login_tips)
    TextView loginTips;

}
