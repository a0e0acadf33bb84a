/*
 * Shows one video post whose id comes from the "id" intent extra. onCreate starts three
 * independent POST requests: post details fill the header and video player, hot comments fill the
 * RecyclerView through PublishAdapter, and favourite status sets scSta, scId and the favourite
 * icon. All taps go through onViewClicked. The favourite toggle uses scSta to choose add or
 * delete, and each of those re-queries the status afterwards. The comment button opens a bottom
 * popup that posts the text, and sharing first checks storage permissions, then calls ShareUtils.
 * pubType and webtitle start with defaults and are replaced by the details response, so actions
 * taken before it arrives use the defaults.
 */
package com.xn.zhi.education.activity.listitem.xiangqing.jigou;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.RequiresApi;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.umeng.socialize.UMShareAPI;
import com.xn.zhi.education.Bean.detailBean.AddCollectBean;
import com.xn.zhi.education.Bean.detailBean.AddCommentBean;
import com.xn.zhi.education.Bean.detailBean.HotPlBean;
import com.xn.zhi.education.Bean.detailBean.IsCollectBean;
import com.xn.zhi.education.Bean.detailBean.PublishDetailBean;
import com.xn.zhi.education.R;
import com.xn.zhi.education.activity.listitem.xiangqing.AllPingLunActivity;
import com.xn.zhi.education.adapter.detailAdapter.PublishAdapter;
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
 * The view fields below are injected by ButterKnife.bind in onCreate, so they are null before that
 * call and cleared again on unbind.
 */
public class VidTypeActivity extends AppCompatActivity {

    @BindView(R.id.videoplayer)
    JCVideoPlayerStandard videoplayer;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_HeadPic)
    ImageView ivHeadPic;
    @BindView(R.id.tv_Name)
    TextView tvName;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.iv_OK)
    ImageView ivOK;
    @BindView(R.id.tv_AllPingLun)
    TextView tvAllPingLun;
    @BindView(R.id.Pinglun_rv)
    RecyclerView PinglunRv;
    @BindView(R.id.ll)
    LinearLayout ll;
    @BindView(R.id.iv_video_Zan)
    ImageView ivZan;
    @BindView(R.id.iv_video_Fa_PingLun)
    ImageView ivFaPingLun;
    @BindView(R.id.iv_video_FenXiang)
    ImageView ivFenXiang;
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.vid_tv_content)
    TextView vidTvContent;
    /**
     * Sent as item_id or id in every request and in the share link, so it must be read from the
     * intent before any request starts.
     */
    String id="";
    int page=1;
    /**
     * The publisher's user type. It starts as "COM" and getdate overwrites it; the comment request
     * sends whatever it holds at tap time.
     */
    String pubType = "COM";
    private PublishAdapter adapter;
    String videoUrl="";
    String title="";
    String pic="";
    private List<HotPlBean.DataBean> hlist = new ArrayList<>();
    /**
     * Id of this user's favourite record, set only when initColl gets code 1; deleColl sends it to
     * remove the record.
     */
    String scId="";
    /**
     * Last favourite-check code, where 1 means collected; it starts at 0, so a tap before initColl
     * answers takes the add branch.
     */
    int scSta;
    /**
     * Comment timestamp set by mHandler case 1 just before the comment request and sent as
     * add_time.
     */
    String time;
    /**
     * Only case 1 is handled: it stores the current time in the time field.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    long sysTime = System.currentTimeMillis();
                    // Pattern hh:mm:ss uses a 12-hour clock, so for example 15:04:09 becomes
                    // "03:04:09".
                    CharSequence sysTimeStr = DateFormat.format("hh:mm:ss", sysTime);
                    CharSequence sysDate = DateFormat.format("yyyy-MM-dd", sysTime);
                    time = (String) sysTimeStr;
                    break;
            }
        }
    };
    String htmlurl="http://share.example/education/Index/jsupapp.html";
    /**
     * initfenxiang appends &id=<id>; for id 42 the query becomes ?page=jgvid&type=jgv&id=42 after
     * htmlurl.
     */
    String shareurl=htmlurl+"?page=jgvid&type=jgv";
    String webtitle="";
    /**
     * Refilled on each initPermission call with the storage permissions not yet granted; only its
     * size is used.
     */
    List<String> mPermissionList = new ArrayList<>();
    /**
     * Tags the permission request so onRequestPermissionsResult handles only its own answer.
     */
    private final int mRequestCode = 233;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vid_type);
        // Binding must come before the requests because their callbacks write straight into the
        // bound views; the three responses may arrive in any order.
        ButterKnife.bind(this);
        id=getIntent().getStringExtra("id");
        Log.d("jia", "视频ID-----" + id);
        getdate();
        initPl();
        initColl();
    }

    private void initColl() {
        // Asks whether the current user has collected this video, sending the stored userid and
        // user_type with fixed item fields.
        OkHttpUtils.post()
                .url("http://203.0.113.1/education/api/5c1cabca23cbd")
                .addParams("item_type","STORE")
                .addParams("item_category","VID")
                .addParams("pub_type","COM")
                .addParams("is_catalog","N")
                .addParams("item_id",id)
                .addParams("user_id", SharedPreferenceUtils.getString("userid"))
                .addParams("user_type", SharedPreferenceUtils.getString("user_type"))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.d("jia", "收藏错误--"+e);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.d("jia", "收藏--"+response);
                        // Code 1 means collected: keep the record id for deleColl and show the
                        // collected icon; any other code shows the uncollected icon and leaves
                        // scId as it was.
                        IsCollectBean bean=new Gson().fromJson(response, IsCollectBean.class);
                        scSta=bean.getCode();
                        if (bean.getCode()==1){
                            scId=bean.getData().getId();
                            ivZan.setImageResource(R.mipmap.asf);
                        }else{
                            ivZan.setImageResource(R.mipmap.sacvv);
                        }
                    }
                });
    }

    /**
     * 加入收藏
     */
    private void addColl() {
        // Sends the same item fields as initColl. On code 1 it calls initColl again, so scSta
        // becomes 1 and scId gets the new record id, which the next tap needs to delete it. Other
        // codes change nothing.
        OkHttpUtils.post()
                .url("http://203.0.113.1/education/api/5be15e0d13758")
                .addParams("item_type","STORE")
                .addParams("item_category","VID")
                .addParams("pub_type","COM")
                .addParams("is_catalog","N")
                .addParams("item_id",id)
                .addParams("user_id", SharedPreferenceUtils.getString("userid"))
                .addParams("user_type", SharedPreferenceUtils.getString("user_type"))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.d("jia", "收藏错误--"+e);
                    }
                    @Override
                    public void onResponse(String response, int id) {
                        Log.d("jia", "添加收藏--"+response);
                        AddCollectBean bean=new Gson().fromJson(response,AddCollectBean.class);
                        if (bean.getCode()==1){
                            ToastUtils.showShortToast(VidTypeActivity.this,"加入收藏成功");
                            ivZan.setImageResource(R.mipmap.asf);
                            initColl();
                        }
                    }
                });
    }
    private void deleColl() {
        // Deletes the favourite record by scId. The icon is reset whatever the reply says, then
        // initColl refreshes scSta so the next tap adds again.
        OkHttpUtils.post()
                .url("http://203.0.113.1/education/api/5be169067ae62")
                .addParams("id",scId)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.d("jia", "收藏错误--"+e);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.d("jia", "取消收藏--"+response);
                        ivZan.setImageResource(R.mipmap.sacvv);
                        initColl();
                    }
                });
    }
    public void getdate(){
        // Fetches the post details and fills the views from the first element of data. The code is
        // read with JSONObject first, so a reply other than 1 shows its msg instead of being
        // parsed; a JSONException is only printed.
        OkHttpUtils.post()
                .url("http://203.0.113.1/education/api/5be4fb8170f3a")
                .addParams("userid", SharedPreferenceUtils.getString("userid"))
                .addParams("id",""+ id)
                .addParams("user_type", SharedPreferenceUtils.getString("user_type"))
                .addParams("pub_type", "COM")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.e("zhi", "视频详情"+e);
                    }
                    // Needed because isDestroyed below exists only from API 17.
                    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
                    @Override
                    public void onResponse(String response, int id) {
                        Log.e("zhi", "视频详情....."+response);
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            if (jsonObject.getInt("code") == 1) {
                                PublishDetailBean listBean = new Gson().fromJson(response, PublishDetailBean.class);
                                GlideUtil.ShowCircleImg(VidTypeActivity.this,listBean.getData().get(0).getIcon(),ivHeadPic);
                                tvTitle.setText(listBean.getData().get(0).getTitle());
                                // Used as the share title, so sharing before this reply shares an
                                // empty title.
                                webtitle=listBean.getData().get(0).getTitle();
                                pubType=listBean.getData().get(0).getUser_type();
                                tvName.setText(listBean.getData().get(0).getUser_name());
                                tvTime.setText(listBean.getData().get(0).getPub_time());
                                pic=listBean.getData().get(0).getContent_pic();
                                // The content field is given to the player as the video source,
                                // with an empty title.
                                videoplayer.setUp(listBean.getData().get(0).getContent(), JCVideoPlayerStandard.SCREEN_LAYOUT_NORMAL, "");
                                // The reply can arrive after the activity is destroyed, and
                                // Glide.with rejects a destroyed activity, so the thumbnail is
                                // skipped then.
                                if (!VidTypeActivity.this.isDestroyed()){
                                    Glide.with(VidTypeActivity.this).load(pic).into(videoplayer.thumbImageView);
                                }else{
                                    Log.e("jia", "Picture loading failed,activity is Destroyed");
                                }
                            } else {
                                ToastUtils.showLongToast(VidTypeActivity.this, jsonObject.getString("msg")+"");
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }
    private void initPl() {
        // The adapter is attached before the request so the callback always has it to fill.
        PinglunRv.setLayoutManager(new LinearLayoutManager(this));
        adapter = new PublishAdapter(VidTypeActivity.this);
        PinglunRv.setAdapter(adapter);
        OkHttpUtils.post()
                .url("http://203.0.113.1/education/api/5be4fd51f2bac")
                .addParams("item_id", ""+id)
                .addParams("pub_type", "COM")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        ToastUtils.showLongToast(VidTypeActivity.this,"网络错误，请稍后再试");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.d("jia", "热评===" + response);
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            // Code 1 replaces the list, -1 shows the no-data text in vidTvContent,
                            // and any other code toasts the server msg.
                            if (jsonObject.getInt("code") == 1) {
                                HotPlBean bean = new Gson().fromJson(response, HotPlBean.class);
                                // Clearing before addAll keeps a repeated load from duplicating
                                // rows; the same hlist instance is handed to the adapter.
                                hlist.clear();
                                hlist.addAll(bean.getData());
                                adapter.setNewData(hlist);
                            } else if (jsonObject.getInt("code") == -1) {
                                vidTvContent.setText("暂无数据");
                            } else {
                                ToastUtils.showLongToast(VidTypeActivity.this, jsonObject.getString("msg") + "");
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }
    @Override
    public void onBackPressed() {
        // Lets the player leave full screen first; the activity closes only when the player did
        // not consume the press.
        if (JCVideoPlayerStandard.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (videoplayer!=null){
            // Releases every JC player, so leaving the screen stops playback and it does not
            // resume on return.
            JCVideoPlayerStandard.releaseAllVideos();
        }

    }
    @OnClick({R.id.back, R.id.iv_video_Zan, R.id.iv_video_Fa_PingLun, R.id.iv_video_FenXiang, R.id.tv_AllPingLun})
    public void onViewClicked(View view) {
        // Dispatches the five views bound to this method by their resource id.
        switch (view.getId()) {
            case R.id.iv_video_Zan:
                Log.d("jia", "cccc===="+ scSta);
                // Any code other than 1, including the initial 0, is treated as not collected.
                if (scSta!=1){
                    addColl();
                }else{
                    deleColl();
                }
                break;
            case R.id.iv_video_Fa_PingLun:
                initPlPop();
                break;
            case R.id.iv_video_FenXiang:
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    initPermission();
                } else {
                    initPermission();
                }
                break;
            case R.id.tv_AllPingLun:
                // Opens the full comment list for the same post id.
                startActivity(new Intent(this, AllPingLunActivity.class).putExtra("id",id));
                break;
            case R.id.back:
                finish();
                break;
        }
    }
    /**
     * 检查权限
     */
    private void initPermission() {
        // Sharing goes ahead only once both storage permissions are granted.
        String permissions[] = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE
        };
        mPermissionList.clear();
        //逐个判断你要的权限是否已经通过
        for (int i = 0; i < permissions.length; i++) {
            if (ContextCompat.checkSelfPermission(this, permissions[i]) != PackageManager.PERMISSION_GRANTED) {
                mPermissionList.add(permissions[i]);
            }
        }
        if (mPermissionList.size() > 0) {//有权限没有通过，需要申请
            // Requests the whole array, not only the missing entries; the answer comes back in
            // onRequestPermissionsResult.
            ActivityCompat.requestPermissions(this, permissions, mRequestCode);
        } else {
            //说明权限都已经通过，可以做你想做的事情去
            initfenxiang();
        }
    }
    /**
     * 权限申请结果监听
     * @param requestCode
     * @param permissions
     * @param grantResults
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // For our request code, an empty result array or any denied entry counts as refused; only
        // a full grant goes on to share.
        boolean hasPermissionDismiss = false;//有权限没有通过
        if (mRequestCode == requestCode) {
            hasPermissionDismiss = grantResults.length == 0;
            for (int i = 0; i < grantResults.length; ++i) {
                if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
                    hasPermissionDismiss = true;
                    break;
                }
            }
        }
        // hasPermissionDismiss can only be true for mRequestCode, so other request codes fall
        // through silently.
        if (hasPermissionDismiss) {//如果有没有被允许的权限
            Toast.makeText(VidTypeActivity.this, "请开启权限,否则某些功能不可用", Toast.LENGTH_SHORT).show();
        } else if (mRequestCode == requestCode) {
            initfenxiang();
        }
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes results on to UMShareAPI so the Umeng share flow gets the result of the screen it
        // opened.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }
    public void initfenxiang() {
        // Shares the link for this post id with webtitle as its title and the app icon resource as
        // the image.
        ShareUtils.shareWeb(VidTypeActivity.this, shareurl + "&id=" + id, webtitle, "", "", R.mipmap.aoguolog);
    }

    private void initPlPop() {
        // Full-screen popup whose transparent area covers the page. A tap above the input panel
        // closes it, and the send button posts the comment.
        final View popView = LayoutInflater.from(this).inflate(R.layout.popwindow_bottom_pl, null);
        final PopupWindow popupWindow = new PopupWindow(popView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.setAnimationStyle(R.style.anim_edit_text_popup);
        popupWindow.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
        // Semi-transparent black (alpha 0x60) dims the page behind the panel.
        popView.setBackgroundDrawable(new ColorDrawable(0x60000000));
        final EditText edBody = popView.findViewById(R.id.pop_ed_content);
        Button button = popView.findViewById(R.id.pop_btn_pl);
        popView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // ACTION_UP above the panel's top edge dismisses the popup. Returning true
                // consumes every touch, so nothing reaches the page underneath.
                int height = popView.findViewById(R.id.ll_pl_popupwindow).getTop();
                int y = (int) event.getY();
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (y < height) {
                        popupWindow.dismiss();
                    }
                }
                return true;
            }
        });
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // TextUtils.isEmpty checks length only, so whitespace-only text is still sent.
                if (TextUtils.isEmpty(edBody.getText().toString())) {
                    ToastUtils.showShortToast(VidTypeActivity.this, "评论内容不能为空");
                } else {
                    // Calls handleMessage directly rather than sending the message, so time is set
                    // synchronously before add_time reads it below.
                    mHandler.handleMessage(mHandler.obtainMessage(1));
                    OkHttpUtils.post()
                            .url("http://203.0.113.1/education/api/5be15ea3dd073")
                            .addParams("content", edBody.getText().toString())
                            .addParams("item_id", "" + id)
                            .addParams("is_catalog", "N")
                            .addParams("pub_type", pubType)
                            .addParams("add_time", ""+time)
                            .addParams("user_id", SharedPreferenceUtils.getString("userid"))
                            .addParams("user_type", SharedPreferenceUtils.getString("user_type"))
                            .addParams("item_type","STOR")
                            .build()
                            .execute(new StringCallback() {
                                @Override
                                public void onError(Call call, Exception e, int id) {
                                    Log.d("jia", "评论错误--" + e);
                                }

                                @Override
                                public void onResponse(String response, int id) {
                                    Log.d("jia", "评论返回--" + response);
                                    AddCommentBean bean=new Gson().fromJson(response, AddCommentBean.class);
                                    // On code 1 the popup closes; otherwise the server msg is
                                    // shown and the popup stays open with the text kept.
                                    if (bean.getCode()==1){
                                        ToastUtils.showShortToast(VidTypeActivity.this, "完成评价");
                                        popupWindow.dismiss();
                                    }else{
                                        ToastUtils.showShortToast(VidTypeActivity.this, bean.getMsg());
                                    }
                                }
                            });
                }
            }
        });
    }
}
