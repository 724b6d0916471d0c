package com.zq.mpsafe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.jaydenxiao.common.commonutils.SPUtils;
import com.kongzue.dialogx.DialogX;
import com.umeng.commonsdk.UMConfigure;
import com.zq.mpsafe.global.MyApplication;
import com.zq.mpsafe.ui.main.activity.MainActivity;
import com.zq.mpsafe.ui.main.activity.PrivateFileWebActivity;
import com.zq.mpsafe.ui.main.activity.SplashActivity;
import com.zq.mpsafe.ui.main.activity.UserFileWebActivity;
import com.zq.mpsafe.ui.main.fragment.HomeFragment;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The app's start: MyApplication, the privacy dialog of a first launch, the splash ad. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void startServer() throws Exception {
        StandIn.start();
    }

    private static String next(SplashActivity splash) {
        Intent next = StandIn.nextScreen(splash);
        return next == null ? null : next.getComponent().getClassName();
    }

    @Test
    public void firstLaunchAcceptsPrivacyAndShowsHome() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertFalse("analytics waits for the privacy dialog", UMConfigure.isInit);
        StandIn.click(dialog.findViewById(R.id.first_enter_agree));
        assertTrue(UMConfigure.isInit);
        assertTrue(SPUtils.getSharedBooleanData(context, "notFirstEnter"));
        assertTrue(SPUtils.getSharedBooleanData(context, "personal_switch"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(main.getSupportFragmentManager().findFragmentByTag(HomeFragment.TAG).isVisible());
        assertEquals(0, ShadowToast.shownToastCount());
    }

    @Test
    public void privacyDialogLinksAndCancel() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Dialog dialog = ShadowDialog.getLatestDialog();
        TextView content = dialog.findViewById(R.id.first_enter_content);
        Spanned text = (Spanned) content.getText();
        String[] links = {"《用户协议》", "《隐私政策》"};
        Class<?>[] opened = {UserFileWebActivity.class, PrivateFileWebActivity.class};
        for (int i = 0; i < links.length; i++) {
            int at = text.toString().indexOf(links[i]) + 1;
            text.getSpans(at, at, ClickableSpan.class)[0].onClick(content);
            assertEquals(opened[i].getName(), next(splash));
        }

        StandIn.click(dialog.findViewById(R.id.first_enter_cancel));
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(ask.isShowing());
        StandIn.click(ask.getButton(DialogInterface.BUTTON_POSITIVE));
        assertFalse(dialog.isShowing());
        assertTrue(SPUtils.getSharedBooleanData(context, "notFirstEnter"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(MainActivity.class.getName(), next(splash));
    }

    @Test
    public void appStartOpensTheDatabaseAndInitialisesAddonsOnceAccepted() {
        MyApplication app = (MyApplication) context;
        assertNotNull(app.getDaoSession());
        assertTrue(context.getDatabasePath("mpsafe.db").exists());

        DialogX.DEBUGMODE = true;
        app.onCreate();
        assertTrue("before the privacy dialog was accepted, no addon starts", DialogX.DEBUGMODE);
        assertFalse(UMConfigure.isInit);
        SPUtils.setSharedBooleanData(context, "notFirstEnter", true);
        app.onCreate();
        assertFalse(DialogX.DEBUGMODE);
        assertTrue(UMConfigure.isInit);
    }

    @Test
    public void splashAdWhenSwitchedOnElseMainAfterOneSecond() {
        SPUtils.setSharedBooleanData(context, "notFirstEnter", true);
        SPUtils.setSharedBooleanData(context, "advertisingSwitch", true);
        SplashActivity withAd = Robolectric.buildActivity(SplashActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // the stand-in has no ad: onError goes on at once
        assertEquals(MainActivity.class.getName(), next(withAd));

        SPUtils.setSharedBooleanData(context, "advertisingSwitch", false);
        SplashActivity noAd = Robolectric.buildActivity(SplashActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(900));
        assertNull(next(noAd));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(MainActivity.class.getName(), next(noAd));
    }

    /** A later start: SplashActivity, once the server's member answer has arrived, then MainActivity. */
    private static void startThroughSplash(BooleanSupplier answered) throws InterruptedException {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertTrue(StandIn.await(answered));
        Robolectric.buildActivity(MainActivity.class, StandIn.nextScreen(splash)).setup();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void fullScreenAdOnlyForNonMembersWithTheSwitchOn() throws Exception {
        StandIn.set("advertisingSwitch", "1");
        String phone = "137" + System.nanoTime() % 100000000;
        SPUtils.setSharedStringData(context, "app_sso_token", StandIn.register(phone, "secret"));
        StandIn.set("members", phone);
        SPUtils.setSharedBooleanData(context, "notFirstEnter", true);
        SPUtils.setSharedBooleanData(context, "advertisingSwitch", true);
        startThroughSplash(() -> SPUtils.getSharedBooleanData(context, "member"));
        assertEquals(0, ShadowToast.shownToastCount());

        StandIn.set("members", "");
        startThroughSplash(() -> !SPUtils.getSharedBooleanData(context, "member"));
        // utilcode's ToastUtils shows the SDK's message in a view of its own
        TextView shown = ShadowToast.getLatestToast().getView().findViewById(android.R.id.message);
        assertEquals("暂无广告", shown.getText().toString());
    }
}
