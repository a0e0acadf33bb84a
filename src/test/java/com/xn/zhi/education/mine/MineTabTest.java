/*
 * Tests the mine tab, FiveFragment inside MainActivity. It covers the avatar and advert images
 * loading through Glide, the student/teacher toggle colours, the tiles that answer with a waiting
 * dialog, and the advert link. It also covers replies that arrive while nobody is signed in or
 * after the fragment has been removed. The Glide reset and the static helpers mineTab and loaded
 * are shared with MineProfileTest.
 */
package com.xn.zhi.education.mine;

import static com.xn.zhi.education.AppHarness.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.xn.zhi.education.AppHarness;
import com.xn.zhi.education.MainActivity;
import com.xn.zhi.education.R;
import com.xn.zhi.education.Study.VideoWebActivity;
import com.xn.zhi.education.frament.FiveFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;


@RunWith(RobolectricTestRunner.class)
public class MineTabTest {

    /** Glide keeps itself (and its cache folder) from the first test in this JVM: start it afresh. */
    @Before
    public void freshGlide() throws Exception {
        // Sets Glide's static glide field to null by reflection, so the next use builds a new
        // instance. This fails with NoSuchFieldException if the field has another name.
        Field glide = Glide.class.getDeclaredField("glide");
        glide.setAccessible(true);
        glide.set(null, null);
    }

    static Activity mineTab() {
        // Taps the mine tab button, then waits until the follow tile exists, which shows the
        // fragment's view is in place.
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.main_tv_mine).performClick();
        waitUntil(() -> main.findViewById(R.id.ll_My_GuanZhu) != null);
        return main;
    }

    /** True once Glide has put a loaded picture in the ImageView (not nothing, not the placeholder). */
    static boolean loaded(ImageView v) {
        // Layer 1 of a TransitionDrawable is the incoming image, so that layer is checked when a
        // cross-fade is running. A null drawable or a BitmapDrawable counts as not loaded.
        Drawable d = v.getDrawable() instanceof TransitionDrawable ? ((TransitionDrawable) v.getDrawable()).getDrawable(1) : v.getDrawable();
        return d != null && !(d instanceof BitmapDrawable);
    }

    /** The avatar and the advert, the 学生/老师 toggle, and the tiles answered with the waiting dialog. */
    @Test
    public void mineTabShowsAvatarAdvertToggleAndWaitingTiles() {
        AppHarness.server();
        AppHarness.signIn("2", "13800000002", "TEA");
        Activity main = mineTab();
        ImageView icon = main.findViewById(R.id.five_frg_my_icon);
        ImageView advert = main.findViewById(R.id.iv_adve);
        waitUntil(() -> loaded(icon) && loaded(advert));

        TextView student = main.findViewById(R.id.mfrg_tv_student);
        TextView teacher = main.findViewById(R.id.mfrg_tv_teacher);
        // The tapped side turns white and the other gray #555555. Tapping student swaps the two
        // colours back.
        teacher.performClick();
        assertEquals(Color.WHITE, teacher.getCurrentTextColor());
        assertEquals(Color.parseColor("#555555"), student.getCurrentTextColor());
        student.performClick();
        assertEquals(Color.WHITE, student.getCurrentTextColor());

        // Each of the four tiles must show a dialog. It is dismissed and the looper idled before
        // the next tap, so getLatestDialog returns the dialog that tap opened.
        for (int id : new int[]{R.id.ll_My_GuanZhu, R.id.ll_My_LiuLanJiLu, R.id.ll_My_Classes, R.id.ll_My_DingDan}) {
            main.findViewById(id).performClick();
            Dialog d = ShadowDialog.getLatestDialog();
            assertTrue(d.isShowing());
            d.dismiss();
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** Nobody signed in: the avatar's failing reply is dropped; replies that come after the tab's view is gone too. */
    @Test
    public void failedOrLateRepliesLeaveTheTab() {
        AppHarness.server();
        FragmentActivity a = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // With nobody signed in, the fragment's avatar request gets a failing reply.
        // waitForReplies lets all replies arrive, and the test passes as long as handling them
        // throws nothing.
        FiveFragment signedOut = new FiveFragment();
        a.getSupportFragmentManager().beginTransaction().add(android.R.id.content, signedOut).commitNow();
        AppHarness.waitForReplies();
        AppHarness.signIn("3", "13800000003", "STU");
        // This fragment is removed straight after it is added, so its replies arrive after its
        // view is gone.
        FiveFragment left = new FiveFragment();
        a.getSupportFragmentManager().beginTransaction().add(android.R.id.content, left).commitNow();
        a.getSupportFragmentManager().beginTransaction().remove(left).commitNow();
        AppHarness.waitForReplies();
    }

    /** A tap on the advert opens its link in VideoWebActivity. */
    @Test
    public void advertOpensItsLink() {
        AppHarness.server();
        AppHarness.signIn("3", "13800000003", "STU");
        Activity main = mineTab();
        ImageView advert = main.findViewById(R.id.iv_adve);
        waitUntil(() -> loaded(advert));
        advert.performClick();
        Intent web = shadowOf(main).getNextStartedActivity();
        assertEquals(VideoWebActivity.class.getName(), web.getComponent().getClassName());
        // The advert's link must go into the url extra and then be the URL loaded by the WebView
        // of VideoWebActivity.
        assertEquals("http://203.0.113.10/education/files/advert.html", web.getStringExtra("url"));
        VideoWebActivity page = Robolectric.buildActivity(VideoWebActivity.class, web).setup().get();
        WebView view = page.findViewById(R.id.video_webview);
        assertEquals("http://203.0.113.10/education/files/advert.html", shadowOf(view).getLastLoadedUrl());
    }
}
