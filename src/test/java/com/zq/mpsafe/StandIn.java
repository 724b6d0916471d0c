package com.zq.mpsafe;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Properties;
import java.util.function.BooleanSupplier;

import com.umeng.commonsdk.UMConfigure;
import com.zq.mpsafe.api.Api;
import com.zq.mpsafe.api.ApiService;
import com.zq.mpsafe.api.HostType;
import com.zq.mpsafe.global.AppConstant;

import java.util.HashMap;
import java.util.Map;

import mpsafeserver.MpsafeServer;

/**
 * The stand-in server for the tests and the start: one per JVM on 127.0.0.1:443 (server.example
 * through stubs/hosts), reading a settings file of its own that starts from the shipped one.
 */
final class StandIn {
    static final Path SETTINGS = Path.of("target", "run-settings.properties");
    static MpsafeServer server;

    /**
     * Starts the server once and resets its settings to the shipped ones; resets what a new app process
     * starts without: the cancelled update and analytics' init.
     */
    static MpsafeServer start() throws IOException {
        AppConstant.updateCancel = false;
        UMConfigure.isInit = false;
        Files.copy(Path.of("stubs", "server", "settings.properties"), SETTINGS, java.nio.file.StandardCopyOption.REPLACE_EXISTING);
        if (server == null) {
            server = new MpsafeServer(SETTINGS, Path.of("stubs", "server", "data"));
            server.start(443, Path.of("target", "server.p12"));
        }
        return server;
    }

    static void set(String key, String value) throws IOException {
        Properties settings = new Properties();
        try (Reader in = Files.newBufferedReader(SETTINGS, StandardCharsets.UTF_8)) {
            settings.load(in);
        }
        settings.setProperty(key, value);
        try (Writer out = Files.newBufferedWriter(SETTINGS, StandardCharsets.UTF_8)) {
            settings.store(out, null);
        }
    }

    /** Taps the view; then lets the main looper run, which also ends ButterKnife's debounce of taps. */
    static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the view, found by its word, that the layout gives an onClick handler and no id. */
    static void click(Activity activity, String word) {
        ArrayList<View> found = new ArrayList<>();
        activity.getWindow().getDecorView().findViewsWithText(found, word, View.FIND_VIEWS_WITH_TEXT);
        found.removeIf(view -> !word.equals(((TextView) view).getText().toString()));
        click(found.get(0));
    }

    /** The next screen started, past any permission request. */
    static Intent nextScreen(Activity activity) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        while (next != null && next.getComponent() == null) {
            next = shadowOf(activity).getNextStartedActivity();
        }
        return next;
    }

    /** Lets the main looper run while the app's requests go out, until the condition holds (5 s at most). */
    static boolean await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return true;
            }
            Thread.sleep(50);
        }
        return false;
    }

    /** Registers the phone at the server through the app's own Api and logs in; gives the token. */
    static String register(String phone, String password) {
        ApiService api = Api.getDefault(HostType.NETEASE_NEWS_VIDEO);
        Map<String, Object> form = new HashMap<>();
        form.put("phonenumber", phone);
        form.put("password", password);
        form.put("repassword", password);
        api.getRegisterInfo(Api.getCacheControl(), form).toBlocking().first();
        return api.getLoginInfo(Api.getCacheControl(), form).toBlocking().first().getData().getApp_sso_token();
    }
}
