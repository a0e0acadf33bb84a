/*
 * Drives the home tab of the main screen under Robolectric. Two cases start from
 * MainActivityTest.openMain, and the other two use a bare activity or an emptied table. The cases
 * check that the three-tab strip and each tab's content show. They check that tapping a banner
 * page starts KeChengActivity, and that a banner reply reaching a removed store fragment completes
 * without an exception. The last case empties the server's banners table to get the toast, then
 * restores the rows in a finally block so later cases still see them.
 */
package com.xn.zhi.education.home;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.webkit.WebView;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.xn.zhi.education.AppHarness;
import com.xn.zhi.education.R;
import com.xn.zhi.education.activity.listitem.xianxiake.KeChengActivity;
import com.xn.zhi.education.frament.ShoppingMallFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** The home tab (OneFragment) of the main screen: its strip 商城 / 平台 / 商品 and the store banner. */
@RunWith(RobolectricTestRunner.class)
public class HomeTabTest {

    /** The main screen as a signed-in user lands on it: the home tab. */
    static FragmentActivity home() {
        // Reuses MainActivityTest's setup so both classes open the screen as the same signed-in
        // user.
        return MainActivityTest.openMain();
    }

    @Test
    public void stripShowsStorePlatformAndGoods() {
        FragmentActivity a = home();
        TabLayout strip = a.findViewById(R.id.onefra_tablayout);
        assertEquals("商城", strip.getTabAt(0).getText());
        assertEquals("平台", strip.getTabAt(1).getText());
        assertEquals("商品", strip.getTabAt(2).getText());
        // The 平台 page may not exist until its tab is selected, so its web view is waited for
        // before it is looked up.
        strip.getTabAt(1).select();
        AppHarness.waitUntil(() -> a.findViewById(R.id.pingtai_frg_wb) != null);
        WebView web = a.findViewById(R.id.pingtai_frg_wb);
        // Robolectric's WebView shadow records the last URL it was asked to load instead of
        // rendering it, so only the requested asset path is checked.
        assertEquals("file:///android_asset/aaa.html", shadowOf(web).getLastLoadedUrl());
        // The 商品 tab is checked by its placeholder text anywhere in the window rather than by a
        // view id.
        strip.getTabAt(2).select();
        AppHarness.waitUntil(() -> AppHarness.showsText(a.getWindow().getDecorView(), "商品即将上架，敬请期待"));
    }

    @Test
    public void storeBannerPageTapOpensTheCourses() {
        FragmentActivity a = home();
        AppHarness.waitUntil(() -> a.findViewById(R.id.LunBo) != null);
        ConvenientBanner banner = a.findViewById(R.id.LunBo);
        // The banner's first child is taken to be its ViewPager; the cast throws
        // ClassCastException if the banner's child order differs.
        ViewPager pages = (ViewPager) banner.getChildAt(0);
        // The adapter fills only after the banner reply arrives; three pages is the count expected
        // from the server's banners.
        AppHarness.waitUntil(() -> pages.getAdapter() != null && pages.getAdapter().getCount() == 3);
        // Clicking the first attached page records the start intent in the activity's shadow.
        pages.getChildAt(0).performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(KeChengActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void storeBannerReplyAfterTheStoreIsGoneIsDropped() {
        AppHarness.server();
        // A bare FragmentActivity hosts the store alone, with no MainActivity and no signed-in
        // user.
        FragmentActivity a = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ShoppingMallFragment store = new ShoppingMallFragment();
        // Both commitNow calls run at once, so the fragment is already removed before any banner
        // reply can be delivered.
        a.getSupportFragmentManager().beginTransaction().add(android.R.id.content, store).commitNow();
        a.getSupportFragmentManager().beginTransaction().remove(store).commitNow();
        AppHarness.waitForReplies(); // the banner reply comes to a store without its views
    }

    @Test
    public void storeWithoutBannersToastsTheServersMessage() {
        // table hands back the server's live list, so clearing it changes what the next banner
        // request sees.
        List<Map<String, Object>> banners = AppHarness.server().store.table("banners");
        // This copy is taken before clearing, so the finally block can put the rows back even when
        // the toast never shows.
        List<Map<String, Object>> kept = new ArrayList<>(banners);
        banners.clear();
        try {
            home();
            AppHarness.waitForToast("暂无轮播图");
        } finally {
            banners.addAll(kept);
        }
    }
}
