/*
 * Shows one student-published video with its details, playback, a favourite toggle and sharing.
 * onCreate reads the "id" extra and starts two independent asynchronous posts: getdate fills the
 * title, author icon, name, time, video source and cover, and initColl asks whether the current
 * user has favourited the item, setting scSta, scId and the favourite icon. The favourite click
 * reads scSta to choose addColl or deleColl, and both of those re-run initColl afterwards so scSta
 * and scId track the server. Sharing first passes a storage permission check, then initfenxiang
 * builds the link from id and the webtitle that getdate stored, so sharing before details load
 * sends an empty title.
 */
package com.xn.zhi.education.activity.listitem.xiangqing.xuesheng;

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

public class StuVidTypeActivity extends AppCompatActivity {


    @BindView(R.id.stu_iv_back)
    ImageView stuback;
    @BindView(R.id.fl_head)
    FrameLayout flHead;
    @BindView(R.id.stu_videoplayer)
    JCVideoPlayerStandard stuVideoplayer;
    @BindView(R.id.stu_tv_title)
    TextView stuTvTitle;
    @BindView(R.id.stu_iv_HeadPic)
    ImageView stuIvHeadPic;
    @BindView(R.id.stu_vid_tv_Name)
    TextView stuVidTvName;
    @BindView(R.id.stu_vid_tv_time)
    TextView stuVidTvTime;
    @BindView(R.id.stu_vid_iv_OK)
    ImageView stuVidIvOK;
    @BindView(R.id.ll)
    LinearLayout ll;
    @BindView(R.id.stu_iv_vid_Zan)
    ImageView stuIvVidZan;
    @BindView(R.id.stu_vid_iv_FenXiang)
    ImageView stuVidIvFenXiang;
    /**
     * Id of the favourite record, set by initColl only when the check returns code 1; deleColl
     * sends it as "id" and it stays empty until a successful check.
     */
    String scId = "";
    /**
     * Item id from the launching intent; every request and the share link use it.
     */
    String id = "";
    /**
     * Cover image address taken from the detail response's content_pic and loaded into the
     * player's thumbnail.
     */
    String pic = "";
    String htmlurl = "http://www.edu-share.example/education/Index/jsupapp.html";
    /**
     * Built once from htmlurl when the field is set up; initfenxiang adds the open video's id.
     */
    String shareurl = htmlurl + "?page=stuvid&type=stuv";
    /**
     * Share title; empty until getdate succeeds, then the video title.
     */
    String webtitle = "";
    /**
     * Last code from the favourite check; the click handler deletes only when this is 1 and adds
     * on any other value.
     */
    int scSta;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_stu_vid_type);
        ButterKnife.bind(this);

        Intent intent = getIntent();
        id = intent.getStringExtra("id");
        Log.d("jia", "视频ID-----" + id);
        // Both calls are asynchronous and their responses can arrive in either order; they update
        // different views, so neither waits for the other.
        getdate();
        initColl();
    }

    /**
     * 判断收藏
     */
    private void initColl() {
        // The user id and user type come from SharedPreferenceUtils; the other parameters name
        // this item as a student video in the favourites store.
        OkHttpUtils.post().url("http://203.0.113.10/education/api/5c1cabca23cbd")
                .addParams("item_type", "STORE")
                .addParams("item_category", "VID")
                .addParams("pub_type", "STU")
                .addParams("is_catalog", "N")
                .addParams("item_id", id)
                .addParams("user_id", SharedPreferenceUtils.getString("userid"))
                .addParams("user_type", SharedPreferenceUtils.getString("user_type"))
                .build().
                execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.d("jia", "收藏错误--" + e);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.d("jia", "收藏--" + response);

                        IsCollectBean bean = new Gson().fromJson(response, IsCollectBean.class);
                        // Stored before the branch so the click handler always sees the code from
                        // the latest check, not only success codes.
                        scSta = bean.getCode();
                        if (bean.getCode() == 1) {
                            // Only updated on code 1; on other codes scId keeps whatever it held
                            // before.
                            scId = bean.getData().getId();
                            stuIvVidZan.setImageResource(R.mipmap.asf);
                        } else {

                            stuIvVidZan.setImageResource(R.mipmap.sacvv);
                        }
                    }
                });
    }

    /**
     * 添加收藏
     */
    private void addColl() {
        // Same item and user parameters as the check, posted to the add endpoint.
        OkHttpUtils.post().url("http://203.0.113.10/education/api/5be15e0d13758")
                .addParams("item_type", "STORE")
                .addParams("item_category", "VID")
                .addParams("pub_type", "STU")
                .addParams("is_catalog", "N")
                .addParams("item_id", id)
                .addParams("user_id", SharedPreferenceUtils.getString("userid"))
                .addParams("user_type", SharedPreferenceUtils.getString("user_type"))
                .build().
                execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.d("jia", "收藏错误--" + e);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.d("jia", "添加收藏--" + response);
                        AddCollectBean bean = new Gson().fromJson(response, AddCollectBean.class);
                        // Any code other than 1 is ignored silently: no toast, icon change or
                        // refresh.
                        if (bean.getCode() == 1) {
                            ToastUtils.showShortToast(StuVidTypeActivity.this, "加入收藏成功");
                            stuIvVidZan.setImageResource(R.mipmap.asf);
                            // Re-checking sets scSta to 1 and fills scId with the new record id;
                            // without it the next click would take the add path again.
                            initColl();
                        }
                    }
                });
    }

    /**
     * 取消收藏
     */
    private void deleColl() {
        // Deletion identifies the record only by scId, so it depends on an earlier check having
        // returned code 1.
        OkHttpUtils.post().url("http://203.0.113.10/education/api/5be169067ae62")
                .addParams("id", scId)
                .build().
                execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.d("jia", "收藏错误--" + e);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.d("jia", "取消收藏--" + response);
                        // The response body is not parsed; the icon is reset on any response and
                        // initColl then recomputes scSta from the server.
                        stuIvVidZan.setImageResource(R.mipmap.sacvv);
                        initColl();
                    }
                });
    }

    /**
     * 获取视频详情
     */
    public void getdate() {
        // Posts the user and item to the detail endpoint; the response's code field decides
        // between filling the screen and showing the server's msg.
        OkHttpUtils.post().url("http://203.0.113.10/education/api/5be4fb8170f3a")
                .addParams("userid", SharedPreferenceUtils.getString("userid"))
                .addParams("id", id + "")
                .addParams("user_type", SharedPreferenceUtils.getString("user_type"))
                .addParams("pub_type", "STU")
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Log.e("zhi", "视频详情" + e);
            }

            // isDestroyed needs API 17 (JELLY_BEAN_MR1), hence this annotation.
            @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
            @Override
            public void onResponse(String response, int id) {
                Log.e("zhi", "视频详情....." + response);
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // The code is read with JSONObject first so a non-1 reply is handled without
                    // mapping the whole body to PublishDetailBean.
                    int code = jsonObject.getInt("code");
                    if (code == 1) {
                        Gson gson = new Gson();
                        PublishDetailBean publishDetailBean = gson.fromJson(response, PublishDetailBean.class);
                        // Only the first element of the data list is read, here and for every
                        // field below.
                        GlideUtil.ShowCircleImg(StuVidTypeActivity.this, publishDetailBean.getData().get(0).getIcon(), stuIvHeadPic);
                        stuTvTitle.setText(publishDetailBean.getData().get(0).getTitle());
                        webtitle=publishDetailBean.getData().get(0).getTitle();
                        stuVidTvName.setText(publishDetailBean.getData().get(0).getUser_name());
                        stuVidTvTime.setText(publishDetailBean.getData().get(0).getPub_time());
                        pic = publishDetailBean.getData().get(0).getContent_pic();
                        // The video address comes from the content field; the player gets the
                        // normal layout and an empty title.
                        stuVideoplayer.setUp(publishDetailBean.getData().get(0).getContent(), JCVideoPlayerStandard.SCREEN_LAYOUT_NORMAL, "");
                        //Activity 已销毁时不再加载封面图
                        if (!StuVidTypeActivity.this.isDestroyed()) {
                            Glide.with(StuVidTypeActivity.this)
                                    .load(pic)
                                    .into(stuVideoplayer.thumbImageView);
                        } else {
                            Log.e("jia", "Picture loading failed,activity is Destroyed");
                        }

                    } else {
                        // A non-1 code shows the server's msg text as a long toast.
                        ToastUtils.showLongToast(StuVidTypeActivity.this, "" + jsonObject.getString("msg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void onBackPressed() {
        // True when the video player handles the back press itself, such as leaving full screen;
        // the activity then stays open.
        if (JCVideoPlayerStandard.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (stuVideoplayer != null) {
            // Releasing in onPause stops playback whenever the screen leaves the foreground.
            JCVideoPlayerStandard.releaseAllVideos();
        }
    }

    @OnClick({R.id.stu_iv_vid_Zan, R.id.stu_vid_iv_FenXiang, R.id.stu_iv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.stu_iv_back:
                finish();
                break;
            case R.id.stu_iv_vid_Zan:
                // Only 1 counts as "favourited"; any other code, including the default 0 before
                // the check returns, takes the add path.
                if (scSta != 1) {
                    addColl();
                } else {
                    deleColl();
                }
                break;
            case R.id.stu_vid_iv_FenXiang:
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    initPermission();
                } else {
                    initPermission();
                }
                break;
        }
    }


    /***********************************************************************************************
     * title:分享初始化
     **********************************************************************************************/
    /**
     * 返回值回调
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards results to the share SDK so it receives the reply from the app the user shared
        // through.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    //用来存放需要申请的权限
    List<String> mPermissionList = new ArrayList<>();

    /**
     * Request code that onRequestPermissionsResult matches before it reacts.
     */
    private final int mRequestCode = 233;

    //运行是权限处理
    private void initPermission() {
        String[] permissions = {
                Manifest.permission.READ_EXTERNAL_STORAGE
                , Manifest.permission.WRITE_EXTERNAL_STORAGE};
        // Cleared on each call so permissions granted since an earlier attempt are not still
        // counted as missing.
        mPermissionList.clear();
        for (int i = 0; i < permissions.length; i++) {
            // Only permissions not yet granted are collected; a non-empty list triggers a request,
            // an empty list shares at once.
            if (ContextCompat.checkSelfPermission(this, permissions[i]) != PackageManager.PERMISSION_GRANTED) {
                mPermissionList.add(permissions[i]);
            }
        }


        //申请权限
        if (mPermissionList.size() > 0) {
            //有权限没有通过，需要申请

            ActivityCompat.requestPermissions(this, permissions, mRequestCode);


        } else {

            // Both storage permissions already granted, so sharing proceeds without a prompt.
            initfenxiang();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        boolean hasPermissionDismiss = false;
        if (mRequestCode == requestCode) {
            // An empty result array, as when the request is interrupted, counts as a denial.
            hasPermissionDismiss = grantResults.length == 0;
            for (int i = 0; i < grantResults.length; i++) {
                // One denial is enough to block sharing.
                if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
                    hasPermissionDismiss = true;
                    break;
                }
            }
        }
        if (hasPermissionDismiss) {
            Toast.makeText(this, "请开启权限,否则某些功能不可用", Toast.LENGTH_SHORT).show();
        } else if (mRequestCode == requestCode) {

            // Reached only for this activity's request code with every permission granted.
            initfenxiang();
        }
    }

    /**************************************
     * title:分享
     **************************************/
    public void initfenxiang() {
        // Shares the fixed page with this video's id, the loaded title, empty text fields and the
        // app icon as thumbnail.
        ShareUtils.shareWeb(this, shareurl + "&id=" + id, webtitle, "", "", R.mipmap.aoguolog);
    }
}
