/*
 * Opens AllVideoesActivity for series id 10 and checks that its list shows three players, all
 * given the same video URL and titled by chapter number starting at 1.
 */
package com.xn.zhi.education.detail;

import static com.xn.zhi.education.AppHarness.waitUntil;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.xn.zhi.education.AppHarness;
import com.xn.zhi.education.R;
import com.xn.zhi.education.activity.listitem.xiangqing.AllVideoesActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard;

/** 全部视频 shows one player per chapter of the series. */
@RunWith(RobolectricTestRunner.class)
public class AllVideoesTest {
    @Test
    public void showsOnePlayerPerChapter() {
        AppHarness.server();
        AllVideoesActivity activity = Robolectric.buildActivity(AllVideoesActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AllVideoesActivity.class).putExtra("id", "10")).setup().get();
        RecyclerView rv = activity.findViewById(R.id.all_video_rv);
        // The rows appear only after the network reply is handled, so the test polls the child
        // count instead of checking it once.
        waitUntil(() -> rv.getChildCount() == 3);
        for (int i = 0; i < 3; i++) {
            // The child index matches the chapter order because all three rows fit on screen at
            // once.
            JCVideoPlayerStandard player = rv.getChildAt(i).findViewById(R.id.item_all_video);
            assertEquals("http://203.0.113.10/education/files/sample.mp4", player.url);
            // Titles count from 1, so child i must read as chapter i + 1.
            assertEquals("第" + (i + 1) + "节", player.titleTextView.getText().toString());
        }
    }
}
