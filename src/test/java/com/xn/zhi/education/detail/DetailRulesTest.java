/*
 * Checks that the institution article screen, given item 6 (a teacher's article), fills nothing
 * in. Its content area shows 暂无数据, and once every pending reply has been handled, its title and
 * body stay empty.
 */
package com.xn.zhi.education.detail;

import static com.xn.zhi.education.AppHarness.waitUntil;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.TextView;

import com.xn.zhi.education.AppHarness;
import com.xn.zhi.education.R;
import com.xn.zhi.education.activity.listitem.xiangqing.jigou.ArtTypeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The rules the detail screens rest on: whose item a screen may show. */
@RunWith(RobolectricTestRunner.class)
public class DetailRulesTest {
    @Test
    public void aScreenShowsOnlyItemsOfItsOwnerType() {
        Activity art = DetailOpenTest.open(ArtTypeActivity.class, "6"); // a teacher's article on the institution screen
        TextView hot = art.findViewById(R.id.art_tv_content);
        waitUntil(() -> "暂无数据".contentEquals(hot.getText()));
        // Handling every reply first makes sure no later message fills the title or body after the
        // empty check.
        AppHarness.waitForReplies();
        assertEquals("", ((TextView) art.findViewById(R.id.art_tv_title)).getText().toString());
        assertEquals("", ((TextView) art.findViewById(R.id.art_tv_body)).getText().toString());
    }
}
