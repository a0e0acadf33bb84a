/*
 * Shows the detail screen for one published video series, identified by the "id" extra, and lets
 * the user play it, read hot comments, collect it, share it, comment on it and open a purchase
 * sheet. onCreate starts four independent POST requests for the detail, hot comments, collect
 * status and chapter list. Their callbacks fill views and shared fields, in no fixed order. The
 * detail response caches title, price, chapter count, cover and publisher type for the buy dialog
 * and comment post. The collect-status response sets scSta and scId, which decide whether the
 * collect button adds or deletes. Sharing first passes a storage-permission check.
 */
package com.xn.zhi.education.activity.listitem.xiangqing.jigou;

import android.Manifest;
import android.app.Dialog;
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
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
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
import com.xn.zhi.education.Bean.ZhangJieNumBean;
import com.xn.zhi.education.Bean.detailBean.AddCollectBean;
import com.xn.zhi.education.Bean.detailBean.AddCommentBean;
import com.xn.zhi.education.Bean.detailBean.HotPlBean;
import com.xn.zhi.education.Bean.detailBean.IsCollectBean;
import com.xn.zhi.education.Bean.detailBean.PublishDetailBean;
import com.xn.zhi.education.R;
import com.xn.zhi.education.activity.listitem.xiangqing.AllPingLunActivity;
import com.xn.zhi.education.activity.listitem.xiangqing.AllVideoesActivity;
import com.xn.zhi.education.adapter.ZhangJieAdapter;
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

public class SVidTypeActivity extends AppCompatActivity {

    @BindView(R.id.svid_tv_content)
    TextView svidTvContent;
    @BindView(R.id.fl_head)
    FrameLayout flHead;
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.xl_videoplayer)
    JCVideoPlayerStandard xlVideoplayer;
    @BindView(R.id.xl_tv_pic)
    ImageView xlTvPic;
    @BindView(R.id.xl_tv_title)
    TextView xlTvTitle;
    @BindView(R.id.xl_tv_name)
    TextView xlTvName;
    @BindView(R.id.xl_tv_time)
    TextView xlTvTime;
    @BindView(R.id.xl_tv_buy)
    TextView xlTvBuy;
    @BindView(R.id.xl_ll)
    LinearLayout xlLl;
    @BindView(R.id.xl_rv_zj)
    RecyclerView xlRvZj;
    @BindView(R.id.xl_btn_allvideo)
    Button xlBtnAllvideo;
    @BindView(R.id.xl_tv_allpl)
    TextView xlTvAllpl;
    @BindView(R.id.xl_rv_pl)
    RecyclerView xlRvPl;
    @BindView(R.id.xl_iv_pl)
    ImageView xlIvPl;
    @BindView(R.id.xl_iv_share)
    ImageView xlIvShare;
    @BindView(R.id.xl_iv_sc)
    ImageView xlIvSc;
    @BindView(R.id.pic_tv_xiliecontent)
    TextView picTvXiliecontent;
    @BindView(R.id.xl_tv_price)
    TextView xlTvPrice;

    /**
     * Adapter for the hot-comment list; created in initPl before its request is sent, so the
     * callback always has an adapter to fill.
     */
    private PublishAdapter adapter;
    /**
     * Series id from the launching intent. Every request in this class sends it, under the keys
     * publish_id, id or item_id.
     */
    String id,pic="";
    /**
     * Server id of the user's collect record; filled only when the status query returns code 1,
     * and sent by deleColl to remove that record.
     */
    private String scId = "";
    /**
     * Backing list for hot comments; cleared before each refill so a repeated load replaces rather
     * than appends.
     */
    private List<HotPlBean.DataBean> hlist = new ArrayList<>();
    /**
     * Stores the current clock time in time when given a message with what 1; the comment button
     * calls handleMessage directly, so time is set on the spot before the request parameters are
     * read.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                long sysTime = System.currentTimeMillis();
                // "hh" is a 12-hour field, so 15:04:05 is stored as "03:04:05".
                CharSequence sysTimeStr = DateFormat.format("hh:mm:ss", sysTime);//时间显示格式
                DateFormat.format("yyyy-MM-dd", sysTime);
                time = (String) sysTimeStr;
            }
        }

    };
    /**
     * Null until the handler first runs; the comment request sends it as add_time.
     */
    private String time;
    /**
     * Filled from the detail response and read by buyvideo; they stay empty strings until that
     * response arrives.
     */
    String title = "", price1 = "", zhangNum = "", picurl = "";


    String htmlurl = "http://share.example/education/Index/jsupapp.html";
    /**
     * initfenxiang appends "&id=" plus the series id, so id 12 yields a link ending in
     * "?page=jgsvid&type=jgsv&id=12".
     */
    String shareurl = htmlurl + "?page=jgsvid&type=jgsv";
    /**
     * Passed to the share call as the page title.
     */
    String webtitle = "";
    /**
     * Starts as "COM" and is replaced by the detail's user_type; only the comment post uses it,
     * while the other requests send "COM" literally.
     */
    private String pubType = "COM";
    /**
     * Last code returned by the collect-status query; 1 means collected. The default 0 makes a tap
     * before the reply arrive at addColl.
     */
    int scSta;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_svid_type);
        // Views must be bound before any request starts, because every callback writes to them.
        ButterKnife.bind(this);
        // Read before the requests below, which all embed it.
        id = getIntent().getStringExtra("id");
        Log.d("jia", "系列视频ID-----" + id);
        initVideo();
        initPl();
        initColl();
        SvidList();
    }

    List<ZhangJieNumBean.DataBean> list2;
    ZhangJieAdapter adapter2;
    /**
     * Loads up to 10 chapters of the series into the chapter list; the adapter is attached first
     * so the list exists even if the request fails.
     */
    public void SvidList() {
        list2 = new ArrayList<>();
        xlRvZj.setLayoutManager(new LinearLayoutManager(this));
        adapter2 = new ZhangJieAdapter(this);
        xlRvZj.setAdapter(adapter2);
        OkHttpUtils.post().url("http://203.0.113.10/education/api/5be4fc2cea7cb")

                .addParams("publish_id", id + "")
                .addParams("limit", "10")
                .build().execute(new StringCallback() {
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
                    // Code 1 carries data; any other code shows the server's msg. A JSONException
                    // is only printed, leaving the list unchanged.
                    if (code == 1) {
                        ZhangJieNumBean zhangJieNumBean = new Gson().fromJson(response, ZhangJieNumBean.class);
                        // Clearing first keeps a repeated call from duplicating chapters.
                        list2.clear();
                        list2.addAll(zhangJieNumBean.getData());
                        adapter2.setNewData(list2);
                    } else {
                        String msg = jsonObject.getString("msg");
                        ToastUtils.showLongToast(SVidTypeActivity.this, "" + msg);
                    }
                } catch (JSONException e1) {
                    e1.printStackTrace();
                }
            }
        });
    }


    /**
     * Fetches the series detail for the current user and fills the header, the player and the
     * fields that buyvideo and the comment post read later.
     */
    private void initVideo() {

        OkHttpUtils.post().url("http://203.0.113.10/education/api/5be4fb8170f3a")
                .addParams("userid", SharedPreferenceUtils.getString("userid"))
                .addParams("id", id + "")
                .addParams("user_type", SharedPreferenceUtils.getString("user_type"))
                .addParams("pub_type", "COM")
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Log.e("zhi", "视频详情" + e);
            }

            // isDestroyed, used below, exists only from API 17.
            @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
            @Override
            public void onResponse(String response, int id) {
                Log.e("zhi", "视频详情....." + response);

                try {
                    JSONObject jsonObject = new JSONObject(response);
                    int code = jsonObject.getInt("code");
                    // All values come from the first entry of data.
                    if (code == 1) {
                        PublishDetailBean publishDetailBean = new Gson().fromJson(response, PublishDetailBean.class);

                        GlideUtil.ShowCircleImg(SVidTypeActivity.this, publishDetailBean.getData().get(0).getIcon(), xlTvPic);
                        title = publishDetailBean.getData().get(0).getTitle();
                        // Example: price 99 is cached as "￥99" for the buy dialog.
                        price1 = "￥" + publishDetailBean.getData().get(0).getPrice();
                        zhangNum = publishDetailBean.getData().get(0).getTotal_chapter();
                        xlTvTitle.setText(publishDetailBean.getData().get(0).getTitle());
                        // The publisher type stored here is what the comment request later sends
                        // as pub_type.
                        pubType = publishDetailBean.getData().get(0).getUser_type();
                        xlTvName.setText(publishDetailBean.getData().get(0).getUser_name());
                        xlTvTime.setText(publishDetailBean.getData().get(0).getPub_time());
                        picurl = publishDetailBean.getData().get(0).getCover();
                        xlTvPrice.setText("￥" + publishDetailBean.getData().get(0).getPrice() + "");

                        // The detail's content field is the video source handed to the player.
                        xlVideoplayer.setUp(publishDetailBean.getData().get(0).getContent(), JCVideoPlayerStandard.SCREEN_LAYOUT_NORMAL, "");
                        // Glide refuses to start a load for a destroyed activity, and this
                        // callback can arrive after the user has left.
                        if (!isDestroyed()) {
                            Glide.with(SVidTypeActivity.this).load(picurl).into(xlVideoplayer.thumbImageView);
                        }else {
                            Log.e("jia","");
                        }
                    } else {
                        String msg = jsonObject.getString("msg");
                        ToastUtils.showLongToast(SVidTypeActivity.this, "" + msg);
                    }
                } catch (JSONException e1) {
                    e1.printStackTrace();
                }
            }
        });

    }


    //热评
    private void initPl() {
        // Fetches hot comments for this series; unlike the other requests, a network failure here
        // is shown to the user as a toast.
        xlRvPl.setLayoutManager(new LinearLayoutManager(this));
        adapter = new PublishAdapter(this);
        xlRvPl.setAdapter(adapter);

        OkHttpUtils.post().url("http://203.0.113.10/education/api/5be4fd51f2bac")
                .addParams("item_id", id + "")
                .addParams("pub_type", "COM")
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                ToastUtils.showLongToast(SVidTypeActivity.this, "网络错误，请稍后再试");
            }

            @Override
            public void onResponse(String response, int id) {
                Log.d("jia", "热评===" + response);
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    int code = jsonObject.getInt("code");
                    if (code == 1) {
                        HotPlBean hotPlBean = new Gson().fromJson(response, HotPlBean.class);
                        hlist.clear();
                        hlist.addAll(hotPlBean.getData());
                        adapter.setNewData(hlist);

                    } else if (code == -1) {
                        svidTvContent.setText("暂无数据");

                    } else {
                        String msg = jsonObject.getString("msg");
                        ToastUtils.showLongToast(SVidTypeActivity.this, "" + msg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });


    }

    /**
     * Opens a bottom sheet built from the fields cached by the detail response. If the detail has
     * not arrived yet, they are blank; with zhangNum "8" the chapter line reads "共8节".
     */
    public void buyvideo() {
        View inflate = View.inflate(this, R.layout.dialog_layout_bottom, null);
        TextView tv_com_name = (TextView) inflate.findViewById(R.id.tv_com_name);
        tv_com_name.setText(title);
        TextView tv_price = (TextView) inflate.findViewById(R.id.tv_price);
        tv_price.setText(price1);
        ImageView iv_cover = (ImageView) inflate.findViewById(R.id.iv_cover);
        Glide.with(this).load(picurl).into(iv_cover);
        TextView tv_jie = (TextView) inflate.findViewById(R.id.tv_jie);
        tv_jie.setText("共" + zhangNum + "节");
        TextView tv_myJinBi = (TextView) inflate.findViewById(R.id.tv_myJinBi);
        TextView tv_chongzhi = (TextView) inflate.findViewById(R.id.tv_chongzhi);
        Button btn_buy = (Button) inflate.findViewById(R.id.btn_buy);
        // A new dialog is built on every call, so each tap shows a fresh sheet.
        Dialog dialog = new Dialog(this);
        dialog.getWindow().setGravity(Gravity.BOTTOM);//显示位置
        dialog.setContentView(inflate);
        btn_buy.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {


            }
        });
        dialog.show();
        Display display = getWindowManager().getDefaultDisplay();//获取屏幕宽度
        // The width is applied after show(), overriding the dialog's default width with the full
        // screen width.
        WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
        layoutParams.width = display.getWidth();//设置dialog宽度为屏幕宽度
        dialog.getWindow().setAttributes(layoutParams);
    }

    /**
     * Single click dispatcher for the back arrow, comment links, buy, comment, share, collect and
     * all-videos views.
     */
    @OnClick({R.id.back, R.id.xl_tv_allpl, R.id.xl_tv_buy, R.id.xl_iv_pl, R.id.xl_iv_share, R.id.xl_iv_sc, R.id.xl_btn_allvideo})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.xl_tv_allpl:
                // The comment list and video list screens receive the same series id under "id".
                startActivity(new Intent(SVidTypeActivity.this, AllPingLunActivity.class).putExtra("id", id));
                break;
            case R.id.xl_tv_buy:
                buyvideo();
                break;
            case R.id.xl_iv_pl:
                initPlPop();
                break;
            // Sharing always goes through the storage-permission check before the share sheet
            // opens.
            case R.id.xl_iv_share:
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    initPermission();
                }else {
                    initPermission();
                }


                break;
            case R.id.xl_iv_sc:
                // Any status other than 1, including the default 0, is treated as not collected
                // and adds; 1 deletes using scId.
                if (scSta != 1) {
                    addColl();
                } else {
                    deleColl();
                }
                break;
            case R.id.xl_btn_allvideo:
                startActivity(new Intent(SVidTypeActivity.this, AllVideoesActivity.class).putExtra("id", id));
                break;
        }
    }



    /**
     * Storage permissions that must be held before sharing; the request code 233 is matched in
     * onRequestPermissionsResult.
     */
    String[] mPermissions = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    List<String> mPermissionList = new ArrayList<>();
    private final int mRequestCode = 233;
    //检查
    private void initPermission() {
        // Reset on each call so results from an earlier check do not linger.
        mPermissionList.clear();

        for (int i = 0; i < mPermissions.length; i++) {
            if (ContextCompat.checkSelfPermission(this, mPermissions[i]) != PackageManager.PERMISSION_GRANTED) {
                mPermissionList.add(mPermissions[i]);
            }

        }
        // If any permission is missing, the whole array is requested, not just the missing ones;
        // if none is missing, the share opens at once.
        if (mPermissionList.size() > 0) {
            ActivityCompat.requestPermissions(this, mPermissions, mRequestCode);
        } else {
            initfenxiang();
        }
    }
    //处理

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        boolean hasPermissionDismiss = false;

        if (requestCode == mRequestCode) {
            // An empty result array, as when the request is interrupted, counts as refused.
            hasPermissionDismiss = grantResults.length == 0;
            for (int i = 0; i < grantResults.length; i++) {
                if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
                    hasPermissionDismiss = true;
                    break;
                }
            }
        }
        // Any refusal shows a toast and skips sharing; only when every permission was granted for
        // code 233 does the share open. Other request codes do neither.
        if (hasPermissionDismiss) {
            Toast.makeText(SVidTypeActivity.this, "请开启权限,否则某些功能不可用", Toast.LENGTH_SHORT).show();
        } else if (requestCode == mRequestCode) {
            initfenxiang();
        }
    }
    //分享
    public void initfenxiang() {
        // Shares the series link with the app icon as thumbnail; the two empty strings fill the
        // remaining share arguments.
        ShareUtils.shareWeb(this, shareurl + "&id=" + id, webtitle, "", "", R.mipmap.aoguolog);
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards every activity result to UMShareAPI so a share started from this screen can
        // finish its callback.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);

    }

    @Override
    public void onBackPressed() {
        // When the player handles back itself, such as leaving full screen, the activity stays
        // open.
        if (JCVideoPlayerStandard.backPress()) {
            return;
        }
        super.onBackPressed();
    }


    @Override
    protected void onPause() {
        super.onPause();
        if (xlVideoplayer != null) {
            // Stops and releases playback whenever the screen leaves the foreground.
            JCVideoPlayerStandard.releaseAllVideos();

        }
    }


    /**
     * Adds this series to the user's collection. On code 1 it updates the icon and re-queries the
     * status so scSta and scId point at the new record; other codes leave the state unchanged.
     */
    private void addColl(){
        OkHttpUtils.post()
                .url("http://203.0.113.10/education/api/5be15e0d13758")
                .addParams("item_type", "STORE")
                .addParams("item_category", "SVID")
                .addParams("pub_type", "COM")
                .addParams("is_catalog", "N")
                .addParams("item_id", id)
                .addParams("user_id", SharedPreferenceUtils.getString("userid"))
                .addParams("user_type", SharedPreferenceUtils.getString("user_type"))
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Log.d("jia","收藏错误--"+e);
            }
            @Override
            public void onResponse(String response, int id) {
                Log.d("jia","添加收藏--"+response);
                AddCollectBean collectBean = new Gson().fromJson(response,AddCollectBean.class);
                if (collectBean.getCode()==1){
                    ToastUtils.showShortToast(SVidTypeActivity.this,"加入收藏成功");
                    xlIvSc.setImageResource(R.mipmap.asf);
                    initColl();
                }
            }
        });
    }
    /**
     * Asks whether the user has collected this series, storing the returned code in scSta; only
     * code 1 carries a record id, which goes to scId.
     */
    private void initColl() {
        OkHttpUtils.post()
                .url("http://203.0.113.10/education/api/5c1cabca23cbd")
                .addParams("item_type", "STORE")
                .addParams("item_category", "SVID")
                .addParams("pub_type", "COM")
                .addParams("is_catalog", "N")
                .addParams("item_id", id)
                .addParams("user_id", SharedPreferenceUtils.getString("userid"))
                .addParams("user_type", SharedPreferenceUtils.getString("user_type"))
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Log.d("jia","收藏错误--"+e);
            }
            @Override
            public void onResponse(String response, int id) {
                Log.d("jia","收藏--"+response);
                IsCollectBean collectBean = new Gson().fromJson(response,IsCollectBean.class);
                // Stored before branching, so any non-1 code, not just 0, later routes the collect
                // button to addColl.
                scSta=collectBean.getCode();
                if (collectBean.getCode()==1){
                    scId=collectBean.getData().getId();
                    xlIvSc.setImageResource(R.mipmap.asf);
                }else {
                    xlIvSc.setImageResource(R.mipmap.sacvv);
                }
            }
        });
    }
    /**
     * Removes the collect record named by scId. The icon is reset whatever the response says, then
     * the status is queried again to resync scSta and scId.
     */
    private void deleColl(){
        OkHttpUtils.post()
                .url("http://203.0.113.10/education/api/5be169067ae62")
                .addParams("id", scId)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Log.d("jia","收藏错误--"+e);
            }
            @Override
            public void onResponse(String response, int id) {
                Log.d("jia","取消收藏--"+response);
                xlIvSc.setImageResource(R.mipmap.sacvv);
                initColl();
            }
        });
    }

    /**
     * Shows a full-screen popup for writing a comment over a translucent black backdrop (alpha
     * 0x60 of 0xFF) and posts the text when the button is pressed.
     */
    private void initPlPop() {
        final View popView = LayoutInflater.from(SVidTypeActivity.this).inflate(R.layout.popwindow_bottom_pl, null);
        final PopupWindow popupWindow = new PopupWindow(popView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setTouchable(true);//PopUpWindow是否可以触屏
        // Focusable so the EditText can take keyboard input and the popup gets key events.
        popupWindow.setFocusable(true);
        popupWindow.setAnimationStyle(R.style.anim_edit_text_popup);

        popupWindow.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
        popView.setBackgroundDrawable(new ColorDrawable(0x60000000));
        final EditText edBody = popView.findViewById(R.id.pop_ed_content);
        final Button button = popView.findViewById(R.id.pop_btn_pl);
        popView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // The panel's top edge and the touch y are both in popView's coordinates. With the
                // panel top at 1200, releasing a touch at y 400 dismisses the popup.
                final int top = popView.findViewById(R.id.ll_pl_popupwindow).getTop();
                int y = (int) event.getY();
                if (event.getAction() == MotionEvent.ACTION_UP && y < top) {
                    popupWindow.dismiss();
                }
                // Every touch on the backdrop is consumed, so nothing beneath the popup reacts.
                return true;

            }
        });
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only zero-length text is rejected; text made only of spaces is still sent.
                if (TextUtils.isEmpty(edBody.getText().toString())) {
                    ToastUtils.showShortToast(SVidTypeActivity.this, "评论内容不能为空");
                } else {

                    // Runs the handler synchronously so time holds the current clock time before
                    // add_time is read below.
                    mHandler.handleMessage(mHandler.obtainMessage(1));
                    OkHttpUtils.post()
                            .url("http://203.0.113.10/education/api/5be15ea3dd073")
                            .addParams("content", edBody.getText().toString())
                            .addParams("item_id", id+"")
                            .addParams("is_catalog", "N")
                            .addParams("pub_type", pubType)
                            .addParams("add_time", time+"")
                            .addParams("user_id", SharedPreferenceUtils.getString("userid"))
                            .addParams("user_type", SharedPreferenceUtils.getString("user_type"))
                            .addParams("item_type", "STOR")
                            .build().execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            Log.d("jia","评论错误--"+e);
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            Log.d("jia","评论返回--"+response);
                            AddCommentBean commentBean = new Gson().fromJson(response,AddCommentBean.class);
                            // On success the popup closes. On failure it stays open with the
                            // server message, so the typed text can be sent again.
                            if (commentBean.getCode()==1){
                                ToastUtils.showShortToast(SVidTypeActivity.this,"完成评价");
                            popupWindow.dismiss();}
                            else {
                                ToastUtils.showShortToast(SVidTypeActivity.this,commentBean.getMsg());
                            }
                        }
                    });

                }
            }
        });

    }
}
