/*
 * Exercises the comment flow on institution detail screens against the harness server.
 * commentThenReopen seeds a users row, signs in as that user and posts through the popup opened by
 * the comment icon. It first posts with an empty field, which must be refused, then posts a text
 * made unique by System.nanoTime. It then reopens three comment lists and finds that same text in
 * each. eachInstitutionScreenPostsItsComment repeats the post on five screens, each first on an
 * item id that yields the not-found toast and then on its real item.
 */
package com.xn.zhi.education.detail;

import static com.xn.zhi.education.AppHarness.showsText;
import static com.xn.zhi.education.AppHarness.tap;
import static com.xn.zhi.education.AppHarness.waitForToast;
import static com.xn.zhi.education.AppHarness.waitUntil;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.xn.zhi.education.AppHarness;
import com.xn.zhi.education.R;
import com.xn.zhi.education.activity.listitem.xiangqing.AllPingLunActivity;
import com.xn.zhi.education.activity.listitem.xiangqing.jigou.ArtTypeActivity;
import com.xn.zhi.education.activity.listitem.xiangqing.jigou.FileTypeActivity;
import com.xn.zhi.education.activity.listitem.xiangqing.jigou.PicTypeActivity;
import com.xn.zhi.education.activity.listitem.xiangqing.jigou.SVidTypeActivity;
import com.xn.zhi.education.activity.listitem.xiangqing.jigou.VidTypeActivity;
import com.xn.zhi.education.mine.MyPingLunActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.LinkedHashMap;
import java.util.Map;

/** A comment added from an institution's item shows in its hot list, in 全部评论 and in My comments, stamped by the server. */
@RunWith(RobolectricTestRunner.class)
public class CommentTest {
    @Test
    public void commentThenReopen() {
        // Seeding the users row gives the server the name the hot-list row is expected to show
        // below; its id matches the one passed to signIn.
        Map<String, Object> user = new LinkedHashMap<>();
        user.put("id", "903");
        user.put("user_type", "STU");
        user.put("user_name", "评论的同学");
        AppHarness.server().store.insert("users", user);
        AppHarness.signIn("903", "13900000903", "STU");
        ArtTypeActivity art = DetailOpenTest.open(ArtTypeActivity.class, "1");
        waitUntil(() -> showsText(art.getWindow().getDecorView(), "机构的文章1"));
        art.findViewById(R.id.art_iv_pinglun).performClick();
        // The comment icon opens a PopupWindow, not a new screen, so the latest popup known to the
        // application shadow is the one just opened.
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        View popView = pop.getContentView();
        // An empty post must be refused with a toast and leave the popup open, because the same
        // popup and field are used again for the real post.
        popView.findViewById(R.id.pop_btn_pl).performClick();
        waitForToast("评论内容不能为空");
        // The nanoTime suffix makes the text unique, so finding it on the later screens proves it
        // came from this post and not from stored rows.
        String text = "讲得真好" + System.nanoTime();
        ((EditText) popView.findViewById(R.id.pop_ed_content)).setText(text);
        popView.findViewById(R.id.pop_btn_pl).performClick();
        waitForToast("完成评价");
        assertTrue(!pop.isShowing());

        // Opening the screen again makes it load its hot list afresh; the new comment is then
        // expected in the first row.
        RecyclerView hot = DetailOpenTest.open(ArtTypeActivity.class, "1").findViewById(R.id.art_rv_pl);
        waitUntil(() -> showsText(hot, text));
        View row = hot.getChildAt(0);
        assertTrue(showsText(row, "评论的同学"));
        // The time is the server's stamp: a four-digit year, then two-digit month and day, a
        // space, and two-digit hour, minute and second.
        assertTrue(((TextView) row.findViewById(R.id.pl_tv_time)).getText().toString().matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d"));

        RecyclerView all = DetailOpenTest.open(AllPingLunActivity.class, "1").findViewById(R.id.all_pinglun_rv);
        waitUntil(() -> showsText(all, text));

        // My comments takes no item id; its list must show both the text and the title of the
        // article it was made on.
        RecyclerView mine = DetailOpenTest.open(MyPingLunActivity.class, null).findViewById(R.id.my_pinglun_rv);
        waitUntil(() -> showsText(mine, text) && showsText(mine, "机构的文章1"));
    }

    @Test
    public void eachInstitutionScreenPostsItsComment() {
        AppHarness.signIn("919", "13900000919", "STU");
        // Each row holds a screen class, its real item id and that screen's comment icon id, which
        // differs from screen to screen.
        Object[][] screens = {{ArtTypeActivity.class, "1", R.id.art_iv_pinglun}, {PicTypeActivity.class, "2", R.id.pic_iv_pinglun},
                {FileTypeActivity.class, "3", R.id.file_iv_pl}, {VidTypeActivity.class, "4", R.id.iv_video_Fa_PingLun}, {SVidTypeActivity.class, "5", R.id.xl_iv_pl}};
        for (Object[] s : screens) {
            // item 999 is not there, so its detail never gives the owner's type; a real item's comment carries the time it was sent
            for (String id : new String[]{"999", (String) s[1]}) {
                Activity a = DetailOpenTest.open((Class<? extends Activity>) s[0], id);
                AppHarness.waitForReplies(); // the screen's own messages come before the comment's
                tap(a.findViewById((int) s[2]));
                View pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
                ((EditText) pop.findViewById(R.id.pop_ed_content)).setText("说得好");
                // Clearing earlier toasts means only this post's reply can satisfy the wait below.
                ShadowToast.reset();
                tap(pop.findViewById(R.id.pop_btn_pl));
                waitForToast("999".equals(id) ? "评论的内容不存在" : "完成评价");
            }
        }
    }
}
