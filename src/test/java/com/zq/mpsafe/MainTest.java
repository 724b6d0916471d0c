/*
 * Checks MainActivity's requests to the server and the update flow that follows. Values set
 * through StandIn.set shape the server's version answer. A newer version makes MainActivity start
 * SplashActivity with a DataBean under "update". SplashActivity then shows the update dialog and
 * either downloads the file or goes on to MainActivity when the update is cancelled or storage is
 * denied. The last two tests show that an equal version keeps Home, and that opening the app sends
 * a report that can be read back from server.reports.
 */
package com.zq.mpsafe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.jaydenxiao.common.commonutils.SPUtils;
import com.zq.mpsafe.bean.DataBean;
import com.zq.mpsafe.global.AppConstant;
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
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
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

    /** The update check of MainActivity against a newer server version; gives the intent it starts. */
    private Intent updateFromServer(String updateSwitch) throws Exception {
        // "1.2.0" is newer than the app's own version, which the report test shows as "1.1.0".
        StandIn.set("appVersionName", "1.2.0");
        StandIn.set("updateSwitch", updateSwitch);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // peekNextStartedActivity leaves the intent in place for the return below.
        assertTrue(StandIn.await(() -> shadowOf(main).peekNextStartedActivity() != null));
        // Both settings take effect for the SplashActivity the caller builds next from the
        // returned intent, not for main, whose check has already run.
        SPUtils.setSharedBooleanData(context, "notFirstEnter", true);
        // Storage is granted by default; deniedStoragePermissionGoesOnToMain withdraws it
        // afterwards.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        return shadowOf(main).getNextStartedActivity();
    }

    private static TextView dialogText(Dialog dialog, int id) {
        return dialog.findViewById(id);
    }

    @Test
    public void newerServerVersionRestartsSplashWithTheUpdate() throws Exception {
        StandIn.set("appVersionName", "1.2.0");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTrue(StandIn.await(() -> "已有新版本，请更新".equals(ShadowToast.getTextOfLatestToast())));
        Intent update = shadowOf(main).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), update.getComponent().getClassName());
        // The intent carries the server's answer as a serialized DataBean, so the splash gets the
        // new version without asking again.
        assertEquals("1.2.0", ((DataBean) update.getSerializableExtra("update")).getAppVersionName());
    }

    @Test
    public void updateDialogDownloadsTheApk() throws Exception {
        // The splash is built from the restart intent, so it opens straight on the update dialog.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, updateFromServer("1")).setup().get();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("版本： 1.2.0", dialogText(dialog, R.id.update_version).getText().toString());
        assertEquals("本次下载大小：3MB", dialogText(dialog, R.id.update_size).getText().toString());
        assertEquals("\n1.修复已知问题 \n2.优化阅读体验", dialogText(dialog, R.id.update_content).getText().toString());
        // updateSwitch "1": the update can't be cancelled
        assertEquals(View.GONE, dialog.findViewById(R.id.update_cancel).getVisibility());

        TextView agree = dialogText(dialog, R.id.update_agree);
        agree.performClick();
        assertEquals("下载中", agree.getText().toString());
        ProgressBar bar = dialog.findViewById(R.id.proBar);
        // 3145728 is 3 × 1024 × 1024, which matches the 3MB shown in the dialog. The test waits
        // until the bar's progress reaches that maximum.
        assertTrue(StandIn.await(() -> bar.getMax() == 3145728 && bar.getProgress() == bar.getMax()));
        // The splash stays open once the download completes.
        assertFalse(splash.isFinishing());
    }

    @Test
    public void cancelledUpdateGoesToMainWhichSkipsTheCheck() throws Exception {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, updateFromServer("0")).setup().get();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // With updateSwitch "0", the cancel button is available and tapping it sets
        // AppConstant.updateCancel.
        dialog.findViewById(R.id.update_cancel).performClick();
        assertTrue(AppConstant.updateCancel);
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());

        int toasts = ShadowToast.shownToastCount();
        int before = server.reports.size();
        // MainActivity is built from the intent the splash started after cancelling.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        // The app-open report still reaches the server; the sleep and idle that follow let any
        // late version answer be handled before counting toasts.
        assertTrue(StandIn.await(() -> server.reports.size() > before));
        Thread.sleep(200);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // No new toast and no started activity show that the update check's answer was not acted
        // on.
        assertEquals(toasts, ShadowToast.shownToastCount());
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void deniedStoragePermissionGoesOnToMain() throws Exception {
        Intent update = updateFromServer("1");
        String storage = Manifest.permission.WRITE_EXTERNAL_STORAGE;
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(storage);
        shadowOf(context.getPackageManager()).setShouldShowRequestPermissionRationale(storage, true);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, update).setup().get();
        // The test delivers the denial itself to the fragment tagged "permissions", with request
        // code 1, as the system would after its dialog.
        splash.getFragmentManager().findFragmentByTag("permissions")
                .onRequestPermissionsResult(1, new String[]{storage}, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals(MainActivity.class.getName(), StandIn.nextScreen(splash).getComponent().getClassName());
    }

    @Test
    public void sameVersionKeepsHome() throws Exception {
        // Only create runs at first, so Mine can be tapped before the later lifecycle steps and
        // the check's answer.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).create();
        // Mine is tapped before the check's answer is in: the answer for the same version shows Home again
        controller.get().findViewById(R.id.rl_main_menu_three).performClick();
        MainActivity main = controller.start().postCreate(null).resume().visible().get();
        // The answer for an equal version arrives later and makes Home visible again, without
        // starting any activity.
        assertTrue(StandIn.await(() -> main.getSupportFragmentManager().findFragmentByTag(HomeFragment.TAG).isVisible()));
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void appOpenReportReachesTheServer() throws Exception {
        SPUtils.setSharedStringData(context, "phonenumber", "13900000001");
        int before = server.reports.size();
        Robolectric.buildActivity(MainActivity.class).setup();
        assertTrue(StandIn.await(() -> server.reports.size() > before));
        // The newest report is the one just sent, since the count was taken just before.
        Map<String, String> report = server.reports.get(server.reports.size() - 1);
        assertEquals(DeviceIdUtil.getDeviceId(context), report.get("deviceUniqueCode"));
        assertEquals("1.1.0", report.get("versionName"));
        // The device id, version name and version code are the app's own; the phone number is the
        // one stored just above.
        assertEquals("2", report.get("appVersionCode"));
        assertEquals("13900000001", report.get("phonenumber"));
    }
}
