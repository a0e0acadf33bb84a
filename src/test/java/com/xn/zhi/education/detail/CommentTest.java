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
import com.xn.zhi.education.mine.MyPingLunActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.LinkedHashMap;
import java.util.Map;

/** Job 5: a comment added from an institution's item shows in its hot list, in 全部评论 and in My comments, stamped by the server. */
@RunWith(RobolectricTestRunner.class)
public class CommentTest {
    @Test
    public void commentThenReopen() {
        Map<String, Object> user = new LinkedHashMap<>();
        user.put("id", "903");
        user.put("user_type", "STU");
        user.put("user_name", "评论的同学");
        AppHarness.server().store.insert("users", user);
        AppHarness.signIn("903", "13900000903", "STU");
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
        assertTrue(showsText(row, "评论的同学"));
        assertTrue(((TextView) row.findViewById(R.id.pl_tv_time)).getText().toString().matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d"));

        RecyclerView all = DetailOpenTest.open(AllPingLunActivity.class, "1").findViewById(R.id.all_pinglun_rv);
        waitUntil(() -> showsText(all, text));

        RecyclerView mine = DetailOpenTest.open(MyPingLunActivity.class, null).findViewById(R.id.my_pinglun_rv);
        waitUntil(() -> showsText(mine, text) && showsText(mine, "机构的文章1"));
    }
}
