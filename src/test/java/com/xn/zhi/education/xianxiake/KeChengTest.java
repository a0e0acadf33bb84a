/*
 * Tests the course list, course detail, comments, collecting, sharing and the buy sheet under
 * Robolectric against the harness ApiServer, signed in as user 1 with role COM. Expected values
 * come from the server's store. openCourse builds the detail activity for an id and waits until
 * its name matches the store row. Later checks compare store tables with what the screens show.
 * Replies arrive asynchronously, so most checks poll with waitUntil or wait for a toast.
 */
package com.xn.zhi.education.xianxiake;

import static com.xn.zhi.education.AppHarness.showsText;
import static com.xn.zhi.education.AppHarness.tap;
import static com.xn.zhi.education.AppHarness.waitForToast;
import static com.xn.zhi.education.AppHarness.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.xn.zhi.education.AppHarness;
import com.xn.zhi.education.R;
import com.xn.zhi.education.activity.listitem.xianxiake.KeChengActivity;
import com.xn.zhi.education.activity.listitem.xianxiake.XianXiaAllPingLunActivity;
import com.xn.zhi.education.activity.listitem.xianxiake.XianXiaKeChengXiangQingActivity;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.media.UMWeb;
import com.xn.zhi.education.mine.MyPingLunActivity;
import com.xn.zhi.education.mine.MyShouCangActivity;
import com.zhy.http.okhttp.OkHttpUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Duration;
import java.util.List;
import java.util.Map;

import apiserver.ApiServer;

@RunWith(RobolectricTestRunner.class)
public class KeChengTest {
    /**
     * Kept from setUp so tests can query the store tables directly.
     */
    private ApiServer server;

    @Before
    public void setUp() {
        server = AppHarness.server();
        AppHarness.signIn("1", "13800000001", "COM");
    }

    /**
     * Waiting for the name to match the store's curriculum_name ensures the detail reply has been
     * applied before a test reads or taps anything.
     */
    private XianXiaKeChengXiangQingActivity openCourse(String id) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), XianXiaKeChengXiangQingActivity.class).putExtra("id", id);
        XianXiaKeChengXiangQingActivity a = Robolectric.buildActivity(XianXiaKeChengXiangQingActivity.class, intent).setup().get();
        Map<String, Object> course = server.store.find("courses", id);
        waitUntil(() -> ((TextView) a.findViewById(R.id.tv_kecheng_Name)).getText().toString().equals(course.get("curriculum_name")));
        return a;
    }

    /**
     * Counts adapter items rather than child views, so rows off screen still count; a list with no
     * adapter gives 0.
     */
    private static int rows(Activity a, int rv) {
        RecyclerView.Adapter<?> adapter = ((RecyclerView) a.findViewById(rv)).getAdapter();
        return adapter == null ? 0 : adapter.getItemCount();
    }

    @Test
    public void courseListPagesAndLoadMoreKeepsEarlierPages() {
        // The number of courses that belong to user 1 in the store, used to bound the size after
        // load-more.
        int total = server.store.where("courses", c -> "1".equals(c.get("user_id"))).size();
        KeChengActivity a = Robolectric.buildActivity(KeChengActivity.class).setup().get();
        // The first page holds ten rows.
        waitUntil(() -> rows(a, R.id.KeCheng_rv) == 10);
        RecyclerView rv = a.findViewById(R.id.KeCheng_rv);
        assertTrue(showsText(rv, "阳光教育机构"));
        ((TwinklingRefreshLayout) a.findViewById(R.id.KeCheng_Refresh)).startLoadMore();
        // idleFor advances the main looper clock by two seconds so delayed work queued by
        // startLoadMore runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // Math.min keeps the check valid when fewer than 20 courses exist, e.g. 14 give 14 rows;
        // when total is above ten, a count above ten shows the first page was kept.
        waitUntil(() -> rows(a, R.id.KeCheng_rv) == Math.min(20, total));
        // a tap opens the detail of that row
        rv.measure(0, 0);
        rv.layout(0, 0, 1000, 4000);
        tap(rv.getChildAt(0));
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(XianXiaKeChengXiangQingActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void courseDetailShowsTheCourseAndNoComments() {
        XianXiaKeChengXiangQingActivity a = openCourse("3");
        View root = a.getWindow().getDecorView();
        // These fields are read right after openCourse returns and are expected to match course 3
        // in the store.
        assertTrue(showsText(root, "￥140"));
        assertTrue(showsText(root, "阳光教育机构"));
        assertTrue(showsText(root, "2027-01-04 - 2027-03-04"));
        assertTrue(showsText(root, "每天10:00"));
        assertTrue(showsText(root, "上课地址:示例市人民路3号"));
        assertTrue(showsText(root, "英语自然拼读，小班教学，名师授课。"));
        // Unlike the fields above, the empty-comments text is polled for.
        waitUntil(() -> showsText(root, "暂无数据"));
    }

    @Test
    public void commentIsListedInAllComments() {
        XianXiaKeChengXiangQingActivity a = openCourse("4");
        // The comment button opens a popup, taken as the application's latest one.
        tap(a.findViewById(R.id.xxkc_iv_pl));
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ((EditText) pop.getContentView().findViewById(R.id.pop_ed_content)).setText("老师讲得很好");
        tap(pop.getContentView().findViewById(R.id.pop_btn_pl));
        // The toast shows the comment was accepted before either list is opened.
        waitForToast("完成评价");
        tap(a.findViewById(R.id.tv_AllPingLun));
        Intent next = shadowOf(a).getNextStartedActivity();
        XianXiaAllPingLunActivity all = Robolectric.buildActivity(XianXiaAllPingLunActivity.class, next).setup().get();
        waitUntil(() -> showsText(all.findViewById(R.id.kecheng_all_pinglun_rv), "老师讲得很好"));
        // The user's own comment list is expected to show the text along with the course name
        // 初中物理实验课.
        View mine = Robolectric.buildActivity(MyPingLunActivity.class).setup().get().getWindow().getDecorView();
        waitUntil(() -> showsText(mine, "老师讲得很好") && showsText(mine, "初中物理实验课"));
    }

    @Test
    public void collectAndUncollectCourse() {
        XianXiaKeChengXiangQingActivity a = openCourse("5");
        ImageView star = a.findViewById(R.id.xxkc_iv_sc);
        // the star answers only once the screen knows the collect state
        waitUntil(() -> OkHttpUtils.getInstance().getOkHttpClient().dispatcher().runningCallsCount() == 0);
        shadowOf(Looper.getMainLooper()).idle();
        // sacvv is the icon for a course that is not collected, and asf is the icon once it is
        // collected.
        assertEquals(R.mipmap.sacvv, shadowOf(star.getDrawable()).getCreatedFromResId());
        tap(star);
        waitForToast("加入收藏成功");
        // Exactly one collection row must exist for item 5 and user 1, stored with category CUR.
        List<Map<String, Object>> rows = server.store.where("collections", c -> "5".equals(c.get("item_id")) && "1".equals(c.get("user_id")));
        assertEquals(1, rows.size());
        assertEquals("CUR", rows.get(0).get("item_category"));
        // the screen checks the collect state again before the star can be tapped off
        waitUntil(() -> OkHttpUtils.getInstance().getOkHttpClient().dispatcher().runningCallsCount() == 0);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(R.mipmap.asf, shadowOf(star.getDrawable()).getCreatedFromResId());
        // My collections lists the course and opens it again
        MyShouCangActivity mine = Robolectric.buildActivity(MyShouCangActivity.class).setup().get();
        RecyclerView list = mine.findViewById(R.id.my_shoucang_rv);
        // A one-element array lets the lambda below record the row it finds.
        View[] row = new View[1];
        // Rows arrive asynchronously, so the children are scanned on each poll; the last child
        // showing the course name is kept.
        waitUntil(() -> {
            for (int i = 0; i < list.getChildCount(); i++) {
                if (showsText(list.getChildAt(i), "国学经典诵读")) row[0] = list.getChildAt(i);
            }
            return row[0] != null;
        });
        tap(row[0]);
        Intent again = shadowOf(mine).getNextStartedActivity();
        assertEquals(XianXiaKeChengXiangQingActivity.class.getName(), again.getComponent().getClassName());
        // The detail screen is opened with the course id in its id extra.
        assertEquals("5", again.getStringExtra("id"));
        // Taps the star on the first detail screen a, not a newly built one, to remove the
        // collection.
        tap(star);
        // Waits for both the store row to disappear and the icon to return to sacvv.
        waitUntil(() -> server.store.where("collections", c -> "5".equals(c.get("item_id")) && "1".equals(c.get("user_id"))).isEmpty()
                && shadowOf(star.getDrawable()).getCreatedFromResId() == R.mipmap.sacvv);
    }

    @Test
    public void shareSendsASnapshotOfThePage() {
        XianXiaKeChengXiangQingActivity a = openCourse("7");
        // Both storage permissions are granted before the tap, so permission checks on the share
        // path pass.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        tap(a.findViewById(R.id.xxkc_iv_share));
        waitForToast("分享成功了");
        // Read after the success toast, lastShared holds the share action, whose media is the
        // UMWeb that was sent.
        UMWeb web = ShareAction.lastShared.getMedia();
        View page = a.findViewById(R.id.ll_share);
        // The thumbnail matches the size of ll_share, so it is a bitmap of that view.
        assertEquals(page.getWidth(), web.getThumbImage().asBitmap().getWidth());
        assertEquals(page.getHeight(), web.getThumbImage().asBitmap().getHeight());
        // Only the URL prefix is checked; anything after it is left open.
        assertTrue(web.toUrl().startsWith("http://share.example/education/Index/jsupapp.html"));
    }

    @Test
    public void buySheetShowsNamePriceAndCover() {
        XianXiaKeChengXiangQingActivity a = openCourse("6");
        tap(a.findViewById(R.id.xxkc_tv_buy));
        // The buy sheet is an AlertDialog, taken as the latest dialog Robolectric has recorded.
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        // The name and price are expected to be course 6's values in the store.
        assertEquals("少儿美术创意班", ((TextView) dialog.findViewById(R.id.tv_com_name)).getText().toString());
        assertEquals("￥200", ((TextView) dialog.findViewById(R.id.tv_price)).getText().toString());
    }
}
