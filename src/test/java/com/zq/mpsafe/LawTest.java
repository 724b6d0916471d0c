/*
 * Checks the law screens against the server started by StandIn. Before each test a fresh phone
 * number is registered and its token is stored under "app_sso_token". Each test then builds
 * LawActivity, LawCatalogActivity or LawReadActivity and checks the chapter tree. It also checks
 * the extras of the intents that open the reader: titles, token and content id. Last, it checks
 * the reading record the server keeps for that phone and the "bankruptLaw" book. Helpers wait for
 * the tree, which loads asynchronously, tap rows as a user would, and consume the next started
 * intent after checking its class.
 */
package com.zq.mpsafe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.jaydenxiao.common.commonutils.SPUtils;
import com.zq.mpsafe.bean.BaseDataBean;
import com.zq.mpsafe.ui.main.activity.LawActivity;
import com.zq.mpsafe.ui.main.activity.LawCatalogActivity;
import com.zq.mpsafe.ui.main.activity.LawReadActivity;
import com.zq.mpsafe.ui.main.activity.LoginActivity;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import mpsafeserver.MpsafeServer;

/** The law book: chapter tree, start and resume reading, catalogue and reader. */
@RunWith(RobolectricTestRunner.class)
public class LawTest {
    /**
     * The application context; shared preferences are written through it, so every activity built
     * in a test reads the same values.
     */
    private final Context context = RuntimeEnvironment.getApplication();
    private MpsafeServer server;
    private String phone;
    private String token;

    @Before
    public void logIn() throws Exception {
        server = StandIn.start();
        // A number the server has not seen in earlier tests, so no reading record carries over.
        // For example, a nanoTime ending in 123456789 gives "13623456789". There is no zero
        // padding, so a small remainder gives a shorter number.
        phone = "136" + System.nanoTime() % 100000000;
        // The token the server returns for the new account; the activities here read it from
        // "app_sso_token".
        token = StandIn.register(phone, "pw");
        SPUtils.setSharedStringData(context, "app_sso_token", token);
    }

    /**
     * The adapter is set only once the server's answer has been handled, so this waits for it. A
     * false result from await fails the test rather than returning an empty list.
     */
    private static ExpandableListView loadedTree(Activity activity, int listId) throws InterruptedException {
        ExpandableListView list = activity.findViewById(listId);
        assertTrue(StandIn.await(() -> list.getExpandableListAdapter() != null));
        return list;
    }

    /** Taps group then chapter, as a user opens a chapter in the list. */
    private static void tapChapter(ExpandableListView list, int group, int child) {
        // The group is tapped first so that it expands. The child's flat position, computed on the
        // next line, then points at the chapter row.
        list.performItemClick(null, list.getFlatListPosition(ExpandableListView.getPackedPositionForGroup(group)), 0);
        list.performItemClick(null, list.getFlatListPosition(ExpandableListView.getPackedPositionForChild(group, child)), 0);
        // Runs the click handlers' posted work, so the started activity is recorded before the
        // caller reads it.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Intent nextActivity(Activity activity, Class<?> expected) {
        // Consumes the intent, so two calls in a row see two successive starts. If nothing was
        // started, next is null and the test fails on it.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(expected.getName(), next.getComponent().getClassName());
        return next;
    }

    private String lastRecord() {
        // String.valueOf turns a missing record into "null", which matches no content id, so the
        // await calls below keep polling until the record appears.
        Integer contentId = server.readingRecords.get(phone + "/bankruptLaw");
        return String.valueOf(contentId);
    }

    @Test
    public void treeGroupsChaptersAndOpensOneRecordingTheReading() throws Exception {
        LawActivity law = Robolectric.buildActivity(LawActivity.class).setup().get();
        ExpandableListView list = loadedTree(law, R.id.expand_list_id);
        // The server's tree has five top entries, and the first has three chapters.
        assertEquals(5, list.getExpandableListAdapter().getGroupCount());
        assertEquals(3, list.getExpandableListAdapter().getChildrenCount(0));
        // an entry without children is a group whose one child repeats its name
        assertEquals("申请和受理", list.getExpandableListAdapter().getGroup(1));
        assertEquals("申请和受理", list.getExpandableListAdapter().getChild(1, 0));

        // Chapter 1 of group 0 opens content 102; the server records the reading asynchronously,
        // so the record is awaited below.
        tapChapter(list, 0, 1);
        assertTrue(list.isGroupExpanded(0));
        Intent read = nextActivity(law, LawReadActivity.class);
        assertEquals("总则", read.getStringExtra("parent_title"));
        assertEquals("适用范围", read.getStringExtra("child_title"));
        assertEquals(token, read.getStringExtra("app_sso_token"));
        assertEquals("102", read.getStringExtra("content_id"));
        assertTrue(StandIn.await(() -> "102".equals(lastRecord())));

        // 基本原则 stands in 总则 and again in 免责考察: each opens its own chapter
        list.performItemClick(null, list.getFlatListPosition(ExpandableListView.getPackedPositionForChild(0, 2)), 0);
        assertEquals("103", nextActivity(law, LawReadActivity.class).getStringExtra("content_id"));
        assertTrue(StandIn.await(() -> "103".equals(lastRecord())));
    }

    @Test
    public void unknownTokenSendsToLogin() throws Exception {
        // A token the server does not know replaces the one stored at login.
        SPUtils.setSharedStringData(context, "app_sso_token", "unknown");
        LawActivity law = Robolectric.buildActivity(LawActivity.class).setup().get();
        // The activity finishes only after the server's answer has been handled, so this waits for
        // it before checking the login start.
        assertTrue(StandIn.await(law::isFinishing));
        nextActivity(law, LoginActivity.class);
    }

    @Test
    public void startReadingThenResumeAtTheServersRecord() throws Exception {
        LawActivity first = Robolectric.buildActivity(LawActivity.class).setup().get();
        TextView button = first.findViewById(R.id.tv_law_first_read);
        // The fresh phone has no record yet, so the button offers to start reading, and starting
        // opens the catalogue rather than the reader.
        assertEquals("开始阅读", button.getText().toString());
        StandIn.click(button);
        nextActivity(first, LawCatalogActivity.class);

        // an entry without children, then a chapter of an entry with children
        String[][] records = {{"104", "申请和受理", "申请和受理"}, {"105", "债务人财产", "财产的范围"}};
        for (String[] record : records) {
            // The record is written straight into the server's map, so the next LawActivity finds
            // it on load.
            server.readingRecords.put(phone + "/bankruptLaw", Integer.valueOf(record[0]));
            LawActivity again = Robolectric.buildActivity(LawActivity.class).setup().get();
            // Waits for the tree to load before tapping resume.
            loadedTree(again, R.id.expand_list_id);
            TextView resume = again.findViewById(R.id.tv_law_first_read);
            assertEquals("继续阅读", resume.getText().toString());
            StandIn.click(resume);
            // The reader is started only after an answer arrives. peekNextStartedActivity does not
            // consume the intent, so nextActivity can still check it.
            assertTrue(StandIn.await(() -> shadowOf(again).peekNextStartedActivity() != null));
            Intent read = nextActivity(again, LawReadActivity.class);
            assertEquals(record[0], read.getStringExtra("content_id"));
            assertEquals(record[1], read.getStringExtra("parent_title"));
            assertEquals(record[2], read.getStringExtra("child_title"));
            // Only the presence of "from_history" is checked, not its value.
            assertTrue(read.hasExtra("from_history"));
        }
    }

    @Test
    public void catalogueOpensAChapterAndGoesBack() throws Exception {
        LawCatalogActivity catalog = Robolectric.buildActivity(LawCatalogActivity.class).setup().get();
        ExpandableListView list = loadedTree(catalog, R.id.law_catalog);
        tapChapter(list, 0, 2);
        assertEquals("103", nextActivity(catalog, LawReadActivity.class).getStringExtra("content_id"));
        // Chapter 1 of group 2 opens content 106, and its own title is passed as child_title.
        tapChapter(list, 2, 1);
        Intent read = nextActivity(catalog, LawReadActivity.class);
        assertEquals("106", read.getStringExtra("content_id"));
        assertEquals("豁免财产", read.getStringExtra("child_title"));
        StandIn.click(catalog, "返回");
        assertTrue(catalog.isFinishing());
    }

    /**
     * The titles are the same whatever contentId is. When fromHistory is set, "from_history" is
     * added with an empty value, so callers pass only its presence.
     */
    private LawReadActivity reader(String contentId, boolean fromHistory) {
        Intent intent = new Intent(context, LawReadActivity.class)
                .putExtra("parent_title", "总则").putExtra("child_title", "立法目的")
                .putExtra("app_sso_token", token).putExtra("content_id", contentId);
        if (fromHistory) {
            intent.putExtra("from_history", "");
        }
        return Robolectric.buildActivity(LawReadActivity.class, intent).setup().get();
    }

    private static String content(Activity reader) {
        return ((TextView) reader.findViewById(R.id.law_content)).getText().toString();
    }

    @Test
    public void readerPagesThroughChaptersAndRecordsThem() throws Exception {
        LawReadActivity reader = reader("101", false);
        // Chapter text is shown with a leading full-width indent, so the checks compare the start
        // of the text after that indent.
        assertTrue(StandIn.await(() -> content(reader).startsWith("　　为了规范个人破产程序")));

        // Next moves from 101 to 102: the text, the child title and the server's record all
        // follow.
        StandIn.click(reader.findViewById(R.id.law_next));
        assertTrue(StandIn.await(() -> content(reader).startsWith("　　在本地居住")));
        assertEquals("适用范围", ((TextView) reader.findViewById(R.id.child_title)).getText().toString());
        assertTrue(StandIn.await(() -> "102".equals(lastRecord())));

        StandIn.click(reader.findViewById(R.id.law_previous));
        assertTrue(StandIn.await(() -> "101".equals(lastRecord())));
        String first = content(reader);
        // before the first chapter the server answers non-200: the text stays
        StandIn.click(reader.findViewById(R.id.law_previous));
        // Gives the server time to answer, then delivers that answer. The check after it shows
        // that neither the text nor the record moved.
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(first, content(reader));
        assertEquals("101", lastRecord());

        // The catalogue opens on top of the reader, which stays until back is tapped.
        StandIn.click(reader, "目录");
        nextActivity(reader, LawCatalogActivity.class);
        StandIn.click(reader, "返回");
        assertTrue(reader.isFinishing());
    }

    @Test
    public void readerShowsAChapterWithoutALineBreak() throws Exception {
        LawReadActivity reader = reader("101", false);
        assertTrue(StandIn.await(() -> !content(reader).isEmpty()));
        // A response with code "200" and content without a newline. It is handed straight to both
        // callbacks, with no network involved.
        BaseDataBean oneLine = new Gson().fromJson("{\"code\":\"200\",\"data\":{\"content\":\"本章无标题行\"}}", BaseDataBean.class);
        reader.returngetChapterContent(oneLine);
        // Each callback shows the single line with the same full-width indent.
        assertEquals("　　本章无标题行", content(reader));
        reader.returngetAdjacentChapterContent(oneLine);
        assertEquals("　　本章无标题行", content(reader));
    }

    /** The reader with a scroll view 20 px high, so that the chapter text is taller than it. */
    private LawReadActivity shortReader(boolean fromHistory) throws InterruptedException {
        LawReadActivity reader = reader("101", fromHistory);
        // A 400×20 layout makes the chapter text taller than the scroll view. ScrollView clamps
        // scrolls to content height minus view height, so the scroll positions below can take
        // effect.
        reader.findViewById(R.id.sv_law_read).setLayoutParams(new LinearLayout.LayoutParams(400, 20));
        assertTrue(StandIn.await(() -> !content(reader).isEmpty()));
        // A second of looper time lets the layout pass and any delayed scroll work run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return reader;
    }

    @Test
    public void readerSavesTheScrollAndRestoresItFromHistory() throws Exception {
        ((ScrollView) shortReader(false).findViewById(R.id.sv_law_read)).scrollTo(0, 7);
        // The scroll position is stored under "read_scroolY" as soon as the view scrolls.
        assertEquals(7, SPUtils.getSharedIntData(context, "read_scroolY"));

        // A saved position of 12 is what the history reader is expected to restore.
        SPUtils.setSharedIntData(context, "read_scroolY", 12);
        ScrollView restored = shortReader(true).findViewById(R.id.sv_law_read);
        // the next frame drawn runs the smooth scroll to its end
        restored.computeScroll();
        assertEquals(12, restored.getScrollY());
    }
}
