/*
 * Calls static helpers of the app directly: MyApplication.getToken and checkMember, the OkHttp
 * client from Api, and LawActivity's array helpers. The flag test drives checkMember through
 * shared preferences on the application context. Only the request test starts the server.
 */
package com.zq.mpsafe;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import java.net.UnknownHostException;

import com.jaydenxiao.common.commonutils.SPUtils;
import com.zq.mpsafe.api.Api;
import com.zq.mpsafe.api.ApiConstants;
import com.zq.mpsafe.global.AppConstant;
import com.zq.mpsafe.global.MyApplication;
import com.zq.mpsafe.ui.main.activity.LawActivity;
import com.zq.mpsafe.utils.MyUtils;

import okhttp3.FormBody;
import okhttp3.Request;
import okhttp3.Response;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The app's public calls: token hashing, member check, request header, array inserts. */
@RunWith(RobolectricTestRunner.class)
public class PublicCallsTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void getTokenIsLowerCaseMd5AndTwoSpacesForNothing() {
        // getToken returns a 32-character lower-case hex string. For an empty input it returns two
        // spaces instead.
        assertEquals("900150983cd24fb0d6963f7d28e17f72", MyApplication.getToken("abc"));
        assertEquals("  ", MyApplication.getToken(""));
    }

    @Test
    public void checkMemberFollowsPaySwitchLoginAndMemberFlags() {
        // With no pay switch stored, everyone counts as a member. With the switch on, login comes
        // first, then the member flag: each following step adds one flag and moves the answer
        // along.
        assertEquals(AppConstant.isMember, MyApplication.checkMember());
        SPUtils.setSharedBooleanData(context, AppConstant.paySwitch, true);
        assertEquals(AppConstant.notLogin, MyApplication.checkMember());
        SPUtils.setSharedBooleanData(context, AppConstant.loginFlag, true);
        assertEquals(AppConstant.notMember, MyApplication.checkMember());
        SPUtils.setSharedBooleanData(context, AppConstant.memberFlag, true);
        assertEquals(AppConstant.isMember, MyApplication.checkMember());
    }

    @Test
    public void everyRequestCarriesTheDailyCheckToken() throws Exception {
        StandIn.start();
        // NETEAST_HOST points at the server that StandIn.start brought up.
        Request request = new Request.Builder().url(ApiConstants.NETEAST_HOST + "app/resources/getAppControlInfo")
                .post(new FormBody.Builder().add("appCode", "mpsafe").build()).build();
        // try-with-resources closes the response and its body.
        try (Response response = Api.getOkHttpClient().newCall(request).execute()) {
            // over TLS, with the server's certificate for server.example
            assertNotNull(response.handshake());
            // The expected header is getToken applied to a fixed salt joined with MyUtils.getDate,
            // so it changes with the date. It is read from response.request(), which is the
            // request actually sent after the client's interceptors added the header.
            assertEquals(MyApplication.getToken("YOUR_TOKEN_SALT" + MyUtils.getDate()), response.request().header("app_check_token"));
            // the server takes only a valid token
            assertTrue(response.body().string().contains("\"code\":\"200\""));
        }
        // a request that can't reach its host fails with that cause
        Request nowhere = new Request.Builder().url("http://nowhere.example/").build();
        // The host lookup fails, and execute throws UnknownHostException itself rather than
        // wrapping it.
        assertThrows(UnknownHostException.class, () -> Api.getOkHttpClient().newCall(nowhere).execute());
    }

    @Test
    public void insertChildAndInsertTempAppendWithoutChangingTheirArgument() {
        String[] row = {"a"};
        // insertTemp returns a new array one longer, with the value at the end; the next line
        // checks the argument kept its length.
        assertArrayEquals(new String[]{"a", "b"}, LawActivity.insertTemp(row, "b"));
        assertArrayEquals(new String[]{"a"}, row);
        String[][] rows = {row};
        // insertChild likewise appends a row to a new outer array and leaves rows at length 1.
        String[][] grown = LawActivity.insertChild(rows, new String[]{"c"});
        assertEquals(2, grown.length);
        assertArrayEquals(new String[]{"c"}, grown[1]);
        assertEquals(1, rows.length);
    }
}
