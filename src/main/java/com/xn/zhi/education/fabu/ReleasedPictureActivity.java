/*
 * Lets the user build an image post: a cover picture, a horizontal strip of content pictures, a
 * title and a category, then uploads them all as one multipart form. onCreate binds the views,
 * wires the strip's adapter to the shared mImgList and starts fetching categories into
 * optionsItems, which the category picker reads once it has entries. The release button checks
 * cover, title, category and content images in that order, and only if all are present does
 * getdate post the form. A reply with code 1 closes the activity; any other code shows the
 * server's msg.
 */
package com.xn.zhi.education.fabu;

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
import com.xn.zhi.education.adapter.fabu.ReleasedPictureAdapter;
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

//图片
public class ReleasedPictureActivity extends BaseActivity {
    /**
     * Passed to GalleryFinal for both the content pick and the cover pick; each pick handles its
     * result in its own anonymous callback.
     */
    private static final int REQUEST_CODE_GALLERY = 6;

    /**
     * Built over mImgList itself, so any change to that list followed by notifyDataSetChanged
     * redraws the strip.
     */
    ReleasedPictureAdapter adapter;
    @BindView(R.id.tv_fenlei)
    TextView tvFenlei;
    @BindView(R.id.ll_selet_fenlei)
    LinearLayout llSeletFenlei;
    @BindView(R.id.rlv_image_img)
    RecyclerView rlvImageImg;
    /**
     * Local file paths of the chosen content images, in display and upload order; entry i is sent
     * as form file content[i]. The list is shared by reference with the adapter.
     */
    private List<String> mImgList = new ArrayList<>();
    @BindView(R.id.released_btn)
    Button releasedBtn;
    @BindView(R.id.ll_ShangChuan_Pic)
    LinearLayout llShangChuanPic;
    @BindView(R.id.iv_fengmian)
    ImageView ivFengmian;
    @BindView(R.id.et_title)
    EditText etTitle;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before setImgListSetting, which uses rlvImageImg; otherwise that field is still
        // null.
        ButterKnife.bind(this);
        setImgListSetting();
        // Pan mode shifts the window up under the keyboard instead of resizing the layout.
        getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
// Categories load asynchronously; until the reply arrives, optionsItems is empty and tapping the
// category row does nothing.
fenLei();
    }



    private void setImgListSetting() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rlvImageImg.setLayoutManager(linearLayoutManager);
        adapter = new ReleasedPictureAdapter(mImgList, mContext);
        rlvImageImg.setAdapter(adapter);//设置适配器
        // Tapping a thumbnail removes that picture from mImgList, and the whole strip is then
        // redrawn.
        adapter.setOnItemClickListener(new ReleasedPictureAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                if(mImgList != null && mImgList.size() > 0){
                    mImgList.remove(position);
                    adapter.notifyDataSetChanged();
                }
            }
        });
    }
        /**
         * Path of the chosen cover picture; it stays null until a cover pick succeeds, which the
         * release check relies on.
         */
        private String headFile;
    /**
     * Builds the form from text fields plus one file part per content image and one cover part,
     * then posts it. With two content images the parts are content[0], content[1] and cover, each
     * using the full local path as its file name.
     */
    public void getdate() {
        Map<String, String> map = new HashMap<>();
        map.put("item_type","PIC");
        map.put("title", etTitle.getText().toString().trim());
        // Empty string until a category is chosen in the picker.
        map.put("category_id",fenleiid);
        map.put("user_type", SharedPreferenceUtils.getString("user_type"));
        map.put("user_id", SharedPreferenceUtils.getString("userid"));
        map.put("intro", "");

        PostFormBuilder builder = OkHttpUtils.post();
        builder.url("http://203.0.113.10/education/api/5be4fe8c11228");//添加多图片

        for (int i = 0; i < mImgList.size(); i++) {
            builder.addFile("content[" + i + "]", mImgList.get(i), new File(mImgList.get(i)));
        }
        // onViewClicked calls this method only after checking that headFile is non-empty.
        builder.addFile("cover", headFile, new File(headFile));
        builder.params(map);
        builder.build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.e("zhi", "发布图片"+e);
                        ToastUtils.showLongToast(mContext, getString(R.string.requestfail));
                    }
                    @Override
                    public void onResponse(String response, int id) {
                        Log.e("zhi", "发布图片..." + response);
                        try {
                            JSONObject object = new JSONObject(response);
                            // Code 1 means success: toast and close the screen. A reply that is
                            // not JSON or lacks code or msg only prints a stack trace, leaving the
                            // user on the form.
                            if (object.getInt("code") == 1) {
                                ToastUtils.showLongToast(mContext, "上传成功");
                                finish();

                            } else {
                                ToastUtils.showLongToast(mContext, "" + object.getString("msg"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }
                });
    }

    @Override
    public int setBaseView() {
        return R.layout.activity_released_picture;
    }

    @Override
    public boolean showTitle() {
        return true;
    }

    @Override
    public String setTitleText() {
        return "发布图片";
    }

    @OnClick({R.id.ll_selet_fenlei, R.id.released_btn, R.id.ll_ShangChuan_Pic, R.id.iv_fengmian})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_selet_fenlei:
                // The picker opens only after fenLei has filled optionsItems; earlier taps are
                // ignored.
                if(optionsItems.size()>0){
                    Classes();
                }
                break;
            case R.id.released_btn:
                // The first missing item shows its toast and stops the upload. The category check
                // reads the label text set by the picker, not fenleiid.
                if (TextUtils.isEmpty(headFile)) {
                    ToastUtils.showLongToast(mContext, "请上传一张封面");
                } else if (TextUtils.isEmpty(etTitle.getText().toString())) {
                    ToastUtils.showLongToast(mContext, "请输入标题");
                } else if (TextUtils.isEmpty(tvFenlei.getText().toString())) {
                    ToastUtils.showLongToast(mContext, "请选择分类");
                } else if (mImgList.isEmpty()) {
                    ToastUtils.showLongToast(mContext, "请上传发布内容");

                } else {
                    getdate();

                }
                break;
            case R.id.ll_ShangChuan_Pic:
                // Single-choice gallery: only the first result path is appended. Each tap
                // therefore adds at most one picture, and the same path can be added twice.
                GalleryFinal.openGallerySingle(REQUEST_CODE_GALLERY, new GalleryFinal.OnHanlderResultCallback() {
                    @Override
                    public void onHanlderSuccess(int reqeustCode, List<PhotoInfo> resultList) {
                        if (resultList.size() > 0) {
                            String photoPath=resultList.get(0).getPhotoPath();
                            mImgList.add(photoPath);
                            adapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onHanlderFailure(int requestCode, String errorMsg) {

                    }
                });
                break;
            case R.id.iv_fengmian:
                GalleryFinal.openGallerySingle(REQUEST_CODE_GALLERY, new GalleryFinal.OnHanlderResultCallback() {
                    @Override
                    public void onHanlderSuccess(int reqeustCode, List<PhotoInfo> resultList) {
                        if (resultList.size() > 0) {
                             // A new cover pick overwrites the previous path and shows the picture
                             // in ivFengmian.
                             headFile = resultList.get(0).getPhotoPath();
                            GlideUtil.ShowImage(mContext,headFile,ivFengmian);
                        }
                    }

                    @Override
                    public void onHanlderFailure(int requestCode, String errorMsg) {

                    }
                });
                break;
        }
    }

//小分类列表
    public void fenLei(){
        // Posts with no parameters; on code 1 the whole reply is parsed with Gson and its data
        // list appended to optionsItems. Other codes are ignored silently.
        OkHttpUtils.post()

                .url("http://203.0.113.10/education/api/5be4fe56f2f4c") //分类列表
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.e("zhi","小分类列表"+e);
                        ToastUtils.showLongToast(mContext, getString(R.string.requestfail));
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.e("zhi","小分类列表...."+response);
                        try {
                            JSONObject object=new JSONObject(response);
                            if(object.getInt("code")==1){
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
     * Categories in server order; the picker's first-column index maps straight into this list.
     */
    private ArrayList<SmallFeiLeiBean.DataBean> optionsItems = new ArrayList<>();
    String  fenleiid = "";
    private void Classes() {
        // Hides the keyboard so it does not cover the picker.
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
        OptionsPickerView pvOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // Only the first column is used; option2 and options3 are ignored. The id is
                // stored as a string for the upload form.
                String region = optionsItems.get(options1).getCategory_name();
                fenleiid=optionsItems.get(options1).getId()+"";
                Log.e("cityNo2",fenleiid+"    region  "+region);
                tvFenlei.setText(region);
            }
        })
                .setSubCalSize(15)//确定和取消文字大小
                .setSubmitColor(ContextCompat.getColor(this,R.color.black))//确定按钮文字颜色
                .setCancelColor(ContextCompat.getColor(this,R.color.black))//取消按钮文字颜色
                .build();

        pvOptions.setPicker(optionsItems);
        pvOptions.show();
    }


    private void initJsonData2(SmallFeiLeiBean bean) {//解析数据
        // addAll appends, so each successful fenLei call adds another copy of the categories to
        // the list.
        optionsItems.addAll(bean.getData());
    }
}
