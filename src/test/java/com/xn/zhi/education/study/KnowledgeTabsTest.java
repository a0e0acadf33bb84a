/*
 * Tests the five pages of ZhiShiActivity's ViewPager against the harness server. From the indexes
 * used, 0 lists knowledge points, 1 sentences, 2 reading articles, 3 textbooks and 4 videos. Each
 * test signs in a student with grade and version preferences, then opens the activity at one page
 * through openTab. The tests check paging, text-to-speech, word look-up with glossary adding, and
 * video favourites. players collects every MediaPlayer the app creates, so playerOf can find the
 * one set to a given URL.
 */
package com.xn.zhi.education.study;

import static com.xn.zhi.education.AppHarness.waitForToast;
import static com.xn.zhi.education.AppHarness.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Looper;
import android.speech.tts.TextToSpeech;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.text.Selection;
import android.text.Spannable;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.xn.zhi.education.AppHarness;
import com.xn.zhi.education.Bean.studysapcebean.KnowledgeListBean;
import com.xn.zhi.education.R;
import com.xn.zhi.education.Study.ZhiShiActivity;
import com.xn.zhi.education.Study.ZhiShiVideoActivity;
import com.xn.zhi.education.Study.knowledgeAct.TextbookInfoActivity;
import com.xn.zhi.education.adapter.studyspace.JuziAdapter;
import com.xn.zhi.education.utils.SharedPreferenceUtils;
import com.xn.zhi.education.utils.TTSUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** The five knowledge tabs of ZhiShiActivity and what they open. */
@RunWith(RobolectricTestRunner.class)
public class KnowledgeTabsTest {
    /**
     * Filled by the create listener set in setUp. A new list comes with each test instance, so
     * players from other tests are not kept.
     */
    private final List<MediaPlayer> players = new ArrayList<>();

    @Before
    public void setUp() {
        AppHarness.server();
        AppHarness.signIn("3", "13800000003", "STU");
        // seed writes rows with class_id 8 and versions_id 1, matching these stored ids.
        SharedPreferenceUtils.setString("gradeId", "8");
        SharedPreferenceUtils.setString("versionId", "1");
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
    }

    /**
     * subjectId is stored before the activity is built. The page is switched without smooth
     * scrolling and the looper idled, so the chosen page's fragment is current when openTab
     * returns.
     */
    private ZhiShiActivity openTab(String subjectId, int tab) {
        SharedPreferenceUtils.setString("subjectId", subjectId);
        Intent intent = new Intent().putExtra("sub", "英语").putExtra("ver", "人教版");
        ZhiShiActivity a = Robolectric.buildActivity(ZhiShiActivity.class, intent).setup().get();
        ((ViewPager) a.findViewById(R.id.vp_content)).setCurrentItem(tab, false);
        shadowOf(Looper.getMainLooper()).idle();
        return a;
    }

    /** Rows for a subject of their own, so paging is counted on known data. */
    private static void seed(String table, String subjectId, String type, int n) {
        // Titles run from 第1篇 to 第n篇, so order can be checked. Thirteen rows give a first page of
        // 12 and one row on the next.
        for (int i = 1; i <= n; i++) {
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("class_id", "8");
            row.put("subject_id", subjectId);
            row.put("versions_id", "1");
            row.put("article_type", type);
            row.put("title", "第" + i + "篇");
            row.put("content", "<p>内容" + i + "</p>");
            row.put("link_url", "http://203.0.113.10/education/files/textbook.html");
            AppHarness.server().store.insert(table, row);
        }
    }

    private static void loadMore(View refresh) {
        ((TwinklingRefreshLayout) refresh).startLoadMore();
        // 1600 ms of main-looper time lets the refresh layout's delayed load-more callbacks run
        // before the list is polled.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1600));
    }

    /**
     * Returns the first collected player whose data source equals the URL, or null when none has
     * been set to it yet.
     */
    private MediaPlayer playerOf(String url) {
        for (MediaPlayer p : players) {
            DataSource ds = shadowOf(p).getDataSource();
            if (DataSource.toDataSource(url).equals(ds)) return p;
        }
        return null;
    }

    @Test
    public void textbooksPageOpenAndStayAfterSwipingBack() {
        // Subject 901 is seeded only in this test, so the counts of 12 and then 13 come from these
        // rows alone.
        seed("textbooks", "901", "", 13);
        ZhiShiActivity a = openTab("901", 3);
        RecyclerView books = a.findViewById(R.id.knowledge_rv_textbook);
        waitUntil(() -> StudyScreens.count(books) == 12);
        loadMore(a.findViewById(R.id.rf_book));
        waitUntil(() -> StudyScreens.count(books) == 13);

        // Row 12 is the one that arrived with the second page, so opening it checks that appended
        // rows open their link too.
        StudyScreens.row(books, 12).performClick();
        Intent open = shadowOf(a).getNextStartedActivity();
        assertEquals(TextbookInfoActivity.class.getName(), open.getComponent().getClassName());
        String url = open.getStringExtra("url");
        assertEquals("http://203.0.113.10/education/files/textbook.html", url);
        TextbookInfoActivity info = Robolectric.buildActivity(TextbookInfoActivity.class, open).setup().get();
        assertEquals(url, shadowOf((WebView) info.findViewById(R.id.textbook_webview)).getLastLoadedUrl());

        // Away and back: the page's view is made anew and must show the books again. Load-mores
        // still waiting here and on the reading tab beside it when the views go do nothing.
        ViewPager pager = a.findViewById(R.id.vp_content);
        ((TwinklingRefreshLayout) a.findViewById(R.id.rf_book)).startLoadMore();
        ((TwinklingRefreshLayout) a.findViewById(R.id.rf_content)).startLoadMore();
        // Leaving for page 0 while both load-mores are pending, then idling, lets them end while
        // their views are gone. Returning to page 3 gives it a fresh view.
        pager.setCurrentItem(0, false);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1600));
        pager.setCurrentItem(3, false);
        // Looked up again because the earlier RecyclerView belonged to the page's previous view.
        RecyclerView again = a.findViewById(R.id.knowledge_rv_textbook);
        waitUntil(() -> StudyScreens.count(again) == 12);
    }

    @Test
    public void readingLoadMoreKeepsEarlierPages() {
        // Rows of type ARTICLE for subject 902 feed the reading page.
        seed("knowledge", "902", "ARTICLE", 13);
        ZhiShiActivity a = openTab("902", 2);
        RecyclerView list = a.findViewById(R.id.readart_rv_content);
        waitUntil(() -> StudyScreens.count(list) == 12);
        // A load-more that fails says so, and the next one asks for the same page again.
        AppHarness.withPlainHttpClosed(() -> {
            loadMore(a.findViewById(R.id.rf_content));
            waitForToast("网络异常");
        });
        loadMore(a.findViewById(R.id.rf_content));
        waitUntil(() -> StudyScreens.count(list) == 13);
        // The first row is still 第1篇, so load-more appended the new page instead of replacing the
        // list.
        TextView first = StudyScreens.row(list, 0).findViewById(R.id.adapter_read_title);
        assertEquals("第1篇", first.getText().toString());
        // All 13 rows are shown, so a third load-more finds nothing and the count stays at 13.
        loadMore(a.findViewById(R.id.rf_content));
        waitForToast("没有更多了");
        assertEquals(13, StudyScreens.count(list));
    }

    @Test
    public void sentencesReadAloudLookUpAndAddWithTheirOwnTitle() throws Exception {
        // Subject 3 is not seeded in this class, so its three sentences come from data the harness
        // server already holds.
        ZhiShiActivity a = openTab("3", 1);
        RecyclerView list = StudyScreens.knowledgeList(a, false);
        waitUntil(() -> StudyScreens.count(list) == 3);
        View row = StudyScreens.row(list, 1);
        StudyScreens.row(list, 2);
        assertEquals("An apple a day", ((TextView) row.findViewById(R.id.adapter_tv_title)).getText().toString());
        // A 64 px picture (of its own, loaded once) that arrives after the row below was bound is laid out in its own row.
        JuziAdapter rows = new JuziAdapter(a);
        KnowledgeListBean.DataBean pictured = new KnowledgeListBean.DataBean();
        pictured.setContent("<p>图</p><img src=\"http://203.0.113.10/education/img/5e35b1.png\"/>");
        KnowledgeListBean.DataBean below = new KnowledgeListBean.DataBean();
        below.setContent("<p>字</p>");
        rows.setNewData(Arrays.asList(pictured, below));
        // Row 0 is bound, then row 1 in a fresh holder, so the picture arrives after a later row
        // was bound. The first holder's body must still grow to the 64 px picture.
        BaseViewHolder first = rows.onCreateViewHolder(new FrameLayout(a), rows.getItemViewType(0));
        rows.onBindViewHolder(first, 0);
        rows.onBindViewHolder(rows.onCreateViewHolder(new FrameLayout(a), rows.getItemViewType(1)), 1);
        StudyScreens.layout(first.itemView);
        TextView pictureBody = first.getView(R.id.adapter_tv_body);
        waitUntil(() -> pictureLineHeight(pictureBody) >= 64);
        TextView body = row.findViewById(R.id.adapter_tv_body);

        // The sound icon speaks the whole sentence through TTSUtils, and spoken() polls for it.
        row.findViewById(R.id.adapter_iv_sound).performClick();
        waitUntil(() -> spoken() != null && spoken().startsWith("An apple a day keeps"));

        body.requestFocus();
        int at = body.getText().toString().indexOf("apple");
        // Selects apple in the body and calls the custom selection callback with the Informal22
        // item directly. That speaks only the selected text.
        Selection.setSelection((Spannable) body.getText(), at, at + 5);
        body.getCustomSelectionActionModeCallback().onActionItemClicked(AppHarness.actionMode(body), new RoboMenuItem(R.id.Informal22));
        waitUntil(() -> "apple".equals(spoken()));

        Selection.setSelection((Spannable) body.getText(), at, at + 5);
        // The selection is set again, then Informal33 opens the look-up popup for the same word.
        // Its phonetic and translation rows fill in once the look-up answers.
        body.getCustomSelectionActionModeCallback().onActionItemClicked(AppHarness.actionMode(body), new RoboMenuItem(R.id.Informal33));
        PopupWindow pop = StudyScreens.latestPopup();
        View pv = pop.getContentView();
        pv.findViewById(R.id.pop_fl_sound).performClick(); // before the look-up's answer: nothing to play yet
        assertEquals("apple", ((TextView) pv.findViewById(R.id.pop_tv_newword)).getText().toString());
        TextView yin = pv.findViewById(R.id.pop_tv_yinbiao);
        waitUntil(() -> "ˈæpl".contentEquals(yin.getText()));
        StudyScreens.layout(pv);
        RecyclerView trans = pv.findViewById(R.id.pop_rv_trans);
        assertEquals("苹果", ((TextView) StudyScreens.row(trans, 0).findViewById(R.id.adapter_tv_translate)).getText().toString());

        String audio = "http://203.0.113.10/education/files/word.wav?w=apple";
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(audio), new ShadowMediaPlayer.MediaInfo(200, 0));
        // Tapped again only after the phonetic arrived and the audio source was registered. This
        // time a player set to the word's audio must reach STARTED.
        pv.findViewById(R.id.pop_fl_sound).performClick();
        waitUntil(() -> playerOf(audio) != null && shadowOf(playerOf(audio)).getState() == ShadowMediaPlayer.State.STARTED);

        // The list rebound under the open popup (a refresh's answer) leaves the word's source alone.
        list.getAdapter().notifyDataSetChanged();
        StudyScreens.row(list, 2);
        // Adding to the glossary closes the popup. It stores the word with the sentence's title as
        // source, under user id 3.
        pv.findViewById(R.id.pop_tv_addGlossary).performClick();
        waitForToast("添加成功");
        assertTrue(!pop.isShowing());
        Map<String, Object> word = StudyScreens.lastRow("words");
        assertEquals("apple", word.get("new_words"));
        assertEquals("An apple a day", word.get("source"));
        assertEquals("3", word.get("user_id"));
    }

    /** Height of the line that holds the body's picture, as the body's layout laid it out. */
    private static int pictureLineHeight(TextView body) {
        // Finds the first ImageSpan in the body, maps its start offset to a layout line, and
        // returns that line's bottom minus its top in pixels. It throws when the text holds no
        // ImageSpan or the TextView has no layout yet.
        Spanned text = (Spanned) body.getText();
        int line = body.getLayout().getLineForOffset(text.getSpanStart(text.getSpans(0, text.length(), ImageSpan.class)[0]));
        return body.getLayout().getLineBottom(line) - body.getLayout().getLineTop(line);
    }

    /** What the app's speech engine said last (the engine reports ready first, as a device's does). */
    private static String spoken() {
        try {
            // Reads the static tts field of TTSUtils by reflection. null means no speech has been
            // asked for yet.
            Field f = TTSUtils.class.getDeclaredField("tts");
            f.setAccessible(true);
            TextToSpeech tts = (TextToSpeech) f.get(null);
            if (tts == null) return null;
            // Calls the stored init listener with SUCCESS on each poll, then returns the text last
            // passed to speak.
            shadowOf(tts).getOnInitListener().onInit(TextToSpeech.SUCCESS);
            return shadowOf(tts).getLastSpokenText();
        } catch (ReflectiveOperationException e) {
            // A missing or renamed field becomes a test failure instead of a checked exception.
            throw new AssertionError(e);
        }
    }

    @Test
    public void knowledgePointsListTheirOwnType() {
        ZhiShiActivity a = openTab("3", 0);
        // true selects the knowledge-points list; the sentences test passes false for the same
        // helper.
        RecyclerView list = StudyScreens.knowledgeList(a, true);
        waitUntil(() -> StudyScreens.count(list) == 2);
        assertTrue(AppHarness.showsText(StudyScreens.row(list, 0), "一般现在时"));
        assertTrue(AppHarness.showsText(StudyScreens.row(list, 1), "名词复数"));
    }

    @Test
    public void videoOpensPlaysAndFavouritesFromItsRealState() {
        ZhiShiActivity a = openTab("3", 4);
        RecyclerView list = a.findViewById(R.id.video_rv_content);
        waitUntil(() -> StudyScreens.count(list) == 2);
        StudyScreens.row(list, 0).performClick();
        Intent open = shadowOf(a).getNextStartedActivity();
        assertEquals(ZhiShiVideoActivity.class.getName(), open.getComponent().getClassName());
        // Row 0 opens the video with id 1, passed as a String extra.
        assertEquals("1", open.getStringExtra("id"));

        ZhiShiVideoActivity v = Robolectric.buildActivity(ZhiShiVideoActivity.class, open).setup().get();
        TextView title = v.findViewById(R.id.xl_tv_title);
        waitUntil(() -> "英语字母歌".contentEquals(title.getText()));
        ImageView star = v.findViewById(R.id.xl_iv_sc);
        // Going by the tap and its toast, sacvv is the star before the video is a favourite and
        // asf the star after it is added. starIs compares the resource each drawable was made
        // from.
        waitUntil(() -> starIs(star, R.mipmap.sacvv));
        star.performClick();
        waitForToast("加入收藏成功");
        waitUntil(() -> starIs(star, R.mipmap.asf));

        // Opened again, the star starts from the stored favourite, and one tap removes it.
        ZhiShiVideoActivity again = Robolectric.buildActivity(ZhiShiVideoActivity.class, open).setup().get();
        ImageView star2 = again.findViewById(R.id.xl_iv_sc);
        waitUntil(() -> starIs(star2, R.mipmap.asf));
        // before counts the favourites while this video is one of them. The tap below must lower
        // the count by one and switch the star back.
        int before = AppHarness.server().store.table("collections").size();
        star2.performClick();
        waitUntil(() -> AppHarness.server().store.table("collections").size() == before - 1 && starIs(star2, R.mipmap.sacvv));
        // Opened with the network down, its collect state unknown, the star adds the favourite.
        ActivityController<ZhiShiVideoActivity> third = Robolectric.buildActivity(ZhiShiVideoActivity.class, open);
        AppHarness.withPlainHttpClosed(() -> {
            third.setup();
            AppHarness.waitForReplies();
        });
        AppHarness.tap(third.get().findViewById(R.id.xl_iv_sc));
        waitUntil(() -> AppHarness.server().store.table("collections").size() == before);

        // The screen's own arrow, drawn above the player, takes a tap at its place and closes the screen.
        View arrow = again.findViewById(R.id.back);
        ViewGroup head = again.findViewById(R.id.fl_head);
        // The tap goes to the centre of the arrow, worked out from its position and size inside
        // fl_head. Down and up are sent to the header, so the header's own touch routing decides
        // which child receives them.
        float x = arrow.getX() + arrow.getWidth() / 2f, y = arrow.getY() + arrow.getHeight() / 2f;
        head.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        head.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(again.isFinishing());
    }

    private static boolean starIs(ImageView star, int res) {
        // Compares the resource id the drawable was created from, read through its shadow. A null
        // drawable matches neither star.
        return star.getDrawable() != null && shadowOf(star.getDrawable()).getCreatedFromResId() == res;
    }
}
