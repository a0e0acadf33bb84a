/*
 * Runs the settings screen through one ordered scenario. The background-music switch starts and
 * stops AudioService and stores its state in the stamark preference. The version row opens its
 * screen, and logout goes through a confirm dialog. The service is created and its binder
 * registered before SettingActivity is built. MainActivity is built first so that logout can be
 * seen finishing it.
 */
package com.xn.zhi.education.mine;

import static com.xn.zhi.education.AppHarness.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;

import com.xn.zhi.education.AppHarness;
import com.xn.zhi.education.MainActivity;
import com.xn.zhi.education.R;
import com.xn.zhi.education.login.LoginActivity;
import com.xn.zhi.education.utils.SharedPreferenceUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class MineSettingTest {

    /** The music switch starts/stops AudioService, which plays the server's music; remembered; version row; logout. */
    @Test
    public void musicSwitchVersionRowAndLogout() {
        AppHarness.server();
        AppHarness.signIn("3", "13800000003", "STU");
        Application app = RuntimeEnvironment.getApplication();
        // Gives the shadow MediaPlayer a 100 ms entry for the music source, so it can prepare and
        // play that URL.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("http://203.0.113.10/education/files/bgmusic.wav"),
                new ShadowMediaPlayer.MediaInfo(100, 0));
        AudioService service = Robolectric.buildService(AudioService.class).create().get();
        // Maps AudioService's component to the binder the real service returns, so a bindService
        // call from the app receives this service instance.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, AudioService.class), service.onBind(null));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        SettingActivity a = Robolectric.buildActivity(SettingActivity.class).setup().get();

        // The switch starts off. Each tap toggles it, and stamark holds 1 while music is on and 2
        // while it is off.
        assertFalse(a.swBackmusic.isChecked());
        a.swBackmusic.performClick();
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(AudioService.class.getName(), started.getComponent().getClassName());
        assertEquals("1", SharedPreferenceUtils.getString("stamark"));
        // Playback begins only after the service has set up its player, so the test polls instead
        // of checking at once.
        waitUntil(() -> service.mediaPlayer != null && service.mediaPlayer.isPlaying());
        a.swBackmusic.performClick();
        assertEquals(AudioService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
        assertEquals("2", SharedPreferenceUtils.getString("stamark"));
        // A third tap turns music back on. A new SettingActivity reads the stored state and shows
        // the switch checked.
        a.swBackmusic.performClick();
        assertTrue(Robolectric.buildActivity(SettingActivity.class).setup().get().swBackmusic.isChecked());

        a.findViewById(R.id.setting_version_ll).performClick();
        assertEquals(VersionInfoActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());

        shadowOf(Looper.getMainLooper()).idle();
        a.loginOutBtn.performClick();
        AlertDialog confirm = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(confirm.isShowing());
        confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Logout clears userid but leaves stamark at 1 from the last tap. It also finishes
        // MainActivity and the settings screen, and starts LoginActivity.
        assertEquals("", SharedPreferenceUtils.getString("userid"));
        assertEquals("1", SharedPreferenceUtils.getString("stamark"));
        assertTrue(main.isFinishing());
        assertEquals(LoginActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        assertTrue(a.isFinishing());
    }
}
