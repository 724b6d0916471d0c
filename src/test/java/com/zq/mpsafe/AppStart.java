/*
 * Runs the app from launch without asserting anything. StandIn.start brings the server up before
 * the launcher activity is built, so the splash's first requests have something to reach. A loop
 * of 50 steps then sleeps 100 ms of real time and advances the main looper by 100 ms, so about
 * five seconds pass on both clocks. On each step it prints any newly shown dialog. When the
 * current screen has started another activity, it builds that one from the intent and follows it
 * as the new current screen.
 */
package com.zq.mpsafe;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zq.mpsafe.ui.main.activity.SplashActivity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * The app's start under Robolectric, its host here (README): the stand-in server first, then
 * MyApplication from the manifest and the launcher SplashActivity; the main looper runs as time passes, and each screen reached is
 * printed with its visible texts. Not a test: surefire runs it only when named (-Dtest=AppStart).
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() throws Exception {
        StandIn.start();
        Activity screen = Robolectric.buildActivity(SplashActivity.class).setup().get();
        print(screen);
        Dialog shown = null;
        for (int step = 0; step < 50; step++) {
            // The real sleep gives the server and network threads time to answer. idleFor then
            // moves Robolectric's clock, so callbacks and delayed messages posted to the main
            // thread run.
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Dialog dialog = ShadowDialog.getLatestDialog();
            // shown keeps the last dialog printed, so a dialog that stays open is printed once
            // rather than on every step; a dialog that has been dismissed is skipped.
            if (dialog != null && dialog != shown && dialog.isShowing()) {
                shown = dialog;
                System.out.println("  dialog: " + texts(dialog.getWindow().getDecorView()));
            }
            // getNextStartedActivity removes the intent it returns, so each start is followed
            // once. Only the current screen is watched; starts made by earlier screens are no
            // longer seen.
            Intent next = shadowOf(screen).getNextStartedActivity();
            if (next != null) {
                screen = Robolectric.buildActivity(classOf(next), next).setup().get();
                print(screen);
            }
        }
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> classOf(Intent intent) {
        try {
            // Only explicit intents can be followed, because the class is loaded by the name in
            // the intent's component.
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void print(Activity screen) {
        // Runs pending main-thread work first, so texts set by posted callbacks are in the views
        // before they are read.
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("screen: " + screen.getClass().getSimpleName() + " " + texts(screen.getWindow().getDecorView()));
    }

    private static List<String> texts(View view) {
        List<String> found = new ArrayList<>();
        // isShown is false if the view or any ancestor is not visible, so hidden texts are left
        // out, as are empty ones.
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().length() > 0) {
            found.add(((TextView) view).getText().toString());
        }
        // Walks the tree depth first in child order, so texts print in layout order.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                found.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return found;
    }
}
