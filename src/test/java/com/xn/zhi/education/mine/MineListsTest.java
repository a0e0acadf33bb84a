/*
 * Robolectric tests of the mine section's list screens. Each test signs a user in through
 * AppHarness and, where needed, seeds rows into the harness ApiServer's store. It then builds the
 * activity and polls with waitUntil until the expected text shows in the window. Only after that
 * does it assert what must be absent, so the check runs on a loaded list. The row and open helpers
 * are static so other tests can use them; MineProfileTest imports row.
 */
package com.xn.zhi.education.mine;

import static com.xn.zhi.education.AppHarness.showsText;
import static com.xn.zhi.education.AppHarness.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.view.View;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.media.UMWeb;
import com.xn.zhi.education.AppHarness;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.LinkedHashMap;
import java.util.Map;

import apiserver.ApiServer;

@RunWith(RobolectricTestRunner.class)
public class MineListsTest {

    /**
     * Builds an ordered row from alternating key/value arguments, so ("a", 1, "b", 2) gives {a=1,
     * b=2} in that order. An odd-length argument list throws ArrayIndexOutOfBoundsException at the
     * last key, and a non-String key throws ClassCastException.
     */
    static Map<String, Object> row(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    /**
     * setup() creates, starts and resumes the activity. Returning its decor view lets showsText
     * search the whole window, not just the content layout.
     */
    static View open(Class<? extends Activity> cls) {
        return Robolectric.buildActivity(cls).setup().get().getWindow().getDecorView();
    }

    /** My comments list the signed-in user's comments with the commented item's title. */
    @Test
    public void myCommentsShowTheItemTitle() {
        ApiServer s = AppHarness.server();
        // The map returned by insert carries the id the store assigned, and both comments below
        // point at it through item_id.
        String item = (String) s.store.insert("items", row("pub_type", "TEA", "item_type", "ART", "user_id", "2",
                "title", "评论过的文章", "content", "正文")).get("id");
        s.store.insert("comments", row("item_id", item, "item_type", "STOR", "pub_type", "TEA", "content", "写得很清楚",
                "user_id", "2", "user_type", "TEA", "add_time", "2026-12-16 10:00:00"));
        // A second comment on the same item, by user 3, must not appear. This shows the list is
        // filtered by the signed-in user and not only by item.
        s.store.insert("comments", row("item_id", item, "item_type", "STOR", "pub_type", "TEA", "content", "别人的评论",
                "user_id", "3", "user_type", "STU", "add_time", "2026-12-16 11:00:00"));
        AppHarness.signIn("2", "13800000002", "TEA");
        View root = open(MyPingLunActivity.class);
        // Both texts are awaited because the item's title comes from the items table, not the
        // comment row. The negative assertion follows so it cannot pass merely because nothing has
        // loaded yet.
        waitUntil(() -> showsText(root, "写得很清楚") && showsText(root, "评论过的文章"));
        assertFalse(showsText(root, "别人的评论"));
    }

    /** The bell's messages: those to everyone and to the user's type, not another user's. */
    @Test
    public void messagesForTheUser() {
        AppHarness.server();
        AppHarness.signIn("3", "13800000003", "STU");
        View root = open(MessageActivity.class);
        waitUntil(() -> showsText(root, "欢迎使用智学教育！") && showsText(root, "学习提醒"));
        assertFalse(showsText(root, "课程审核"));
    }

    /** The invite code the server gives for the user, and a share of its page through ShareUtils. */
    @Test
    public void inviteShowsTheCodeAndShares() {
        AppHarness.server();
        AppHarness.signIn("2", "13800000002", "TEA");
        YaoQingHaoYouActivity a = Robolectric.buildActivity(YaoQingHaoYouActivity.class).setup().get();
        waitUntil(() -> "TEA000002".equals(a.yaoqingCodeTv.getText().toString()));
        a.yaoqingShareBtn.performClick();
        AppHarness.waitForToast("分享成功");
        UMWeb web = ShareAction.lastShared.getMedia();
        assertEquals("http://share.example/education/Index/jsupapp.html?invite_code=TEA000002", web.toUrl());
        assertEquals("邀请你加入智学教育", web.getTitle());
    }
}
