/*
 * Hosts each of the store's list fragments alone in a bare FragmentActivity and checks their cards
 * against the harness server. card searches a two-level list: the outer owner_list_rv holds rows,
 * and each row has a nested item_rv of cards. It polls until a card with the given title is laid
 * out. The first test inserts a new item, finds it and seeded cards by title, taps each, and reads
 * the started intent's class and "id" extra through opened. The second test binds three adapters
 * directly to check that a reused card's category label goes from GONE back to VISIBLE.
 */
package com.xn.zhi.education.home;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.xn.zhi.education.AppHarness;
import com.xn.zhi.education.Bean.MechanismListBean;
import com.xn.zhi.education.R;
import com.xn.zhi.education.activity.listitem.xiangqing.jigou.ArtTypeActivity;
import com.xn.zhi.education.activity.listitem.xiangqing.laoshi.TecFileTypeActivity;
import com.xn.zhi.education.activity.listitem.xiangqing.xuesheng.StuSVidTypeActivity;
import com.xn.zhi.education.adapter.MechanismFragmentAdapter2;
import com.xn.zhi.education.adapter.StudentFragmentAdapter2;
import com.xn.zhi.education.adapter.TeacherFragmentAdapter2;
import com.xn.zhi.education.frament.MechanismFragment;
import com.xn.zhi.education.frament.StudentFragment;
import com.xn.zhi.education.frament.TeacherFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import apiserver.ApiServer;

/** The 机构 / 老师 / 学生 pages of the store, each hosted on its own. */
@RunWith(RobolectricTestRunner.class)
public class OwnerListsTest {

    private static FragmentActivity host(Fragment page) {
        FragmentActivity a = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // commitNow attaches the page at once, so page.getView() is non-null by the time card
        // runs.
        a.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        return a;
    }

    /** The card whose title view (id) shows the title, waiting for the list to arrive. */
    private static View card(Fragment page, int titleId, String title) {
        // A one-element array lets the lambda given to waitUntil hand the match out, since a
        // lambda can only capture effectively final locals.
        View[] found = new View[1];
        AppHarness.waitUntil(() -> {
            // The list is looked up afresh on each poll because its children change as replies
            // arrive and rows are bound.
            RecyclerView rows = page.getView().findViewById(R.id.owner_list_rv);
            for (int r = 0; r < rows.getChildCount(); r++) {
                // Only attached children are scanned, so a card that is not laid out is not found
                // and the wait goes on.
                RecyclerView row = rows.getChildAt(r).findViewById(R.id.item_rv);
                for (int i = 0; i < row.getChildCount(); i++) {
                    TextView t = row.getChildAt(i).findViewById(titleId);
                    // contentEquals compares against the CharSequence directly; if two cards share
                    // a title, the later one overwrites the earlier match.
                    if (title.contentEquals(t.getText())) found[0] = row.getChildAt(i);
                }
            }
            // Once any card has matched, found[0] stays set and the wait ends.
            return found[0] != null;
        });
        return found[0];
    }

    private static String opened(FragmentActivity a) {
        Intent next = shadowOf(a).getNextStartedActivity();
        // The class name and the "id" extra are joined so each check is one assertEquals; a
        // missing extra shows as "null", and a missing intent throws NullPointerException.
        return next.getComponent().getClassName() + " " + next.getStringExtra("id");
    }

    @Test
    public void listsShowSeededAndPublishedCardsAndOpenTheirDetail() {
        ApiServer server = AppHarness.server();
        Map<String, Object> item = new HashMap<>();
        // pub_type COM with item_type ART is the pairing this test expects MechanismFragment to
        // list and ArtTypeActivity to open.
        item.put("pub_type", "COM");
        item.put("item_type", "ART");
        item.put("user_id", "1");
        item.put("title", "新发布的机构文章");
        item.put("category_name", "数学");
        item.put("pub_time", "2026-12-17 08:00:00");
        item.put("share_num", "0");
        item.put("collect_num", "5");
        // insert returns the stored row with the id the store assigned, and a tap on the card must
        // pass that id on.
        String id = (String) server.store.insert("items", item).get("id");

        MechanismFragment mechanism = new MechanismFragment();
        FragmentActivity a = host(mechanism);
        View card = card(mechanism, R.id.jigou_tv_title, "新发布的机构文章");
        // The category and collect_num are read from the card's own views, so collect_num 5 must
        // show as "5".
        assertEquals("数学", ((TextView) card.findViewById(R.id.jigou_fenlei_title)).getText().toString());
        assertEquals("5", ((TextView) card.findViewById(R.id.jigou_tv_zan)).getText().toString());
        card.performClick();
        assertEquals(ArtTypeActivity.class.getName() + " " + id, opened(a));

        TeacherFragment teacher = new TeacherFragment();
        FragmentActivity b = host(teacher);
        // 老师的文件8 and id 8 are not inserted here, so they must come from the server's starting
        // data; the same holds for 学生的系列视频15.
        card(teacher, R.id.tv_title, "老师的文件8").performClick();
        assertEquals(TecFileTypeActivity.class.getName() + " 8", opened(b));

        StudentFragment student = new StudentFragment();
        FragmentActivity c = host(student);
        card(student, R.id.tv_title, "学生的系列视频15").performClick();
        assertEquals(StuSVidTypeActivity.class.getName() + " 15", opened(c));
    }

    @Test
    public void recycledCardShowsItsCategoryAgain() {
        FragmentActivity a = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // plain has no category and math has 数学; the same pair feeds all three adapters, each
        // checked on its own label id.
        MechanismListBean.DataBean.ChildListBean plain = new MechanismListBean.DataBean.ChildListBean();
        plain.setTitle("无分类");
        MechanismListBean.DataBean.ChildListBean math = new MechanismListBean.DataBean.ChildListBean();
        math.setTitle("有分类");
        math.setCategory_name("数学");
        List<MechanismListBean.DataBean.ChildListBean> both = Arrays.asList(plain, math);
        recycle(a, new MechanismFragmentAdapter2(a), both, R.id.jigou_fenlei_title);
        recycle(a, new TeacherFragmentAdapter2(a), both, R.id.teacher_fenlei_title);
        recycle(a, new StudentFragmentAdapter2(a), both, R.id.student_fenlei_title);
    }

    /** Binds one card to the entry without a category, then (recycled) to the one with a category. */
    private static <T> void recycle(Context c, BaseQuickAdapter<T, BaseViewHolder> adapter, List<T> data, int labelId) {
        // setNewData replaces the adapter's list, so position 0 is plain and position 1 is math.
        adapter.setNewData(data);
        // A throwaway FrameLayout serves as the parent, and one holder is reused for both binds,
        // as happens when a row is recycled.
        BaseViewHolder holder = adapter.onCreateViewHolder(new FrameLayout(c), adapter.getItemViewType(0));
        adapter.onBindViewHolder(holder, 0);
        // An entry without a category must hide the label.
        assertEquals(View.GONE, holder.itemView.findViewById(labelId).getVisibility());
        adapter.onBindViewHolder(holder, 1);
        // Rebinding the same holder to the entry with a category must make the label visible
        // again, so a bind that only ever sets GONE shows up here.
        assertEquals(View.VISIBLE, holder.itemView.findViewById(labelId).getVisibility());
    }
}
