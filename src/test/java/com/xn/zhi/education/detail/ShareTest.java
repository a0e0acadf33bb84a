/*
 * Checks what the detail screens hand to the Umeng share API: the platform, a page link built from
 * the screen kind and item id, the title and a thumb bitmap. ShareAction.lastShared holds the last
 * share, so each test reads it after the 分享成功 toast. When storage is granted before the tap,
 * sharing goes straight through. Without it, the screen requests the storage permissions with
 * request code 233, answers a denial with a toast and no share, and shares once a grant is
 * reported.
 */
package com.xn.zhi.education.detail;

import static com.xn.zhi.education.AppHarness.showsText;
import static com.xn.zhi.education.AppHarness.waitForToast;
import static com.xn.zhi.education.AppHarness.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.xn.zhi.education.R;
import com.xn.zhi.education.activity.listitem.xiangqing.jigou.ArtTypeActivity;
import com.xn.zhi.education.activity.listitem.xiangqing.xuesheng.StuPicTypeActivity;
import com.xn.zhi.education.activity.listitem.xiangqing.xuesheng.StuVidTypeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Share hands the screen's link, title and thumb to Umeng, once storage permission is granted. */
@RunWith(RobolectricTestRunner.class)
public class ShareTest {
    /**
     * Both permissions the screens ask for; granting them up front lets the share run without a
     * request.
     */
    static final String[] STORAGE = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    @Test
    public void sharesTheArticleLink() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(STORAGE);
        Activity art = DetailOpenTest.open(ArtTypeActivity.class, "1");
        waitUntil(() -> showsText(art.getWindow().getDecorView(), "机构的文章1"));
        art.findViewById(R.id.art_iv_share).performClick();
        waitForToast("分享成功");
        ShareAction shared = ShareAction.lastShared;
        assertEquals(SHARE_MEDIA.WEIXIN, shared.getPlatform());
        // The page and type parameters name the screen kind (jgart and jga for an institution
        // article), and id is the item id, here 1.
        assertEquals("http://share.example/education/Index/jsupapp.html?page=jgart&type=jga&id=1", shared.getMedia().toUrl());
        assertEquals("机构的文章1", shared.getMedia().getTitle());
        assertNotNull(shared.getMedia().getThumbImage().asBitmap());
    }

    @Test
    public void asksForStorageFirstAndSharesOnlyWhenGranted() {
        Activity vid = DetailOpenTest.open(StuVidTypeActivity.class, "14");
        waitUntil(() -> showsText(vid.getWindow().getDecorView(), "学生的视频14"));
        // Kept so the test can prove that a denied request leaves lastShared untouched.
        ShareAction before = ShareAction.lastShared;
        vid.findViewById(R.id.stu_vid_iv_FenXiang).performClick();
        assertEquals(233, shadowOf(vid).getLastRequestedPermission().requestCode);
        // The result is fed straight to the activity, as if the system dialog had answered, with
        // one result per permission.
        vid.onRequestPermissionsResult(233, STORAGE, new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        waitForToast("请开启权限,否则某些功能不可用");
        assertSame(before, ShareAction.lastShared);
        vid.onRequestPermissionsResult(233, STORAGE, new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        waitForToast("分享成功");
        // The grant alone runs the held-back share, with no second tap; the link carries stuvid,
        // stuv and id 14.
        assertEquals("http://www.edu-share.example/education/Index/jsupapp.html?page=stuvid&type=stuv&id=14", ShareAction.lastShared.getMedia().toUrl());
    }

    @Test
    public void sharedPictureLinkCarriesItsId() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(STORAGE);
        Activity pic = DetailOpenTest.open(StuPicTypeActivity.class, "12");
        waitUntil(() -> showsText(pic.getWindow().getDecorView(), "学生的图片12"));
        pic.findViewById(R.id.stu_pic_iv_share).performClick();
        waitForToast("分享成功");
        assertEquals("http://share.example/education/Index/jsupapp.html?page=stupic&type=stup&id=12", ShareAction.lastShared.getMedia().toUrl());
    }
}
