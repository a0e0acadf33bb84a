/*
 * Runs the same checks on the company, teacher and student article screens listed in SCREENS. One
 * test waits for each screen's translation view to fill. The other signs a student in and inserts
 * a new article per screen. It then picks words through the selection menu to read one aloud
 * through TTSUtils and to look another up in a popup. It plays the looked-up word's pronunciation
 * through the activity's MediaPlayer, adds the word to the glossary and checks the stored word
 * row.
 */
package com.xn.zhi.education.detail;

import static com.xn.zhi.education.AppHarness.waitForToast;
import static com.xn.zhi.education.AppHarness.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.media.MediaPlayer;
import android.speech.tts.TextToSpeech;
import android.text.Selection;
import android.text.Spannable;
import android.view.View;
import android.widget.TextView;

import com.xn.zhi.education.AppHarness;
import com.xn.zhi.education.R;
import com.xn.zhi.education.activity.listitem.xiangqing.jigou.ArtTypeActivity;
import com.xn.zhi.education.activity.listitem.xiangqing.laoshi.TecArtTypeActivity;
import com.xn.zhi.education.activity.listitem.xiangqing.xuesheng.StuArtTypeActivity;
import com.xn.zhi.education.utils.TTSUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.lang.reflect.Field;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** The three article screens: the machine translation, and reading aloud / looking up a selected word. */
@RunWith(RobolectricTestRunner.class)
public class ArticleTest {
    /**
     * Each row holds the activity class, the pub_type for inserted items, an existing item id, the
     * body view id and the translation view id.
     */
    static final Object[][] SCREENS = {{ArtTypeActivity.class, "COM", "1", R.id.art_tv_body, R.id.art_tv_translatebody},
            {TecArtTypeActivity.class, "TEA", "6", R.id.tec_art_tv_body, R.id.tec_art_tv_translatebody},
            {StuArtTypeActivity.class, "STU", "11", R.id.stu_art_tv_body, R.id.stu_art_tv_translatebody}};

    @Test
    public void translationBelowTheBody() {
        for (Object[] s : SCREENS) {
            // Column 2 is an item id the server already holds, opened through DetailOpenTest's
            // shared helper.
            TextView trans = DetailOpenTest.open((Class<? extends Activity>) s[0], (String) s[2]).findViewById((int) s[4]);
            // Polls because the translation is filled in only after its reply arrives.
            waitUntil(() -> ("Learn and practise it often, is it not a pleasure. Reading makes people progress, study changes fate.")
                    .equals(trans.getText().toString()));
        }
    }

    /** Selects text in the body and picks an item of the selection menu. */
    static void pick(TextView body, String word, int item) {
        // Focus and the selection are set first, as a long press would, so that the callback sees
        // the selected word.
        body.requestFocus();
        // indexOf gives -1 for a word that is absent, so the word must occur in the body or the
        // selection is invalid.
        int start = body.getText().toString().indexOf(word);
        Selection.setSelection((Spannable) body.getText(), start, start + word.length());
        // Calls the custom selection callback directly with a synthetic action mode and a menu
        // item that carries the resource id, so the toolbar itself is never shown.
        body.getCustomSelectionActionModeCallback().onActionItemClicked(AppHarness.actionMode(body), new RoboMenuItem(item));
    }

    @Test
    public void readAloudLookUpAndAddToGlossary() throws Exception {
        // The glossary rows checked below are filtered by this user id.
        AppHarness.signIn("902", "13900000902", "STU");
        for (Object[] s : SCREENS) {
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("pub_type", s[1]);
            item.put("item_type", "ART");
            item.put("user_id", "1");
            item.put("title", "English reading " + s[1]);
            item.put("content", "Good morning. I like to read a book with my friend.");
            // A new item per screen gives a unique title, so the glossary's source filter matches
            // only the word added in this pass.
            String id = (String) AppHarness.server().store.insert("items", item).get("id");
            Activity activity = DetailOpenTest.open((Class<? extends Activity>) s[0], id);
            TextView body = activity.findViewById((int) s[3]);
            // Waits for the body to load before selecting, because indexOf needs the text to be
            // present.
            waitUntil(() -> body.getText().toString().startsWith("Good morning"));

            pick(body, "my friend", R.id.Informal22);
            // The engine is read from TTSUtils' private static field by reflection.
            Field field = TTSUtils.class.getDeclaredField("tts");
            field.setAccessible(true);
            TextToSpeech tts = (TextToSpeech) field.get(null);
            // On the first pass the engine is not yet initialised and the text waits in pending,
            // so firing onInit by hand speaks it; on later passes the static engine already exists
            // and speaks at once.
            if (shadowOf(tts).getSpokenTextList().isEmpty()) {
                shadowOf(tts).getOnInitListener().onInit(TextToSpeech.SUCCESS); // the speech engine gets ready
            }
            assertEquals("my friend", shadowOf(tts).getLastSpokenText());

            pick(body, "book", R.id.Informal33);
            // The look-up opens a popup window, and the latest one is the word card.
            View pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
            assertEquals("book", ((TextView) pop.findViewById(R.id.pop_tv_newword)).getText().toString());
            pop.findViewById(R.id.pop_fl_sound).performClick(); // before the look-up's answer: nothing to play yet
            // The phonetic text appears only when the look-up reply arrives, so the wait ends once
            // the card has been filled.
            waitUntil(() -> "bʊk".contentEquals(((TextView) pop.findViewById(R.id.pop_tv_yinbiao)).getText()));
            assertEquals("n. 书；书籍\nv. 预订", ((TextView) pop.findViewById(R.id.pop_tv_trans)).getText().toString());
            String audio = "http://203.0.113.10/education/files/word.wav?w=book"; // 发音 plays the reply's pronunciation
            // ShadowMediaPlayer needs media info for this data source before it can prepare and
            // start; the info gives 200 ms of duration and no preparation delay.
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(audio), new ShadowMediaPlayer.MediaInfo(200, 0));
            pop.findViewById(R.id.pop_fl_sound).performClick();
            // mediaPlayer is private to the activity, so it is read by reflection.
            Field player = activity.getClass().getDeclaredField("mediaPlayer");
            player.setAccessible(true);
            ShadowMediaPlayer sound = shadowOf((MediaPlayer) player.get(activity));
            waitUntil(() -> sound.getState() == ShadowMediaPlayer.State.STARTED);
            assertEquals(DataSource.toDataSource(audio), sound.getDataSource());
            // The reset makes sure the toast waited for comes from this glossary tap and not an
            // earlier one with the same text.
            ShadowToast.reset();
            pop.findViewById(R.id.pop_tv_addGlossary).performClick();
            waitForToast("添加成功");
            List<Map<String, Object>> words = AppHarness.server().store.where("words",
                    w -> "902".equals(w.get("user_id")) && ("English reading " + s[1]).equals(w.get("source")));
            // Exactly one row shows that the single tap stored the word once.
            assertEquals(1, words.size());
            assertEquals("book", words.get(0).get("new_words"));
            assertEquals("SPACE", words.get(0).get("words_type"));
        }
    }
}
