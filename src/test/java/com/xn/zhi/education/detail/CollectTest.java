/*
 * Checks collecting a teacher's article and a teacher's picture while a student is signed in. A
 * tap on the star changes its icon and stores one collection row with the TEA pub type and the
 * item category. My collections then lists the item by title and reopens the same screen with the
 * same id, and a second tap on the reopened screen removes the row. Stars are recognised by the
 * mipmap their drawable was created from.
 */
package com.xn.zhi.education.detail;

import static com.xn.zhi.education.AppHarness.showsText;
import static com.xn.zhi.education.AppHarness.waitForToast;
import static com.xn.zhi.education.AppHarness.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import com.xn.zhi.education.AppHarness;
import com.xn.zhi.education.R;
import com.xn.zhi.education.activity.listitem.xiangqing.laoshi.TecArtTypeActivity;
import com.xn.zhi.education.activity.listitem.xiangqing.laoshi.TecPicTypeActivity;
import com.xn.zhi.education.mine.MyShouCangActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

/** Collect and uncollect; a teacher's article or picture stays collected, and My collections lists it and opens it again. */
@RunWith(RobolectricTestRunner.class)
public class CollectTest {
    /**
     * Returns false while no drawable is set yet, so the waits keep polling until the image is in
     * place.
     */
    static boolean shows(ImageView star, int mipmap) {
        return star.getDrawable() != null && shadowOf(star.getDrawable()).getCreatedFromResId() == mipmap;
    }

    /**
     * Opens the screen and returns its star only once the star shows the expected state.
     */
    static ImageView star(Class<? extends Activity> cls, String id, int starId, int expected) {
        ImageView star = DetailOpenTest.open(cls, id).findViewById(starId);
        waitUntil(() -> shows(star, expected));
        return star;
    }

    /**
     * Reads the server's collections table again on each call, so every assertion sees the current
     * rows.
     */
    static List<Map<String, Object>> records(String userId) {
        return AppHarness.server().store.where("collections", row -> userId.equals(row.get("user_id")));
    }

    @Test
    public void teacherItemsStayCollected() {
        AppHarness.signIn("901", "13900000901", "STU");
        Object[][] screens = {{TecArtTypeActivity.class, "6", R.id.tec_art_iv_collect, "ART", "老师的文章6"},
                {TecPicTypeActivity.class, "7", R.id.tec_pic_iv_collect, "PIC", "老师的图片7"}};
        for (Object[] s : screens) {
            Class<? extends Activity> cls = (Class<? extends Activity>) s[0];
            // Each pass starts with sacvv, the uncollected icon; after a tap the star shows asf,
            // as the waits below check.
            ImageView star = star(cls, (String) s[1], (int) s[2], R.mipmap.sacvv);
            ShadowToast.reset();
            star.performClick();
            waitForToast("加入收藏成功");
            waitUntil(() -> shows(star, R.mipmap.asf));
            // Exactly one row, which also proves the previous pass removed its own row.
            assertEquals(1, records("901").size());
            assertEquals("TEA", records("901").get(0).get("pub_type"));
            assertEquals(s[3], records("901").get(0).get("item_category"));

            // The list screen needs no id, so null is passed.
            RecyclerView mine = DetailOpenTest.open(MyShouCangActivity.class, null).findViewById(R.id.my_shoucang_rv);
            waitUntil(() -> showsText(mine, (String) s[4]));
            // Only one item is collected at this point, so the first row is the item just added.
            mine.getChildAt(0).performClick();
            // The tap asks the activity to start another one, so the intent is read from the
            // shadow instead of being launched.
            Intent reopen = shadowOf((Activity) mine.getContext()).getNextStartedActivity();
            assertEquals(cls.getName(), reopen.getComponent().getClassName());
            assertEquals(s[1], reopen.getStringExtra("id"));

            ImageView again = star(cls, (String) s[1], (int) s[2], R.mipmap.asf);
            again.performClick();
            // Waits for both the icon and the server row, since the redraw and the removal on the
            // server may finish at different times.
            waitUntil(() -> shows(again, R.mipmap.sacvv) && records("901").isEmpty());
        }
    }
}
