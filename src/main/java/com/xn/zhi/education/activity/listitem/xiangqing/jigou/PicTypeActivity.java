/*
 * Shows the detail screen of a picture post. onCreate binds views, builds two lists, then starts
 * three separate POST requests: the post detail (title, author icon and name, time, content), its
 * hot comments, and whether the current user has collected it. Responses come back asynchronously
 * and fill the views. The collect check stores scSta and scId, and these later decide whether a
 * tap on the collect icon adds or deletes, and which record gets deleted. Comments are posted from
 * a bottom popup, and sharing checks storage permissions before it shares a link built from the
 * post id.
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
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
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
import com.xn.zhi.education.Bean.detailBean.PictureDetailsBean;
import com.xn.zhi.education.R;
import com.xn.zhi.education.activity.listitem.xiangqing.AllPingLunActivity;
import com.xn.zhi.education.adapter.detailAdapter.PicContentAdapter;
import com.xn.zhi.education.adapter.detailAdapter.PublishAdapter;
import com.xn.zhi.education.utils.BaseActivity;
import com.xn.zhi.education.utils.Glide.GlideUtil;
import com.xn.zhi.education.utils.SharedPreferenceUtils;
import com.xn.zhi.education.utils.ToastUtils;
import com.xn.zhi.education.utils.umengutil.ShareUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class PicTypeActivity extends BaseActivity {

    /**
     * Post id, replaced in onCreate by the "id" intent extra and sent with every request and the
     * share link. If the extra is absent it becomes null, and the id + "" params then carry the
     * text "null".
     */
    String id = "";
    @BindView(R.id.pic_tv_title)
    TextView picTvTitle;
    @BindView(R.id.pic_iv_icon)
    ImageView picIvIcon;
    @BindView(R.id.pic_tv_name)
    TextView picTvName;
    @BindView(R.id.pic_tv_time)
    TextView picTvTime;
    @BindView(R.id.pic_rv)
    RecyclerView picRv;//内容列表
    @BindView(R.id.art_tv_allpl)
    TextView artTvAllpl;
    @BindView(R.id.pic_rv_pl)
    RecyclerView picRvPl;
    @BindView(R.id.pic_iv_collect)
    ImageView picIvCollect;
    @BindView(R.id.pic_iv_pinglun)
    ImageView picIvPinglun;
    @BindView(R.id.pic_iv_share)
    ImageView picIvShare;
    @BindView(R.id.pic_tv_content)
    TextView picTvContent;
    /**
     * Starts as "COM" and is overwritten with the author's user type when the detail loads. A
     * comment sent before that response uses "COM".
     */
    private String pubType = "COM";
    /**
     * Id of the user's collect record, set by initColl when the check returns code 1 and sent by
     * deleColl to remove that record.
     */
    private String scId = "";
    /**
     * Time-of-day text that mHandler fills just before a comment is posted, and sent as add_time.
     */
    private String time;
    /**
     * For message what 1, formats the current time with "hh:mm:ss" into time, which is a 12-hour
     * clock, so 13:05:09 becomes "01:05:09". Other message codes leave time unchanged.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                long currentTime = System.currentTimeMillis();
                CharSequence timeStr = DateFormat.format("hh:mm:ss", currentTime);
                DateFormat.format("yyyy-MM-dd", currentTime);
                time = (String) timeStr;
            }
        }
    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must come before initData, which uses picRv and picRvPl.
        ButterKnife.bind(this);
        id = getIntent().getStringExtra("id");

        // initData runs first because it creates the lists and adapters that the request callbacks
        // below clear and refill.
        initData();//适配器的初始化
        getdate();//图片详情的数据初始化
        initPl();//图片评论列表
        initColl();//图片搜藏
        Log.e("zhi", "userid  " + SharedPreferenceUtils.getString("userid"));
        Log.e("zhi", "user_type  " + SharedPreferenceUtils.getString("user_type"));

    }
    /**
     * Backing list for the hot comments adapter. It is cleared and refilled on each successful
     * load.
     */
    List<HotPlBean.DataBean> hlist;
    PublishAdapter adapter;
    List<PictureDetailsBean.DataBean.ContentBean> piclist;
    PicContentAdapter picadapter;
    /**
     * Gives each RecyclerView a vertical LinearLayoutManager and its adapter. The lists stay empty
     * until the requests answer.
     */
    public void initData() {
        //热评列表
        hlist = new ArrayList<>();
        picRvPl.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new PublishAdapter(mContext);
        picRvPl.setAdapter(adapter);
        //内容列表
        piclist = new ArrayList<>();
        picRv.setLayoutManager(new LinearLayoutManager(mContext));
        picadapter = new PicContentAdapter(mContext);
        picRv.setAdapter(picadapter);
    }

    /**
     * Loads the post detail. The body is checked with org.json first, and only code 1 is mapped to
     * PictureDetailsBean, from which only the first data element is used. Any other code shows the
     * server msg in a toast. A body that is not JSON only prints a stack trace and leaves the
     * views unchanged.
     */
    public void getdate() {

        OkHttpUtils.post()
                .url("http://203.0.113.10/education/api/5be4fb8170f3a")
                .addParams("userid", SharedPreferenceUtils.getString("userid"))
                .addParams("id", id + "")
                .addParams("user_type", SharedPreferenceUtils.getString("user_type"))
                .addParams("pub_type", "COM")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        ToastUtils.showLongToast(mContext, "网络错误，请稍后再试");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.e("zhi", "图片详情===" + response);
                        try {
                            JSONObject object = new JSONObject(response);
                            if (object.getInt("code") == 1) {
                                PictureDetailsBean bean = new Gson().fromJson(response, PictureDetailsBean.class);
                                picTvTitle.setText(bean.getData().get(0).getTitle());
                                GlideUtil.ShowCircleImg(mContext, bean.getData().get(0).getIcon(), picIvIcon);
                                picTvName.setText(bean.getData().get(0).getUser_name());
                                // Keeps the author's user type so that later comments are sent
                                // with it as pub_type.
                                pubType = bean.getData().get(0).getUser_type();
                                picTvTime.setText(bean.getData().get(0).getPub_time());
                                // Clearing before addAll makes a repeated load replace the content
                                // instead of appending to it.
                                piclist.clear();
                                piclist.addAll(bean.getData().get(0).getContent());
                                picadapter.setNewData(piclist);
                            } else {
                                ToastUtils.showLongToast(mContext, "" + object.getString("msg"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Loads hot comments for the post. Code 1 fills the list, code -1 writes the no-data text into
     * picTvContent, and any other code shows the server msg.
     */
    public void initPl() {
        //获取热评
        OkHttpUtils.post()
                .url("http://203.0.113.10/education/api/5be4fd51f2bac")
                .addParams("item_id", id+"")
                .addParams("pub_type", "COM")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        ToastUtils.showLongToast(mContext, "网络错误，请稍后再试");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.d("jia", "图片详情热评===" + response);
                        try {
                            JSONObject object = new JSONObject(response);
                            if (object.getInt("code") == 1) {
                                HotPlBean bean = new Gson().fromJson(response, HotPlBean.class);
                                hlist.clear();
                                hlist.addAll(bean.getData());
                                adapter.setNewData(hlist);
                            } else if (object.getInt("code") == -1) {
                                picTvContent.setText("暂无数据");
                            } else {
                                ToastUtils.showLongToast(mContext, "" + object.getString("msg"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * One handler serves four views and picks the action by view id.
     */
    @OnClick({R.id.art_tv_allpl, R.id.pic_iv_collect, R.id.pic_iv_pinglun, R.id.pic_iv_share})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.art_tv_allpl:
                startActivity(new Intent(mContext, AllPingLunActivity.class)
                        .putExtra("id", id)
                );
                break;
            case R.id.pic_iv_collect:
                // scSta holds the last code from initColl. Anything but 1, including the default 0
                // before the check answers, counts as not collected, so the tap adds.
                if (scSta!=1) {
                    addColl();
                } else {
                    deleColl();
                }

                break;
            case R.id.pic_iv_pinglun:
                initPlPop();

                break;
            case R.id.pic_iv_share:
                // On every SDK level a share tap goes through the permission check, which shares
                // at once when both permissions are already granted.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    initPermission();
                } else {
                    initPermission();
                }
                break;
        }
    }

    /**
     * 添加收藏
     */

    private void addColl() {
        // On code 1, sets the collected icon and calls initColl again, so that scSta becomes 1 and
        // scId holds the new record id. A later tap then deletes that record.
        OkHttpUtils.post()
                .url("http://203.0.113.10/education/api/5be15e0d13758")
                .addParams("item_type", "STORE")
                .addParams("item_category", "PIC")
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
                        int code = bean.getCode();
                        if (code == 1) {
                            ToastUtils.showShortToast(mContext, "加入收藏成功");
                            picIvCollect.setImageResource(R.mipmap.asf);
                            initColl();
                        }
                    }
                });
    }

    /**
     * 判断收藏,初始化收藏接口
     */

    private void initColl() {
        // Asks whether the user has collected this post. The response code goes into scSta, and
        // code 1 also stores the record id in scId and shows the collected icon. Any other code
        // shows the not-collected icon.
        OkHttpUtils.post()
                .url("http://203.0.113.10/education/api/5c1cabca23cbd")
                .addParams("item_type", "STORE")
                .addParams("item_category", "PIC")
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
                        scSta=bean.getCode();
                        if (bean.getCode() == 1) {
                            scId = bean.getData().getId();
                            picIvCollect.setImageResource(R.mipmap.asf);
                        }else {
                            picIvCollect.setImageResource(R.mipmap.sacvv);
                        }

                    }
                });
    }
    /**
     * 取消收藏
     */
    private void deleColl() {
        // Deletes the record named by scId. The icon is reset whatever the response says, and
        // initColl then reloads scSta and scId from the server.
        OkHttpUtils.post()
                .url("http://203.0.113.10/education/api/5be169067ae62")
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
                        picIvCollect.setImageResource(R.mipmap.sacvv);
                        initColl();
                    }
                });

    }

    /**
     * Request code that links requestPermissions to the check in onRequestPermissionsResult.
     */
    private final int mRequestCode = 233;

    /**
     * Counts which storage permissions are not yet granted. If at least one is missing it requests
     * both, otherwise it shares straight away. For example, with read granted and write denied,
     * the list holds 1 entry and both are requested.
     */
    private void initPermission() {

        String[] permissions = {

                //READ_EXTERNAL_STORAGE 读取内存卡的权限

                Manifest.permission.READ_EXTERNAL_STORAGE,

                //WRITE_EXTERNAL_STORAGE 写入内存卡的权限

                Manifest.permission.WRITE_EXTERNAL_STORAGE

        };


        // Cleared first so entries from an earlier tap do not count toward this check.
        mPermissionList.clear();

        for (int i = 0; i < permissions.length; i++) {

            if (ContextCompat.checkSelfPermission(this, permissions[i]) != PackageManager.PERMISSION_GRANTED) {

                mPermissionList.add(permissions[i]);

            }

        }


        if (mPermissionList.size() > 0) {//有权限没有通过，需要申请

            ActivityCompat.requestPermissions(this, permissions, mRequestCode);

        } else {

            //说明权限都已经通过，可以做你想做的事情去

            initfenxiang();

        }


    }

    /**
     * Used only to count the permissions still missing.
     */
    List<String> mPermissionList = new ArrayList<>();

    /**
     * Only results for request code 233 are judged. An empty result array, which the platform
     * returns when the request is cancelled, counts as denied, as does any single denial. When
     * nothing was denied, the post is shared.
     */
    @Override

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        boolean hasDenied = false;// 是否有权限被拒绝

        if (mRequestCode == requestCode) {

            hasDenied = grantResults.length == 0;
            for (int i = 0; i < grantResults.length; i++) {

                if (grantResults[i] == PackageManager.PERMISSION_DENIED) {

                    hasDenied = true;

                    break;

                }

            }

        }


        // For any other request code hasDenied stays false and the else-if fails too, so nothing
        // happens.
        if (hasDenied) {

            Toast.makeText(PicTypeActivity.this, "请开启权限,否则某些功能不可用", Toast.LENGTH_SHORT).show();

        } else if (mRequestCode == requestCode) {

            //说明权限都已经通过，可以做你想做的事情去

            initfenxiang();

        }

    }

    String htmlurl = "http://share.example/education/Index/jsupapp.html";

    /**
     * initfenxiang appends the post id to this, so id "42" gives shareurl + "&id=42".
     */
    String shareurl = htmlurl + "?page=jgpic&type=jgp";
    String webtitle = "";

    /**
     * Shares the built link with webtitle as the title, two empty strings and the app's logo
     * drawable.
     */
    public void initfenxiang() {
        ShareUtils.shareWeb(this, shareurl + "&id=" + id, webtitle, "", "", R.mipmap.aoguolog);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes activity results on to the share library, which needs them to finish the share
        // screens it opened.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }




    @Override
    public int setBaseView() {
        return R.layout.activity_pic_type;
    }

    @Override
    public String setTitleText() {
        return "图片详情";
    }

    @Override
    public boolean showTitle() {
        return true;
    }


    /**
     * Last code from the collect check, 0 until initColl answers, where 1 means collected.
     */
    int scSta;

    /**
     * 评论pop窗
     */
    private void initPlPop() {
        // Each call builds a new popup over the whole window. A touch released above the input
        // panel closes it. The send button rejects empty text, stamps the time, and posts the
        // comment, and the popup is dismissed only when the server returns code 1.
        final LayoutInflater inflater = LayoutInflater.from(this);
        final View popView = inflater.inflate(R.layout.popwindow_bottom_pl, null);
        // Filling the whole window lets the dim background cover the activity and lets popView
        // receive touches outside the input panel.
        final PopupWindow popupWindow = new PopupWindow(popView, WindowManager.LayoutParams.FILL_PARENT, WindowManager.LayoutParams.FILL_PARENT);
        //点击外部popupwindow消失
        popupWindow.setTouchable(true);
        // Focus lets the EditText get the keyboard and lets Back dismiss the popup.
        popupWindow.setFocusable(true);
        popupWindow.setAnimationStyle(R.style.anim_edit_text_popup);
        //显示在activity的底部
        popupWindow.showAtLocation(this.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
        //背景半透明
        ColorDrawable dw = new ColorDrawable(0x60000000);
        popView.setBackgroundDrawable(dw);
        final EditText edBody = popView.findViewById(R.id.pop_ed_content);
        Button btnBody = popView.findViewById(R.id.pop_btn_pl);
        popView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // The panel top and the touch y are both relative to popView. With the panel top
                // at 1500 and a release at y 900, the popup closes. Returning true consumes every
                // touch, so nothing reaches the activity underneath.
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
        btnBody.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only zero-length text is rejected, so a comment of just spaces is still sent.
                if (TextUtils.isEmpty(edBody.getText().toString())) {
                    ToastUtils.showShortToast(mContext, "评论内容不能为空");

                } else {
                    // handleMessage is called directly rather than posted, so time is filled
                    // synchronously before the add_time param below reads it.
                    mHandler.handleMessage(mHandler.obtainMessage(1));
                    // Sends the comment with pubType, which is the author type from the detail
                    // response, or "COM" if the detail has not loaded yet.
                    OkHttpUtils.post()
                            .url("http://203.0.113.10/education/api/5be15ea3dd073")
                            .addParams("content", edBody.getText().toString())
                            .addParams("item_id", id + "")
                            .addParams("is_catalog", "N")
                            .addParams("pub_type", pubType)
                            .addParams("add_time", time + "")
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
                                    if (bean.getCode() == 1) {
                                        ToastUtils.showShortToast(mContext, "完成评价");
                                        popupWindow.dismiss();

                                    } else {
                                        // On failure the popup stays open with the typed text, and
                                        // the server msg is shown.
                                        ToastUtils.showShortToast(mContext, bean.getMsg());
                                    }

                                }
                            });

                }
            }
        });
    }


}
