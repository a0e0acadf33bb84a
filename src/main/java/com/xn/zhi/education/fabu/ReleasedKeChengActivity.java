/*
 * Screen for publishing an offline course. The user picks a cover image, optional content images,
 * a category, start and end dates and a class time, fills in title, price and address, and then
 * submits everything as one multipart POST. onCreate binds the views, sets up the horizontal image
 * strip, starts an asynchronous fetch of the category list into optionsItems, and builds the two
 * time pickers, so later clicks depend on that setup. The pickers and gallery callbacks write
 * their results into the text views and into headFile, mImgList and fenleiid. sendkecheng reads
 * those same values back once the publish button's empty-field checks pass.
 */
package com.xn.zhi.education.fabu;

import android.graphics.Color;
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
import com.bigkoo.pickerview.TimePickerView;
import com.google.gson.Gson;
import com.xn.zhi.education.Bean.fabu.SmallFeiLeiBean;
import com.xn.zhi.education.R;
import com.xn.zhi.education.adapter.fabu.ReleasedKeChengAdapter;
import com.xn.zhi.education.utils.BaseActivity;
import com.xn.zhi.education.utils.Glide.GlideUtil;
import com.xn.zhi.education.utils.SharedPreferenceUtils;
import com.xn.zhi.education.utils.ToastUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class ReleasedKeChengActivity extends BaseActivity {

    @BindView(R.id.iv_fengmian)
    ImageView ivFengmian;

    @BindView(R.id.tv_title)
    EditText tvTitle;

    @BindView(R.id.tv_setting_price)
    EditText tvSettingPrice;

    @BindView(R.id.ll_selet_fenlei)
    LinearLayout llSeletFenlei;

    @BindView(R.id.ll_shangke_time)
    LinearLayout llShangkeTime;

    @BindView(R.id.ll_jieshao)
    LinearLayout llJieshao;

    @BindView(R.id.ll_ShangChuan_Pic)
    LinearLayout llShangChuanPic;

    @BindView(R.id.rlv_image_img)
    RecyclerView rlvImageImg;

    @BindView(R.id.released_btn)
    Button releasedBtn;

    /**
     * Created over mImgList itself, so any add or remove on that list must be followed by
     * notifyDataSetChanged to redraw the strip.
     */
    ReleasedKeChengAdapter adapter;

    @BindView(R.id.tv_fenlei)
    TextView tvFenlei;

    @BindView(R.id.tv_shangke_time)
    TextView tvShangkeTime;

    @BindView(R.id.tv_shangke_start)
    TextView tvShangkeStart;

    @BindView(R.id.ll_shangke_start_riqi)
    LinearLayout llShangkeStartRiqi;

    @BindView(R.id.tv_shangke_stop)
    TextView tvShangkeStop;

    @BindView(R.id.ll_shangke_stop_riqi)
    LinearLayout llShangkeStopRiqi;

    @BindView(R.id.tv_setting_address)
    EditText tvSettingAddress;

    TimePickerView pvTime;
    /**
     * Today's year, month (1 to 12) and day, filled by initTimePicker; only the month and day feed
     * into the pickers, as the upper bound.
     */
    int year_int, mouth_int, day_int;
    TimePickerView pvTime2;

    /**
     * Local paths of the content images in the order they were picked; the image at index i is
     * uploaded as part content[i].
     */
    private List<String> mImgList = new ArrayList<>();
    /**
     * Tells the shared date picker which field to fill: 1 writes the start date, 2 the end date,
     * and the initial 0 writes nothing.
     */
    int selecttype = 0;

    String pathPic = "";
    File file = new File("");

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must come before setImgListSetting, which uses the bound RecyclerView.
        ButterKnife.bind(this);
        setImgListSetting();
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN); //软键盘弹出时平移窗口
        // The category request answers asynchronously, so the category row stays inert until it
        // succeeds.
        fenLei();
        initTimePicker();
    }

    @Override
    public int setBaseView() {
        return R.layout.activity_released_ke_cheng;
    }

    @Override
    public boolean showTitle() {
        return true;
    }

    @Override
    public String setTitleText() {
        return "发布线下课程";
    }

    //初始化图片设置
    private void setImgListSetting() {
        //设置布局
        LinearLayoutManager manager = new LinearLayoutManager(ReleasedKeChengActivity.this);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rlvImageImg.setLayoutManager(manager);
        adapter = new ReleasedKeChengAdapter(mImgList, mContext);
        rlvImageImg.setAdapter(adapter);
        adapter.setOnItemClickListener(new ReleasedKeChengAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Tapping an image removes it; the position comes from the adapter and indexes
                // mImgList directly.
                if (mImgList != null && mImgList.size() > 0) {
                    //删除
                    mImgList.remove(position);
                    adapter.notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * Path of the chosen cover image; null until the cover picker returns, and the publish button
     * refuses to submit while it is empty.
     */
    private String headFile;

    /**
     * Builds a multipart form from the entered fields plus values stored in shared preferences,
     * then posts it; called only after the publish button's checks pass. Intro is always sent
     * empty, and the dates and time go out as the text shown, e.g. a year-month-day string and
     * 14:30.
     */
    public void sendkecheng() {
        Map<String, String> stringStringMap = new HashMap<>();
        stringStringMap.put("curriculum_name", tvTitle.getText().toString().trim());
        stringStringMap.put("price", tvSettingPrice.getText().toString().trim());
        stringStringMap.put("intro", "");
        // Empty string if no category was ever chosen, though the publish check on tvFenlei
        // normally rules that out.
        stringStringMap.put("category_id", fenleiid);//分类id
        stringStringMap.put("user_type", SharedPreferenceUtils.getString("user_type"));
        stringStringMap.put("curriculum_start_time", tvShangkeStart.getText().toString());
        stringStringMap.put("curriculum_end_time", tvShangkeStop.getText().toString());
        stringStringMap.put("lesson_time", tvShangkeTime.getText().toString());
        stringStringMap.put("add_id", SharedPreferenceUtils.getString("userid"));
        stringStringMap.put("address", tvSettingAddress.getText().toString());


        PostFormBuilder postBuilder = OkHttpUtils.post();
        postBuilder.url("http://203.0.113.10/education/api/5beb839a5765b");
        for (int i = 0; i < mImgList.size(); i++)
            postBuilder.addFile("content[" + i + "]", mImgList.get(i), new File(mImgList.get(i)));
        // The cover part goes last under the name cover; the publish check guarantees headFile is
        // non-empty here.
        postBuilder.addFile("cover", headFile, new File(headFile));

        postBuilder.params(stringStringMap);
        postBuilder.build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Log.e("zhi", "发布线下课程" + e);
                ToastUtils.showLongToast(mContext, getString(R.string.net_error));
            }

            @Override
            public void onResponse(String response, int id) {
                Log.e("zhi", "发布线下课程...." + response);
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // A code of 1 means success and closes the screen; any other code shows the
                    // server's msg and leaves the form filled in.
                    if (jsonObject.getInt("code") == 1) {
                        ToastUtils.showLongToast(mContext, "上传成功");
                        ReleasedKeChengActivity.this.finish();
                    } else {
                        ToastUtils.showLongToast(mContext, jsonObject.getString("msg") + "");
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Id of the category last chosen in Classes, kept as text for the request.
     */
    String fenleiid = "";

    /**
     * Sends an empty POST for the category list. On code 1, Gson maps the body to SmallFeiLeiBean
     * and its entries are appended to optionsItems for the category picker. Other codes are
     * ignored without a message.
     */
    public void fenLei() {
        PostFormBuilder postBuilder = OkHttpUtils.post();
        postBuilder.url("http://203.0.113.10/education/api/5be4fe56f2f4c");
        postBuilder.build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Log.e("zhi", "小分类列表" + e);
                ToastUtils.showLongToast(mContext, getString(R.string.net_error));
            }

            @Override
            public void onResponse(String response, int id) {
                Log.e("zhi", "小分类列表...." + response);
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    if (jsonObject.getInt("code") == 1) {
                        SmallFeiLeiBean bean = new Gson().fromJson(response, SmallFeiLeiBean.class);
                        initJsonData2(bean);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Builds both pickers once. pvTime shows year, month and day and is shared by the start and
     * end rows through selecttype. pvTime2 shows only hours and minutes, for the class time. Both
     * open on the current moment and share the same range.
     */
    private void initTimePicker() {
        Date date = new Date(System.currentTimeMillis());
        // Each pattern ends in a space, so the month comes out as e.g. "03 "; Double.parseDouble
        // ignores surrounding whitespace and yields 3.
        year_int = (int) Double.parseDouble(new SimpleDateFormat("yyyy ").format(date));
        mouth_int = (int) Double.parseDouble(new SimpleDateFormat("MM ").format(date));
        day_int = (int) Double.parseDouble(new SimpleDateFormat("dd ").format(date));
        //时间选择器
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        // Calendar months are zero-based: 0 here is January, and mouth_int - 1 maps the 1-to-12
        // month back, so the upper bound is today's month and day in 2040.
        startDate.set(2017, 0, 1);
        Calendar endDate = Calendar.getInstance();
        endDate.set(2040, mouth_int - 1, day_int);
        pvTime = new TimePickerView.Builder(ReleasedKeChengActivity.this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // selecttype was set by whichever row opened the picker, so one picker serves both
                // date fields.
                if (selecttype == 1) {
                    tvShangkeStart.setText("" + getTime(date));
                    Log.e("开始时间", "" + tvShangkeStart.getText().toString());
                } else if (selecttype == 2) {
                    tvShangkeStop.setText("" + getTime(date));
                    Log.e("结束时间", "" + tvShangkeStop.getText().toString());
                }
            }
        })/*年月日时分秒*/
                .setType(new boolean[]{true, true, true, false, false, false})/*年月日*/
                .setLabel("年", "月", "日", "", "", "")
                .isCenterLabel(false)
                .setDividerColor(Color.RED)
                .setTextColorCenter(Color.BLACK)
                .setTextColorOut(0xFF888888)
                .setContentSize(21)
                .setDate(selectedDate)
                .setLineSpacingMultiplier(1.2f)
                .setRangDate(startDate, endDate)
                .setDecorView(null)
                .build();
        //时间选择器(小时和分钟)
        pvTime2 = new TimePickerView.Builder(ReleasedKeChengActivity.this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                tvShangkeTime.setText("" + getTime2(date));
            }
        })/*年月日时分秒*/
                .setType(new boolean[]{false, false, false, true, true, false})/*时分*/
                .setLabel("年", "月", "日", "", "", "")
                .isCenterLabel(false)
                .setDividerColor(Color.RED)
                .setTextColorCenter(Color.BLACK)
                .setTextColorOut(0xFF888888)
                .setContentSize(21)
                .setDate(selectedDate)
                .setLineSpacingMultiplier(1.2F)
                .setRangDate(startDate, endDate)
                .setDecorView(null)
                .build();

    }

    /**
     * Zero-padded year-month-day text, the form the start and end fields show and the request
     * carries.
     */
    private String getTime(Date date) {//可根据需要自行截取数据显示
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }

    /**
     * 24-hour hours and minutes, e.g. 14:30 for half past two in the afternoon.
     */
    private String getTime2(Date date) {//可根据需要自行截取数据显示
        SimpleDateFormat format = new SimpleDateFormat("HH:mm");
        return format.format(date);
    }

    //选择分类
    private void Classes() {

        // Hides the keyboard first so it does not cover the picker when a text field had focus.
        InputMethodManager inputMethodManager =/*拿到当前输入法对象*/
                (InputMethodManager) (this.getSystemService(INPUT_METHOD_SERVICE));
        /*隐藏输入法*/
        inputMethodManager.hideSoftInputFromWindow
                (this.getWindow().getDecorView().getWindowToken(), 0);

        // The picker shows optionsItems as a single level, so only options1 is read; the chosen
        // entry's name goes to tvFenlei and its id to fenleiid.
        OptionsPickerView pvOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String region = optionsItems.get(options1).getCategory_name();
                fenleiid = optionsItems.get(options1).getId() + "";

                Log.e("cityNo2", "" + fenleiid + "    region  " + region);
                tvFenlei.setText(region);
            }
        }).setSubCalSize(15)
                .setSubmitColor(ContextCompat.getColor(this, R.color.black))
                .setCancelColor(ContextCompat.getColor(this, R.color.black))
                .build();
        pvOptions.setPicker(optionsItems);
        pvOptions.show();
    }

    /**
     * Category entries from the server, filled only by initJsonData2; the category row opens the
     * picker only when this holds at least one entry.
     */
    private ArrayList<SmallFeiLeiBean.DataBean> optionsItems = new ArrayList<>();

    /**
     * Appends rather than replaces, so every successful fetch adds its entries after those already
     * held.
     */
    private void initJsonData2(SmallFeiLeiBean smallFeiLeiBean) {
        //保存分类数据
        optionsItems.addAll(smallFeiLeiBean.getData());
    }

    /**
     * One handler for all seven clickable views; the binding class routes each of them here and
     * the view id picks the action.
     */
    @OnClick({R.id.iv_fengmian, R.id.ll_shangke_time, R.id.ll_ShangChuan_Pic, R.id.released_btn, R.id.ll_selet_fenlei, R.id.ll_shangke_start_riqi, R.id.ll_shangke_stop_riqi})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_fengmian:
                // Opens the gallery for a single photo with request code 4. On success the first
                // path becomes the cover and is shown in ivFengmian; a failure or empty result
                // leaves the cover unchanged.
                GalleryFinal.openGallerySingle(4, new GalleryFinal.OnHanlderResultCallback() {
                    @Override
                    public void onHanlderSuccess(int reqeustCode, List<PhotoInfo> resultList) {
                        if (resultList.size() > 0) {
                            String imagepath = resultList.get(0).getPhotoPath();
                            headFile = imagepath;
                            GlideUtil.ShowImage(mContext, imagepath, ivFengmian);
                        }
                    }

                    @Override
                    public void onHanlderFailure(int requestCode, String errorMsg) {

                    }
                });
                break;
            case R.id.ll_shangke_time:
                pvTime2.show();
                break;
            case R.id.ll_selet_fenlei:
                // Before the category list arrives, a tap here does nothing.
                if (optionsItems.size() > 0)
                    Classes();
                break;
            case R.id.ll_shangke_start_riqi:
                // selecttype must be set before show, since the date picker's callback reads it to
                // choose the target field.
                selecttype = 1;
                pvTime.show();
                break;
            case R.id.ll_shangke_stop_riqi:
                selecttype = 2;
                pvTime.show();
                break;
            case R.id.ll_ShangChuan_Pic:
                // Each pick appends one path to mImgList, so content images are added one at a
                // time with no limit in this code.
                GalleryFinal.openGallerySingle(4, new GalleryFinal.OnHanlderResultCallback() {
                    @Override
                    public void onHanlderSuccess(int reqeustCode, List<PhotoInfo> resultList) {
                        if (resultList.size() > 0) {
                            String imagepath = resultList.get(0).getPhotoPath();
                            mImgList.add(imagepath);
                            adapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onHanlderFailure(int requestCode, String errorMsg) {

                    }
                });
                break;
            case R.id.released_btn:

                // Checks run in order and stop at the first empty required item with a toast.
                // Address and content images are not checked, so they may be sent empty.
                if (TextUtils.isEmpty(headFile)) {
                    ToastUtils.showLongToast(mContext, "请上传一张封面");
                    return;
                }

                if (TextUtils.isEmpty(tvTitle.getText().toString())) {
                    ToastUtils.showLongToast(mContext, "请输入标题");
                    return;
                }
                if (TextUtils.isEmpty(tvSettingPrice.getText().toString())) {
                    ToastUtils.showLongToast(mContext, "请输入价格");
                    return;
                }
                if (TextUtils.isEmpty(tvFenlei.getText().toString())) {
                    ToastUtils.showLongToast(mContext, "请选择分类");
                    return;
                }
                if (TextUtils.isEmpty(tvShangkeStart.getText().toString())) {
                    ToastUtils.showLongToast(mContext, "请选择上课开始日期");
                    return;
                }
                if (TextUtils.isEmpty(tvShangkeStop.getText().toString())) {
                    ToastUtils.showLongToast(mContext, "请选择上课结束日期");
                    return;
                }
                if (TextUtils.isEmpty(tvShangkeTime.getText().toString())) {
                    ToastUtils.showLongToast(mContext, "请选择上课时间");
                    return;
                }
                sendkecheng();
                break;
        }
    }
}
