/*
 * Checks MainActivity's bottom bar. openMain starts the harness server, signs in a user and builds
 * the activity, and other test classes reuse it. shown finds the visible fragment of a type by
 * skipping hidden ones, so a tab switch is read as one fragment hidden and another shown. The test
 * expects a popup each time the study tab is tapped, and a new popup on the second visit.
 */
package com.xn.zhi.education.home;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.app.Fragment;
import android.widget.PopupWindow;

import com.xn.zhi.education.AppHarness;
import com.xn.zhi.education.MainActivity;
import com.xn.zhi.education.R;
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
        // Sign-in comes before buildActivity so the screen starts as this signed-in user.
        AppHarness.signIn("1", "13800000001", "COM");
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private static Fragment shown(MainActivity a, Class<?> type) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            // The first visible match is returned; null means no added fragment of that type is
            // currently shown.
            if (type.isInstance(f) && !f.isHidden()) return f;
        }
        return null;
    }

    private static PopupWindow popup() {
        // The application shadow keeps the latest PopupWindow even after it is dismissed, so the
        // final wait compares identity to tell a new popup from the first.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    @Test
    public void bottomTabsSwitchAndStudyAsksForGradesAgain() {
        MainActivity a = openMain();
        // The activity is expected to publish itself through the static instance field.
        assertSame(a, MainActivity.instance);
        assertTrue(shown(a, OneFragment.class) != null);
        AppHarness.tap(a.findViewById(R.id.main_tv_study));
        AppHarness.waitUntil(() -> popup() != null && popup().isShowing());
        PopupWindow first = popup();
        // The popup is dismissed before the tab state is checked, and the study page is already
        // showing behind it.
        first.dismiss();
        assertTrue(shown(a, TwoFragment.class) != null);
        assertTrue(shown(a, OneFragment.class) == null);
        AppHarness.tap(a.findViewById(R.id.main_tv_mine));
        assertTrue(shown(a, FiveFragment.class) != null);
        assertTrue(shown(a, TwoFragment.class) == null);
        AppHarness.tap(a.findViewById(R.id.main_tv_study));
        AppHarness.waitUntil(() -> popup() != first && popup().isShowing());
    }
}
