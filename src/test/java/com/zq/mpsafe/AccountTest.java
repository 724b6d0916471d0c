/*
 * Robolectric tests that drive the account screens through their views against a server started
 * before each test. They check toasts, started activities, saved preferences and the server's
 * token and code maps. Helpers fill fields and click buttons without waiting. Checks that depend
 * on a server answer poll with StandIn.await, while checks on local refusals read the toast right
 * after the click.
 */
package com.zq.mpsafe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import com.jaydenxiao.common.commonutils.SPUtils;
import com.zq.mpsafe.global.MyApplication;
import com.zq.mpsafe.ui.main.activity.ContactActivity;
import com.zq.mpsafe.ui.main.activity.ForgetPasswordActivity;
import com.zq.mpsafe.ui.main.activity.HelpActivity;
import com.zq.mpsafe.ui.main.activity.LoginActivity;
import com.zq.mpsafe.ui.main.activity.MainActivity;
import com.zq.mpsafe.ui.main.activity.PrivateFileWebActivity;
import com.zq.mpsafe.ui.main.activity.RegisterActivity;
import com.zq.mpsafe.ui.main.activity.SettingActivity;
import com.zq.mpsafe.ui.main.activity.UserFileWebActivity;

import java.io.File;
import java.nio.file.Files;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import mpsafeserver.MpsafeServer;

/** The account jobs: the Mine tab, login, registration, password reset and settings. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {
    /**
     * The test application, whose cache directory and shared preferences the screens under test
     * use.
     */
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Its tokens map is read as token to phone and its codes map as phone to code.
     */
    private MpsafeServer server;
    private String phone;

    @Before
    public void startServer() throws Exception {
        server = StandIn.start();
        // Gives a new number on each run. For example, a remainder of 56789012 gives 13756789012;
        // a smaller remainder gives a shorter number.
        phone = "137" + System.nanoTime() % 100000000;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    /**
     * getNextStartedActivity removes the intent it returns, so each call sees the next start, and
     * null means none since the last call.
     */
    private static String nextActivity(Activity activity) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    /**
     * Polls because a toast that follows a server answer appears some time after the click.
     */
    private static boolean toastSays(String text) throws InterruptedException {
        return StandIn.await(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /**
     * Returns right after the click, so callers await isFinishing or a toast themselves.
     */
    private LoginActivity login(String password, boolean ticked) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.et_activity_login_phone, phone);
        type(login, R.id.et_activity_login_password, password);
        ((CheckBox) login.findViewById(R.id.cb_activity_login)).setChecked(ticked);
        StandIn.click(login.findViewById(R.id.btn_activity_login_confirm));
        return login;
    }

    /**
     * Always ticks the agreement box, so any refusal comes from the passwords or the server.
     */
    private RegisterActivity register(String password, String again) {
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        type(register, R.id.et_activity_register_phone, phone);
        type(register, R.id.et_activity_register_password, password);
        type(register, R.id.et_activity_register_repassword, again);
        ((CheckBox) register.findViewById(R.id.cb_activity_login)).setChecked(true);
        StandIn.click(register.findViewById(R.id.btn_activity_register_confirm));
        return register;
    }

    @Test
    public void mineTabShowsLoginStateAndOpensItsRows() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Opens the Mine tab; with no login saved it shows the logged-out labels.
        StandIn.click(main.findViewById(R.id.rl_main_menu_three));
        assertEquals("登录/注册", text(main, R.id.textView9));
        assertEquals("点击登录 享受更多精彩信息", text(main, R.id.login_tips));
        StandIn.click(main.findViewById(R.id.avatar));
        assertEquals(LoginActivity.class.getName(), nextActivity(main));

        // The two arrays pair up by index, so a new row needs its activity at the same position.
        int[] rows = {R.id.user_file, R.id.pri_file, R.id.contact, R.id.help, R.id.setting};
        Class<?>[] opened = {UserFileWebActivity.class, PrivateFileWebActivity.class, ContactActivity.class, HelpActivity.class, SettingActivity.class};
        for (int i = 0; i < rows.length; i++) {
            StandIn.click(main.findViewById(rows[i]));
            assertEquals(opened[i].getName(), nextActivity(main));
        }

        // One file in the cache directory shows that the cache row clears it. The toast is read at
        // once, so the clearing happens during the click.
        File cached = new File(context.getCacheDir(), "page.tmp");
        Files.write(cached.toPath(), new byte[]{1});
        StandIn.click(main.findViewById(R.id.cache));
        assertFalse(cached.exists());
        assertEquals("本地缓存已清除", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void loginStoresTokenAndCountsAsLoggedIn() throws Exception {
        ((MyApplication) context).initAddons();
        StandIn.register(phone, "right");
        // The controller is kept so the activity can go through stop and restart.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        StandIn.click(main.findViewById(R.id.rl_main_menu_three));

        // Stopping the main screen before login lets the restart below run the start callbacks
        // that read the new login state.
        controller.pause().stop();
        assertTrue(StandIn.await(login("right", true)::isFinishing));
        assertEquals(phone, SPUtils.getSharedStringData(context, "phonenumber"));
        // The stored token must be one the server issued.
        assertTrue(server.tokens.containsKey(SPUtils.getSharedStringData(context, "app_sso_token")));
        // back on the Mine tab, which refreshes its labels on start
        controller.restart().start().resume();
        assertEquals("个人中心", text(main, R.id.textView9));
        assertEquals("欢迎您，" + phone, text(main, R.id.login_tips));
        // When logged in, clicking the header starts no activity.
        StandIn.click(main.findViewById(R.id.textView9));
        assertNull(nextActivity(main));
    }

    @Test
    public void loginRefusals() throws Exception {
        StandIn.register(phone, "right");
        // The toast is read straight after the click, so this refusal happens before any request;
        // the screen stays open.
        LoginActivity unticked = login("right", false);
        assertEquals("请勾选同意相关隐私政策和用户协议", ShadowToast.getTextOfLatestToast());
        assertFalse(unticked.isFinishing());

        LoginActivity wrong = login("wrong", true);
        assertTrue(toastSays("密码错误"));
        assertFalse(wrong.isFinishing());
        // A failed login must leave the logged-in flag unset.
        assertFalse(SPUtils.getSharedBooleanData(context, "SettingFlag"));
    }

    @Test
    public void registerThenLogIn() throws Exception {
        // isFinishing is the condition to await, since registration closes the screen only after
        // the server answers.
        assertTrue(StandIn.await(register("pw1", "pw1")::isFinishing));
        assertEquals("注册成功", ShadowToast.getTextOfLatestToast());
        assertTrue(StandIn.await(login("pw1", true)::isFinishing));
    }

    @Test
    public void registerRefusals() throws Exception {
        // Mismatched passwords are refused locally, with no wait.
        RegisterActivity mismatch = register("pw1", "pw2");
        assertEquals("两次的密码不同", ShadowToast.getTextOfLatestToast());
        assertFalse(mismatch.isFinishing());

        // Registering the number first makes the server refuse the second registration.
        StandIn.register(phone, "pw1");
        RegisterActivity taken = register("pw1", "pw1");
        assertTrue(toastSays("该手机号已注册"));
        assertFalse(taken.isFinishing());
    }

    /**
     * Fills the form and ticks the box but leaves the click to the caller.
     */
    private ForgetPasswordActivity reset(String newPassword, String code) {
        ForgetPasswordActivity forget = Robolectric.buildActivity(ForgetPasswordActivity.class).setup().get();
        type(forget, R.id.et_activity_forget_phone, phone);
        type(forget, R.id.et_activity_forget_password, newPassword);
        type(forget, R.id.et_activity_forget_verify_code, code);
        ((CheckBox) forget.findViewById(R.id.cb_activity_login)).setChecked(true);
        return forget;
    }

    @Test
    public void passwordResetWithTheCodeChangesThePassword() throws Exception {
        StandIn.register(phone, "old");
        ForgetPasswordActivity forget = reset("new", "");
        // Asking for a code works with the code field still empty.
        StandIn.click(forget.findViewById(R.id.btn_activity_forget_get_verify_code));
        // the code reaches the phone alone, not the screen
        assertTrue(StandIn.await(() -> "验证码已发送".equals(ShadowToast.getTextOfLatestToast())));
        assertTrue(server.codes.containsKey(phone));
        // After sending, the button switches to its retry label.
        assertTrue(text(forget, R.id.btn_activity_forget_get_verify_code).startsWith("重新获取"));

        // The code is read from the server's map, the only place it is visible to the test.
        type(forget, R.id.et_activity_forget_verify_code, server.codes.get(phone));
        StandIn.click(forget.findViewById(R.id.btn_activity_forget_confirm));
        assertTrue(StandIn.await(forget::isFinishing));
        assertEquals("修改密码成功 请重新登陆", ShadowToast.getTextOfLatestToast());
        assertTrue(StandIn.await(login("new", true)::isFinishing));
        // After the reset the old password is refused.
        login("old", true);
        assertTrue(toastSays("密码错误"));
    }

    @Test
    public void passwordResetRefusals() throws Exception {
        StandIn.register(phone, "old");
        // An empty new password is refused locally, before any request.
        ForgetPasswordActivity empty = reset("", "123456");
        StandIn.click(empty.findViewById(R.id.btn_activity_forget_confirm));
        assertEquals("必须输入选项不可以为空", ShadowToast.getTextOfLatestToast());

        // A code the server never issued makes it refuse, and the screen stays open.
        ForgetPasswordActivity wrongCode = reset("new", "000000x");
        StandIn.click(wrongCode.findViewById(R.id.btn_activity_forget_confirm));
        assertTrue(toastSays("修改失败"));
        assertFalse(wrongCode.isFinishing());
    }

    /**
     * Sets up a logged-in state without the login screen. It saves the token returned by
     * StandIn.register, the phone, and the logged-in and member flags, then opens settings.
     */
    private SettingActivity loggedInSettings() {
        ((MyApplication) context).initAddons();
        SPUtils.setSharedStringData(context, "app_sso_token", StandIn.register(phone, "pw"));
        SPUtils.setSharedStringData(context, "phonenumber", phone);
        SPUtils.setSharedBooleanData(context, "SettingFlag", true);
        SPUtils.setSharedBooleanData(context, "member", true);
        return Robolectric.buildActivity(SettingActivity.class).setup().get();
    }

    private static void confirmDialog(Activity activity) throws InterruptedException {
        // The confirm dialog's buttons join the activity's views only after some delay, so this
        // waits for the positive button before clicking it.
        assertTrue(StandIn.await(() -> activity.findViewById(com.kongzue.dialogx.R.id.btn_selectPositive) != null));
        StandIn.click(activity.findViewById(com.kongzue.dialogx.R.id.btn_selectPositive));
    }

    @Test
    public void settingsLogoutAfterConfirm() throws Exception {
        SettingActivity settings = loggedInSettings();
        assertEquals(View.VISIBLE, settings.findViewById(R.id.logout).getVisibility());
        assertEquals(View.VISIBLE, settings.findViewById(R.id.personal).getVisibility());
        assertEquals("1.1.0", text(settings, R.id.version));
        ((SwitchCompat) settings.findViewById(R.id.personal_switch)).setChecked(true);
        // Toggling the switch saves its state under personal_switch at once.
        assertTrue(SPUtils.getSharedBooleanData(context, "personal_switch"));

        StandIn.click(settings.findViewById(R.id.logout));
        confirmDialog(settings);
        assertTrue(StandIn.await(settings::isFinishing));
        assertFalse(SPUtils.getSharedBooleanData(context, "SettingFlag"));
        assertFalse(SPUtils.getSharedBooleanData(context, "member"));
        // Passes if the server holds no tokens at all, or none that maps to this phone.
        assertTrue(server.tokens.isEmpty() || !server.tokens.containsValue(phone));
    }

    @Test
    public void settingsDeleteRemovesTheUserThenLogsOut() throws Exception {
        SettingActivity settings = loggedInSettings();
        StandIn.click(settings.findViewById(R.id.user_destory));
        confirmDialog(settings);
        assertTrue(StandIn.await(settings::isFinishing));
        assertTrue(ShadowToast.showedToast("账户已注销！"));
        assertFalse(SPUtils.getSharedBooleanData(context, "SettingFlag"));
        // After deletion the server no longer knows the number.
        login("pw", true);
        assertTrue(toastSays("该手机号未注册"));
    }

    @Test
    public void settingsHideAccountRowsWhenLoggedOut() {
        // No login data is saved here, so the account rows must stay hidden.
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        assertEquals(View.GONE, settings.findViewById(R.id.logout).getVisibility());
        assertEquals(View.GONE, settings.findViewById(R.id.user_destory).getVisibility());
        assertEquals(View.GONE, settings.findViewById(R.id.personal).getVisibility());
    }
}
