package com.xn.zhi.education.detail;

import static com.xn.zhi.education.AppHarness.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.TextView;

import com.xn.zhi.education.R;
import com.xn.zhi.education.activity.listitem.xiangqing.jigou.ArtTypeActivity;
import com.zhy.http.okhttp.OkHttpUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The rules the detail jobs rest on: whose item a screen may show. */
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
}
