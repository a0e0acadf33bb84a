/*
 * Checks the video detail screens. A teacher's single video must give its player the test video
 * url and a loaded cover drawable. For each of three series screens (institution, teacher and
 * student), the 全部视频 button starts AllVideoesActivity with the series id. The buy button then
 * opens a dialog showing the series title, the price ￥20 and 共3节.
 */
package com.xn.zhi.education.detail;

import static com.xn.zhi.education.AppHarness.showsText;
import static com.xn.zhi.education.AppHarness.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.xn.zhi.education.R;
import com.xn.zhi.education.activity.listitem.xiangqing.AllVideoesActivity;
import com.xn.zhi.education.activity.listitem.xiangqing.jigou.SVidTypeActivity;
import com.xn.zhi.education.activity.listitem.xiangqing.laoshi.TecSVidTypeActivity;
import com.xn.zhi.education.activity.listitem.xiangqing.laoshi.TecVidTypeActivity;
import com.xn.zhi.education.activity.listitem.xiangqing.xuesheng.StuSVidTypeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard;

/** The player gets the video and its cover; a series opens 全部视频 and its buy sheet. */
@RunWith(RobolectricTestRunner.class)
public class VideoTest {
    @Test
    public void playerShowsTheCover() {
        JCVideoPlayerStandard player = DetailOpenTest.open(TecVidTypeActivity.class, "9").findViewById(R.id.tec_videoplayer);
        waitUntil(() -> player.thumbImageView.getDrawable() != null);
        assertEquals(DetailOpenTest.VIDEO, player.url);
    }

    @Test
    public void seriesOpensAllVideosAndTheBuySheet() {
        // Each row holds the screen class, item id, owner word in the title, buy view id (index 3)
        // and all-videos view id (index 4).
        Object[][] screens = {{SVidTypeActivity.class, "5", "机构", R.id.xl_tv_buy, R.id.xl_btn_allvideo},
                {TecSVidTypeActivity.class, "10", "老师", R.id.tec_xl_tv_buy, R.id.tec_xl_btn_allvideo},
                {StuSVidTypeActivity.class, "15", "学生", R.id.stu_xl_tv_buy, R.id.stu_xl_btn_allvideo}};
        for (Object[] s : screens) {
            Activity series = DetailOpenTest.open((Class<? extends Activity>) s[0], (String) s[1]);
            // Titles follow owner word + 的系列视频 + id; the teacher row gives 老师的系列视频10.
            String title = s[2] + "的系列视频" + s[1];
            waitUntil(() -> showsText(series.getWindow().getDecorView(), title));
            series.findViewById((int) s[4]).performClick();
            Intent all = shadowOf(series).getNextStartedActivity();
            assertEquals(AllVideoesActivity.class.getName(), all.getComponent().getClassName());
            assertEquals(s[1], all.getStringExtra("id"));

            shadowOf(Looper.getMainLooper()).idle(); // the binder's click debounce lets the next click through
            series.findViewById((int) s[3]).performClick();
            Dialog sheet = ShadowDialog.getLatestDialog();
            assertTrue(sheet.isShowing());
            // The sheet's root is reached from its buy button, so the text checks cover the whole
            // sheet and not one view.
            View content = sheet.findViewById(R.id.btn_buy).getRootView();
            assertTrue(showsText(content, title));
            assertTrue(showsText(content, "￥20"));
            assertTrue(showsText(content, "共3节"));
        }
    }
}
