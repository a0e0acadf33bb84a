/*
 * Tests the download screen end to end. The first test starts from a teacher's file screen and
 * follows its download row to the intent carrying the file url. It then runs DownLoadActivity on
 * that intent and checks that the screen finishes with the same bytes as the bundled resource,
 * offers a chooser around a PDF view intent, and leaves the progress dialog at full length and
 * dismissed. The second test gives a url the server lacks and expects a failure toast with the
 * screen kept open. The third serves the file from a local socket, breaking off the first transfer
 * and completing the second.
 */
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
import android.widget.TextView;

import com.xn.zhi.education.AppHarness;
import com.xn.zhi.education.R;
import com.xn.zhi.education.activity.listitem.xiangqing.DownLoadActivity;
import com.xn.zhi.education.activity.listitem.xiangqing.laoshi.TecFileTypeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.file.Files;

/** A file's download row opens the download screen, which fetches the file with progress and hands it to a viewer. */
@RunWith(RobolectricTestRunner.class)
public class DownLoadTest {
    /**
     * Base of the file urls the harness server answers; the file screen's download intent must
     * carry this base plus the file name.
     */
    private static final String FILES = "http://203.0.113.10/education/files/";

    /**
     * The harness server is touched before the activity is built, since setup alone starts the
     * download, as the missing-file test shows without any click.
     */
    private static Activity open(Intent intent) {
        AppHarness.server();
        return Robolectric.buildActivity(DownLoadActivity.class, intent).setup().get();
    }

    @Test
    public void downloadsTheFileAndOpensAViewer() throws Exception {
        Activity screen = DetailOpenTest.open(TecFileTypeActivity.class, "8");
        TextView name = screen.findViewById(R.id.tec_file_tv_name);
        waitUntil(() -> "老师的文件8".contentEquals(name.getText()));
        screen.findViewById(R.id.tec_ll_download).performClick();
        Intent download = shadowOf(screen).getNextStartedActivity();
        assertEquals(FILES + "sample.pdf", download.getStringExtra("url"));
        Activity activity = open(download);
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
        // The dialog's max is the file length, and its progress must reach that length before the
        // dialog is dismissed.
        ProgressDialog progress = (ProgressDialog) ShadowDialog.getLatestDialog();
        assertEquals(file.length(), progress.getMax());
        assertEquals(file.length(), progress.getProgress());
        assertTrue(!progress.isShowing());
    }

    @Test
    public void aMissingFileToastsFailure() {
        Activity activity = open(new Intent(RuntimeEnvironment.getApplication(), DownLoadActivity.class).putExtra("url", FILES + "no-such-file.pdf"));
        waitForToast("文件加载失败");
        assertTrue(!activity.isFinishing());
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void aDownloadBrokenOffIsFetchedAgain() throws Exception {
        // Port 0 takes any free port; a backlog of 1 and a 5 s accept timeout stop a screen that
        // never connects from hanging the test.
        ServerSocket files = new ServerSocket(0, 1, InetAddress.getLoopbackAddress());
        files.setSoTimeout(5000);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DownLoadActivity.class)
                .putExtra("url", "http://127.0.0.1:" + files.getLocalPort() + "/files/broken.pdf");
        // Both rounds announce 4096 bytes; the first sends only 1024 and the second all 4096, so
        // the same intent is fetched again after a break.
        for (int sent : new int[]{1024, 4096}) {
            Activity activity = open(intent);
            try (Socket s = files.accept()) {
                // The request is read before the answer is written; its contents are not checked.
                s.getInputStream().read(new byte[4096]);
                s.getOutputStream().write("HTTP/1.1 200 OK\r\nContent-Length: 4096\r\n\r\n".getBytes());
                s.getOutputStream().write(new byte[sent]);
                ProgressDialog progress = (ProgressDialog) ShadowDialog.getLatestDialog();
                waitUntil(() -> progress.getProgress() == sent);
                // SO_LINGER with a zero timeout makes close send a reset instead of a normal end,
                // so the client sees the body cut at 1024 of 4096 bytes.
                if (sent < 4096) s.setSoLinger(true, 0); // the first transfer breaks off midway
            }
            if (sent < 4096) {
                waitForToast("文件加载失败");
            } else {
                waitUntil(activity::isFinishing);
                Intent view = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
                // A length of exactly 4096 shows the second fetch wrote the whole body: not the
                // 1024 bytes left from the broken run, and not those plus 4096 more.
                assertEquals(4096, new File(view.getData().getPath()).length());
            }
        }
    }
}
