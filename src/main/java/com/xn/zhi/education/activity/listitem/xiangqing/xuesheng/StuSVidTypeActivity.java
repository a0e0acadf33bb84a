/*
 * Shows one series of student teaching videos: onCreate reads the series id from the launching
 * intent and starts three independent network requests. One request fills the header and player,
 * one checks whether the series is a favourite, and one fills the chapter list. The detail
 * response writes title, price1, zhangNum, picurl and webtitle, which the purchase dialog and the
 * share call read later, so those fields keep their empty defaults until it arrives. The favourite
 * icon adds or removes depending on scSta and scId from the latest status check. Sharing first
 * checks the storage permissions and only shares once every one of them is granted.
 */
package com.xn.zhi.education.activity.listitem.xiangqing.xuesheng;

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
import android.view.Window;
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
 * 教学视频界面-系列视频
 */
public class StuSVidTypeActivity extends AppCompatActivity {

    @BindView(R.id.stu_svid_back)
    ImageView back;
    @BindView(R.id.fl_head)
    FrameLayout flHead;
    @BindView(R.id.stu_xl_videoplayer)
    JCVideoPlayerStandard stuXlVideoplayer;
    @BindView(R.id.stu_xl_tv_title)
    TextView stuXlTvTitle;
    @BindView(R.id.stu_xl_tv_pic)
    ImageView stuXlTvPic;
    @BindView(R.id.stu_xl_tv_name)
    TextView stuXlTvName;
    @BindView(R.id.stu_xl_tv_time)
    TextView stuXlTvTime;
    @BindView(R.id.stu_xl_tv_price)
    TextView stuXlTvPrice;
    @BindView(R.id.stu_xl_rv_zj)
    RecyclerView stuXlRvZj;
    @BindView(R.id.stu_pic_tv_xiliecontent)
    TextView stuPicTvXiliecontent;
    @BindView(R.id.stu_xl_btn_allvideo)
    Button stuXlBtnAllvideo;
    @BindView(R.id.stu_xl_ll)
    LinearLayout stuXlLl;
    @BindView(R.id.stu_xl_iv_sc)
    ImageView stuXlIvSc;
    @BindView(R.id.stu_xl_iv_share)
    ImageView stuXlIvShare;
    @BindView(R.id.stu_xl_tv_buy)
    TextView stuXlTvBuy;

    /**
     * Backing list for the chapter adapter; SvidList replaces it with a new list, and the response
     * refills it in place.
     */
    List<ZhangJieNumBean.DataBean> list2;
    ZhangJieAdapter adapter2;
    /**
     * title, price1, zhangNum and picurl are filled by the detail response and read by buyvideo,
     * so a dialog opened earlier shows empty values, for example "共节" for the chapter count.
     */
    String title = "";
    String price1 = "";
    String zhangNum = "";
    String picurl = "";

    String id = "";

    /**
     * Code from the last favourite-status check: 1 means favourited, so a click removes it; any
     * other value, including the default 0 before the first response, makes a click add it.
     */
    int scSta;
    /**
     * Id of the favourite record, taken from a successful status check and sent by deleColl; a
     * non-1 check leaves the previous value in place.
     */
    private String scId = "";
    String htmlurl = "http://edu-portal.example/education/Index/jsupapp.html";//网页路径
    /**
     * Base link for sharing; initfenxiang appends "&id=" plus the series id, so an id of 12 ends
     * the link with "&type=stusv&id=12".
     */
    String shareurl = htmlurl + "?page=stusvid&type=stusv";
    String webtitle = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_stu_svid_type);
        ButterKnife.bind(this);

        // If the extra is missing, id is null, and the "" + id concatenations below send the text
        // "null".
        id = getIntent().getStringExtra("id");
        Log.d("jia", "系列视频ID-----" + id);

        // The three requests run concurrently and their responses may arrive in any order; each
        // one only updates its own views and fields.
        initVideo();
        initColl();
        SvidList();
    }


    //----------------视频返回键-------------
    @Override
    public void onBackPressed() {
        // When the player handles the back key itself, the activity stays open.
        if (JCVideoPlayerStandard.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (stuXlVideoplayer != null) {
            // Releasing every player when the screen leaves the foreground stops playback from
            // continuing behind another screen.
            JCVideoPlayerStandard.releaseAllVideos();
        }
    }

    /**
     * 系列视频列表数据
     */
    public void SvidList() {
        // Each call builds a fresh list and adapter; the adapter starts empty and is given data
        // only when the response succeeds.
        list2 = new ArrayList<>();
        //  设置布局管理器
        stuXlRvZj.setLayoutManager(new LinearLayoutManager(this));
        adapter2 = new ZhangJieAdapter(this);
        stuXlRvZj.setAdapter(adapter2);
        // Asks for the chapters of this series, passing the series id as publish_id with a limit
        // of 10.
        OkHttpUtils
                .post().url("http://203.0.113.10/education/api/5be4fc2cea7cb")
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
                            JSONObject object = new JSONObject(response);
                            int code = object.getInt("code");
                            // Code 1 is success; any other code shows the server's msg as a toast,
                            // and a JSONException is only printed, so the list stays empty.
                            if (code == 1) {
                                Gson gson = new Gson();
                                ZhangJieNumBean bean = gson.fromJson(response, ZhangJieNumBean.class);
                                // The list is cleared before it is refilled, so the adapter never
                                // shows the same chapters twice.
                                list2.clear();
                                list2.addAll(bean.getData());
                                adapter2.setNewData(list2);
                            } else {
                                ToastUtils.showLongToast(StuSVidTypeActivity.this, "" + object.getString("msg"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });


    }

    /**
     * 数据
     */
    private void initVideo() {
        // Loads the series details for the logged-in user, with userid and user_type read from
        // shared preferences.
        OkHttpUtils
                .post()//
                .url("http://203.0.113.10/education/api/5be4fb8170f3a")
                .addParams("userid", SharedPreferenceUtils.getString("userid"))
                .addParams("id", "" + id)
                .addParams("user_type", SharedPreferenceUtils.getString("user_type"))
                .addParams("pub_type", "STU")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.e("zhi", "视频详情" + e);
                    }

                    // isDestroyed, used below, requires API 17, which is why this callback carries
                    // the annotation.
                    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
                    @Override
                    public void onResponse(String response, int id) {
                        Log.e("zhi", "视频详情....." + response);
                        try {
                            JSONObject object = new JSONObject(response);
                            int code = object.getInt("code");
                            if (code == 1) {
                                Gson gson = new Gson();
                                PublishDetailBean bean = gson.fromJson(response, PublishDetailBean.class);
                                // Only the first element of data is used; it supplies the avatar,
                                // text fields, video address and cover.
                                GlideUtil.ShowCircleImg(StuSVidTypeActivity.this, bean.getData().get(0).getIcon(), stuXlTvPic);
                                title = bean.getData().get(0).getTitle();
                                // The price gets a yen prefix, so a price of 30 is stored as "￥30"
                                // and reused unchanged by the purchase dialog.
                                price1 = "￥" + bean.getData().get(0).getPrice();
                                zhangNum = bean.getData().get(0).getTotal_chapter();
                                stuXlTvTitle.setText(bean.getData().get(0).getTitle());
                                webtitle = bean.getData().get(0).getTitle();
                                stuXlTvName.setText(bean.getData().get(0).getUser_name());
                                stuXlTvTime.setText(bean.getData().get(0).getPub_time());
                                picurl = bean.getData().get(0).getCover();
                                stuXlTvPrice.setText("￥" + bean.getData().get(0).getPrice());
                                //视频地址和封面图
                                stuXlVideoplayer.setUp(bean.getData().get(0).getContent(), JCVideoPlayerStandard.SCREEN_LAYOUT_NORMAL, "");
                                // Glide rejects a destroyed activity, so if the response arrives
                                // after the screen has closed, the cover load is skipped and only
                                // logged.
                                if (!StuSVidTypeActivity.this.isDestroyed()) {
                                    Glide.with(StuSVidTypeActivity.this)
                                            .load(picurl)
                                            .into(stuXlVideoplayer.thumbImageView);
                                } else {
                                    Log.e("jia", "Picture loading failed,activity is Destroyed");
                                }

                            } else {
                                ToastUtils.showLongToast(StuSVidTypeActivity.this, "" + object.getString("msg"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }
                });
    }

    /**
     * 购买视频
     */
    public void buyvideo() {
        // Builds a bottom dialog from the values saved by the detail response; the pay button has
        // an empty listener, so only the display takes effect.
        View view = View.inflate(this, R.layout.dialog_layout_bottom, null);
        //获取布局中的数据
        TextView tvName = ((TextView) view.findViewById(R.id.tv_com_name));
        tvName.setText(title);
        TextView tvPrice = (((TextView) view.findViewById(R.id.tv_price)));
        tvPrice.setText(price1);
        ImageView ivPic = (ImageView) view.findViewById(R.id.iv_cover);
        Glide.with(this).load(picurl).into(ivPic);
        TextView iv = (((TextView) view.findViewById(R.id.tv_jie)));
        iv.setText("共" + zhangNum + "节");
        TextView tvmyJinbi = (((TextView) view.findViewById(R.id.tv_myJinBi)));
        TextView tvchongZhi = (((TextView) view.findViewById(R.id.tv_chongzhi)));
        Button btnbuy = ((Button) view.findViewById(R.id.btn_buy));
        //创建对话框
        Dialog dialog = new Dialog(this);
        //获取dialog中的window对象
        final Window window = dialog.getWindow();
        //设置从底部弹出
        window.setGravity(Gravity.BOTTOM);
        //将自定义的布局添加到dialog中
        dialog.setContentView(view);
        //确认支付按钮暂无操作
        btnbuy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        // The width is set after show() so that the dialog spans the full display width, for
        // example 1080 pixels on a display 1080 pixels wide.
        dialog.show();
        //设置宽度为屏幕宽度
        WindowManager m = getWindowManager();
        Display d = m.getDefaultDisplay();  //为获取屏幕宽、高
        WindowManager.LayoutParams p = dialog.getWindow().getAttributes();  //获取对话框当前的参数值
        p.width = d.getWidth(); //宽度设置为屏幕
        dialog.getWindow().setAttributes(p);     //设置生效
    }

    /**
     * 添加收藏
     */
    private void addColl() {
        // Sends the same item fields as the status check, so the record it creates is the one
        // initColl later finds.
        OkHttpUtils.post().url("http://203.0.113.10/education/api/5be15e0d13758")
                .addParams("item_type", "STORE" )
                .addParams("item_category", "SVID")
                .addParams("pub_type", "STU")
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
                                 Gson gson = new Gson();
                                 AddCollectBean bean = gson.fromJson(response, AddCollectBean.class);
                                 // On success the icon changes at once and the status is checked
                                 // again, which sets scSta to 1 and fetches the new scId for the
                                 // next click; any other code leaves everything unchanged.
                                 if (bean.getCode() == 1) {
                                     ToastUtils.showShortToast(StuSVidTypeActivity.this, "加入收藏成功");
                                     stuXlIvSc.setImageResource(R.mipmap.asf);
                                     initColl();
                                 }
                             }
                         }
                );
    }


    /**
     * 检查收藏状态
     */
    private void initColl() {
        // Asks whether this series is already a favourite; the response's code is stored in scSta
        // for the click handler.
        OkHttpUtils.post().url("http://203.0.113.10/education/api/5c1cabca23cbd")
                .addParams("item_type", "STORE" )
                .addParams("item_category", "SVID")
                .addParams("pub_type", "STU")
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
                                 Gson gson = new Gson();
                                 IsCollectBean bean = gson.fromJson(response, IsCollectBean.class);
                                 scSta = bean.getCode();
                                 // Only a successful check updates scId; otherwise the icon
                                 // switches to the not-favourited image.
                                 if (bean.getCode() == 1) {
                                     scId = bean.getData().getId();
                                     stuXlIvSc.setImageResource(R.mipmap.asf);

                                 } else {
                                     stuXlIvSc.setImageResource(R.mipmap.sacvv);
                                 }
                             }
                         }
                );
    }

    /**
     * 取消收藏
     */
    private void deleColl() {
        // The favourite record is identified only by scId, the value saved by the last successful
        // status check.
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
                                 // The response body is not inspected: the icon is reset and the
                                 // status is checked again, so scSta ends up reflecting what the
                                 // server reports.
                                 stuXlIvSc.setImageResource(R.mipmap.sacvv);
                                 initColl();
                             }
                         }
                );

    }

    //-------------------------点击事件------------------
    @OnClick({R.id.stu_svid_back, R.id.stu_xl_btn_allvideo, R.id.stu_xl_iv_sc, R.id.stu_xl_iv_share, R.id.stu_xl_tv_buy})
    public void onViewClicked(View view) {
        // Handles the back, all-videos, favourite, share and buy views.
        switch (view.getId()) {
            case R.id.stu_svid_back:
                finish();
                break;
            case R.id.stu_xl_btn_allvideo:
                // Passes the same series id on to the screen that lists all of its videos.
                startActivity(new Intent(this, AllVideoesActivity.class).putExtra("id", id));
                break;
            case R.id.stu_xl_iv_sc:
                // Any scSta other than 1 adds a favourite, so clicking before the first status
                // response arrives also adds one.
                if (scSta != 1) {
                    addColl();
                } else {
                    deleColl();
                }
                break;
            case R.id.stu_xl_iv_share:
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    initPermission();
                } else {
                    initPermission();
                }
                break;
            case R.id.stu_xl_tv_buy:
                buyvideo();
                break;
        }
    }


    //===================================友盟分享================================
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes the result on to the share SDK, which relies on it to learn the outcome of the
        // apps it launched.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    // 权限请求码
    private final int mRequestCode = 233;
    /**
     * Holds the permissions that are still missing; it is cleared on each check and used only for
     * its size.
     */
    List<String> mPermissionList = new ArrayList<String>();


    /*
   权限获取
    */
    private void initPermission() {
        String[] permissions = {
                android.Manifest.permission.READ_EXTERNAL_STORAGE,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE
        };

        mPermissionList.clear();//清空已经允许的没有通过的权限
        //逐个判断是否还有未通过的权限
        for (int i = 0; i < permissions.length; i++) {
            if (ContextCompat.checkSelfPermission(this, permissions[i]) != PackageManager.PERMISSION_GRANTED) {
                mPermissionList.add(permissions[i]);//添加还未授予的权限
            }
        }

        //申请权限
        if (mPermissionList.size() > 0) {//有权限没有通过，需要申请
            // The whole array is requested, not only the missing entries; the answer comes back in
            // onRequestPermissionsResult with code 233.
            ActivityCompat.requestPermissions(this, permissions, mRequestCode);
        } else {
            //说明权限都已经通过，可以做你想做的事情去
            initfenxiang();
        }
    }

    //请求权限后回调的方法
    //参数： requestCode  是我们自己定义的权限码，用来区别是哪次申请的权限
    //      permissions 是权限数组
    //      grantResults 是与权限数组两兄弟，数组对应权限，对应的数组保存权限申请的结果
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        boolean hasPermissionDismiss = false;//有权限没有通过
        if (mRequestCode == requestCode) {
            // An empty result, which a cancelled request produces, counts as a denial.
            hasPermissionDismiss = grantResults.length == 0;
            for (int i = 0; i < grantResults.length; ++i) {
                if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
                    hasPermissionDismiss = true;
                    break;
                }
            }
        }
        //如果有权限没有被允许
        if (hasPermissionDismiss) {
            // Any denial shows this toast and skips sharing; a result with another request code
            // neither shows it nor shares.
            Toast.makeText(this, "请开启权限,否则某些功能不可用", Toast.LENGTH_SHORT).show();
        } else if (mRequestCode == requestCode) {
            //全部权限通过，可以进行下一步操作。。。
            initfenxiang();
        }
    }


    //  分享的方法
    public void initfenxiang() {
        //分享 shareurl link
        String desc = "";//描述
        // Shares the page link with this series' id appended; the title comes from webtitle, so it
        // is empty if the detail response has not arrived.
        ShareUtils.shareWeb(this, shareurl + "&id=" + id, webtitle, "", desc, R.mipmap.aoguolog);
    }
}
