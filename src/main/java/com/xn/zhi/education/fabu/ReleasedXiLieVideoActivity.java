/*
 * Runs a form for publishing a video series: the user picks a cover image, enters a title and
 * price, chooses one category from a list loaded from the server, and adds local video files. The
 * form is then posted as one multipart request. onCreate binds the views, attaches an adapter to
 * the shared mapList, and starts the category request; the picker can only open once that response
 * has filled optionsItems. Each video chosen in the system picker comes back through
 * onActivityResult and is appended to mapList, and the adapter's delete icon removes entries from
 * it. The release button validates the fields and then calls getdate, which uploads the cover,
 * every video and their texts together.
 */
package com.xn.zhi.education.fabu;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.RequiresApi;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.finalteam.galleryfinal.GalleryFinal;
import cn.finalteam.galleryfinal.model.PhotoInfo;

import com.bigkoo.pickerview.OptionsPickerView;
import com.google.gson.Gson;
import com.xn.zhi.education.Bean.fabu.SmallFeiLeiBean;
import com.xn.zhi.education.Bean.fabu.TestMode;
import com.xn.zhi.education.R;
import com.xn.zhi.education.adapter.fabu.ShangChuanVideoAdapter;
import com.xn.zhi.education.utils.BaseActivity;
import com.xn.zhi.education.utils.Glide.GlideUtil;
import com.xn.zhi.education.utils.SharedPreferenceUtils;
import com.xn.zhi.education.utils.ToastUtils;
import com.xn.zhi.education.utils.UriUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class ReleasedXiLieVideoActivity extends BaseActivity {

    @BindView(R.id.iv_fengmian)
    ImageView ivFengmian;
    @BindView(R.id.et_title)
    EditText etTitle;
    @BindView(R.id.et_price)
    EditText etPrice;
    @BindView(R.id.tv_fenlei)
    TextView tvFenlei;
    @BindView(R.id.ll_selet_fenlei)
    LinearLayout llSeletFenlei;
    @BindView(R.id.ll_ShangChuan_Pic)
    LinearLayout llShangChuanPic;
    @BindView(R.id.released_btn)
    Button releasedBtn;
    @BindView(R.id.fb_video_iv_vido)
    ImageView fbVideoIvVido;
    @BindView(R.id.fb_video_tv_video)
    TextView fbVideoTvVideo;
    @BindView(R.id.video_rv)
    RecyclerView videoRv;


    /**
     * Set only by the gallery callback; the release checks refuse to call getdate while it is
     * empty, because getdate builds a File from it.
     */
    private String headFile;  //封面地址
    /**
     * The same list instance is handed to the adapter, so every add or remove here must be
     * followed by notifyDataSetChanged; an entry's position becomes its index in the upload.
     */
    private List<TestMode> mapList = new ArrayList<>();
    ShangChuanVideoAdapter videoadapter;
    /**
     * Holds the last resolved video path; it starts empty until the first pick.
     */
    private String path = "";
    int weizhi = -1;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ButterKnife.bind(this);
        // The adapter must exist before any pick or delete, since both notify it.
        setImgListSetting();

        // Asynchronous; until its response arrives optionsItems stays empty and the category row
        // does nothing.
        fenLei();
    }

    private void setImgListSetting() {
        //创建默认的线性LayoutManager
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        videoRv.setLayoutManager(linearLayoutManager);
        videoadapter = new ShangChuanVideoAdapter(mapList, mContext);
        videoRv.setAdapter(videoadapter);
        videoadapter.setOnItemClickListener(new ShangChuanVideoAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                switch (view.getId()) {
                    case R.id.iv_delt:
                        // Removing an entry shifts the later ones down, so with three videos,
                        // deleting position 0 makes the old second video upload as content[0].
                        if (mapList != null && mapList.size() > 0) {
                            mapList.remove(position);
                            videoadapter.notifyDataSetChanged();
                        }
                        break;
                }
            }
        });

    }

    /**
     * Builds a multipart POST: text fields from the inputs and stored user data, the cover file,
     * one content[i] file per video, and a titles JSON that pairs each index with its text.
     */
    public void getdate() {
        Map<String, String> map = new HashMap<>();
        map.put("item_type", "SVID");
        map.put("title", etTitle.getText().toString().trim());
        // Stays an empty string until a category is picked; validation checks the category label
        // rather than this id.
        map.put("category_id", fenleiid);
        map.put("user_type", SharedPreferenceUtils.getString("user_type"));
        map.put("price", etPrice.getText().toString().trim());
        map.put("user_id", SharedPreferenceUtils.getString("userid"));

        PostFormBuilder post = OkHttpUtils.post();
        post.url("http://203.0.113.10/education/api/5be4ff8dcc928");
        // The part's file name is the full local path string.
        post.addFile("cover", headFile, new File(headFile));

        List<Map<Integer, String>> stringList = new ArrayList<>();


        for (int i = 0; i < mapList.size(); i++) {
            post.addFile("content[" + i + "]", mapList.get(i).getShipinurl(), new File(mapList.get(i).getShipinurl()));

            Map<Integer, String> integerStringMap = new HashMap<>();
            // Gson writes the integer key as a string, so two videos with texts "a" and "" give
            // titles [{"0":"a"},{"1":""}]; a null text becomes "null" through the string
            // concatenation.
            integerStringMap.put(i, mapList.get(i).getNeirong() + "");
            stringList.add(integerStringMap);
        }
        // Added before params(map) is called below, so it is sent with the other fields.
        map.put("titles", new Gson().toJson(stringList));

        Log.e("zhi", "发布文章json:  " + new Gson().toJson(stringList));
        post.params(map).build().execute(new StringCallback() {

            @Override
            public void onError(Call call, Exception e, int i) {
                Log.e("zhi", "发布文章" + e);
                ToastUtils.showLongToast(mContext, getString(R.string.net_error));
            }

            @Override
            public void onResponse(String response, int i) {
                Log.e("zhi", "发布系列视频..." + response);

                try {
                    JSONObject jsonObject = new JSONObject(response);
                    int code = jsonObject.getInt("code");



                    // Code 1 means success and closes the form; any other code shows the server's
                    // msg, and a response without msg throws JSONException, which is only printed.
                    if (code == 1) {
                        ToastUtils.showLongToast(mContext, "上传成功");
                        finish();
                    }else {
                        ToastUtils.showLongToast(mContext, jsonObject.getString("msg")+"");
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }


            }
        });
    }


    //视频选择
    public void seleteVedio() {

        // Asks any openable content provider for a video; the result returns to onActivityResult
        // under request code 101.
        Intent intent = new Intent();

        //所有视频
        intent.setType("video/*");

        /* 使用Intent.ACTION_GET_CONTENT这个Action */
        intent.setAction(Intent.ACTION_GET_CONTENT);

        intent.addCategory(Intent.CATEGORY_OPENABLE);
        /* 取得视频后返回本画面 */
        startActivityForResult(intent, 101);
    }


    /**
     * Filled by initJsonData2, which appends, so each successful category response adds its items
     * after any already present.
     */
    private ArrayList<SmallFeiLeiBean.DataBean> optionsItems = new ArrayList<>();
    String fenleiid = "";

    //小分类列表
    public void fenLei() {

        // Sent without parameters; the server returns the full category list.
        OkHttpUtils.post().url("http://203.0.113.10/education/api/5be4fe56f2f4c")
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int i) {
                Log.e("zhi", "小分类列表" + e);
                ToastUtils.showLongToast(mContext, getString(R.string.net_error));
            }

            @Override
            public void onResponse(String response, int i) {
                Log.e("zhi", "小分类列表...." + response);

                try {
                    JSONObject jsonObject = new JSONObject(response);
                    int code = jsonObject.getInt("code");

                    // Any other code is ignored silently, leaving the category row inactive.
                    if (code == 1) {
                        SmallFeiLeiBean smallFeiLeiBean = new Gson().fromJson(response, SmallFeiLeiBean.class);
                        initJsonData2(smallFeiLeiBean);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        });

    }

    /**
     * Hides the soft keyboard so it does not cover the picker, then shows a one-level picker whose
     * selection sets both the category id and its label.
     */
    private void Classes() {
        ((InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE))
                .hideSoftInputFromWindow(getWindow().getDecorView()
                        .getWindowToken(), 0);
        OptionsPickerView pvOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {

                //返回的分别是三个级别的选中位置
                String tx = optionsItems.get(options1).getCategory_name();
                // The numeric id is converted to a string for the form map.
                fenleiid = optionsItems.get(options1).getId() + "";

                Log.e("cityNo2", fenleiid + "    region  " + tx);

                tvFenlei.setText(tx);
            }
        })

                .setSubCalSize(15)
                .setSubmitColor(ContextCompat.getColor(this, R.color.black))//确定按钮文字颜色
                .setCancelColor(ContextCompat.getColor(this, R.color.black))//取消按钮文字颜色
                .build();


        pvOptions.setPicker(optionsItems);
        //单选不需要关联
        pvOptions.show();

    }

    private void initJsonData2(SmallFeiLeiBean smallFeiLeiBean) {


        //小分类
        optionsItems.addAll(smallFeiLeiBean.getData());
    }


    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Only the video pick is handled; a cancelled pick or any other request code is ignored.
        if (requestCode == 101 && resultCode == RESULT_OK) {
            //选择本地视频
            try {
                data.getData();

                // geturi returns the data URI unchanged unless it is a file URI with an image
                // type.
                Uri uri = geturi(this, data);

                File file = new File(path);
                // Turns the URI into a filesystem path, which getdate later opens as a File for
                // upload.
                path = UriUtils.getPath(this,uri);
                TestMode testMode = new TestMode();
                testMode.setShipinurl(path);
                // Each new entry starts with empty text; the adapter shows it in the list.
                testMode.setNeirong("");
                mapList.add(testMode);

                videoadapter.notifyDataSetChanged();

                Log.e("jia", "---" + path);
                if (file.exists()) {
                    // The limit is 100 × 1024 × 1024 = 104,857,600 bytes; an oversize file is only
                    // logged, and nothing here removes the entry already added.
                    int filesize = 100 * 1024 * 1024;//100M作为最大限制大小
                    if (file.length() > filesize) {
                        Log.d("jia", "---+文件太大");
                    }
                }

            } catch (Exception e) {
                String meg = "" + e;
            } catch (OutOfMemoryError e1) {
                String meg = "" + e1;
            }
        }
    }

    public static Uri geturi(ReleasedXiLieVideoActivity context, android.content.Intent intent) {
        Uri uri = intent.getData();
        String type = intent.getType();
        if ("file".equals(uri.getScheme()) && type != null && type.contains("image/")) {
            String path = uri.getEncodedPath();
            if (path != null) {
                path = Uri.decode(path);
                ContentResolver cr = context.getContentResolver();
                StringBuffer buff = new StringBuffer();
                buff.append("(").append(MediaStore.Images.ImageColumns.DATA).append("=?").append(")");
                Cursor cur = cr.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new String[]{MediaStore.Images.ImageColumns._ID}, buff.toString(), new String[]{path}, null);
                int index = 0;
                // If several rows match, the id from the last row is kept.
                for (cur.moveToFirst(); !cur.isAfterLast(); cur.moveToNext()) {
                    index = cur.getColumnIndex(MediaStore.Images.ImageColumns._ID);
                    index = cur.getInt(index);
                }
                cur.close();
                // An id of 0 stands for no match, so the original URI is returned.
                if (index != 0) {
                    Uri u = Uri.parse("content://media/external/images/media/" + index);
                    if (u != null) {
                        Log.i("urishi", u.toString());
                        return u;
                    }
                }

            }

        }
        return uri;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the screen, including after the video picker closes, so the
        // label is shown again each time.
        new File(path);
        fbVideoTvVideo.setVisibility(View.VISIBLE);
    }


    @OnClick({R.id.iv_fengmian, R.id.ll_selet_fenlei, R.id.ll_ShangChuan_Pic, R.id.released_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_fengmian:
                // Opens a single-photo gallery with request code 1; the first returned photo
                // becomes the cover and is previewed, and a failure leaves the previous cover
                // unchanged.
                GalleryFinal.openGallerySingle(1, new GalleryFinal.OnHanlderResultCallback() {
                    @Override
                    public void onHanlderSuccess(int reqeustCode, List<PhotoInfo> resultList) {
                        if (resultList.size() > 0) {
                            String filePath = resultList.get(0).getPhotoPath();
                            headFile = filePath;
                            GlideUtil.ShowImage(mContext, headFile, ivFengmian);
                        }
                    }

                    @Override
                    public void onHanlderFailure(int requestCode, String errorMsg) {

                    }
                });

                break;
            case R.id.ll_selet_fenlei:
                // Ignores the tap until the category response has filled the list.
                if (optionsItems.size() > 0) {
                    Classes();
                }
                break;
            case R.id.ll_ShangChuan_Pic:
                // Hides the placeholder icon before leaving for the system picker.
                fbVideoIvVido.setVisibility(View.GONE);
                seleteVedio();
                break;
            case R.id.released_btn:


                // Checks run in order, and the first one that fails shows a toast and stops the
                // release.
                if (TextUtils.isEmpty(headFile)) {
                    ToastUtils.showLongToast(mContext, "请上传一张封面");
                    return;
                }
                if (TextUtils.isEmpty(etTitle.getText().toString())) {
                    ToastUtils.showLongToast(mContext, "请输入标题");
                    return;
                }
                if (TextUtils.isEmpty(etPrice.getText().toString())) {
                    ToastUtils.showLongToast(mContext, "请输入价格");
                    return;
                }
                if (TextUtils.isEmpty(tvFenlei.getText().toString())) {
                    ToastUtils.showLongToast(mContext, "请选择分类");
                    return;
                }
                // An empty video list passes this loop, so a release with zero videos is allowed.
                for (int i = 0; i < mapList.size(); i++) {
                    if (TextUtils.isEmpty(mapList.get(i).getShipinurl())) {
                        ToastUtils.showLongToast(mContext, "请上传发布内容");
                        return;
                    }
                }

                getdate();
                break;
        }
    }

    /**
     * Base-activity hooks that supply the layout, the title text, and whether the title bar is
     * shown.
     */
    @Override
    public int setBaseView() {
        return R.layout.activity_released_xi_lie_video;
    }

    @Override
    public String setTitleText() {
        return "发布系列视频";
    }

    @Override
    public boolean showTitle() {
        return true;
    }
}
