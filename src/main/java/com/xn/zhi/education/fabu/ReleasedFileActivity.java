package com.xn.zhi.education.fabu;

import android.content.ContentResolver;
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
import butterknife.ButterKnife;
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

public class ReleasedFileActivity extends BaseActivity {

    @BindView(R.id.fb_file_tv_add)
    TextView fbFileTvAdd;
    @BindView(R.id.fb_file_fl_addpic)
    ImageView fbFileFlAddpic;
    @BindView(R.id.fb_file_et_title)
    EditText fbFileEtTitle;
    @BindView(R.id.fb_file_iv_vido)
    ImageView fbFileIvVido;
    @BindView(R.id.fb_file_tv_file)
    TextView fbFileTvFile;
    @BindView(R.id.fb_file_fl_addfile)
    LinearLayout fbFileFlAddfile;
    @BindView(R.id.released_btn)
    Button releasedBtn;
    @BindView(R.id.loading)
    ProgressBar loading;
    @BindView(R.id.fb_file_ll_load)
    LinearLayout fbFileLlLoad;
    @BindView(R.id.tv_fenlei)
    TextView tvFenlei;
    @BindView(R.id.ll_selet_fenlei)
    LinearLayout llSeletFenlei;


    /**
     * Empty until a document is picked; new File("") does not exist, so the release check rejects
     * the upload while this stays empty.
     */
    private String path = "";

    /**
     * Compressed cover image; null until the first gallery pick returns, and replaced by each
     * later pick.
     */
    File newFile1;

    @Override
    public int setBaseView() {
        return R.layout.activity_released_file;
    }

    @Override
    public String setTitleText() {
        return "发布文件";
    }

    @Override
    public boolean showTitle() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // Pans the window instead of resizing it when the keyboard opens for the title field.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

        // Fetching categories here means the list usually arrives before the user taps the
        // category row; taps that come earlier are ignored by onViewClicked().
        fenLei();

    }


    @OnClick({R.id.fb_file_fl_addpic, R.id.fb_file_fl_addfile, R.id.released_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.fb_file_fl_addpic:

                // Request code 1 with single selection; the success callback reads only the first
                // entry of resultList.
                GalleryFinal.openGallerySingle(1, new GalleryFinal.OnHanlderResultCallback() {
                    @Override
                    public void onHanlderSuccess(int reqeustCode, List<PhotoInfo> resultList) {

                        String photoPath = resultList.get(0).getPhotoPath();
                        File file = new File(photoPath);
                        // Writes a JPEG copy at quality 80 into the public Pictures directory, and
                        // that copy, not the original photo, is what gets uploaded as the cover.
                        newFile1 = new CompressHelper.Builder(ReleasedFileActivity.this)
                                .setQuality(80)
                                .setCompressFormat(Bitmap.CompressFormat.JPEG)
                                .setDestinationDirectoryPath(Environment.getExternalStoragePublicDirectory(
                                        Environment.DIRECTORY_PICTURES).getAbsolutePath())
                                .build()
                                .compressToFile(file);
                        String coverPath = newFile1.getPath();
                        // If the compressed file was not written, the preview is left unchanged.
                        if (!newFile1.exists()) {

                            return;
                        }
                        Log.e("jia", "路径" + coverPath);

                        GlideUtil.ShowImage(ReleasedFileActivity.this, coverPath, fbFileFlAddpic);
                    }

                    @Override
                    public void onHanlderFailure(int requestCode, String errorMsg) {


                    }
                });
                // Runs as soon as the gallery is opened, not when a photo comes back, so the hint
                // is hidden even if the user then cancels.
                fbFileTvAdd.setVisibility(View.GONE);
                break;
            case R.id.fb_file_fl_addfile:
                fbFileIvVido.setVisibility(View.GONE);
                seleteVedio();

                break;
            case R.id.released_btn:
                // Built from path on every tap, so a document picked since the last tap is used.
                final File file = new File(path);

                // The document is checked before the cover, so only the first missing item is
                // reported per tap.
                if (!file.exists()) {
                    ToastUtils.showShortToast(this, "请选择上传文件");
                } else if (newFile1 == null) {
                    ToastUtils.showShortToast(this, "请上传一张封面");
                } else {
                    // Swapping the button for the loading row stops a second submit until one of
                    // the callbacks swaps them back.
                    releasedBtn.setVisibility(View.GONE);
                    fbFileLlLoad.setVisibility(View.VISIBLE);
                    // Multipart body: the document as content, item_type FILE, the compressed
                    // cover, the title text, fenleiid (an empty string if no category was chosen)
                    // and the user type and id read from shared preferences.
                    OkHttpUtils.post()
                            .url("http://203.0.113.1/education/api/5be4fe8c11228")
                            .addFile("content", file.getName(), file)
                            .addParams("item_type","FILE")
                            .addFile("cover", newFile1.getName(), newFile1)
                            .addParams("title", fbFileEtTitle.getText().toString()+"")
                            .addParams("category_id", fenleiid)
                            .addParams("user_type", SharedPreferenceUtils.getString("user_type"))
                            .addParams("user_id", SharedPreferenceUtils.getString("userid"))
                            .build()
                            .execute(new StringCallback() {
                                @Override
                                public void onError(Call call, Exception e, int id) {
                                    ToastUtils.showLongToast(mContext, getString(R.string.net_error));
                                    releasedBtn.setVisibility(View.VISIBLE);
                                    fbFileLlLoad.setVisibility(View.GONE);
                                }

                                @Override
                                public void onResponse(String response, int id) {
                                    Log.d("jia", "-----" + response);
                                    try {
                                        JSONObject jsonObject = new JSONObject(response);
                                        // A code of 1 counts as success and closes the activity;
                                        // any other code shows the server's msg text.
                                        if (jsonObject.getInt("code") == 1) {
                                            ToastUtils.showShortToast(ReleasedFileActivity.this, "上传成功");
                                            finish();
                                        } else {
                                            ToastUtils.showLongToast(mContext, jsonObject.getString("msg") + "");
                                        }
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                    // Reached after success, after a server-side failure and after
                                    // a JSON parse error, so the button always comes back once a
                                    // response arrives.
                                    releasedBtn.setVisibility(View.VISIBLE);
                                    fbFileLlLoad.setVisibility(View.GONE);
                                }
                            });
                }


                break;
        }
    }

    /**
     * Request code shared by seleteVedio and onActivityResult so the picker's reply can be told
     * apart from other results.
     */
    public static final int VEDIO_KU = 101;

    public void seleteVedio() {
        Intent intent = new Intent();
        intent.setType("text/*");
        intent.setAction(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        startActivityForResult(intent, VEDIO_KU);
    }

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled picks and other request codes fall through and leave path as it was.
        if (requestCode == VEDIO_KU && resultCode == RESULT_OK) {
            try {
                data.getData();
                Uri newUri = ReleasedFileActivity.geturi(this, data);
                File file = new File(path);
                // Resolves the content URI to a file-system path; onResume, which runs after this
                // result, then displays its name.
                path = UriUtils.getPath(this, newUri);//获取文件的绝对路径
                Log.d("jia", "---" + path);
                //判读文件大小
                if (file.exists() && file.length() > 100 * 1024 * 1024) {
                    Log.d("jia", "---+文件太大");
                }

            } catch (Exception e) {
                String st1 = "" + e;
            } catch (OutOfMemoryError e) {
                String st2 = "" + e;
            }
        }
    }

    public static Uri geturi(ReleasedFileActivity activity, Intent intent) {
        Uri uri = intent.getData();
        String type = intent.getType();
        if ("file".equals(uri.getScheme()) && type != null && type.contains("image/")) {
            String path = uri.getEncodedPath();
            if (path != null) {
                path = Uri.decode(path);
                ContentResolver cr = activity.getContentResolver();
                StringBuffer buff = new StringBuffer();
                // Builds the selection "(_data=?)", with the decoded path passed as the bound
                // argument rather than spliced into the text.
                buff.append("(")
                        .append(MediaStore.Images.ImageColumns.DATA)
                        .append("=")
                        .append("?")
                        .append(")");
                Cursor cur = cr.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                        new String[]{MediaStore.Images.ImageColumns._ID},
                        buff.toString(), new String[]{path}, null);
                int index = 0;
                int dataIdx = 0;
                // If several rows match, the id of the last one wins; no rows leaves dataIdx at 0,
                // and the original file URI is returned.
                for (cur.moveToFirst(); !cur.isAfterLast(); cur.moveToNext()) {
                    index = cur.getColumnIndex(MediaStore.Images.ImageColumns._ID);
                    index = cur.getInt(index);
                    dataIdx = index;
                }
                // An id of 0 is treated the same as no match.
                if (dataIdx != 0) {
                    uri = Uri.parse("content://media/external/images/media/" + index);
                    if (uri != null) {
                        Log.i("urishi", uri.toString());
                        return uri;
                    }
                }
            }
        }
        return uri;
    }

    /**
     * Also runs on returning from the document picker, which is how the label picks up a new
     * choice.
     */
    @Override
    protected void onResume() {
        super.onResume();
        File file = new File(path);
        // With no document yet, the label keeps its layout text; otherwise only the name is shown,
        // e.g. a path ending in /notes.txt shows notes.txt.
        if (TextUtils.isEmpty(path)) {
            fbFileTvFile.setVisibility(View.VISIBLE);
        } else {
            fbFileTvFile.setText(file.getName());
        }
    }


    //选分类所用的数据参数
    private ArrayList<SmallFeiLeiBean.DataBean> optionsItems = new ArrayList<>();
    /**
     * Category id sent with the upload; stays an empty string until an option is confirmed in the
     * picker.
     */
    String fenleiid = "";

    @OnClick(R.id.ll_selet_fenlei)
    public void onViewClicked() {
        // Does nothing until the category request has filled the list.
        if (optionsItems.size() > 0) {
            Classes();
        }
    }

    //获取小分类
    public void fenLei() {
        // Posts with no parameters; only a reply with code 1 is parsed with Gson into the list,
        // while other codes and parse errors leave it empty without telling the user.
        OkHttpUtils
                .post()
                .url("http://203.0.113.1/education/api/5be4fe56f2f4c")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.e("zhi", "小分类列表" + e);
                        ToastUtils.showLongToast(mContext, mContext.getString(R.string.net_erro));
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.e("zhi", "小分类列表...." + response);
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            if (jsonObject.getInt("code") == 1) {
                                Gson gson = new Gson();
                                SmallFeiLeiBean smallFeiLeiBean = gson.fromJson(response, SmallFeiLeiBean.class);
                                initJsonData2(smallFeiLeiBean);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    private void Classes() {
//自动弹出键盘问题解决
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        // Hides any open keyboard, e.g. from the title field, so it does not cover the picker.
        inputMethodManager.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
        OptionsPickerView pickerView = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String city = optionsItems.get(options1).getCategory_name();
                fenleiid = optionsItems.get(options1).getId() + "";
                Log.e("cityNo2", "" + fenleiid + "    region  " + city);
                tvFenlei.setText(city);
            }
        })
                .setSubCalSize(15)
                .setSubmitColor(ContextCompat.getColor(this, R.color.black))
                .setCancelColor(ContextCompat.getColor(this, R.color.black))
                .build();
        // A single list gives a one-level picker.
        pickerView.setPicker(optionsItems);
        pickerView.show();
    }

    private void initJsonData2(SmallFeiLeiBean smallFeiLeiBean) {//解析数据 ，初始化optionsItems中的数据
        // Appends rather than replaces; fenLei is called only from onCreate, so the list is filled
        // once per activity instance.
        optionsItems.addAll(smallFeiLeiBean.getData());
    }
}
