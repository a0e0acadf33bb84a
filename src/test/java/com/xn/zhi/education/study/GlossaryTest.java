/*
 * Tests GlossaryActivity, which lists the signed-in user's saved words for the day picked on its
 * calendar. Words go in either through the server's HTTP API, as the app adds them, or straight
 * into the store with a chosen add_time. The test reads today's list and plays a word's sound. It
 * then switches days by tapping calendar cells found by content description, sees the empty state,
 * and deletes a word by long press.
 */
package com.xn.zhi.education.study;

import static com.xn.zhi.education.AppHarness.waitForToast;
import static com.xn.zhi.education.AppHarness.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.media.MediaPlayer;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.haibin.calendarview.CalendarView;
import com.xn.zhi.education.AppHarness;
import com.xn.zhi.education.R;
import com.xn.zhi.education.Study.GlossaryActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** The glossary: one day's words from the calendar, pronunciation, delete by long press. */
@RunWith(RobolectricTestRunner.class)
public class GlossaryTest {

    /** Adds a word the way the sentence tab does (the server stamps the time). */
    private static void addWord(String user, String word, String source) throws Exception {
        // Posts the form body over loopback to the harness server's port. The values are joined
        // without URL encoding, so an & or = inside a word or source would split the form fields.
        HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + AppHarness.server().port() + "/education/api/5be160ae392de").openConnection();
        c.setDoOutput(true);
        try (OutputStream out = c.getOutputStream()) {
            out.write(("new_words=" + word + "&add_userid=" + user + "&user_type=STU&words_type=SPACE&source=" + source)
                    .getBytes(StandardCharsets.UTF_8));
        }
        // The 200 status is asserted, and closing the input stream finishes the exchange before
        // the test goes on.
        assertEquals(200, c.getResponseCode());
        c.getInputStream().close();
    }

    /**
     * Writes a word row straight into the store with a given add_time, so it can be placed on a
     * day other than today.
     */
    private static void insertWord(String user, String word, String addTime) {
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("new_words", word);
        row.put("source", "The Apple Tree");
        row.put("user_id", user);
        row.put("words_type", "SPACE");
        row.put("add_time", addTime);
        AppHarness.server().store.insert("words", row);
    }

    /**
     * The content description is built from y, m and d without zero padding, in the 年/月/日 pattern.
     * The first matching view is clicked, and a date with no cell throws
     * IndexOutOfBoundsException.
     */
    private static void pickDay(GlossaryActivity a, int y, int m, int d) {
        ArrayList<View> cells = new ArrayList<>();
        a.findViewById(R.id.glo_cv).findViewsWithText(cells, y + "年" + m + "月" + d + "日", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        cells.get(0).performClick();
    }

    @Test
    public void dayListsItsWordsPlaysAndDeletes() throws Exception {
        AppHarness.server();
        AppHarness.signIn("903", "13800000903", "STU");
        addWord("903", "book", "Good morning");
        // User 904's word must stay out of user 903's list; the count of 1 below checks this.
        addWord("904", "tree", "Other user");
        final List<MediaPlayer> players = new ArrayList<>();
        // Records every MediaPlayer the app creates, so the sound check can find the one set to
        // the word's audio.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));

        GlossaryActivity a = Robolectric.buildActivity(GlossaryActivity.class).setup().get();
        CalendarView cv = a.findViewById(R.id.glo_cv);
        int y = cv.getCurYear();
        int m = cv.getCurMonth();
        int today = cv.getCurDay();
        // Picks two other days of the current month. other is 1, or 2 when today is 1. empty is 3,
        // or 4 when today or other is 3. For today 3 that gives other 1 and empty 4; for today 1
        // it gives other 2 and empty 3.
        int other = today == 1 ? 2 : 1;
        int empty = today == 3 || other == 3 ? 4 : 3;
        // Inserted after the activity has loaded today's list, so this word only shows once its
        // own day is picked.
        insertWord("903", "apple", String.format("%04d-%02d-%02d 08:00:00", y, m, other));

        RecyclerView list = a.findViewById(R.id.glo_rv_content);
        waitUntil(() -> StudyScreens.count(list) == 1);
        View row = StudyScreens.row(list, 0);
        assertEquals("book", ((TextView) row.findViewById(R.id.adapter_glo_tv_word)).getText().toString());
        // The phonetic text and the two meanings checked below come from the word's look-up data,
        // not from the stored row.
        assertEquals("bʊk", ((TextView) row.findViewById(R.id.adapter_glo_tv_word_yin)).getText().toString());
        assertEquals("来源 “Good morning”", ((TextView) row.findViewById(R.id.adapter_glo_tv_source)).getText().toString());
        assertTrue(((TextView) row.findViewById(R.id.adapter_glo_tv_atime)).getText().toString()
                .startsWith(String.format("%04d-%02d-%02d", y, m, today)));
        RecyclerView means = row.findViewById(R.id.adapter_glo_rv_translate);
        assertEquals(2, StudyScreens.count(means));
        assertTrue(AppHarness.showsText(StudyScreens.row(means, 1), "预订"));

        String audio = "http://203.0.113.10/education/files/word.wav?w=book";
        // Registers a 200 ms source for the word's audio, so the shadow player can reach STARTED.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(audio), new ShadowMediaPlayer.MediaInfo(200, 0));
        row.findViewById(R.id.adapter_glo_tv_sound).performClick();
        waitUntil(() -> players.stream().anyMatch(p -> DataSource.toDataSource(audio).equals(shadowOf(p).getDataSource())
                && shadowOf(p).getState() == ShadowMediaPlayer.State.STARTED));

        pickDay(a, y, m, other);
        waitUntil(() -> StudyScreens.count(a.findViewById(R.id.glo_rv_content)) == 1
                && AppHarness.showsText(StudyScreens.row(a.findViewById(R.id.glo_rv_content), 0), "apple"));

        // A day with no words hides the list and shows the glo_wu view instead.
        pickDay(a, y, m, empty);
        waitUntil(() -> a.findViewById(R.id.glo_wu).getVisibility() == View.VISIBLE
                && a.findViewById(R.id.glo_rv_content).getVisibility() == View.GONE);

        pickDay(a, y, m, today);
        waitUntil(() -> StudyScreens.count(a.findViewById(R.id.glo_rv_content)) == 1
                && a.findViewById(R.id.glo_rv_content).getVisibility() == View.VISIBLE);
        // The long press deletes today's only word. The empty view then shows, and the store keeps
        // no row for user 903 and book.
        StudyScreens.row(a.findViewById(R.id.glo_rv_content), 0).performLongClick();
        waitForToast("删除成功");
        waitUntil(() -> a.findViewById(R.id.glo_wu).getVisibility() == View.VISIBLE);
        assertTrue(AppHarness.server().store.where("words", r -> "903".equals(r.get("user_id")) && "book".equals(r.get("new_words"))).isEmpty());
    }
}
