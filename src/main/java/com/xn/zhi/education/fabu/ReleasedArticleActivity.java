/*
 * Screen for publishing an article: the user picks a cover image, adds any number of content
 * images, types a title and body, chooses a category, and submits it all as one multipart form
 * post. The category list is fetched once in onCreate and appended to optionsItems, which the
 * picker dialog reads; until that request succeeds, tapping the category row does nothing. The
 * chosen category id lives in fenleiid, the cover path in headFile and the content image paths in
 * mImgList, which is the same list the image strip adapter displays. onViewClicked validates the
 * inputs before getdate sends the post, and a response code of 1 closes the screen.
 */
package com.xn.zhi.education.fabu;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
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
import com.xn.zhi.education.R;
import com.xn.zhi.education.adapter.fabu.ShangChuanImgAdapter;
import com.xn.zhi.education.utils.BaseActivity;
import com.xn.zhi.education.utils.Glide.GlideUtil;
import com.xn.zhi.education.utils.SharedPreferenceUtils;
import com.xn.zhi.education.utils.ToastUtils;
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

public class ReleasedArticleActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    EditText tvTitle;
    @BindView(R.id.tv_context)
    EditText tvContext;
    @BindView(R.id.ll_ShangChuan_Pic)
    LinearLayout llShangChuanPic;
    @BindView(R.id.released_btn)
    Button releasedBtn;
    @BindView(R.id.iv_fengmian)
    ImageView ivFengmian;
    @BindView(R.id.rlv_image_img)
    RecyclerView rlvImageImg;
    @BindView(R.id.tv_fenlei)
    TextView tvFenlei;
    @BindView(R.id.ll_selet_fenlei)
    LinearLayout llSeletFenlei;
    File file= new File("");
    ShangChuanImgAdapter adapter;
    private String headFile;
    /**
     * Content image paths in the order they were picked; the strip adapter holds this same list
     * instance, so every change here has to be followed by notifyDataSetChanged.
     */
    private List<String> mImgList = new ArrayList<>();
    /**
     * Categories from the server; the picker's first-column index points straight into this list.
     */
    private ArrayList<SmallFeiLeiBean.DataBean> optionsItems = new ArrayList<>();
    /**
     * Id of the chosen category, sent as category_id; it stays empty until the picker returns a
     * choice.
     */
    String fenleiid="";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before setImgListSetting and any other use of the bound fields, which are null
        // until binding fills them.
        ButterKnife.bind(this);
        setImgListSetting();
        // Pans the window instead of resizing it when the keyboard opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        // Starts the category request right away so the picker has data by the time the user opens
        // it.
        fenLei();
    }

    /**
     * Sets up a horizontal strip over mImgList where tapping an image removes it; with three
     * paths, tapping position 1 leaves the first and third in their original order.
     */
    private void setImgListSetting() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rlvImageImg.setLayoutManager(layoutManager);
        adapter = new ShangChuanImgAdapter(mImgList, mContext);
        rlvImageImg.setAdapter(adapter);
        adapter.setOnItemClickListener(new ShangChuanImgAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int positiion) {
                if (null != mImgList && mImgList.size() > 0) {
                    mImgList.remove(positiion);
                    adapter.notifyDataSetChanged();
                }
            }
        });
    }

    @Override
    public int setBaseView() {
        return R.layout.activity_released_article;
    }
    /**
     * Builds and sends the article post. Title and content are trimmed and sent as form params,
     * and user_type and user_id come from shared preferences. The cover goes under the part name
     * cover, and each content image goes under art_pic[i] in list order, so two images become
     * art_pic[0] and art_pic[1]. headFile must already be set, because it is wrapped in a File
     * here; the released_btn checks make sure of that.
     */
    public void getdate() {
        Map<String,String> map =new HashMap<>();
        map.put("item_type","ART");
        map.put("title",tvTitle.getText().toString().trim());
        map.put("content",tvContext.getText().toString().trim());
        map.put("category_id",fenleiid);
        map.put("user_type", SharedPreferenceUtils.getString("user_type"));
        map.put("user_id", SharedPreferenceUtils.getString("userid"));
        map.put("intro","");
        PostFormBuilder builder = OkHttpUtils.post();
        builder.url("http://203.0.113.1/education/api/5be4fe8c11228");
        builder.addFile("cover", headFile, new File(headFile));
        for (int i = 0; i < mImgList.size(); i++) {
            String imageFile = mImgList.get(i);
            builder.addFile("art_pic[" + i + "]", imageFile, new File(imageFile));
        }
        builder.params(map);
        builder
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.e("zhi","发布文章"+e);
                        ToastUtils.showLongToast(mContext, mContext.getString(R.string.shibai));
                    }
                    @Override
                    public void onResponse(String response, int id) {
                        Log.e("zhi","发布文章..."+response);
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            if (jsonObject.getInt("code") == 1) {
                                ToastUtils.showLongToast(mContext, "上传成功");
                                ReleasedArticleActivity.this.finish();
                            } else {
                                ToastUtils.showLongToast(mContext, "" + jsonObject.getString("msg"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            ToastUtils.showLongToast(mContext, mContext.getString(R.string.shibai));
                        }

                    }
                });
    }

    /**
     * Fetches the category list. On code 1 the whole body is parsed again with Gson into
     * SmallFeiLeiBean and its data is appended to optionsItems; any other code shows the server
     * message. optionsItems is never cleared first, so each call adds to what is already there.
     */
    public void fenLei() {
        OkHttpUtils.post()
                .url("http://203.0.113.1/education/api/5be4fe56f2f4c")
                .build()
                .execute(new StringCallback() {

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.e("zhi","小分类列表"+e);
                        ToastUtils.showLongToast(mContext, mContext.getString(R.string.shibai));
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.e("zhi","小分类列表...."+response);
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            if (jsonObject.getInt("code") == 1) {
                                SmallFeiLeiBean smallFeiLeiBean = new Gson().fromJson(response, SmallFeiLeiBean.class);
                                initJsonData2(smallFeiLeiBean);
                            } else {
                                ToastUtils.showLongToast(mContext, "" + jsonObject.getString("msg"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            ToastUtils.showLongToast(mContext, mContext.getString(R.string.shibai));
                        }
                    }
                });
    }
    /**
     * Hides the keyboard so it does not cover the picker, then shows a one-column picker over
     * optionsItems. Choosing an entry copies its name into tvFenlei and its id into fenleiid;
     * picking index 2, for example, reads optionsItems.get(2) for both.
     */
    private void Classes() {
        ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
        OptionsPickerView provinceCityOptions = new OptionsPickerView.Builder(ReleasedArticleActivity.this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                String region = optionsItems.get(options1).getCategory_name();
                fenleiid = optionsItems.get(options1).getId()+"";
                Log.e("cityNo2", fenleiid+ "    region  " + region);
                tvFenlei.setText(region);
            }
        })
                .setSubCalSize(15)
                .setSubmitColor(ContextCompat.getColor(ReleasedArticleActivity.this, R.color.black))
                .setCancelColor(ContextCompat.getColor(ReleasedArticleActivity.this, R.color.black))
                .build();
        provinceCityOptions.setPicker(optionsItems);
        provinceCityOptions.show();
    }

    /**
     * Appends the parsed categories; addAll throws if getData returns null.
     */
    private void initJsonData2(SmallFeiLeiBean smallFeiLeiBean) {//解析数据
        optionsItems.addAll(smallFeiLeiBean.getData());

    }
    @OnClick({R.id.ll_ShangChuan_Pic, R.id.iv_fengmian, R.id.ll_selet_fenlei,R.id.released_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_ShangChuan_Pic:
                // Opens the gallery for a single photo. Each success appends its path and
                // refreshes the strip, so repeated picks build up the list one image at a time.
                GalleryFinal.openGallerySingle(1, new GalleryFinal.OnHanlderResultCallback() {
                    @Override
                    public void onHanlderSuccess(int reqeustCode, List<PhotoInfo> resultList) {
                        // An empty result changes nothing, and a failed or cancelled pick reaches
                        // the empty failure callback, which also leaves the list as it was.
                        if (resultList.size() > 0) {
                            String path = resultList.get(0).getPhotoPath();
                            mImgList.add(path);
                            adapter.notifyDataSetChanged();
                        }
                    }
                    @Override
                    public void onHanlderFailure(int requestCode, String errorMsg) {
                    }
                });
                break;
            case R.id.iv_fengmian:
                // Picking a cover replaces any earlier one: headFile is overwritten and the
                // preview is redrawn with the new path.
                GalleryFinal.openGallerySingle(1, new GalleryFinal.OnHanlderResultCallback() {
                    @Override
                    public void onHanlderSuccess(int reqeustCode, List<PhotoInfo> resultList) {
                        if (resultList.size() > 0) {
                            String path = resultList.get(0).getPhotoPath();
                            headFile = path;
                            GlideUtil.ShowImage(mContext, headFile, ivFengmian);
                        }
                    }
                    @Override
                    public void onHanlderFailure(int requestCode, String errorMsg) {
                    }
                });
                break;
            case R.id.released_btn:
                // The checks run in this order and stop at the first missing item: cover, title,
                // category label, then body. Only the first failing message is shown.
                if (TextUtils.isEmpty(headFile)) {
                    ToastUtils.showLongToast(mContext, "请上传一张封面");
                    return;
                } else if (TextUtils.isEmpty(tvTitle.getText().toString())) {
                    ToastUtils.showLongToast(mContext, "请输入标题");
                    return;
                } else if (TextUtils.isEmpty(tvFenlei.getText().toString())) {
                    ToastUtils.showLongToast(mContext, "请选择分类");
                    return;
                } else if (TextUtils.isEmpty(tvContext.getText().toString())) {
                    ToastUtils.showLongToast(mContext, "请输入发布内容");
                    return;
                }
                // An empty list passes this loop, so content images are optional; only a blank
                // path inside the list stops the post.
                for (int i = 0; i < mImgList.size(); i++) {
                    if (TextUtils.isEmpty(mImgList.get(i))) {
                        ToastUtils.showLongToast(mContext, "请上传内容图片");
                        return;
                    }
                }
                getdate();
                break;
            case R.id.ll_selet_fenlei://分类选择
                // The picker opens only after categories have loaded; before that the tap is
                // ignored without any message.
                if (optionsItems.size() > 0) {
                    Classes();
                }

                break;
        }
    }

    @Override
    public String setTitleText() {
        return "发布文章";
    }

    @Override
    public boolean showTitle() {
        return true;
    }
}
