package com.xn.zhi.education.detail;

import static com.xn.zhi.education.AppHarness.waitForToast;
import static com.xn.zhi.education.AppHarness.waitUntil;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;

import com.xn.zhi.education.AppHarness;
import com.xn.zhi.education.activity.listitem.xiangqing.DownLoadActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;

/** Job 7: the download screen fetches the file with progress and hands it to a viewer. */
@RunWith(RobolectricTestRunner.class)
public class DownLoadTest {
    private static final String FILES = "http://203.0.113.10/education/files/";

    private static Activity open(String url) {
        AppHarness.server();
        return Robolectric.buildActivity(DownLoadActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), DownLoadActivity.class).putExtra("url", url)).setup().get();
    }

    @Test
    public void downloadsTheFileAndOpensAViewer() throws Exception {
        Activity activity = open(FILES + "sample.pdf");
        waitUntil(activity::isFinishing);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent view = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("application/pdf", view.getType());
        File file = new File(view.getData().getPath());
        assertEquals("sample.pdf", file.getName());
        try (InputStream in = DownLoadTest.class.getResourceAsStream("/apiserver/files/sample.pdf")) {
            assertArrayEquals(in.readAllBytes(), Files.readAllBytes(file.toPath()));
        }
        ProgressDialog progress = (ProgressDialog) ShadowDialog.getLatestDialog();
        assertEquals(file.length(), progress.getMax());
        assertEquals(file.length(), progress.getProgress());
        assertTrue(!progress.isShowing());
    }

    @Test
    public void aMissingFileToastsFailure() {
        Activity activity = open(FILES + "no-such-file.pdf");
        waitForToast("文件加载失败");
        assertTrue(!activity.isFinishing());
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
    }
}
