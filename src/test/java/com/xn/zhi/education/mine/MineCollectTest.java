/*
 * Fills the server's collections table for a new student, signs in as that user and opens
 * MyShouCangActivity. It checks paging, order, titles and where each tap leads. Pages are driven
 * through the activity's refresh layout and read back from its adapter, with the main looper idled
 * two seconds after each startLoadMore. collect builds one collections row with MineListsTest.row;
 * its arguments set the collected item, type, category, publisher and time added.
 */
package com.xn.zhi.education.mine;

import static com.xn.zhi.education.AppHarness.showsText;
import static com.xn.zhi.education.AppHarness.waitUntil;
import static com.xn.zhi.education.mine.MineListsTest.row;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.xn.zhi.education.AppHarness;
import com.xn.zhi.education.Study.ZhiShiVideoActivity;
import com.xn.zhi.education.activity.listitem.xiangqing.laoshi.TecSVidTypeActivity;
import com.xn.zhi.education.activity.listitem.xiangqing.xuesheng.StuPicTypeActivity;
import com.xn.zhi.education.activity.listitem.xianxiake.XianXiaKeChengXiangQingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import apiserver.ApiServer;

@RunWith(RobolectricTestRunner.class)
public class MineCollectTest {

    /** My collections, newest first in pages of 10 with their titles; a tap opens the owner's screen. */
    @Test
    public void collectionsInPagesOpenTheOwnersScreen() {
        ApiServer s = AppHarness.server();
        // insert returns the row with its assigned id, and that id becomes the collector's user
        // id.
        String uid = (String) s.store.insert("users", row("phone", "13900000041", "password", "123456",
                "user_type", "STU", "user_name", "收藏者")).get("id");
        String[] cat = {"ART", "PIC", "FILE", "VID", "SVID"};
        for (int i = 1; i <= 10; i++) {
            // Items 1 to 10 cycle through the five categories and switch publisher after 5, so
            // item 2 is PIC from COM and item 10 is SVID from TEA, each added on its own day.
            collect(s, uid, "" + i, "STORE", cat[(i - 1) % 5], i <= 5 ? "COM" : "TEA", String.format("2026-12-%02d 10:00:00", i));
        }
        // There are three more rows: item 1 as CUR, a KAP collection of item 3 (both older than
        // the rest), and student item 12, which is newest and so sorts first.
        collect(s, uid, "1", "STORE", "CUR", "COM", "2026-11-30 10:00:00");
        collect(s, uid, "3", "KAP", "ART", "COM", "2026-11-29 10:00:00");
        collect(s, uid, "12", "STORE", "PIC", "STU", "2026-12-13 10:00:00");
        AppHarness.signIn(uid, "13900000041", "STU");
        MyShouCangActivity a = Robolectric.buildActivity(MyShouCangActivity.class).setup().get();
        View root = a.getWindow().getDecorView();
        // Waiting for both titles makes sure the first page is bound, including its newest entry.
        waitUntil(() -> showsText(root, "学生的图片12") && showsText(root, "老师的系列视频10"));
        // The first page holds 10 of the 13 rows: item 12, then items 10 down to 2. Position 9 is
        // therefore item 2, and the three oldest rows wait for the next page.
        assertEquals(10, a.adapter.getData().size());
        assertEquals("机构的图片2", a.adapter.getData().get(9).getTitle());
        // Position 0 is the student picture 12, and position 1 is teacher SVID 10.
        a.myShoucangRv.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent open = shadowOf(a).getNextStartedActivity();
        assertEquals(StuPicTypeActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("12", open.getStringExtra("id"));
        a.myShoucangRv.findViewHolderForAdapterPosition(1).itemView.performClick();
        open = shadowOf(a).getNextStartedActivity();
        assertEquals(TecSVidTypeActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("10", open.getStringExtra("id"));

        // a load-more that finds no connection is asked for again by the next load-more
        AppHarness.withPlainHttpClosed(() -> {
            a.myShoucangRefresh.startLoadMore();
            // idleFor advances the paused main looper's clock, so delayed work from the refresh
            // layout runs before the toast is awaited.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
            AppHarness.waitForToast("网络异常");
        });
        a.myShoucangRefresh.startLoadMore();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // A count of 13 means the retried page added exactly the three oldest rows, with no
        // duplicates.
        waitUntil(() -> a.adapter.getData().size() == 13);
        assertEquals("机构的文章1", a.adapter.getData().get(10).getTitle());
        assertEquals("少儿书法入门班", a.adapter.getData().get(11).getTitle());
        assertEquals("认识三角形", a.adapter.getData().get(12).getTitle());
        // Rows past the first screen may not be laid out, so the click listener is called directly
        // with a position and a null view.
        a.adapter.getOnItemClickListener().onItemClick(a.adapter, null, 11);
        // The row with category CUR opens the course detail screen.
        assertEquals(XianXiaKeChengXiangQingActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        a.adapter.getOnItemClickListener().onItemClick(a.adapter, null, 12); // a knowledge video opens the video screen
        open = shadowOf(a).getNextStartedActivity();
        assertEquals(ZhiShiVideoActivity.class.getName(), open.getComponent().getClassName());
        // The KAP row passes its own item id 3.
        assertEquals("3", open.getStringExtra("id"));
        a.myShoucangRefresh.startLoadMore();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // A third load-more finds nothing left, shows a toast and leaves the list at 13.
        AppHarness.waitForToast("没有更多收藏了");
        assertEquals(13, a.adapter.getData().size());
    }

    static void collect(ApiServer s, String uid, String item, String type, String category, String pub, String time) {
        // is_catalog N and user_type STU are the same in every row, and only the arguments vary.
        s.store.insert("collections", row("item_id", item, "item_type", type, "item_category", category, "pub_type", pub,
                "is_catalog", "N", "user_id", uid, "user_type", "STU", "add_time", time));
    }
}
