/*
 * Shows one teacher's video series. onCreate reads the series id from the intent and starts three
 * independent POST requests: one for the detail that fills the header, price and player, one for
 * the collection status, and one for the chapter list in the RecyclerView. The detail response
 * also stores title, price, chapter count, cover and share title in fields that the purchase
 * dialog and the share call read later, so until it arrives they hold empty strings. Collection
 * state lives in scSta and scId, which only the status query writes and which the click handler
 * and deleColl read. All taps go through onViewClicked, which adds or removes the collection
 * record, checks storage permissions before sharing, or opens the purchase dialog or the full
 * video list.
 */
package com.xn.zhi.education.activity.listitem.xiangqing.laoshi;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.umeng.socialize.UMShareAPI;
import com.xn.zhi.education.Bean.ZhangJieNumBean;
import com.xn.zhi.education.Bean.detailBean.AddCollectBean;
import com.xn.zhi.education.Bean.detailBean.IsCollectBean;
import com.xn.zhi.education.Bean.detailBean.PublishDetailBean;
import com.xn.zhi.education.R;
import com.xn.zhi.education.activity.listitem.xiangqing.AllVideoesActivity;
import com.xn.zhi.education.adapter.ZhangJieAdapter;
import com.xn.zhi.education.utils.Glide.GlideUtil;
import com.xn.zhi.education.utils.SharedPreferenceUtils;
import com.xn.zhi.education.utils.ToastUtils;
import com.xn.zhi.education.utils.umengutil.ShareUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 系列视频视频播放页面
 */

public class TecSVidTypeActivity extends AppCompatActivity {


    @BindView(R.id.tec_svid_back)
    ImageView tecsvidback;
    @BindView(R.id.fl_head)
    FrameLayout flHead;
    @BindView(R.id.tec_xl_videoplayer)
    JCVideoPlayerStandard tecXlVideoplayer;
    @BindView(R.id.tec_xl_tv_title)
    TextView tecXlTvTitle;
    @BindView(R.id.tec_xl_tv_pic)
    ImageView tecXlTvPic;
    @BindView(R.id.tec_xl_tv_name)
    TextView tecXlTvName;
    @BindView(R.id.tec_xl_tv_time)
    TextView tecXlTvTime;
    @BindView(R.id.tec_xl_tv_price)
    TextView tecXlTvPrice;
    @BindView(R.id.tec_xl_rv_zj)
    RecyclerView tecXlRvZj;
    @BindView(R.id.tec_pic_tv_xiliecontent)
    TextView tecPicTvXiliecontent;
    @BindView(R.id.tec_xl_btn_allvideo)
    Button tecXlBtnAllvideo;
    @BindView(R.id.xl_ll)
    LinearLayout xlLl;
    @BindView(R.id.tec_xl_iv_sc)
    ImageView tecXlIvSc;
    @BindView(R.id.tec_xl_iv_share)
    ImageView tecXlIvShare;
    @BindView(R.id.tec_xl_tv_buy)
    TextView tecXlTvBuy;

    /**
     * Filled from the first detail record: title feeds the purchase dialog, price1 keeps the price
     * with the ￥ prefix, zhangNum the chapter count, and picurl the cover used both as player
     * thumbnail and dialog image.
     */
    String title = "";
    String price1 = "";
    String zhangNum = "";
    String picurl = "";
    /**
     * Series id taken from the intent in onCreate and sent with every request and with the share
     * link; it is null if the extra is missing.
     */
    String id = "";
    /**
     * Both are replaced with new instances on every SvidList call.
     */
    ZhangJieAdapter adapter2;
    List<ZhangJieNumBean.DataBean> list2;
    /**
     * Receives the raw code of the status query: 1 means the item is collected and any other value
     * means not collected; it starts at 0, so a tap before the status arrives adds a record.
     */
    int scSta;//收藏状态
    /**
     * Only overwritten when the status query returns code 1, so after a removal it still holds the
     * old ID, but scSta then keeps deleColl from being called.
     */
    private String scId = "";//收藏记录ID，取消收藏时使用
    String htmlurl = "http://share.example/education/Index/jsupapp.html";
    /**
     * Base share link with fixed query parameters; initfenxiang appends the series id as one more
     * parameter.
     */
    String shareurl = htmlurl + "?page=tecsvid&type=tecsv";
    /**
     * Same text as title, set by the detail response and used as the share title.
     */
    String webtitle = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tec_svid_type);
        // Binding must come before the requests below, because their callbacks write to the bound
        // views.
        ButterKnife.bind(this);
        // A missing extra leaves id null, and the string concatenations in SvidList and initVideo
        // then send the text "null".
        id = getIntent().getStringExtra("id");
        Log.d("jia", "系列视频ID-----" + id);
        // The three requests are not chained, so their responses can arrive in any order.
        initVideo();
        initColl();
        SvidList();
    }

    @Override
    public void onBackPressed() {
        // When the player handles the back press itself, the activity stays open.
        if (JCVideoPlayerStandard.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Releases every player instance whenever the screen is paused, so playback does not go on
        // in the background.
        if (tecXlVideoplayer != null) {
            JCVideoPlayerStandard.releaseAllVideos();
        }
    }


    /**
     * Sets up the chapter list and fetches its entries; the request carries the series id and a
     * limit parameter of 10.
     */
    public void SvidList() {
        list2 = new ArrayList<>();
        tecXlRvZj.setLayoutManager(new LinearLayoutManager(this));
        adapter2 = new ZhangJieAdapter(this);
        tecXlRvZj.setAdapter(adapter2);
        OkHttpUtils.post().url("http://203.0.113.10/education/api/5be4fc2cea7cb")
                .addParams("publish_id", "" + id)
                .addParams("limit", "10")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.e("zhi", "系列视频列表..." + e);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.e("zhi", "系列视频列表..." + response);
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            int code = jsonObject.getInt("code");
                            // Code 1 means success; any other code shows the server's msg text as
                            // a long toast.
                            if (code == 1) {
                                ZhangJieNumBean bean = new Gson().fromJson(response, ZhangJieNumBean.class);
                                // Clearing first makes the list hold only the latest response
                                // before the adapter receives it.
                                list2.clear();
                                list2.addAll(bean.getData());
                                adapter2.setNewData(list2);
                            } else {
                                ToastUtils.showLongToast(TecSVidTypeActivity.this, "" + jsonObject.getString("msg"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }


    /**
     * Fetches the series detail for the current user and fills the header and player. Every value
     * comes from the first element of data, and the price is shown with a ￥ prefix, so a price of
     * 30 appears as ￥30.
     */
    private void initVideo() {
        OkHttpUtils.post().url("http://203.0.113.10/education/api/5be4fb8170f3a")
                .addParams("userid", SharedPreferenceUtils.getString("userid"))
                .addParams("id", id + "")
                .addParams("user_type", SharedPreferenceUtils.getString("user_type"))
                .addParams("pub_type", "TEA")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.e("zhi", "视频详情" + e);
                    }

                    // isDestroyed exists only from API 17, hence the annotation.
                    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
                    @Override
                    public void onResponse(String response, int id) {
                        Log.e("zhi", "视频详情....." + response);
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            int code = jsonObject.getInt("code");
                            if (code == 1) {
                                PublishDetailBean bean = new Gson().fromJson(response, PublishDetailBean.class);
                                GlideUtil.ShowCircleImg(TecSVidTypeActivity.this, bean.getData().get(0).getIcon(), tecXlTvPic);
                                title = bean.getData().get(0).getTitle();
                                webtitle = bean.getData().get(0).getTitle();
                                // Kept for the purchase dialog, which shows it unchanged.
                                price1 = "￥" + bean.getData().get(0).getPrice();
                                zhangNum = bean.getData().get(0).getTotal_chapter();
                                tecXlTvTitle.setText(bean.getData().get(0).getTitle());
                                tecXlTvName.setText(bean.getData().get(0).getUser_name());
                                tecXlTvTime.setText(bean.getData().get(0).getPub_time());
                                picurl = bean.getData().get(0).getCover();
                                tecXlTvPrice.setText("￥" + bean.getData().get(0).getPrice());
                                // The content field is given to the player as its video source,
                                // with an empty title.
                                tecXlVideoplayer.setUp(bean.getData().get(0).getContent(), JCVideoPlayerStandard.SCREEN_LAYOUT_NORMAL, "");
                                // The response can arrive after the activity is gone, and Glide
                                // refuses to start a load for a destroyed activity, so in that
                                // case the thumbnail is skipped.
                                if (!TecSVidTypeActivity.this.isDestroyed()) {
                                    Glide.with(TecSVidTypeActivity.this).load(picurl).into(tecXlVideoplayer.thumbImageView);
                                } else {
                                    Log.e("jia", "Picture loading failed,activity is Destroyed");
                                }
                            } else {
                                ToastUtils.showLongToast(TecSVidTypeActivity.this, "" + jsonObject.getString("msg"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }


    /**
     * Builds a bottom dialog from the fields the detail response stored. Opened before that
     * response, it shows an empty title and price and the text 共节; a chapter count of 12 reads
     * 共12节.
     */
    public void buyvideo() {
        View rootView = View.inflate(this, R.layout.dialog_layout_bottom, null);
        TextView tv_com_name = rootView.findViewById(R.id.tv_com_name);
        tv_com_name.setText(title);
        TextView tv_price = rootView.findViewById(R.id.tv_price);
        tv_price.setText(price1);
        ImageView iv_cover = rootView.findViewById(R.id.iv_cover);
        Glide.with(this).load(picurl).into(iv_cover);
        TextView tv_jie = rootView.findViewById(R.id.tv_jie);
        tv_jie.setText("共" + zhangNum + "节");
        TextView tv_myJinBi = rootView.findViewById(R.id.tv_myJinBi);
        TextView tv_chongzhi = rootView.findViewById(R.id.tv_chongzhi);
        Button btn_buy = rootView.findViewById(R.id.btn_buy);
        Dialog dialog = new Dialog(this);
        // Gravity is set on the dialog's window before the content, which places the dialog at the
        // bottom edge.
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.setContentView(rootView);
        btn_buy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        dialog.show();
        // The width is applied after show, so the dialog spans the full display width instead of
        // the default dialog width.
        Display d = getWindowManager().getDefaultDisplay(); //为获取屏幕宽、高
        android.view.WindowManager.LayoutParams p = dialog.getWindow().getAttributes(); //获取对话框当前的参数值
        p.width = (int) d.getWidth();
        dialog.getWindow().setAttributes(p);     //设置生效
    }


    /**
     * These ids must match the views whose clicks the binding class routes here.
     */
    @OnClick({R.id.tec_xl_btn_allvideo, R.id.tec_svid_back, R.id.tec_xl_iv_sc, R.id.tec_xl_iv_share, R.id.tec_xl_tv_buy})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tec_xl_btn_allvideo://全部视频列表
                startActivity(new Intent(this, AllVideoesActivity.class).putExtra("id", id));
                break;
            case R.id.tec_svid_back:
                finish();
                break;
            case R.id.tec_xl_iv_sc://收藏
                // Any status other than 1, including the initial 0, counts as not collected and
                // adds a record; a status of 1 removes the record.
                if (scSta != 1) {
                    addColl();//加入收藏
                } else {
                    deleColl();//取消收藏
                }
                break;
            case R.id.tec_xl_iv_share://分享
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    initPermission();
                } else {
                    initPermission();
                }
                break;
            case R.id.tec_xl_tv_buy://购买视频
                buyvideo();
                break;
        }
    }


    /**
     * Adds a collection record for this series; the parameter set matches the status query in
     * initColl.
     */
    private void addColl() {
        OkHttpUtils.post().url("http://203.0.113.10/education/api/5be15e0d13758")
                .addParams("item_type", "STORE")
                .addParams("item_category", "SVID")
                .addParams("pub_type", "TEA")
                .addParams("is_catalog", "N")
                .addParams("item_id", id)
                .addParams("user_id", SharedPreferenceUtils.getString("userid"))
                .addParams("user_type", SharedPreferenceUtils.getString("user_type"))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.d("jia", "收藏错误--" + e);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.d("jia", "添加收藏--" + response);
                        AddCollectBean bean = new Gson().fromJson(response, AddCollectBean.class);
                        int code = bean.getCode();
                        // Only code 1 gives feedback; other codes and network errors leave the
                        // icon unchanged.
                        if (code == 1) {
                            ToastUtils.showShortToast(TecSVidTypeActivity.this, "加入收藏成功");
                            tecXlIvSc.setImageResource(R.mipmap.asf);
                            // The re-query is needed to learn the new record ID and set scSta to
                            // 1; without it the next tap would add again instead of removing.
                            initColl();
                        }
                    }
                });
    }

    /**
     * Asks whether the current user has collected this series, stores the answer in scSta and
     * scId, and sets the icon to match.
     */
    private void initColl() {
        OkHttpUtils.post().url("http://203.0.113.10/education/api/5c1cabca23cbd")
                .addParams("item_type", "STORE")
                .addParams("item_category", "SVID")
                .addParams("pub_type", "TEA")
                .addParams("is_catalog", "N")
                .addParams("item_id", id)
                .addParams("user_id", SharedPreferenceUtils.getString("userid"))
                .addParams("user_type", SharedPreferenceUtils.getString("user_type"))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.d("jia", "收藏错误--" + e);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.d("jia", "收藏--" + response);
                        IsCollectBean bean = new Gson().fromJson(response, IsCollectBean.class);
                        scSta = bean.getCode();
                        if (bean.getCode() == 1) {
                            // The record ID is what deleColl sends to remove the entry.
                            scId = bean.getData().getId();
                            tecXlIvSc.setImageResource(R.mipmap.asf);
                        } else {
                            tecXlIvSc.setImageResource(R.mipmap.sacvv);
                        }
                    }
                });
    }

    /**
     * Removes the record identified by scId; the response body is not checked.
     */
    private void deleColl() {
        OkHttpUtils.post().url("http://203.0.113.10/education/api/5be169067ae62")
                .addParams("id", scId)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.d("jia", "收藏错误--" + e);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.d("jia", "取消收藏--" + response);
                        // The icon is reset at once, and the status re-query then brings scSta and
                        // the icon in line with the server.
                        tecXlIvSc.setImageResource(R.mipmap.sacvv);
                        initColl();
                    }
                });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are forwarded to the share library so it can complete share flows that return to
        // this activity.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Rebuilt on every initPermission call; it holds only the permissions not yet granted.
     */
    List<String> mPermissionList = new ArrayList<>();
    /**
     * Matched in onRequestPermissionsResult to tell this request apart from others.
     */
    private final int mRequestCode = 233;

    /**
     * Shares at once when both storage permissions are already granted; otherwise the share waits
     * for the permission result callback.
     */
    private void initPermission() {
        String[] permissions = new String[]{
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
        };

        mPermissionList.clear();//清空没有通过的权限

        //逐个判断你要的权限是否已经通过
        for (int i = 0; i < permissions.length; i++) {
            if (ContextCompat.checkSelfPermission(this, permissions[i]) != PackageManager.PERMISSION_GRANTED) {
                mPermissionList.add(permissions[i]);//添加还未授予的权限
            }
        }
        //申请权限
        if (mPermissionList.size() > 0) {//有权限没有通过，需要申请
            // The whole array is requested again, not only the entries left in mPermissionList.
            ActivityCompat.requestPermissions(this, permissions, mRequestCode);
        } else {
            //说明权限都已经通过，可以做你想做的事情去
            initfenxiang();
        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Stays false for request codes other than mRequestCode, so those results neither toast
        // nor share.
        boolean hasPermissionDismiss = false;//有权限没有通过
        if (mRequestCode == requestCode) {
            // An empty result array, as when the request is interrupted, counts as refused;
            // results of GRANTED and DENIED also give true.
            hasPermissionDismiss = grantResults.length == 0;
            for (int i = 0; i < grantResults.length; ++i) {
                if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
                    hasPermissionDismiss = true;
                }
            }
        }
        //如果有权限没有被允许
        if (hasPermissionDismiss) {
            // Any refusal ends here without sharing; the user must tap share again after granting.
            Toast.makeText(this, "请开启权限,否则某些功能不可用", Toast.LENGTH_SHORT).show();
        } else if (mRequestCode == requestCode) {
            //没有被拒绝的权限，进行分享
            initfenxiang();
        }
    }

    /**
     * Shares a web link made of shareurl plus the series id, so an id of 42 gives shareurl
     * followed by &id=42. It passes webtitle as the title, two empty strings and the app icon
     * resource.
     */
    public void initfenxiang() {
        ShareUtils.shareWeb(this, shareurl + "&id=" + id, webtitle, "", "", R.mipmap.aoguolog);
    }
}
