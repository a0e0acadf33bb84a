package com.xn.zhi.education.detail;

import static com.xn.zhi.education.AppHarness.showsText;
import static com.xn.zhi.education.AppHarness.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.xn.zhi.education.AppHarness;
import com.xn.zhi.education.R;
import com.xn.zhi.education.activity.listitem.xiangqing.AllPingLunActivity;
import com.xn.zhi.education.activity.listitem.xiangqing.jigou.ArtTypeActivity;
import com.xn.zhi.education.activity.listitem.xiangqing.jigou.PicTypeActivity;
import com.xn.zhi.education.activity.listitem.xiangqing.xuesheng.StuArtTypeActivity;
import com.zhy.http.okhttp.OkHttpUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.LinkedHashMap;
import java.util.Map;

import apiserver.ApiServer;

/** The rules the detail jobs rest on: whose item a screen may show, whose comments a list shows, what is translated. */
@RunWith(RobolectricTestRunner.class)
public class DetailRulesTest {
    @Test
    public void aScreenShowsOnlyItemsOfItsOwnerType() {
        Activity art = DetailOpenTest.open(ArtTypeActivity.class, "6"); // a teacher's article on the institution screen
        TextView hot = art.findViewById(R.id.art_tv_content);
        waitUntil(() -> "暂无数据".contentEquals(hot.getText()));
        okhttp3.Dispatcher calls = OkHttpUtils.getInstance().getOkHttpClient().dispatcher();
        waitUntil(() -> calls.runningCallsCount() == 0 && calls.queuedCallsCount() == 0);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("", ((TextView) art.findViewById(R.id.art_tv_title)).getText().toString());
        assertEquals("", ((TextView) art.findViewById(R.id.art_tv_body)).getText().toString());
    }

    @Test
    public void courseCommentsStayOnTheCourse() {
        ApiServer server = AppHarness.server();
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("item_id", "2");
        row.put("item_type", "CUR");
        row.put("pub_type", "COM");
        row.put("content", "课程评论" + System.nanoTime());
        row.put("user_id", "1");
        row.put("add_time", "2026-12-01 10:00:00");
        server.store.insert("comments", row);
        TextView none = DetailOpenTest.open(PicTypeActivity.class, "2").findViewById(R.id.pic_tv_content);
        waitUntil(() -> "暂无数据".contentEquals(none.getText()));
        RecyclerView all = DetailOpenTest.open(AllPingLunActivity.class, "2").findViewById(R.id.all_pinglun_rv);
        TextView allNone = (TextView) ((Activity) all.getContext()).findViewById(R.id.all_tv_content);
        waitUntil(() -> "暂无数据".contentEquals(allNone.getText()));
        assertTrue(!showsText(all, (String) row.get("content")));
    }

    @Test
    public void translationKeepsWhatTheDictionaryLacks() {
        Map<String, Object> item = new LinkedHashMap<>();
        item.put("pub_type", "STU");
        item.put("item_type", "ART");
        item.put("user_id", "3");
        item.put("title", "学生的新文章");
        item.put("content", "你好，我们的老师！Hi 2026。");
        String id = (String) AppHarness.server().store.insert("items", item).get("id");
        TextView trans = DetailOpenTest.open(StuArtTypeActivity.class, id).findViewById(R.id.stu_art_tv_translatebody);
        waitUntil(() -> "Hello, we of teacher! Hi 2026.".contentEquals(trans.getText()));
    }
}
