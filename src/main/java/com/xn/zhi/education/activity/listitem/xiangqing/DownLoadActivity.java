/*
 * Downloads the file at the URL passed in the intent into the external storage root and opens it
 * through a chooser as a PDF. initView shows a non-cancelable horizontal progress dialog and
 * starts a worker thread. If the target file already exists, the thread reports success at once;
 * otherwise downLoad fetches it and updates the dialog as it goes. The thread sends the result to
 * handler as a Message. On the main thread, handler either starts the chooser and finishes the
 * activity, or shows a failure toast and leaves the activity open.
 */
package com.xn.zhi.education.activity.listitem.xiangqing;

import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AppCompatActivity;

import com.xn.zhi.education.R;
import com.xn.zhi.education.utils.ToastUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class DownLoadActivity extends AppCompatActivity {

    /**
     * 下载成功
     */
    public static final int DOWNLOAD_SUCCESS = 1;
    /**
     * 下载失败
     */
    public static final int DOWNLOAD_ERROR = 2;
    private File file1;
    /**
     * Created without a Looper argument while the activity is being constructed, so messages from
     * the worker thread are handled on the main thread.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(android.os.Message msg) {
            switch (msg.what) {
                case DOWNLOAD_SUCCESS:
                    // Every DOWNLOAD_SUCCESS message sent by initView carries the File in obj.
                    File downFile = (File) msg.obj;
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.addCategory(Intent.CATEGORY_DEFAULT);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    Uri uri = Uri.fromFile(downFile);
                    intent.setDataAndType(uri, "application/pdf");
                    startActivity(Intent.createChooser(intent, "标题"));
                    finish();
                    break;
                case DOWNLOAD_ERROR:
                    ToastUtils.showShortToast(DownLoadActivity.this, "文件加载失败");
                    break;

                default:
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_down_load);
        initView();
    }


    private ProgressDialog mProgressDialog;

    private void initView() {
        String url = getIntent().getStringExtra("url");
        mProgressDialog = new ProgressDialog(this);
        mProgressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        mProgressDialog.setCancelable(false);
        mProgressDialog.show();

        // The local name comes from the last 14 characters of the URL, after their last '/'. For a
        // URL ending in "c/report12.pdf", the tail is "c/report12.pdf" and the name is
        // "report12.pdf". A URL shorter than 14 characters throws StringIndexOutOfBoundsException,
        // and a missing extra throws NullPointerException.
        String substring = url.substring(url.length() - 14);
        file1 = new File(Environment.getExternalStorageDirectory(), getFileName(substring));
        new Thread() {
            @Override
            public void run() {
                File file = new File(file1.getAbsolutePath());
                // An existing file of that name is opened as it is, and nothing is fetched.
                if (file.exists()) {
                    Message msg = Message.obtain();
                    msg.obj = file;
                    msg.what = DOWNLOAD_SUCCESS;
                    handler.sendMessage(msg);
                    mProgressDialog.dismiss();
                    return;
                }

                // Runs on this worker thread because Android does not allow network access on the
                // main thread.
                File downFile = downLoad(url, file1.getAbsolutePath(), mProgressDialog);

                Message msg = Message.obtain();
                if (downFile != null) {
                    msg.obj = downFile;
                    msg.what = DOWNLOAD_SUCCESS;
                } else {
                    msg.what = DOWNLOAD_ERROR;
                }

                handler.sendMessage(msg);
                mProgressDialog.dismiss();
            }
        }.start();
    }

    /**
     * Returns the file only when the status is 200 and the body has been read to the end. Any
     * other status or exception returns null. Only the connect timeout is set. The body is written
     * to filename + ".tmp" and takes the file's name only once complete.
     */
    public static File downLoad(String path, String filename, ProgressDialog pd) {
        try {
            //创建URL对象
            URL url = new URL(path);
            //得到connection对象连接
            HttpURLConnection connection = (HttpURLConnection) url.openConnection();
            //设置连接超时
            connection.setConnectTimeout(5000);
            int responseCode = connection.getResponseCode();
            // Any other status, such as a redirect or a 404, falls through to return null, which
            // the caller reports as DOWNLOAD_ERROR.
            if (responseCode == HttpURLConnection.HTTP_OK) {
                //获取资源大小
                pd.setMax(connection.getContentLength());
                //得到输入流
                InputStream inputStream = connection.getInputStream();
                File file = new File(filename + ".tmp");
                //创建文件
                FileOutputStream fos = new FileOutputStream(file);
                byte[] buf = new byte[1024];
                int len = 0;
                int downLoadSize = 0;
                while ((len = inputStream.read(buf)) != -1) {
                    fos.write(buf, 0, len);
                    downLoadSize += len;
                    // Progress counts the bytes read so far, in the same unit as the maximum taken
                    // from the content length.
                    pd.setProgress(downLoadSize);
                }
                //写完记得关闭
                fos.flush();
                fos.close();
                inputStream.close();
                // A failed rename returns null, which the caller reports as DOWNLOAD_ERROR, and
                // the .tmp file stays on disk.
                return file.renameTo(new File(filename)) ? new File(filename) : null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Returns the text after the last '/', or the whole string when there is none, because
     * lastIndexOf gives -1 and start + 1 is then 0.
     */
    public static String getFileName(String pathandname) {
        int start = pathandname.lastIndexOf("/");
        return pathandname.substring(start + 1);
    }
}
