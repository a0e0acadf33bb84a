/*
 * Tests the wallet screen MyMoneyActivity against the harness server: balance, bank card and
 * records of the signed-in user, the recharge popup's validation and order creation, and paging of
 * the records list through its refresh layout. The recharge helper drives the popup that the
 * recharge button opens, so the activity must be set up before it is called.
 */
package com.xn.zhi.education.mine;

import static com.xn.zhi.education.AppHarness.showsText;
import static com.xn.zhi.education.AppHarness.waitForToast;
import static com.xn.zhi.education.AppHarness.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.xn.zhi.education.AppHarness;
import com.xn.zhi.education.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;
import java.util.Map;

import apiserver.ApiServer;

@RunWith(RobolectricTestRunner.class)
public class MineMoneyTest {

    /**
     * Clicks the recharge button, then fills in and confirms the popup it shows. popupWindow must
     * be non-null after the click, or getContentView throws.
     */
    static void recharge(MyMoneyActivity a, String amount) {
        a.myMoneyCongzhiBtn.performClick();
        View pop = a.popupWindow.getContentView();
        ((EditText) pop.findViewById(R.id.pop_tv_money)).setText(amount);
        pop.findViewById(R.id.pop_btn_confirmrecharge).performClick();
    }

    /** The signed-in user's balance, cards and records; a recharge makes an unpaid order and the balance stays. */
    @Test
    public void coinsOfTheUserAndAnUnpaidRecharge() {
        ApiServer s = AppHarness.server();
        AppHarness.signIn("2", "13800000002", "TEA");
        MyMoneyActivity a = Robolectric.buildActivity(MyMoneyActivity.class).setup().get();
        View root = a.getWindow().getDecorView();
        waitUntil(() -> showsText(root, "300.00") && showsText(root, "中国农业银行") && showsText(root, "课程收入"));
        // The check that the other bank name is absent runs only after the awaited texts have
        // loaded.
        assertFalse(showsText(root, "中国工商银行"));

        // An empty amount is rejected with a toast before any order is written.
        recharge(a, "");
        waitForToast("请输入充值金额");
        // Holds the store's live orders list, so the later size check sees rows the server adds.
        // before is also the index at which the new order lands.
        List<Map<String, Object>> orders = s.store.table("orders");
        int before = orders.size();
        recharge(a, "50");
        // The order row exists even though payment then fails here, as the toast's prefix shows.
        // The popup stays open afterwards.
        waitUntil(() -> orders.size() == before + 1 && ShadowToast.getTextOfLatestToast().startsWith("支付失败"));
        Map<String, Object> order = orders.get(before);
        assertEquals("2", order.get("user_id"));
        assertEquals("TEA", order.get("user_type"));
        assertEquals("50", order.get("price"));
        assertTrue(a.popupWindow.isShowing());
        // Blanking the balance text and calling MyGold directly forces a fresh fetch. 300.00
        // reappearing shows the unpaid order did not change the balance.
        a.myMoneyPriceTv.setText("");
        a.MyGold();
        waitUntil(() -> showsText(root, "300.00"));
    }

    /** Records page on load more and say when there are no more; refresh starts again. */
    @Test
    public void recordsPagesLoadMoreAndRefresh() {
        AppHarness.server();
        AppHarness.signIn("3", "13800000003", "STU");
        MyMoneyActivity a = Robolectric.buildActivity(MyMoneyActivity.class).setup().get();
        // The first page holds 10 records. One load-more brings the list to 12, and a second finds
        // none and leaves it at 12.
        waitUntil(() -> a.mingXiAdapter.getData().size() == 10);
        a.refreshJilu.startLoadMore();
        // Two seconds of main-looper time let the refresh layout's delayed callbacks run before
        // the list is polled.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        waitUntil(() -> a.mingXiAdapter.getData().size() == 12);
        assertEquals("2026-12-01 10:00:00", a.mingXiAdapter.getData().get(11).getAdd_time());
        a.refreshJilu.startLoadMore();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        waitForToast("没有更多记录了");
        assertEquals(12, a.mingXiAdapter.getData().size());
        // A refresh drops the appended rows and reloads only the first page, so the count returns
        // to 10.
        a.refreshJilu.startRefresh();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        waitUntil(() -> a.mingXiAdapter.getData().size() == 10);
    }
}
