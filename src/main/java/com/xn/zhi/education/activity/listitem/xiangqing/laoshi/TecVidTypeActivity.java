/*
 * Shows one teacher video and lets the user collect it or share it. onCreate reads the video id
 * from the Intent, then sends two independent POST requests. getdate fills the title, author,
 * time, avatar, thumbnail and player source. initColl asks whether the current user has collected
 * this item and records the answer in scSta and scId. Clicking the collect icon runs addColl or
 * deleColl depending on scSta, and both end by calling initColl again so that state matches the
 * server. Sharing first makes sure both storage permissions are granted, either directly or
 * through the permission callback, before initfenxiang runs.
 */
package com.xn.zhi.education.activity.listitem.xiangqing.laoshi;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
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
import com.xn.zhi.education.Bean.detailBean.AddCollectBean;
import com.xn.zhi.education.Bean.detailBean.IsCollectBean;
import com.xn.zhi.education.Bean.detailBean.PublishDetailBean;
import com.xn.zhi.education.R;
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

public class TecVidTypeActivity extends AppCompatActivity {

    @BindView(R.id.tec_iv_back)
    ImageView tecback;
    @BindView(R.id.fl_head)
    FrameLayout flHead;
    @BindView(R.id.tec_videoplayer)
    JCVideoPlayerStandard tecVideoplayer;
    @BindView(R.id.tec_tv_title)
    TextView tecTvTitle;
    @BindView(R.id.tec_iv_HeadPic)
    ImageView tecIvHeadPic;
    @BindView(R.id.tec_vid_tv_Name)
    TextView tecVidTvName;
    @BindView(R.id.tec_vid_tv_time)
    TextView tecVidTvTime;
    @BindView(R.id.tec_vid_iv_OK)
    ImageView tecVidIvOK;
    @BindView(R.id.ll)
    LinearLayout ll;
    @BindView(R.id.tec_iv_vid_Zan)
    ImageView tecIvVidZan;
    @BindView(R.id.tec_vid_iv_FenXiang)
    ImageView tecVidIvFenXiang;
    /**
     * Holds the last code from the collect-status query, where 1 means collected. Until that reply
     * arrives it stays 0, so an early click on the collect icon runs addColl.
     */
    int scSta;
    /**
     * Id of the user's collection record, which deleColl sends to remove it; only a code-1 status
     * reply sets it.
     */
    String scId = "";
    String id = "";
    String pic = "";
    String htmlurl = "http://share.education.example/education/Index/jsupapp.html";
    String shareurl = htmlurl + "?page=tecvid&type=tecv";
    String webtitle="";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tec_vid_type);
        ButterKnife.bind(this);
        // Every request below sends this id, so the Intent must carry it under "id".
        id = getIntent().getStringExtra("id");
        Log.d("jia", "视频ID-----" + id);
        // The two requests are sent without waiting for each other, and their replies may arrive
        // in either order.
        getdate();
        initColl();
    }

    /**
     * Asks the server whether this user has collected this video, using the same item parameters
     * as addColl, and updates the icon to match.
     */
    private void initColl() {
        OkHttpUtils.post().
                url("http://203.0.113.10/education/api/5c1cabca23cbd")//请求的网络接口
                .addParams("item_type", "STORE")//收藏
                .addParams("item_category", "VID")
                .addParams("pub_type", "TEA")
                .addParams("is_catalog", "N")
                .addParams("item_id", id)
                .addParams("user_id", SharedPreferenceUtils.getString("userid"))
                .addParams("user_type", SharedPreferenceUtils.getString("user_type"))
                .build()//建立请求
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int i) {
                        Log.d("jia", "收藏错误--" + e);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.d("jia", "收藏--" + response);
                        IsCollectBean bean = new Gson().fromJson(response, IsCollectBean.class);
                        scSta = bean.getCode();
                        // For example, a reply with code 1 stores data.id as scId and shows the
                        // collected icon; any other code shows the uncollected icon and leaves
                        // scId unchanged.
                        if (bean.getCode() == 1) {//收藏
                            scId = bean.getData().getId();
                            tecIvVidZan.setImageResource(R.mipmap.asf);
                        } else {
                            tecIvVidZan.setImageResource(R.mipmap.sacvv);
                        }

                    }
                });
    }

    /**
     * Adds the video to the user's collection; on code 1 it re-queries the status to obtain the
     * new record id and set scSta to 1.
     */
    private void addColl() {
        OkHttpUtils.post().
                url("http://203.0.113.10/education/api/5be15e0d13758")//请求的网络接口
                .addParams("item_type", "STORE")//收藏
                .addParams("item_category", "VID")
                .addParams("pub_type", "TEA")
                .addParams("is_catalog", "N")
                .addParams("item_id", id)
                .addParams("user_id", SharedPreferenceUtils.getString("userid"))
                .addParams("user_type", SharedPreferenceUtils.getString("user_type"))
                .build()//建立请求
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int i) {
                        Log.d("jia", "收藏错误--" + e);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.d("jia", "添加收藏--" + response);
                        AddCollectBean bean = new Gson().fromJson(response, AddCollectBean.class);
                        if (bean.getCode() == 1) {
                            ToastUtils.showShortToast(TecVidTypeActivity.this, "加入收藏成功");
                            tecIvVidZan.setImageResource(R.mipmap.asf);
                            // Without this refresh scSta would stay non-1 and scId would be
                            // unknown, so the next click would add again instead of deleting.
                            initColl();
                        }
                    }
                });
    }

    /**
     * Removes the collection record identified by scId.
     */
    private void deleColl() {
        OkHttpUtils.post().
                url("http://203.0.113.10/education/api/5be169067ae62")//请求的网络接口
                .addParams("id", scId)//删除收藏
                .build()//建立请求
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int i) {
                        Log.d("jia", "收藏错误--" + e);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.d("jia", "取消收藏--" + response);
                        // The icon is reset whatever the reply says; the initColl call that
                        // follows sets scSta from the server's current answer.
                        tecIvVidZan.setImageResource(R.mipmap.sacvv);
                        initColl();
                    }
                });
    }

    /**
     * Loads the video details and fills the page from element 0 of the data list.
     */
    public void getdate() {
        OkHttpUtils.post()
                .url("http://203.0.113.10/education/api/5be4fb8170f3a")
                .addParams("userid", SharedPreferenceUtils.getString("userid"))
                .addParams("id", "" + id)
                .addParams("user_type", SharedPreferenceUtils.getString("user_type"))
                .addParams("pub_type", "TEA")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.e("zhi", "视频详情" + e);
                    }

                    // isDestroyed, called below, exists only from API 17.
                    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
                    @Override
                    public void onResponse(String response, int id) {
                        Log.e("zhi", "视频详情....." + response);
                        try {
                            JSONObject object = new JSONObject(response);
                            // The code is read with org.json first, so a failure reply is shown as
                            // a toast from its msg field and never goes through Gson.
                            if (object.getInt("code") == 1) {
                                PublishDetailBean bean = new Gson().fromJson(response, PublishDetailBean.class);
                                //头像
                                GlideUtil.ShowCircleImg(TecVidTypeActivity.this, bean.getData().get(0).getIcon(), tecIvHeadPic);
                                tecTvTitle.setText(bean.getData().get(0).getTitle());
                                webtitle=bean.getData().get(0).getTitle();
                                tecVidTvName.setText(bean.getData().get(0).getUser_name());
                                tecVidTvTime.setText(bean.getData().get(0).getPub_time());
                                pic = bean.getData().get(0).getContent_pic();
                                // Uses the content field as the player's video source, with the
                                // normal (non-fullscreen) layout and an empty title.
                                tecVideoplayer.setUp(bean.getData().get(0).getContent(), JCVideoPlayerStandard.SCREEN_LAYOUT_NORMAL, "");
                                /** 判断 Activity 是否被销毁 */
                                if (!isDestroyed()) {
                                    //内容图片
                                    Glide.with(TecVidTypeActivity.this).load(pic).into(tecVideoplayer.thumbImageView);

                                } else {
                                    Log.e("jia", "Picture loading failed,activity is Destroyed");
                                }
                            } else {
                                ToastUtils.showLongToast(TecVidTypeActivity.this, "" + object.getString("msg"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }


    @Override
    public void onBackPressed() {
        // When the player reports that it handled the press, for example by leaving fullscreen,
        // the activity stays open.
        if (JCVideoPlayerStandard.backPress()) return;
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (tecVideoplayer != null) {
            // Stops and releases all player instances when the page leaves the foreground, so
            // playback does not continue in the background.
            JCVideoPlayerStandard.releaseAllVideos();
        }
    }

    @OnClick({R.id.tec_iv_back, R.id.tec_vid_iv_FenXiang, R.id.tec_iv_vid_Zan})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tec_iv_back:
                finish();
                break;
            case R.id.tec_vid_iv_FenXiang:
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    initPermission();
                } else {
                    initPermission();
                }
                break;
            case R.id.tec_iv_vid_Zan:
                Log.d("jia", "cccc====" + scSta);
                // Any code other than 1, including the initial 0 or a failed status query, counts
                // as not collected.
                if (scSta != 1) {
                    addColl();
                } else {
                    deleColl();
                }

                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes activity results to the share SDK so it can complete the share flow it started.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Refilled by each initPermission call with the permissions that are not yet granted.
     */
    List<String> mPermissionList = new ArrayList<>();

    /**
     * Matches the request code in onRequestPermissionsResult, so only this request leads to
     * sharing.
     */
    private final int mRequestCode = 233;

    //权限管理，适配安卓6.0以上
    private void initPermission() {
        String permissions[] = {Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE};

        mPermissionList.clear();//清空没有通过的权限
        for (int i = 0; i < permissions.length; i++) {
            if (ContextCompat.checkSelfPermission(this, permissions[i]) != PackageManager.PERMISSION_GRANTED) {//没有授权
                mPermissionList.add(permissions[i]);
            }
        }
        //界面未授权的权限弹出系统的权限申请界面供用户选择
        if (mPermissionList.size() > 0) {//有权限没有通过
            // The full array is requested, not only the missing entries. Sharing then waits for
            // onRequestPermissionsResult.
            ActivityCompat.requestPermissions(this, permissions, mRequestCode);
        } else {
            initfenxiang();
        }
    }

    //请求权限后回调的方法
    //参数： requestCode  是我们自己定义的权限码，用来标识哪个请求的权限回调
    //permissions 是我们请求的权限名称数组
    //grantResults 是我们在弹出页面后是否允许权限的标识数组，数组的长度对应着permissions数组的长度，
    // 里面的数据也是对应permissions数组的权限，有两种值 PERMISSION_GRANTED 允许该权限，PERMISSION_DENIED 拒绝该权限
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        boolean hasPermissionDismiss = false;//有权限没有通过
        if (mRequestCode == requestCode) {
            // An empty result array, which the system reports when the request is interrupted,
            // counts as a denial.
            hasPermissionDismiss = grantResults.length == 0;
            for (int i = 0; i < grantResults.length; ++i) {
                // For example, with read granted and write denied, grantResults is {GRANTED,
                // DENIED}, so the loop sets the flag and the user sees the toast instead of the
                // share.
                if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
                    hasPermissionDismiss = true;
                    break;
                }
            }
        }
        //如果有权限没有授予，就提示用户请求权限
        if (hasPermissionDismiss) {
            Toast.makeText(this, "请开启权限,否则某些功能不可用", Toast.LENGTH_SHORT).show();
        } else if (mRequestCode == requestCode) {
            initfenxiang();
        }
    }


    public void initfenxiang() {
        // Adds the video id as one more query parameter after the fixed page and type ones, and
        // uses the title saved by getdate. That title is still empty if the details have not
        // loaded yet.
        ShareUtils.shareWeb(this, shareurl + "&id=" + id,webtitle, "", "", R.mipmap.aoguolog);
    }


}
