package com.zq.mpsafe;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.jaydenxiao.common.commonutils.SPUtils;
import com.zq.mpsafe.ui.main.activity.SplashActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** SplashActivity's requests to the server: pay and ad switches, login check and member flag. */
@RunWith(RobolectricTestRunner.class)
public class SplashTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void startServer() throws Exception {
        StandIn.start();
    }

    @Test
    public void storesTheServersPayAndAdSwitches() throws Exception {
        StandIn.set("advertisingSwitch", "1");
        Robolectric.buildActivity(SplashActivity.class).setup();
        assertTrue(StandIn.await(() -> SPUtils.getSharedBooleanData(context, "advertisingSwitch")));
        assertTrue(SPUtils.getSharedBooleanData(context, "paySwitch"));
    }

    @Test
    public void loginCheckWithAStoredTokenSetsLoginAndMemberFlags() throws Exception {
        String phone = "139" + System.nanoTime() % 100000000;
        SPUtils.setSharedStringData(context, "app_sso_token", StandIn.register(phone, "secret"));
        StandIn.set("members", phone);
        SPUtils.setSharedBooleanData(context, "notFirstEnter", true);
        Robolectric.buildActivity(SplashActivity.class).setup();
        assertTrue(StandIn.await(() -> SPUtils.getSharedBooleanData(context, "member")));
        assertTrue(SPUtils.getSharedBooleanData(context, "SettingFlag"));
    }

    @Test
    public void unknownTokenClearsLoginAndMemberFlags() throws Exception {
        SPUtils.setSharedStringData(context, "app_sso_token", "unknown");
        SPUtils.setSharedBooleanData(context, "SettingFlag", true);
        SPUtils.setSharedBooleanData(context, "member", true);
        SPUtils.setSharedBooleanData(context, "notFirstEnter", true);
        Robolectric.buildActivity(SplashActivity.class).setup();
        assertTrue(StandIn.await(() -> !SPUtils.getSharedBooleanData(context, "SettingFlag")));
        assertFalse(SPUtils.getSharedBooleanData(context, "member"));
    }
}
