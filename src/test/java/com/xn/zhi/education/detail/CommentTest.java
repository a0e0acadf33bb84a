package com.xn.zhi.education.detail;

import static com.xn.zhi.education.AppHarness.showsText;
import static com.xn.zhi.education.AppHarness.waitForToast;
import static com.xn.zhi.education.AppHarness.waitUntil;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.xn.zhi.education.AppHarness;
import com.xn.zhi.education.R;
import com.xn.zhi.education.activity.listitem.xiangqing.AllPingLunActivity;
import com.xn.zhi.education.activity.listitem.xiangqing.jigou.ArtTypeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job 5: a comment added from an institution's item shows in its hot list and in 全部评论, stamped by the server. */
@RunWith(RobolectricTestRunner.class)
public class CommentTest {
    @Test
    public void commentThenReopen() {
        AppHarness.signIn("3", "13800000003", "STU");
        ArtTypeActivity art = DetailOpenTest.open(ArtTypeActivity.class, "1");
        waitUntil(() -> showsText(art.getWindow().getDecorView(), "机构的文章1"));
        art.findViewById(R.id.art_iv_pinglun).performClick();
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        View popView = pop.getContentView();
        popView.findViewById(R.id.pop_btn_pl).performClick();
        waitForToast("评论内容不能为空");
        String text = "讲得真好" + System.nanoTime();
        ((EditText) popView.findViewById(R.id.pop_ed_content)).setText(text);
        popView.findViewById(R.id.pop_btn_pl).performClick();
        waitForToast("完成评价");
        assertTrue(!pop.isShowing());

        RecyclerView hot = DetailOpenTest.open(ArtTypeActivity.class, "1").findViewById(R.id.art_rv_pl);
        waitUntil(() -> showsText(hot, text));
        View row = hot.getChildAt(0);
        assertTrue(showsText(row, "王同学"));
        assertTrue(((TextView) row.findViewById(R.id.pl_tv_time)).getText().toString().matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d"));

        RecyclerView all = DetailOpenTest.open(AllPingLunActivity.class, "1").findViewById(R.id.all_pinglun_rv);
        waitUntil(() -> showsText(all, text));
    }
}
