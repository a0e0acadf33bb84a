/*
 * Checks the launcher entry. Exactly one activity of this package must answer MAIN with the
 * LAUNCHER category, and it must be LoginActivity. That activity is then started with the same
 * intent and must show 登录 and 注册.
 */
package com.xn.zhi.education.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.content.pm.ResolveInfo;

import com.xn.zhi.education.AppHarness;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class LauncherTest {

    @Test
    public void launcherOpensTheLoginScreen() {
        AppHarness.server();
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        List<ResolveInfo> found = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(main, 0);
        assertEquals(1, found.size());
        assertEquals(LoginActivity.class.getName(), found.get(0).activityInfo.name);
        // The screen is built with the same MAIN intent a home-screen launch would pass.
        LoginActivity a = Robolectric.buildActivity(LoginActivity.class, main).setup().get();
        assertTrue(AppHarness.showsText(a.getWindow().getDecorView(), "登录"));
        assertTrue(AppHarness.showsText(a.getWindow().getDecorView(), "注册"));
    }
}
