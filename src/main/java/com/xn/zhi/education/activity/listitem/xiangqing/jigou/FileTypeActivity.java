/*
 * Shows the detail page of a published file. onCreate reads the item id from the intent and starts
 * three independent POST requests (detail, hot comments and collect status), and each callback
 * fills its own views. Taps go through onViewClicked to four actions: sharing after a storage
 * permission check, toggling the collect state, opening a comment popup, or opening the full
 * comment list. The collect toggle depends on scSta and scId, which only initColl sets from the
 * server's answer, and both add and delete call initColl again to refresh them.
 */
package com.xn.zhi.education.activity.listitem.xiangqing.jigou;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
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

import com.google.gson.Gson;
import com.umeng.socialize.UMShareAPI;
import com.xn.zhi.education.Bean.detailBean.AddCollectBean;
import com.xn.zhi.education.Bean.detailBean.AddCommentBean;
import com.xn.zhi.education.Bean.detailBean.HotPlBean;
import com.xn.zhi.education.Bean.detailBean.IsCollectBean;
import com.xn.zhi.education.Bean.detailBean.PublishDetailBean;
import com.xn.zhi.education.R;
import com.xn.zhi.education.activity.listitem.xiangqing.AllPingLunActivity;
import com.xn.zhi.education.activity.listitem.xiangqing.DownLoadActivity;
import com.xn.zhi.education.adapter.detailAdapter.PublishAdapter;
import com.xn.zhi.education.utils.BaseActivity;
import com.xn.zhi.education.utils.Glide.GlideUtil;
import com.xn.zhi.education.utils.SharedPreferenceUtils;
import com.xn.zhi.education.utils.ToastUtils;
import com.xn.zhi.education.utils.umengutil.ShareUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class FileTypeActivity extends BaseActivity {
    /**
     * Fields marked BindView are filled by ButterKnife.bind in onCreate and are null before that
     * call.
     */
    @BindView(R.id.file_tv_title)
    TextView fileTvTitle;
    @BindView(R.id.ll)
    LinearLayout ll;
    @BindView(R.id.file_tv_username)
    TextView fileTvUsername;
    @BindView(R.id.file_tv_usertime)
    TextView fileTvUsertime;
    @BindView(R.id.file_tv_name)
    TextView fileTvName;
    @BindView(R.id.file_tv_pic)
    ImageView fileTvPic;
    @BindView(R.id.file_tv_geshi)
    TextView fileTvGeshi;
    @BindView(R.id.ll_download)
    LinearLayout llDownload;
    @BindView(R.id.file_iv_share)
    ImageView fileIvShare;
    @BindView(R.id.file_iv_sc)
    ImageView fileIvSc;
    @BindView(R.id.file_rv_pl)
    RecyclerView fileRvPl;
    @BindView(R.id.file_iv_pl)
    ImageView fileIvPl;
    @BindView(R.id.tv_content)
    TextView tvContent;
    private ProgressDialog mProgressDialog;
    public static final int DOWNLOAD_SUCCESS = 1;
    public static final int DOWNLOAD_ERROR = 2;

    PublishAdapter adapter;

    @BindView(R.id.file_tv_allpl)
    TextView fileTvAllpl;
    private File file1;
    String id;
    /**
     * Backing list for the comment adapter. Each successful hot-comment response clears and
     * refills it, so a repeated load does not append duplicates.
     */
    private List<HotPlBean.DataBean> hlist = new ArrayList<>();
    /**
     * Handles only message 1, which formats the current clock with the hh:mm:ss pattern and stores
     * it in time. The comment button calls handleMessage directly, so this runs synchronously
     * before the request reads time.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    long sysTime = System.currentTimeMillis();
                    CharSequence sysTimeStr1 = DateFormat.format("hh:mm:ss", sysTime);
                    CharSequence sysTimeStr2 = DateFormat.format("yyyy-MM-dd", sysTime);
                    time = (String) sysTimeStr1;
                    break;
            }
        }
    };

    String htmlurl = "http://share.example/education/Index/jsupapp.html";
    /**
     * initfenxiang appends the file id to this base, so for id 42 the query ends with &id=42.
     */
    String shareurl = htmlurl + "?page=jgfile&type=jgf";

    /**
     * Empty until the detail request succeeds, so sharing earlier sends an empty title.
     */
    String webtitle = "";
    /**
     * Id of the collect record. initColl sets it when the item is collected, and deleColl sends it
     * to remove that record.
     */
    private String scId="";

    /**
     * 分享
     */
    List<String> mPermissionList = new ArrayList<>();
    private final int mRequestCode = 233;//权限请求码
    private String time;//点击发表时间
    /**
     * Starts as COM and is replaced by the detail response's user_type. The comment request sends
     * it, so a comment posted before the detail arrives uses COM.
     */
    private String pubType = "COM";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // Where a parameter is built as "" + id, a missing extra is sent as the text null.
        id = getIntent().getStringExtra("id");
        Log.d("jia", "文件ID===" + id);
        // The three requests do not wait on each other; their callbacks can arrive in any order,
        // and each one updates only its own views.
        initRequest();
        initPl();
        initColl();
    }

    private void initRequest() {
        OkHttpUtils.post().url("http://203.0.113.10/education/api/" + "5be4fb8170f3a")
                .addParams("userid", SharedPreferenceUtils.getString("userid"))
                .addParams("id", "" + id)
                .addParams("user_type", SharedPreferenceUtils.getString("user_type"))
                .addParams("pub_type", "COM")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        ToastUtils.showLongToast(FileTypeActivity.this, "网络错误，请稍后再试");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.d("jia", "文件===" + response);
                        // If the data list is empty, the method returns here and the views keep
                        // their layout defaults; otherwise only the first entry is used.
                        PublishDetailBean bean = new Gson().fromJson(response, PublishDetailBean.class);
                        if (bean.getData().isEmpty()) {
                            return;
                        }
                        pubType = bean.getData().get(0).getUser_type();
                        fileTvTitle.setText(bean.getData().get(0).getTitle());
                        webtitle = bean.getData().get(0).getTitle();
                        fileTvUsername.setText(bean.getData().get(0).getUser_name());
                        fileTvUsertime.setText(bean.getData().get(0).getPub_time());
                        fileTvName.setText(bean.getData().get(0).getTitle());
                        GlideUtil.ShowCircleImg(FileTypeActivity.this, bean.getData().get(0).getIcon(), fileTvPic);

                        // Replaces the listener ButterKnife set on ll_download. From now on, taps
                        // open DownLoadActivity with the item's content field as url and no longer
                        // reach onViewClicked.
                        llDownload.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                startActivity(new Intent(mContext, DownLoadActivity.class)
                                        .putExtra("url", bean.getData().get(0).getContent()));
                            }
                        });
                    }
                });
    }

    private void initPl() {
        // The adapter is attached before the request so results can be handed to it as soon as
        // they arrive.
        fileRvPl.setLayoutManager(new LinearLayoutManager(this));
        adapter = new PublishAdapter(this);
        fileRvPl.setAdapter(adapter);

        OkHttpUtils.post().url("http://203.0.113.10/education/api/" + "5be4fd51f2bac")
                .addParams("item_id", "" + id)
                .addParams("pub_type", "COM")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        ToastUtils.showLongToast(FileTypeActivity.this, "网络错误，请稍后再试");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.d("jia", "热评===" + response);
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            // Code 1 fills the list, -1 shows the empty-state text, and any other
                            // code toasts the server's msg. A body that is not JSON or has no code
                            // field throws JSONException and is only logged.
                            if (jsonObject.getInt("code") == 1) {
                                HotPlBean bean = new Gson().fromJson(response, HotPlBean.class);
                                // Clears before adding so the adapter receives exactly the latest
                                // server list.
                                hlist.clear();
                                hlist.addAll(bean.getData());
                                adapter.setNewData(hlist);
                            } else if (jsonObject.getInt("code") == -1) {
                                tvContent.setText("暂无数据");
                            } else {
                                ToastUtils.showLongToast(mContext, "" + jsonObject.getString("msg"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    @OnClick({R.id.file_iv_share, R.id.file_iv_sc,R.id.file_iv_pl, R.id.ll_download,
            R.id.file_tv_allpl})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Sharing always passes through the storage permission check first.
            case R.id.file_iv_share:

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    initPermission();
                } else {
                    initPermission();
                }
                break;
            case R.id.file_iv_sc:
                // scSta holds the last code from initColl. A value of 1 means collected, so the
                // tap deletes; any other value, including the initial 0, adds.
                if (scSta!=1){
                    addColl();
                }else{
                    deleColl();
                }
                break;
            case R.id.file_iv_pl:
                initPlPop();
                break;
            case R.id.ll_download:
                break;
            case R.id.file_tv_allpl:
                // Hands the same item id to the full comment list screen.
                startActivity(new Intent(mContext, AllPingLunActivity.class).putExtra("id", this.id));
                break;
        }
    }

    private void initPermission() {
        String permissions[] = {Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE};
        // Rebuilt on each call so permissions granted since the last check are no longer counted.
        mPermissionList.clear();//清空已经允许的没有通过的权限
        //逐个判断你要的权限是否已经通过
        for (int i = 0; i < permissions.length; i++) {
            if (ContextCompat.checkSelfPermission(this, permissions[i]) != PackageManager.PERMISSION_GRANTED) {
                mPermissionList.add(permissions[i]);//添加还未授予的权限
            }
        }
        //申请权限
        if (mPermissionList.size() > 0) {//有权限没有通过，需要申请
            // Requests the whole array, not only the missing entries; the answer comes back in
            // onRequestPermissionsResult under mRequestCode.
            ActivityCompat.requestPermissions(this, permissions, mRequestCode);
        } else {
            //说明权限都已经通过，可以做你想做的事情去
            initfenxiang();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        boolean hasPermissionDismiss = false;//有权限没有通过
        if (mRequestCode == requestCode) {
            // An empty result array counts as denied, and any single denial in the loop also
            // blocks sharing.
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

            Toast.makeText(this, "请开启权限,否则某些功能不可用", Toast.LENGTH_SHORT).show();
        } else if (mRequestCode == requestCode) {
            //全部权限通过，可以进行下一步操作。。。
            initfenxiang();
        }
    }

    public void initfenxiang() {
        //分享
        ShareUtils.shareWeb(this, shareurl + "&id=" + id, webtitle, "", "", R.mipmap.aoguolog);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards each activity result to the share library so it can finish handling the screen
        // it opened.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    private void addColl() {
        // Adds a collect record for this file. On code 1 the icon changes at once, and initColl
        // then sets scSta and scId from the server so the next tap deletes.
        OkHttpUtils.post().url("http://203.0.113.10/education/api/" + "5be15e0d13758")
                .addParams("item_type", "STORE")
                .addParams("item_category", "FILE")
                .addParams("pub_type", "COM")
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
                        if (bean.getCode() == 1) {
                            ToastUtils.showShortToast(FileTypeActivity.this, "加入收藏成功");
                            fileIvSc.setImageResource(R.mipmap.asf);
                            initColl();
                        }
                    }
                });
    }
    /**
     * Starts at 0, so a tap on the collect icon adds until initColl answers.
     */
    int scSta;
    private void initColl() {
        OkHttpUtils.post().url("http://203.0.113.10/education/api/" + "5c1cabca23cbd")
                .addParams("item_type", "STORE")
                .addParams("item_category", "FILE")
                .addParams("pub_type", "COM")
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
                        // Stored before the branch so onViewClicked sees the latest code even when
                        // it is not 1.
                        scSta=bean.getCode();
                        if (bean.getCode() == 1) {
                            // scId changes only on code 1. After a delete it keeps its old value,
                            // but scSta is then no longer 1, so the next tap adds instead of
                            // deleting.
                            scId = bean.getData().getId();
                            fileIvSc.setImageResource(R.mipmap.asf);
                        } else {
                            fileIvSc.setImageResource(R.mipmap.sacvv);
                        }
                    }
                });
    }

    private void deleColl() {
        // Deletes by scId alone. Any response resets the icon to uncollected, and initColl then
        // reconciles the state with the server.
        OkHttpUtils.post().url("http://203.0.113.10/education/api/" + "5be169067ae62")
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
                        fileIvSc.setImageResource(R.mipmap.sacvv);
                        initColl();
                    }
                });
    }
    private void initPlPop() {
        View view = LayoutInflater.from(this).inflate(R.layout.popwindow_bottom_pl, null);
        // The popup fills the screen. Its translucent root covers the page, and the input panel
        // sits at the bottom.
        final PopupWindow popupWindow = new PopupWindow(view,
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT);

        popupWindow.setTouchable(true);
        // Focusable so the EditText inside can take keyboard input.
        popupWindow.setFocusable(true);
        popupWindow.setAnimationStyle(R.style.anim_edit_text_popup);
        popupWindow.showAtLocation(this.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);//设置PopupWindow位置
        //设置PopupWindow背景色透明
        view.setBackgroundDrawable(new ColorDrawable(0x60000000));
        final EditText edBody = view.findViewById(R.id.pop_ed_content);
        Button btn_pl = view.findViewById(R.id.pop_btn_pl);

        //设置PopupWindow触摸外部区域事件
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // A touch released above the panel's top edge dismisses the popup. For example,
                // with the panel top at 1200, a release at y 800 closes it and one at 1300 does
                // not. Returning true consumes every touch on the background.
                int height = view.findViewById(R.id.ll_pl_popupwindow).getTop();
                int y = (int) event.getY();
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    //这次点击事件后PopupWindow应该隐藏
                    if (y < height) {
                        popupWindow.dismiss();
                    }
                }
                return true;
            }
        });
        btn_pl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Blocks empty comments before any request is made.
                if (TextUtils.isEmpty(edBody.getText().toString())) {
                    ToastUtils.showShortToast(mContext, "评论内容不能为空");
                    return;
                }
                // Runs the handler inline rather than posting, so time holds the current clock
                // when add_time is read below.
                mHandler.handleMessage(mHandler.obtainMessage(1));
                OkHttpUtils.post().url("http://203.0.113.10/education/api/" + "5be15ea3dd073")
                        .addParams("content", edBody.getText().toString())
                        .addParams("item_id", "" + id)
                        .addParams("is_catalog", "N")
                        .addParams("pub_type", pubType)
                        .addParams("add_time", "" + time)
                        .addParams("user_id", SharedPreferenceUtils.getString("userid"))
                        .addParams("user_type", SharedPreferenceUtils.getString("user_type"))
                        .addParams("item_type", "STOR")
                        .build()
                        .execute(new StringCallback() {
                            @Override
                            public void onError(Call call, Exception e, int id) {
                                Log.d("jia", "评论错误--" + e);
                            }

                            @Override
                            public void onResponse(String response, int id) {
                                Log.d("jia", "评论返回--" + response);
                                AddCommentBean bean = new Gson().fromJson(response, AddCommentBean.class);
                                // Only code 1 closes the popup. Otherwise the popup stays open
                                // with the typed text and shows the server's msg.
                                if (bean.getCode() == 1) {
                                    ToastUtils.showShortToast(mContext, "完成评价");
                                    popupWindow.dismiss();
                                } else {
                                    ToastUtils.showShortToast(mContext, bean.getMsg());
                                }
                            }
                        });

            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // peekDecorView returns null when no decor view exists yet, and the keyboard is hidden
        // only when it does exist.
        View view = getWindow().peekDecorView();
        if (null != view) {
            InputMethodManager inputmanger = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            inputmanger.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    @Override
    public int setBaseView() {
        return R.layout.activity_file_type;
    }

    @Override
    public String setTitleText() {
        // Title text shown because showTitle returns true.
        return "文件详情";
    }

    @Override
    public boolean showTitle() {
        return true;
    }

}
