package com.zq.mpsafe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;

import com.jaydenxiao.common.commonutils.SPUtils;
import com.zq.mpsafe.bean.DataBean;
import com.zq.mpsafe.ui.main.activity.MainActivity;
import com.zq.mpsafe.ui.main.activity.SplashActivity;
import com.zq.mpsafe.ui.main.fragment.HomeFragment;
import com.zq.mpsafe.utils.DeviceIdUtil;

import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import mpsafeserver.MpsafeServer;

/** MainActivity's requests to the server: the update check and the app-open report. */
@RunWith(RobolectricTestRunner.class)
public class MainTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private MpsafeServer server;

    @Before
    public void startServer() throws Exception {
        server = StandIn.start();
    }

    @Test
    public void newerServerVersionRestartsSplashWithTheUpdate() throws Exception {
        StandIn.set("appVersionName", "1.2.0");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTrue(StandIn.await(() -> "已有新版本，请更新".equals(ShadowToast.getTextOfLatestToast())));
        Intent update = shadowOf(main).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), update.getComponent().getClassName());
        assertEquals("1.2.0", ((DataBean) update.getSerializableExtra("update")).getAppVersionName());
    }

    @Test
    public void sameVersionKeepsHome() throws Exception {
        int before = server.reports.size();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // the report is sent after the update check: once it is in, the check's answer is too
        assertTrue(StandIn.await(() -> server.reports.size() > before));
        Thread.sleep(200);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertNull(shadowOf(main).getNextStartedActivity());
        assertTrue(main.getSupportFragmentManager().findFragmentByTag(HomeFragment.TAG).isVisible());
    }

    @Test
    public void appOpenReportReachesTheServer() throws Exception {
        SPUtils.setSharedStringData(context, "phonenumber", "13900000001");
        int before = server.reports.size();
        Robolectric.buildActivity(MainActivity.class).setup();
        assertTrue(StandIn.await(() -> server.reports.size() > before));
        Map<String, String> report = server.reports.get(server.reports.size() - 1);
        assertEquals(DeviceIdUtil.getDeviceId(context), report.get("deviceUniqueCode"));
        assertEquals("1.1.0", report.get("versionName"));
        assertEquals("2", report.get("appVersionCode"));
        assertEquals("13900000001", report.get("phonenumber"));
    }
}
