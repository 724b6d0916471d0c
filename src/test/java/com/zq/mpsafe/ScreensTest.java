/*
 * Drives the main screen and the pages reached from it, each against the server started by
 * StandIn. Tab tests compare icon resource ids and text colours before and after each tap. Card
 * and example tests tap views and check the class and extras of each started intent through next,
 * which consumes it. Feedback and customer-service tests go through validation toasts, a server
 * round trip and a saved picture.
 */
package com.zq.mpsafe;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.provider.MediaStore;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.jaydenxiao.common.commonutils.SPUtils;
import com.zq.mpsafe.api.ApiConstants;
import com.zq.mpsafe.global.AppConstant;
import com.zq.mpsafe.ui.main.activity.ContactActivity;
import com.zq.mpsafe.ui.main.activity.ExamplesActivity;
import com.zq.mpsafe.ui.main.activity.HelpActivity;
import com.zq.mpsafe.ui.main.activity.LawActivity;
import com.zq.mpsafe.ui.main.activity.LoginActivity;
import com.zq.mpsafe.ui.main.activity.MainActivity;
import com.zq.mpsafe.ui.main.activity.PrivateFileWebActivity;
import com.zq.mpsafe.ui.main.activity.UserFileWebActivity;
import com.zq.mpsafe.ui.main.activity.WebviewActivity;
import com.zq.mpsafe.ui.main.fragment.HomeFragment;
import com.zq.mpsafe.ui.main.fragment.MineFragment;

import java.io.ByteArrayOutputStream;
import java.io.File;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import mpsafeserver.MpsafeServer;

/** The main screen's tabs and Home cards, examples, web pages, feedback and customer service. */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {
    /**
     * getCurrentTextColor returns an int colour, so the expected colours are parsed once for
     * comparison.
     */
    private static final int BLUE = Color.parseColor("#018AFF");
    private static final int GREY = Color.parseColor("#999999");
    private final Context context = RuntimeEnvironment.getApplication();
    private MpsafeServer server;

    @Before
    public void startServer() throws Exception {
        server = StandIn.start();
    }

    private static Intent next(Activity activity, Class<?> expected) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(expected.getName(), next.getComponent().getClassName());
        return next;
    }

    private static int icon(Activity activity, int id) {
        // The drawable's shadow records the resource it was created from, so icons are compared by
        // mipmap id.
        return shadowOf(((ImageView) activity.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    private static int colour(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getCurrentTextColor();
    }

    @Test
    public void tabsSwitchFragmentsAndHighlightTheirIcon() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        WebView web = main.findViewById(R.id.webview);
        // Home is selected at start: tab one shows mpsafe10 and tab three mpsafe08. Selecting Mine
        // swaps them to mpsafe09 and mpsafe07.
        assertEquals(R.mipmap.mpsafe10, icon(main, R.id.iv_main_menu_one));
        assertEquals(R.mipmap.mpsafe08, icon(main, R.id.iv_main_menu_three));
        assertEquals(BLUE, colour(main, R.id.tv_main_menu_one));

        StandIn.click(main.findViewById(R.id.rl_main_menu_three));
        assertTrue(main.getSupportFragmentManager().findFragmentByTag(MineFragment.TAG).isVisible());
        assertFalse(main.getSupportFragmentManager().findFragmentByTag(HomeFragment.TAG).isVisible());
        assertEquals(R.mipmap.mpsafe09, icon(main, R.id.iv_main_menu_one));
        assertEquals(R.mipmap.mpsafe07, icon(main, R.id.iv_main_menu_three));
        assertEquals(GREY, colour(main, R.id.tv_main_menu_one));
        assertEquals(BLUE, colour(main, R.id.tv_main_menu_three));

        StandIn.click(main.findViewById(R.id.rl_main_menu_two));
        // Tab two shows the web view and loads its page; both text labels turn grey.
        assertEquals(View.VISIBLE, web.getVisibility());
        assertEquals("https://getsimnum.caict.ac.cn/m/#/", shadowOf(web).getLastLoadedUrl());
        assertEquals(GREY, colour(main, R.id.tv_main_menu_one));
        assertEquals(GREY, colour(main, R.id.tv_main_menu_three));

        StandIn.click(main.findViewById(R.id.rl_main_menu_one));
        // Going back to Home hides the web view as INVISIBLE, not GONE.
        assertEquals(View.INVISIBLE, web.getVisibility());
        assertTrue(main.getSupportFragmentManager().findFragmentByTag(HomeFragment.TAG).isVisible());

        // Back is handled and sends the task to the background without finishing the activity.
        assertTrue(main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertTrue(shadowOf(main).isTaskMovedToBack());
        assertFalse(main.isFinishing());
    }

    @Test
    public void homeCardsOpenTheirPages() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        StandIn.click(main.findViewById(R.id.tv_law_first_read));
        // Without "SettingFlag" the law card sends to login; once the flag is set it opens
        // LawActivity.
        next(main, LoginActivity.class);
        SPUtils.setSharedBooleanData(context, "SettingFlag", true);
        StandIn.click(main.findViewById(R.id.tv_law_first_read));
        next(main, LawActivity.class);

        // The three arrays are read by the same index. Each of the first three cards has two views
        // that open the same page.
        int[] cards = {R.id.imageView6, R.id.sc, R.id.imageView4, R.id.cl, R.id.imageView7, R.id.zn, R.id.example1, R.id.example2, R.id.example3};
        String[] titles = {"个人破产法手册", "个人破产法手册", "申请个人破产材料清单", "申请个人破产材料清单", "个人破产便民服务指南", "个人破产便民服务指南", "特色案例", "特色案例", "特色案例"};
        String[] files = {"使用手册.pdf", "使用手册.pdf", "材料清单.pdf", "材料清单.pdf", "服务指南.pdf", "服务指南.pdf", "就够了.pdf", "是什么.pdf", "不用还.pdf"};
        for (int i = 0; i < cards.length; i++) {
            StandIn.click(main.findViewById(cards[i]));
            Intent page = next(main, WebviewActivity.class);
            assertEquals(titles[i], page.getStringExtra("title"));
            // Only the file name is checked, since the address begins with a host prefix.
            assertTrue(page.getStringExtra("url").endsWith(files[i]));
        }
        StandIn.click(main.findViewById(R.id.imageView5));
        next(main, ExamplesActivity.class);
        StandIn.click(main.findViewById(R.id.al));
        next(main, ExamplesActivity.class);
    }

    @Test
    public void examplesOpenTheirPagesAndWebviewShowsThem() {
        ExamplesActivity examples = Robolectric.buildActivity(ExamplesActivity.class).setup().get();
        int[] rows = {R.id.example1, R.id.example2, R.id.example3, R.id.example4, R.id.example5};
        String[] files = {"就够了.pdf", "是什么.pdf", "不用还.pdf", "机遇与挑战.pdf", "3.2万.pdf"};
        // page keeps the last example's intent, which is then used to build WebviewActivity.
        Intent page = null;
        for (int i = 0; i < rows.length; i++) {
            StandIn.click(examples.findViewById(rows[i]));
            page = next(examples, WebviewActivity.class);
            assertTrue(page.getStringExtra("url").endsWith(files[i]));
        }
        StandIn.click(examples.findViewById(R.id.exampleBack));
        assertTrue(examples.isFinishing());

        WebviewActivity web = Robolectric.buildActivity(WebviewActivity.class, page).setup().get();
        assertEquals("特色案例", ((TextView) web.findViewById(R.id.webviewTitle)).getText().toString());
        assertEquals(page.getStringExtra("url"), shadowOf((WebView) web.findViewById(R.id.webview)).getLastLoadedUrl());
        StandIn.click(web.findViewById(R.id.webviewBack));
        assertTrue(web.isFinishing());
    }

    @Test
    public void documentPagesLoadTheirAddress() {
        // Parallel arrays; both pages use the same web view id and the same back button id.
        Class<?>[] pages = {UserFileWebActivity.class, PrivateFileWebActivity.class};
        String[] urls = {ApiConstants.MINE_USER_PRODUCT, ApiConstants.MINE_PRIVATE};
        for (int i = 0; i < pages.length; i++) {
            @SuppressWarnings("unchecked")
            Activity page = Robolectric.buildActivity((Class<? extends Activity>) pages[i]).setup().get();
            assertEquals(urls[i], shadowOf((WebView) page.findViewById(R.id.webview_activity_mine_private)).getLastLoadedUrl());
            StandIn.click(page.findViewById(R.id.iv_activity_login_back));
            assertTrue(page.isFinishing());
        }
    }

    @Test
    public void feedbackIsCheckedThenStoredByTheServer() throws Exception {
        HelpActivity help = Robolectric.buildActivity(HelpActivity.class).setup().get();
        TextView text = help.findViewById(R.id.et_help);
        TextView contact = help.findViewById(R.id.et_contact);
        // An empty text is refused first; an address without "@" is refused next.
        StandIn.click(help.findViewById(R.id.help_confirm));
        assertEquals("请输入反馈内容", ShadowToast.getTextOfLatestToast());

        text.setText("阅读页字太小");
        contact.setText("user.example.com");
        StandIn.click(help.findViewById(R.id.help_confirm));
        assertEquals("邮箱地址不规范", ShadowToast.getTextOfLatestToast());

        contact.setText("user@example.com");
        // The count taken before the submit makes index before the new entry.
        int before = server.feedback.size();
        StandIn.click(help.findViewById(R.id.help_confirm));
        assertTrue(StandIn.await(() -> "您的反馈已提交，感谢！".equals(ShadowToast.getTextOfLatestToast())));
        assertEquals(before + 1, server.feedback.size());
        assertEquals("阅读页字太小", server.feedback.get(before).get("problemDescription"));
        assertEquals("user@example.com", server.feedback.get(before).get("contactEmail"));
        StandIn.click(help, "返回");
        assertTrue(help.isFinishing());
    }

    @Test
    public void customerServiceLoadsTheQrAndSavesIt() throws Exception {
        ContactActivity contact = Robolectric.buildActivity(ContactActivity.class).setup().get();
        ImageView qr = contact.findViewById(R.id.wx);
        // The QR image arrives asynchronously, so the test waits for a drawable.
        assertTrue(StandIn.await(() -> qr.getDrawable() != null));

        // without the storage permission, it is asked for
        StandIn.click(contact.findViewById(R.id.copy));
        assertArrayEquals(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                shadowOf(contact).getLastRequestedPermission().requestedPermissions);

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // the gallery's provider: the next picture inserted is number 1
        ByteArrayOutputStream gallery = new ByteArrayOutputStream();
        // Inserts get id 1 next, so the picture's gallery URI is the one whose stream is
        // registered to collect its bytes.
        shadowOf(context.getContentResolver()).setNextDatabaseIdForInserts(1);
        shadowOf(context.getContentResolver()).registerOutputStream(ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, 1), gallery);
        File saved = new File("/storage/emulated/0/" + AppConstant.APP_CODE + "wx.jpg");
        // Removing any earlier file means the bytes read below come from this save.
        saved.delete();
        try {
            StandIn.click(contact.findViewById(R.id.copy));
            assertEquals("图片已保存到相册", ShadowToast.getTextOfLatestToast());
            byte[] jpeg = java.nio.file.Files.readAllBytes(saved.toPath());
            // A JPEG starts with the bytes FF D8.
            assertEquals((byte) 0xFF, jpeg[0]);
            assertEquals((byte) 0xD8, jpeg[1]);
            // The file and the gallery received the same bytes.
            assertArrayEquals(jpeg, gallery.toByteArray());
        } finally {
            saved.delete();
        }
        StandIn.click(contact, "返回");
        assertTrue(contact.isFinishing());
    }
}
