/*
 * Lets the user pick a cover image and a video, choose a category, type a title, and post them all
 * as one multipart upload. onCreate starts the category fetch, whose response fills optionsItems.
 * The category row opens a picker over that list and stores the chosen id in fenleiid. The cover
 * click compresses the picked image into newFile1. The video click launches a system chooser,
 * whose result is resolved to a filesystem path in path, and onResume then shows that file's name.
 * The release button sends only once the video file exists and a cover has been set.
 */
package com.xn.zhi.education.fabu;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.annotation.RequiresApi;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.finalteam.galleryfinal.GalleryFinal;
import cn.finalteam.galleryfinal.model.PhotoInfo;

import com.bigkoo.pickerview.OptionsPickerView;
import com.google.gson.Gson;
import com.nanchen.compresshelper.CompressHelper;
import com.xn.zhi.education.Bean.fabu.SmallFeiLeiBean;
import com.xn.zhi.education.R;
import com.xn.zhi.education.utils.BaseActivity;
import com.xn.zhi.education.utils.Glide.GlideUtil;
import com.xn.zhi.education.utils.SharedPreferenceUtils;
import com.xn.zhi.education.utils.ToastUtils;
import com.xn.zhi.education.utils.UriUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class ReleasedVideoActivity extends BaseActivity {
    @BindView(R.id.fb_video_tv_add)
    TextView fbVideoTvAdd;
    @BindView(R.id.fb_video_fl_addpic)
    ImageView fbVideoFlAddpic;
    @BindView(R.id.fb_video_et_title)
    EditText fbVideoEtTitle;
    @BindView(R.id.fb_video_iv_vido)
    ImageView fbVideoIvVido;
    @BindView(R.id.fb_video_tv_video)
    TextView fbVideoTvVideo;
    @BindView(R.id.fb_video_fl_addvideo)
    LinearLayout fbVideoFlAddvideo;
    @BindView(R.id.released_btn)
    Button releasedBtn;
    @BindView(R.id.fb_video_ll_load)
    LinearLayout fbVideoLlLoad;
    @BindView(R.id.tv_fenlei)
    TextView tvFenlei;
    @BindView(R.id.ll_selet_fenlei)
    LinearLayout llSeletFenlei;
    @BindView(R.id.loading)
    ProgressBar loading;
    /**
     * Request code that onActivityResult uses to recognise the result of the video chooser.
     */
    public static final int VEDIO_KU = 101;
    /**
     * Filesystem path of the chosen video. It stays empty until a video is picked, and onResume
     * uses that to decide whether to show the placeholder label.
     */
    private String path = "";
    /**
     * Compressed cover image. It stays null until the gallery callback runs, and the release
     * button refuses to upload while it is null.
     */
    File newFile1;
    /**
     * Categories loaded by fenLei. The picker's first index maps straight into this list.
     */
    private ArrayList<SmallFeiLeiBean.DataBean> optionsItems = new ArrayList<>();
    /**
     * Id of the chosen category, sent as category_id. If the user never picks a category it stays
     * empty, and the upload still goes out with it empty.
     */
    String fenleiid = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Pans the window instead of resizing it when the keyboard opens, so the layout is not
        // squeezed while the title is typed.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        //初始化分类
        fenLei();
    }


    @Override
    public int setBaseView() {
        return R.layout.activity_released_video;
    }

    @Override
    public boolean showTitle() {
        return true;
    }

    @Override
    public String setTitleText() {
        return "发布视频";
    }

    @OnClick({R.id.fb_video_fl_addpic, R.id.fb_video_fl_addvideo,R.id.released_btn})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.fb_video_fl_addpic:
                //封面图
                GalleryFinal.openGallerySingle(1, new GalleryFinal.OnHanlderResultCallback() {
                    @Override
                    public void onHanlderSuccess(int reqeustCode, List<PhotoInfo> resultList) {
                        //将获得的图片压缩，上传
                        String photoPath = resultList.get(0).getPhotoPath();
                        File file = new File(photoPath);
                        // Re-encodes the picked image as JPEG at quality 80 into the public
                        // Pictures directory, so the upload sends this copy rather than the
                        // original file.
                        newFile1 = new CompressHelper.Builder(ReleasedVideoActivity.this)
                                .setQuality(80)
                                .setCompressFormat(Bitmap.CompressFormat.JPEG)
                                .setDestinationDirectoryPath(Environment.getExternalStoragePublicDirectory(
                                        Environment.DIRECTORY_PICTURES).getAbsolutePath())
                                .build()
                                .compressToFile(file);
                        String coverPath = newFile1.getPath();
                        // Shows the cover preview only if compression actually produced a file;
                        // otherwise the image view keeps what it showed before.
                        if (newFile1.exists()) {
                            Log.e("jia", "路径" + coverPath);
                            GlideUtil.ShowImage(ReleasedVideoActivity.this, coverPath, fbVideoFlAddpic);
                        } else {
                            return;
                        }
                    }

                    @Override
                    public void onHanlderFailure(int requestCode, String errorMsg) {

                    }
                });
                // Runs as soon as the picker is launched, not when a result arrives.
                fbVideoTvAdd.setVisibility(View.GONE);
                break;
            case R.id.fb_video_fl_addvideo:
                //选择视频
                fbVideoIvVido.setVisibility(View.GONE);
                seleteVedio();
                break;

            case R.id.released_btn:
                //发布视频
                File file = new File(path);
                // new File("") for the initial empty path does not exist, so this check also
                // covers the case where no video has been chosen yet.
                if (!file.exists()) {
                    ToastUtils.showShortToast(ReleasedVideoActivity.this, "请选择上传视频文件");
                } else if (newFile1 == null) {
                    ToastUtils.showShortToast(ReleasedVideoActivity.this, "请上传一张封面");
                }else {
                    // Swaps the button for the loading row so a second upload cannot be started
                    // while one is in flight. Both the error path and the response path swap them
                    // back.
                    releasedBtn.setVisibility(View.GONE);
                    fbVideoLlLoad.setVisibility(View.VISIBLE);
                    // Multipart POST. The video goes as the "content" file and the compressed
                    // cover as "cover", item_type is fixed to VID, and the user identity is read
                    // from shared preferences.
                    OkHttpUtils.post()
                            .url("http://203.0.113.10/education/api/5be4fe8c11228")
                            .addFile("content", file.getName(), file)
                            .addParams("item_type", "VID")
                            .addFile("cover", newFile1.getName(), newFile1)
                            .addParams("title", fbVideoEtTitle.getText().toString() + "")
                            .addParams("category_id", fenleiid)
                            .addParams("user_type", SharedPreferenceUtils.getString("user_type"))
                            .addParams("user_id", SharedPreferenceUtils.getString("userid"))
                            .build()
                            .execute(new StringCallback() {
                                @Override
                                public void onError(Call call, Exception e, int id) {
                                    ToastUtils.showLongToast(mContext, getString(R.string.net_error));
                                    releasedBtn.setVisibility(View.VISIBLE);
                                    fbVideoLlLoad.setVisibility(View.GONE);
                                }

                                @Override
                                public void onResponse(String response, int id) {
                                    Log.d("jia", "-----" + response);
                                    try {
                                        JSONObject json = new JSONObject(response);
                                        // A code of 1 means success and closes the screen; any
                                        // other code shows the server's msg text.
                                        if (json.getInt("code") == 1) {
                                            ToastUtils.showShortToast(ReleasedVideoActivity.this, "上传成功");
                                            finish();
                                        } else {
                                            ToastUtils.showLongToast(mContext, json.getString("msg") + "");
                                        }
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                    // Runs for every response, including a success that has
                                    // already called finish() and a body that fails to parse as
                                    // JSON.
                                    releasedBtn.setVisibility(View.VISIBLE);
                                    fbVideoLlLoad.setVisibility(View.GONE);
                                }
                            });
                }
                break;
        }
    }


    /**
     * Asks any app that can open a video to return one. The result comes back to onActivityResult
     * tagged with VEDIO_KU.
     */
    public void seleteVedio() {
        Intent intent = new Intent();
        intent.setType("video/*");
        intent.setAction(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        startActivityForResult(intent, VEDIO_KU);
    }


    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Other request codes and cancelled picks are ignored, so path keeps its earlier value.
        if (requestCode == VEDIO_KU && resultCode == RESULT_OK) {

            try {

                data.getData();
                // geturi rewrites only file-scheme URIs whose intent type contains image/; every
                // other URI is returned unchanged.
                Uri videoFileUri = geturi(this, data);
                File file1 = new File(path);

                // UriUtils turns the URI into a filesystem path. The release button and onResume
                // both read that path afterwards.
                path = UriUtils.getPath(this, videoFileUri);
                Log.d("jia", "---" + path);

                if (file1.exists()) {
                    //判断文件大小
                    if (file1.length() > 1024 * 1024 * 100) {//文件大于100MB
                        Log.d("jia", "---+文件太大");
                    }

                }

            } catch (Exception e) {
                String s = e + "";
            } catch (OutOfMemoryError e) {
                String s = e + "";
            }
        }
    }


    public static Uri geturi(ReleasedVideoActivity activity, Intent intent) {
        Uri uri = intent.getData();
        String type = intent.getType();
        if ("file".equals(uri.getScheme()) && type != null && type.contains("image/")) {
            String path = uri.getEncodedPath();
            if (path != null) {
                path = Uri.decode(path);
                ContentResolver cr = activity.getContentResolver();
                StringBuffer buff = new StringBuffer();
                // Builds the selection string "(_data=?)" and binds the decoded path as its single
                // argument.
                buff.append("(").append(MediaStore.Images.ImageColumns.DATA).append("=").append("?").append(")");
                Cursor cur = cr.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new String[]{MediaStore.Images.ImageColumns._ID}, buff.toString(), new String[]{path}, null);
                int index = 0;
                int dataIdx = 0;
                // If several rows match, the id of the last row wins.
                for (cur.moveToFirst(); !cur.isAfterLast(); cur.moveToNext()) {
                    index = cur.getColumnIndex(MediaStore.Images.ImageColumns._ID);
                    index = cur.getInt(index);
                    dataIdx = index;
                }
                // An id of 0 is treated as no match, so the original file URI is kept.
                if (dataIdx != 0) {
                    uri = Uri.parse("content://media/external/images/media/" + index);
                    Log.i("urishi", uri.toString());
                }
            }
        }
        return uri;
    }


    @Override
    protected void onResume() {
        super.onResume();
        File file = new File(path);
        if (TextUtils.isEmpty(path)) {
            fbVideoTvVideo.setVisibility(View.VISIBLE);
        } else
            fbVideoTvVideo.setText(file.getName());
    }


    @OnClick(R.id.ll_selet_fenlei)
    public void onViewClicked() {
        if (optionsItems.size() > 0) {
            Classes();

        }
    }

    //获取小分类列表
    public void fenLei() {
        // Called once, from onCreate. On a network error only a timeout toast is shown, so the
        // picker stays unusable until the activity is created again.
        OkHttpUtils.post().url("http://203.0.113.10/education/api/5be4fe56f2f4c")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.e("zhi", "小分类列表" + e);
                        ToastUtils.showLongToast(mContext, ReleasedVideoActivity.this.getString(R.string.net_connect_out_time));
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.e("zhi", "小分类列表...." + response);
                        try {
                            JSONObject json = new JSONObject(response);
                            // Only a response with code 1 is parsed into SmallFeiLeiBean; any
                            // other code leaves the list empty without a message.
                            if (json.getInt("code") == 1) {
                                Gson gson = new Gson();
                                SmallFeiLeiBean mBean = gson.fromJson(response, SmallFeiLeiBean.class);
                                initJsonData2(mBean);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    private void Classes() {
        // 关闭软键盘
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);

        OptionsPickerView pvOptions = new OptionsPickerView.Builder(ReleasedVideoActivity.this,
                new OptionsPickerView.OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int options2, int options3, View v) {
                        // Only the first index is used, because the picker is given a single flat
                        // list.
                        String region = optionsItems.get(options1).getCategory_name();
                        // Stored as a string because it is passed straight to addParams.
                        fenleiid = optionsItems.get(options1).getId() + "";

                        Log.e("cityNo2", fenleiid + "    region  " + region);
                        tvFenlei.setText(region);
                    }
                })
                .setSubCalSize(15)
                .setSubmitColor(ContextCompat.getColor(ReleasedVideoActivity.this, R.color.black))
                .setCancelColor(ContextCompat.getColor(ReleasedVideoActivity.this, R.color.black))
                .build();

        pvOptions.setPicker(optionsItems);
        pvOptions.show();
    }

    private void initJsonData2(SmallFeiLeiBean mBean) {
        // Appends to the list rather than replacing it, so each call adds to whatever optionsItems
        // already holds.
        optionsItems.addAll(mBean.getData());
    }
}
