/*
 * Tests the profile screen end to end. A fresh user is inserted, signed in, edited through
 * UserInfoActivity and checked in the store. An avatar is then picked through the gallery picker's
 * activity result and uploaded. Finally the avatar is seen loaded on the mine tab. MineTabTest's
 * Glide reset, mineTab builder and loaded check are reused here.
 */
package com.xn.zhi.education.mine;

import static com.xn.zhi.education.AppHarness.waitForToast;
import static com.xn.zhi.education.AppHarness.waitUntil;
import static com.xn.zhi.education.mine.MineListsTest.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.ImageView;

import com.xn.zhi.education.AppHarness;
import com.xn.zhi.education.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.Map;

import apiserver.ApiServer;
import cn.finalteam.galleryfinal.PhotoSelectActivity;

@RunWith(RobolectricTestRunner.class)
public class MineProfileTest {

    /**
     * Inserts a user with a fixed password and an empty icon, and returns the id the store
     * assigned as a String.
     */
    static String newUser(ApiServer s, String phone, String type, String name) {
        return (String) s.store.insert("users", row("phone", phone, "password", "123456", "user_type", type,
                "user_name", name, "icon", "")).get("id");
    }

    /** The profile shows name and phone, 修改 saves them, a head-picture tap uploads the avatar the mine tab then shows. */
    @Test
    public void profileShowsSavesAndSetsTheAvatar() throws Exception {
        // Called by hand because the @Before method belongs to MineTabTest and does not run for
        // this class. The avatar load at the end needs a fresh Glide.
        new MineTabTest().freshGlide();
        ApiServer s = AppHarness.server();
        String uid = newUser(s, "13900000051", "TEA", "赵老师");
        AppHarness.signIn(uid, "13900000051", "TEA");
        UserInfoActivity a = Robolectric.buildActivity(UserInfoActivity.class).setup().get();
        waitUntil(() -> "赵老师".equals(a.userInfoName.getText().toString())
                && "13900000051".equals(a.userInfoPhone.getText().toString()));

        a.userInfoName.setText("赵明老师");
        a.userInfoPhone.setText("13900000052");
        a.userInfoModifyBtn.performClick();
        waitForToast("修改成功");
        // The icon assertion after the upload reads this same map; it does not look the row up
        // again.
        Map<String, Object> u = s.store.find("users", uid);
        assertEquals("赵明老师", u.get("user_name"));
        assertEquals("13900000052", u.get("phone"));

        a.userInfoHeadPic.performClick();
        // The head-picture tap starts the picker. Its Intent is taken from the application's
        // shadow and used to build the picker activity.
        Intent select = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        PhotoSelectActivity picker = Robolectric.buildActivity(PhotoSelectActivity.class, select).setup().get();
        File png = new File(RuntimeEnvironment.getApplication().getCacheDir(), "head.png");
        // An image from the app's own resources is copied into the cache folder, so the picker
        // result points at a real file. REPLACE_EXISTING keeps a rerun from failing on the
        // existing copy.
        Files.copy(Paths.get("src/main/res/mipmap-xhdpi/aoguolog.png"), png.toPath(), StandardCopyOption.REPLACE_EXISTING);
        // Answers the request the picker itself started for a result, with RESULT_OK and the
        // file's Uri, as if that file had been chosen.
        shadowOf(picker).receiveResult(shadowOf(picker).getNextStartedActivityForResult().intent,
                Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
        waitForToast("上传成功");
        // The stored icon must now be a path under the server's uploads folder.
        assertTrue(String.valueOf(u.get("icon")).contains("/education/uploads/"));
        ImageView avatar = MineTabTest.mineTab().findViewById(R.id.five_frg_my_icon);
        waitUntil(() -> MineTabTest.loaded(avatar));
    }
}
