/*
 * Checks the order screen's tab strip and pager, and MyTabLayout on its own. MyTabLayout builds
 * tabs from a list of titles, turns the selected tab's text white and gives the others the light
 * red colour. No server is started, so the order pages show their empty text.
 */
package com.xn.zhi.education.mine;

import static com.xn.zhi.education.AppHarness.showsText;
import static com.xn.zhi.education.AppHarness.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.xn.zhi.education.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class MineOrderTest {

    /** MyOrderActivity, when started, shows its three tabs over empty order pages; a tab tap turns the page. */
    @Test
    public void ordersOpenWithThreeTabs() {
        MyOrderActivity a = Robolectric.buildActivity(MyOrderActivity.class).setup().get();
        View root = a.getWindow().getDecorView();
        waitUntil(() -> showsText(root, "暂无订单"));
        assertEquals(3, a.tabLayout.getTabCount());
        assertTrue(showsText(root, "全部") && showsText(root, "待收货") && showsText(root, "待评价"));
        // Selecting the third tab must move the ViewPager to index 2, which shows the tabs and the
        // pages are linked.
        a.tabLayout.getTabAt(2).select();
        waitUntil(() -> a.myOrderVp.getCurrentItem() == 2);
    }

    /** MyTabLayout builds its tabs from tablayout_item and restyles the selected one. */
    @Test
    public void tabStripRestylesTheSelection() {
        // MyTabLayout only needs a context here; the activity is built just to supply one.
        MyTabLayout tabs = new MyTabLayout(Robolectric.buildActivity(MyOrderActivity.class).setup().get());
        tabs.setTitle(Arrays.asList("机构", "老师"));
        tabs.getTabAt(1).select();
        TextView first = tabs.getTabAt(0).getCustomView().findViewById(R.id.tab_text);
        TextView second = tabs.getTabAt(1).getCustomView().findViewById(R.id.tab_text);
        assertEquals("老师", second.getText().toString());
        assertEquals(Color.WHITE, second.getCurrentTextColor());
        // The colour is read from resources, so the test compares against the same value the
        // widget uses for the unselected first tab.
        assertEquals(tabs.getResources().getColor(android.R.color.holo_red_light), first.getCurrentTextColor());
    }
}
