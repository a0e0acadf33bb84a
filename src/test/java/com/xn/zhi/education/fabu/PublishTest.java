/*
 * Drives the publish screens, mostly as teacher 2 (TEA), from picking pictures, files and a
 * category through 发布 to the row the harness server stores. It then opens the screen that should
 * show what was published. Pictures come from PhotoSelectActivity, answered with a content Uri
 * registered on the shadow content resolver. Files come straight from the screen's
 * ACTION_GET_CONTENT request. publish() ends each success test: it taps 发布, waits for 上传成功 and the
 * screen finishing, and finds the stored row by a title each test makes unique with
 * System.nanoTime. Other tests cover the toasts for missing fields, network failures and an
 * account the server does not know.
 */
package com.xn.zhi.education.fabu;

import static com.xn.zhi.education.AppHarness.tap;
import static com.xn.zhi.education.AppHarness.waitForToast;
import static com.xn.zhi.education.AppHarness.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.util.Base64;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.xn.zhi.education.AppHarness;
import com.xn.zhi.education.MainActivity;
import com.xn.zhi.education.R;
import com.xn.zhi.education.activity.listitem.xiangqing.AllVideoesActivity;
import com.xn.zhi.education.activity.listitem.xiangqing.laoshi.TecArtTypeActivity;
import com.xn.zhi.education.activity.listitem.xiangqing.laoshi.TecPicTypeActivity;
import com.xn.zhi.education.activity.listitem.xiangqing.laoshi.TecSVidTypeActivity;
import com.xn.zhi.education.frament.TeacherFragment;
import com.xn.zhi.education.activity.listitem.xianxiake.KeChengActivity;
import com.xn.zhi.education.activity.listitem.xianxiake.XianXiaKeChengXiangQingActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;

import apiserver.ApiServer;
import cn.finalteam.galleryfinal.PhotoSelectActivity;
import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard;

@RunWith(RobolectricTestRunner.class)
public class PublishTest {
    /**
     * Bytes behind every picture picked in these tests.
     */
    private static final byte[] PNG = Base64.decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8BQDwAEhQGAhKmMIQAAAABJRU5ErkJggg==", Base64.DEFAULT);
    /**
     * Kept from setUp so publish() can query the stored rows.
     */
    private ApiServer server;
    /**
     * Counter that gives each content Uri its own number, so two picks with the same name get
     * different Uris and each keeps its own registered stream.
     */
    private int uris;

    @Before
    public void setUp() {
        server = AppHarness.server();
        // Each test starts signed in as teacher 2; publishCourse and the failure test sign in
        // again as other accounts.
        AppHarness.signIn("2", "13800000002", "TEA");
    }

    /** A content:// Uri the system picker could hand back, with these bytes behind it. */
    private Uri content(String name, byte[] bytes) {
        // The name stays last in the path; the first call with p.png yields a Uri ending in
        // /1/p.png.
        Uri uri = Uri.parse("content://com.example.docs/document/" + (++uris) + "/" + name);
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver())
                .registerInputStreamSupplier(uri, () -> new ByteArrayInputStream(bytes));
        return uri;
    }

    /** Taps the view, then picks one picture in the gallery stand-in's system picker. */
    private void pickPicture(Activity a, int view) {
        tap(a.findViewById(view));
        Intent gallery = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The gallery screen is built from the intent the tapped view started, and it in turn asks
        // the system picker for a result.
        PhotoSelectActivity p = Robolectric.buildActivity(PhotoSelectActivity.class, gallery).setup().get();
        Intent pick = shadowOf(p).getNextStartedActivityForResult().intent;
        // Answering the picker's request with RESULT_OK and the Uri completes the pick as if a
        // user had chosen it.
        shadowOf(p).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(content("p.png", PNG)));
        AppHarness.waitUntil(() -> true);
    }

    /** Taps the view, then picks a file of this name in the system picker the screen opens. */
    private void pickFile(Activity a, int view, String name) {
        tap(a.findViewById(view));
        Intent pick = shadowOf(a).getNextStartedActivityForResult().intent;
        // File and video picks must go through ACTION_GET_CONTENT, not through the gallery.
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        shadowOf(a).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(content(name, name.getBytes(StandardCharsets.UTF_8))));
    }

    /** Opens the category picker once the categories have come and chooses 数学. */
    private void pickCategory(Activity a) {
        // The tap is repeated inside the wait, because until the categories have come a tap shows
        // no dialog; the loop ends only once a dialog is showing.
        waitUntil(() -> {
            tap(a.findViewById(R.id.ll_selet_fenlei));
            return ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing();
        });
        AlertDialog picker = ShadowAlertDialog.getLatestAlertDialog();
        // Item 1 is expected to be 数学, which the label check below confirms after the positive
        // button.
        shadowOf(picker).clickOnItem(1);
        tap(picker.getButton(AlertDialog.BUTTON_POSITIVE));
        assertEquals("数学", ((TextView) a.findViewById(R.id.tv_fenlei)).getText().toString());
    }

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    private static int rows(Activity a, int id) {
        // Counts adapter items, not child views, so the count holds even when the list has not
        // been laid out.
        return ((RecyclerView) a.findViewById(id)).getAdapter().getItemCount();
    }

    /** Taps 发布, waits for 上传成功 and the screen closing; returns the stored item with that title. */
    private Map<String, Object> publish(Activity a, String table, String key, String title) {
        tap(a.findViewById(R.id.released_btn));
        waitForToast("上传成功");
        assertTrue(a.isFinishing());
        // Exactly one stored row may carry the title, which the nanoTime suffix makes unique
        // across runs.
        List<Map<String, Object>> rows = server.store.where(table, r -> title.equals(r.get(key)));
        assertEquals(1, rows.size());
        return rows.get(0);
    }

    @Test
    public void publishArticle() {
        // from the start: MainActivity's 发布 entry, first choice
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The main screen's 发布 entry opens a list dialog whose first choice starts the article
        // screen.
        tap(main.findViewById(R.id.main_tv_fabu));
        android.widget.ListView choices = ((android.support.v7.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog()).getListView();
        // performItemClick needs a row view, so one is made from the adapter for position 0.
        choices.performItemClick(choices.getAdapter().getView(0, null, choices), 0, 0);
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(ReleasedArticleActivity.class.getName(), next.getComponent().getClassName());
        ReleasedArticleActivity a = Robolectric.buildActivity(ReleasedArticleActivity.class, next).setup().get();
        // Cover first, then one content picture; the stored row must hold both as upload urls.
        pickPicture(a, R.id.iv_fengmian);
        pickPicture(a, R.id.ll_ShangChuan_Pic);
        type(a, R.id.tv_title, "文章" + System.nanoTime());
        type(a, R.id.tv_context, "春眠不觉晓，处处闻啼鸟。");
        pickCategory(a);
        Map<String, Object> item = publish(a, "items", "title", ((EditText) a.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("ART", item.get("item_type"));
        assertEquals("TEA", item.get("pub_type"));
        assertEquals("2", item.get("user_id"));
        assertEquals("春眠不觉晓，处处闻啼鸟。", item.get("content"));
        assertEquals("数学", item.get("category_name"));
        // The cover must be stored as a full url under the server's uploads path; for content_pic
        // the uploads path alone is checked.
        assertTrue(((String) item.get("cover")).startsWith("http://203.0.113.1/education/uploads/"));
        assertTrue(((String) item.get("content_pic")).contains("/education/uploads/"));
        // the teacher's article opens in the teacher's article screen
        View root = Robolectric.buildActivity(TecArtTypeActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                TecArtTypeActivity.class).putExtra("id", (String) item.get("id"))).setup().get().getWindow().getDecorView();
        waitUntil(() -> AppHarness.showsText(root, (String) item.get("title")) && AppHarness.showsText(root, "春眠不觉晓，处处闻啼鸟。"));
    }

    @Test
    public void publishPicturesTapRemovesOne() {
        ReleasedPictureActivity a = Robolectric.buildActivity(ReleasedPictureActivity.class).setup().get();
        pickPicture(a, R.id.iv_fengmian);
        for (int i = 0; i < 3; i++) pickPicture(a, R.id.ll_ShangChuan_Pic);
        RecyclerView list = a.findViewById(R.id.rlv_image_img);
        // Measuring and laying out by hand gives the list its child views, so the first picture
        // can be clicked.
        list.measure(0, 0);
        list.layout(0, 0, 2000, 300);
        assertEquals(3, rows(a, R.id.rlv_image_img));
        // Tapping a picture's image removes it, so the three picked pictures become two rows.
        list.getChildAt(0).findViewById(R.id.iv_img).performClick();
        assertEquals(2, rows(a, R.id.rlv_image_img));
        type(a, R.id.et_title, "图片" + System.nanoTime());
        pickCategory(a);
        Map<String, Object> item = publish(a, "items", "title", ((EditText) a.findViewById(R.id.et_title)).getText().toString());
        assertEquals("PIC", item.get("item_type"));
        // Only the two remaining pictures are stored in pics.
        assertEquals(2, ((List<?>) item.get("pics")).size());
        // the teachers' list on the home page shows it; its card opens the teacher's picture screen with both pictures
        TeacherFragment page = new TeacherFragment();
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // commitNow attaches the fragment at once, so its view exists for the wait below.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        waitUntil(() -> AppHarness.showsText(page.getView(), (String) item.get("title")));
        Intent open = new Intent(host, TecPicTypeActivity.class).putExtra("id", (String) item.get("id"));
        RecyclerView pics = Robolectric.buildActivity(TecPicTypeActivity.class, open).setup().get().findViewById(R.id.tec_pic_rv);
        // The teacher's picture screen must list both stored pictures.
        waitUntil(() -> pics.getAdapter().getItemCount() == 2);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the start's graphics mode, in which the cover is really decoded
    public void publishFile() {
        ReleasedFileActivity a = Robolectric.buildActivity(ReleasedFileActivity.class).setup().get();
        // The file screen takes its cover from the gallery and its file from the system picker.
        pickPicture(a, R.id.fb_file_fl_addpic);
        pickFile(a, R.id.fb_file_fl_addfile, "notes.txt");
        type(a, R.id.fb_file_et_title, "文件" + System.nanoTime());
        pickCategory(a);
        Map<String, Object> item = publish(a, "items", "title", ((EditText) a.findViewById(R.id.fb_file_et_title)).getText().toString());
        assertEquals("FILE", item.get("item_type"));
        // The stored content ends with the picked file name.
        assertTrue(((String) item.get("content")).endsWith("notes.txt"));
        // The cover is stored under a .jpeg name even though the picked picture was p.png.
        assertTrue(((String) item.get("cover")).endsWith(".jpeg"));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the start's graphics mode, in which the cover is really decoded
    public void publishVideo() {
        ReleasedVideoActivity a = Robolectric.buildActivity(ReleasedVideoActivity.class).setup().get();
        pickPicture(a, R.id.fb_video_fl_addpic);
        pickFile(a, R.id.fb_video_fl_addvideo, "lesson.mp4");
        type(a, R.id.fb_video_et_title, "视频" + System.nanoTime());
        pickCategory(a);
        Map<String, Object> item = publish(a, "items", "title", ((EditText) a.findViewById(R.id.fb_video_et_title)).getText().toString());
        assertEquals("VID", item.get("item_type"));
        assertTrue(((String) item.get("content")).endsWith("lesson.mp4"));
        // A video's cover is stored twice, as cover and as content_pic.
        assertEquals(item.get("cover"), item.get("content_pic"));
    }

    @Test
    public void publishSeriesChaptersInOrder() {
        ReleasedXiLieVideoActivity a = Robolectric.buildActivity(ReleasedXiLieVideoActivity.class).setup().get();
        pickPicture(a, R.id.iv_fengmian);
        RecyclerView list = a.findViewById(R.id.video_rv);
        String[] titles = {"第一课 拼音", "第二课 识字", "第三课 写字"};
        // Each pick adds one chapter row, v0.mp4 to v2.mp4 in pick order.
        for (int i = 0; i < 3; i++) pickFile(a, R.id.ll_ShangChuan_Pic, "v" + i + ".mp4");
        list.measure(0, 0);
        // Laying out the list makes the three chapter rows children, so each title field can be
        // typed into.
        list.layout(0, 0, 1000, 1000);
        for (int i = 0; i < 3; i++) {
            ((EditText) list.getChildAt(i).findViewById(R.id.et_zhangjie_title)).setText(titles[i]);
        }
        type(a, R.id.et_title, "系列" + System.nanoTime());
        type(a, R.id.et_price, "30");
        pickCategory(a);
        Map<String, Object> item = publish(a, "items", "title", ((EditText) a.findViewById(R.id.et_title)).getText().toString());
        assertEquals("SVID", item.get("item_type"));
        assertEquals("30", item.get("price"));
        // total_chapter is stored as a string count of the chapter rows, here 3.
        assertEquals("3", item.get("total_chapter"));
        // 全部视频 of the series plays its chapters in order, with the typed titles
        AllVideoesActivity all = Robolectric.buildActivity(AllVideoesActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                AllVideoesActivity.class).putExtra("id", (String) item.get("id"))).setup().get();
        RecyclerView rv = all.findViewById(R.id.all_video_rv);
        // A child count of 3 means every chapter was bound; row i must then play vi.mp4 under
        // titles[i].
        waitUntil(() -> rv.getChildCount() == 3);
        for (int i = 0; i < 3; i++) {
            JCVideoPlayerStandard player = rv.getChildAt(i).findViewById(R.id.item_all_video);
            assertEquals(titles[i], player.titleTextView.getText().toString());
            assertTrue(player.url.endsWith("v" + i + ".mp4"));
        }
        // the series screen's own player plays the first chapter
        JCVideoPlayerStandard first = Robolectric.buildActivity(TecSVidTypeActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                TecSVidTypeActivity.class).putExtra("id", (String) item.get("id"))).setup().get().findViewById(R.id.tec_xl_videoplayer);
        // The wait holds until the player has a url, which must be the first chapter, v0.mp4.
        waitUntil(() -> first.url != null && first.url.endsWith("v0.mp4"));
    }

    @Test
    public void publishCourse() {
        // This test signs in as institution user 1 (COM) instead of the teacher.
        AppHarness.signIn("1", "13800000001", "COM");
        ReleasedKeChengActivity a = Robolectric.buildActivity(ReleasedKeChengActivity.class).setup().get();
        pickPicture(a, R.id.iv_fengmian);
        pickPicture(a, R.id.ll_ShangChuan_Pic);
        type(a, R.id.tv_title, "课程" + System.nanoTime());
        type(a, R.id.tv_setting_price, "88");
        pickCategory(a);
        // Start date, stop date and class time each open a picker dialog; its positive button
        // fills the matching field.
        for (int id : new int[]{R.id.ll_shangke_start_riqi, R.id.ll_shangke_stop_riqi, R.id.ll_shangke_time}) {
            tap(a.findViewById(id));
            tap(ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE));
        }
        type(a, R.id.tv_setting_address, "示例市文化路8号");
        String start = ((TextView) a.findViewById(R.id.tv_shangke_start)).getText().toString();
        String time = ((TextView) a.findViewById(R.id.tv_shangke_time)).getText().toString();
        // The date must read as year-month-day with a four-digit year, and the time as
        // hour:minute; both are compared with the stored course.
        assertTrue(start.matches("\\d{4}-\\d\\d-\\d\\d") && time.matches("\\d\\d:\\d\\d"));
        Map<String, Object> course = publish(a, "courses", "curriculum_name", ((EditText) a.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("88", course.get("price"));
        assertEquals(start, course.get("curriculum_start_time"));
        assertEquals(time, course.get("lesson_time"));
        assertEquals("示例市文化路8号", course.get("address"));
        // Two pictures were picked, the cover and one content picture, but pics holds only one.
        assertEquals(1, ((List<?>) course.get("pics")).size());
        // newest first in the course list; its detail shows it
        KeChengActivity list = Robolectric.buildActivity(KeChengActivity.class).setup().get();
        RecyclerView rv = list.findViewById(R.id.KeCheng_rv);
        // The new course must be the first row, since the list shows the newest first.
        waitUntil(() -> rv.getChildCount() > 0 && AppHarness.showsText(rv.getChildAt(0), (String) course.get("curriculum_name")));
        tap(rv.getChildAt(0));
        Intent detail = shadowOf(list).getNextStartedActivity();
        View root = Robolectric.buildActivity(XianXiaKeChengXiangQingActivity.class, detail).setup().get().getWindow().getDecorView();
        // The detail must show the address after the 上课地址: label and the price as ￥88.
        waitUntil(() -> AppHarness.showsText(root, "上课地址:示例市文化路8号") && AppHarness.showsText(root, "￥88"));
    }

    @Test
    public void missingFieldsToastTheirMessages() {
        // Each tap reports only the first missing field, so fields are filled one at a time in the
        // order the screen checks them: cover, title, category, content.
        ReleasedArticleActivity art = Robolectric.buildActivity(ReleasedArticleActivity.class).setup().get();
        View send = art.findViewById(R.id.released_btn);
        tap(send);
        assertEquals("请上传一张封面", ShadowToast.getTextOfLatestToast());
        pickPicture(art, R.id.iv_fengmian);
        tap(send);
        assertEquals("请输入标题", ShadowToast.getTextOfLatestToast());
        type(art, R.id.tv_title, "标题");
        tap(send);
        assertEquals("请选择分类", ShadowToast.getTextOfLatestToast());
        pickCategory(art);
        tap(send);
        assertEquals("请输入发布内容", ShadowToast.getTextOfLatestToast());

        // With nothing picked, the file and video screens report the missing file before the
        // missing cover.
        ReleasedFileActivity file = Robolectric.buildActivity(ReleasedFileActivity.class).setup().get();
        tap(file.findViewById(R.id.released_btn));
        assertEquals("请选择上传文件", ShadowToast.getTextOfLatestToast());
        ReleasedVideoActivity video = Robolectric.buildActivity(ReleasedVideoActivity.class).setup().get();
        tap(video.findViewById(R.id.released_btn));
        assertEquals("请选择上传视频文件", ShadowToast.getTextOfLatestToast());

        // With cover, title, price and category set, the course screen asks next for a start date.
        ReleasedKeChengActivity course = Robolectric.buildActivity(ReleasedKeChengActivity.class).setup().get();
        pickPicture(course, R.id.iv_fengmian);
        type(course, R.id.tv_title, "课程");
        type(course, R.id.tv_setting_price, "1");
        pickCategory(course);
        tap(course.findViewById(R.id.released_btn));
        assertEquals("请选择上课开始日期", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void networkErrorToastsAMessageNotANumber() {
        // While plain HTTP is closed, both screens fail their setup request and must toast the
        // net_error string.
        AppHarness.withPlainHttpClosed(() -> {
            String msg = RuntimeEnvironment.getApplication().getString(R.string.net_error);
            Robolectric.buildActivity(ReleasedKeChengActivity.class).setup();
            waitForToast(msg);
            ShadowToast.reset();
            Robolectric.buildActivity(ReleasedXiLieVideoActivity.class).setup();
            waitForToast(msg);
        });
    }

    @Test
    public void fileAndVideoFailuresSayWhyAndKeepTheScreen() throws Exception {
        java.io.File picked = new java.io.File(RuntimeEnvironment.getApplication().getCacheDir(), "picked.mp4");
        java.nio.file.Files.write(picked.toPath(), new byte[]{1});
        Intent fileUri = new Intent().setData(Uri.fromFile(picked)); // a file:// pick, no type
        // Per screen: the file-pick view, the cover-pick view and the loading view.
        int[][] ids = {{R.id.fb_file_fl_addfile, R.id.fb_file_fl_addpic, R.id.fb_file_ll_load},
                {R.id.fb_video_fl_addvideo, R.id.fb_video_fl_addpic, R.id.fb_video_ll_load}};
        for (int s = 0; s < 2; s++) {
            // Signing in again each round undoes the unknown account used at the end of the round
            // before.
            AppHarness.signIn("2", "13800000002", "TEA");
            Class<? extends Activity> screen = s == 0 ? ReleasedFileActivity.class : ReleasedVideoActivity.class;
            Activity a = Robolectric.buildActivity(screen).setup().get();
            tap(a.findViewById(ids[s][0]));
            shadowOf(a).receiveResult(shadowOf(a).getNextStartedActivityForResult().intent, Activity.RESULT_OK, fileUri);
            View send = a.findViewById(R.id.released_btn);
            // The file pick alone is not enough; the cover is still required.
            tap(send);
            assertEquals("请上传一张封面", ShadowToast.getTextOfLatestToast());
            pickPicture(a, ids[s][1]);
            AppHarness.withPlainHttpClosed(() -> {
                tap(send);
                waitForToast(RuntimeEnvironment.getApplication().getString(R.string.net_error));
            });
            // After the network failure, 发布 is shown again and the loading view hidden, so the
            // post can be retried.
            assertEquals(View.VISIBLE, send.getVisibility());
            assertEquals(View.GONE, a.findViewById(ids[s][2]).getVisibility());
            AppHarness.signIn("99", "13800000099", "TEA"); // an account the server does not know
            tap(send);
            waitForToast("请先登录");
            // For the unknown account the reply is 请先登录, and the screen stays open with 发布
            // visible.
            assertTrue(!a.isFinishing() && send.getVisibility() == View.VISIBLE);
        }
        ReleasedXiLieVideoActivity series = Robolectric.buildActivity(ReleasedXiLieVideoActivity.class).setup().get();
        tap(series.findViewById(R.id.ll_ShangChuan_Pic));
        shadowOf(series).receiveResult(shadowOf(series).getNextStartedActivityForResult().intent, Activity.RESULT_OK, fileUri);
        assertEquals(1, rows(series, R.id.video_rv));
    }
}
