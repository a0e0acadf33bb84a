package com.xn.zhi.education.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.xn.zhi.education.AppHarness;
import com.xn.zhi.education.MainActivity;
import com.xn.zhi.education.R;
import com.xn.zhi.education.fabu.ReleasedArticleActivity;
import com.xn.zhi.education.fabu.ReleasedKeChengActivity;
import com.xn.zhi.education.frament.FiveFragment;
import com.xn.zhi.education.frament.OneFragment;
import com.xn.zhi.education.frament.TwoFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    static MainActivity openMain() {
        AppHarness.server();
        AppHarness.signIn("1", "13800000001", "COM");
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private static Fragment shown(MainActivity a, Class<?> type) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f) && !f.isHidden()) return f;
        }
        return null;
    }

    private static PopupWindow popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    @Test
    public void bottomTabsSwitchAndStudyAsksForGradesAgain() {
        MainActivity a = openMain();
        assertSame(a, MainActivity.instance);
        assertTrue(shown(a, OneFragment.class) != null);
        AppHarness.tap(a.findViewById(R.id.main_tv_study));
        AppHarness.waitUntil(() -> popup() != null && popup().isShowing());
        PopupWindow first = popup();
        first.dismiss();
        assertTrue(shown(a, TwoFragment.class) != null);
        assertTrue(shown(a, OneFragment.class) == null);
        AppHarness.tap(a.findViewById(R.id.main_tv_mine));
        assertTrue(shown(a, FiveFragment.class) != null);
        assertTrue(shown(a, TwoFragment.class) == null);
        AppHarness.tap(a.findViewById(R.id.main_tv_study));
        AppHarness.waitUntil(() -> popup() != first && popup().isShowing());
    }

    @Test
    public void publishChooserIsTheEntryToTheSixPublishScreens() {
        MainActivity a = openMain();
        AppHarness.tap(a.findViewById(R.id.main_tv_fabu));
        AlertDialog dialog = (AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        ListView list = dialog.getListView();
        assertEquals(6, list.getAdapter().getCount());
        assertEquals("发布文章", list.getAdapter().getItem(0));
        list.performItemClick(null, 0, 0);
        assertEquals(ReleasedArticleActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        AppHarness.tap(a.findViewById(R.id.main_tv_fabu));
        ListView list2 = ((AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog()).getListView();
        list2.performItemClick(null, 5, 5);
        assertEquals(ReleasedKeChengActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        assertFalse(a.isFinishing());
    }
}
