/*
 * Shows an offline course's detail page: onCreate reads the course id from the launching Intent
 * and starts three independent POST requests for the course details, the hot comments and the
 * collect status, and each callback writes its parsed result straight into the bound views. The
 * course id is shared by every request and by the share link. The name, price and cover kept from
 * the details response are reused by the buy dialog, and scSta and scId from the status response
 * decide whether the collect icon adds or deletes. Sharing runs permission check, then a snapshot
 * of the ScrollView, then a share board limited to WeChat and WeChat Moments. The comment popup
 * stamps the current time and posts the text.
 */
package com.xn.zhi.education.activity.listitem.xianxiake;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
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
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.shareboard.SnsPlatform;
import com.umeng.socialize.utils.ShareBoardlistener;
import com.xn.zhi.education.Bean.detailBean.AddCollectBean;
import com.xn.zhi.education.Bean.detailBean.AddCommentBean;
import com.xn.zhi.education.Bean.detailBean.IsCollectBean;
import com.xn.zhi.education.Bean.kecheng.KeChengHotPingLunBean;
import com.xn.zhi.education.Bean.kecheng.KeChengXiangQingBean;
import com.xn.zhi.education.R;
import com.xn.zhi.education.adapter.kecheng.KeChengHotAdapter;
import com.xn.zhi.education.utils.BaseActivity;
import com.xn.zhi.education.utils.Glide.GlideUtil;
import com.xn.zhi.education.utils.SharedPreferenceUtils;
import com.xn.zhi.education.utils.ToastUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 线下课程详情
 */

public class XianXiaKeChengXiangQingActivity extends BaseActivity {

    /**
     * Hot comment list, given a vertical layout manager and an empty adapter by initData before
     * any response can fill it.
     */
    @BindView(R.id.Hot_rv)
    RecyclerView HotRv;
    @BindView(R.id.xxkc_iv_share)
    ImageView xxkcIvShare;
    @BindView(R.id.xxkc_iv_sc)
    ImageView xxkcIvSc;
    @BindView(R.id.xxkc_iv_pl)
    ImageView xxkcIvPl;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_kecheng_Name)
    TextView tvKechengName;
    @BindView(R.id.tv_jieshao)
    TextView tvJieshao;
    @BindView(R.id.tv_com_name)
    TextView tvComName;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.xxkc_tv_buy)
    TextView xxkcTvBuy;
    @BindView(R.id.iv_cover)
    ImageView ivCover;
    @BindView(R.id.iv_icon)
    ImageView ivIcon;
    @BindView(R.id.tv_AllPingLun)
    TextView tvAllPingLun;
    @BindView(R.id.tv_nothing)
    TextView tvNothing;
    @BindView(R.id.iv_guanzhu)
    ImageView ivGuanzhu;
    /**
     * The page area rendered into the share thumbnail by convertBitmap.
     */
    @BindView(R.id.ll_share)
    ScrollView llShare;
    @BindView(R.id.tv_shangke_tiem)
    TextView tvShangkeTiem;
    @BindView(R.id.tv_shangke_tiemt)
    TextView tvShangkeTiem2;
    @BindView(R.id.shangke_address)
    TextView shangkeAddress;

    /**
     * Course id from the Intent extra "id", sent as id or item_id by the detail, comment, collect
     * and status requests and appended to the share URL; getStringExtra replaces the empty default
     * with null when the extra is absent.
     */
    String kechengid = "";
    /**
     * Backing list for the adapter, cleared and refilled on each successful hot-comment response.
     */
    List<KeChengHotPingLunBean.DataBean> list;
    KeChengHotAdapter adapter;

    /**
     * Time stamp set by mHandler just before a comment is posted and sent as add_time.
     */
    String time;
    /**
     * Last code from the collect-status response; onViewClicked treats 1 as collected, so the
     * initial 0 and any other code lead to an add.
     */
    int scSta;//是否收藏
    /**
     * Id of the collection record, filled only when a status response has code 1; deleColl sends
     * it, so it stays "" until then.
     */
    String scId = "";
    /**
     * Name and price are set by the details response and read by the buy dialog, so the dialog
     * shows the course data only after that response has arrived.
     */
    String KechengName;
    String kechengPrice;
    String htmlurl = "http://share.example/education/Index/jsupapp.html";
    /**
     * initfenxiang appends "&id=" and the course id, so id 42 gives htmlurl +
     * "?page=kecheng&type=kexq&id=42".
     */
    String shareurl = htmlurl+"?page=kecheng&type=kexq";
    /**
     * Cover image URL from the details response, reloaded into the buy dialog's image.
     */
    String kechengivcover = "";

    @Override
    public int setBaseView() {
        return R.layout.activity_xian_xia_ke_cheng;
    }

    @Override
    public String setTitleText() {
        return "线下课程详情";
    }

    @Override
    public boolean showTitle() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // Read before any request is built, because every request below sends this id.
        kechengid = getIntent().getStringExtra("id");
        Log.d("jia", "kecheng---" + kechengid);
        // Creates the list and adapter before hot() is called, so its response always has a target
        // to fill.
        initData();
        kechengXangQing();
        hot();
        initColl();
    }

    /**
     * Receives the answer to the storage request made in initPermission.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        boolean shouldshow = false;

        // Only results for request code 233 are checked. For any other code shouldshow stays false
        // and the snapshot and share board open anyway.
        if (mRequestCode == requestCode) {
            for (int i = 0; i < grantResults.length; i++) {
                if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
                    shouldshow = true;
                    break;
                }
            }
        }
        // A single denied permission is enough to show the hint and skip sharing for this tap.
        if (shouldshow) {
            Toast.makeText(this, "请开启权限,否则某些功能不可用", Toast.LENGTH_SHORT).show();
        } else {
            convertBitmap();
        }
    }

    /**
     * Creates the backing list and an empty adapter and attaches them to the hot-comment
     * RecyclerView with a vertical LinearLayoutManager.
     */
    public void initData() {
        list = new ArrayList<>();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        HotRv.setLayoutManager(linearLayoutManager);
        adapter = new KeChengHotAdapter(mContext);
        HotRv.setAdapter(adapter);
    }

    /**
     * Posts the course id and, when the response code is 1, parses the whole body with Gson,
     * stores name, price and cover for later use and fills the header views; other codes change
     * nothing on screen.
     */
    public void kechengXangQing() {
        Map<String, String> params = new HashMap<>();
        params.put("id", kechengid);
        OkHttpUtils.post().url("http://203.0.113.10/education/api/5bf8f982e4cbc").params(params).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Log.e("zhi", "课程详情" + e);
                ToastUtils.showShortToast(mContext, R.string.wangluoyichang);
            }

            @Override
            public void onResponse(String response, int id) {
                Log.e("zhi", "课程详情......" + response);
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // getInt throws JSONException when "code" is missing or not numeric, which
                    // lands in the catch below and leaves the page unfilled.
                    if (jsonObject.getInt("code") == 1) {
                        KeChengXiangQingBean bean = new Gson().fromJson(response, KeChengXiangQingBean.class);
                        kechengivcover = bean.getData().getCover();
                        KechengName = bean.getData().getCurriculum_name();
                        // The currency sign is prefixed here, so a price of 99 is stored as "￥99"
                        // and buyKeCheng shows it without adding another sign.
                        kechengPrice = "￥" + bean.getData().getPrice();
                        GlideUtil.ShowRoundCornerImg(mContext, bean.getData().getCover(), 5, ivCover);
                        GlideUtil.ShowCircleImg(mContext, bean.getData().getIcon(), ivIcon);
                        tvPrice.setText("￥" + bean.getData().getPrice());
                        tvKechengName.setText(bean.getData().getCurriculum_name());
                        tvJieshao.setText(bean.getData().getIntro());
                        tvComName.setText(bean.getData().getUser_name());
                        tvTime.setText(bean.getData().getAdd_time());
                        // Joins the course start and end times with " - " into one line.
                        tvShangkeTiem.setText(bean.getData().getCurriculum_start_time() + " - " + bean.getData().getCurriculum_end_time());
                        tvShangkeTiem2.setText("每天" + bean.getData().getLesson_time());
                        shangkeAddress.setText("上课地址:" + bean.getData().getAddress());
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    public void zhifubaopay() {
        Map<String, String> params = new HashMap<>();
        params.put("price", "biz_agent");
        params.put("role_type", "sdkPay");
        params.put("user_id", "");
        params.put("r_type", "1");
        OkHttpUtils.post().url("http://203.0.113.10/education/api/5be4fc2cea7cb").params(params).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
            }

            @Override
            public void onResponse(String response, int id) {
            }
        });
    }

    /**
     * Requests page 1 of the hot comments for this course. Code 1 replaces the list, code -1 sets
     * tvNothing to "暂无数据", and any other code toasts the server's msg.
     */
    public void hot() {
        Map<String, String> params = new HashMap<>();
        params.put("pagenum", "1");
        params.put("limit", "");
        params.put("item_id", kechengid);
        params.put("pub_type", "COM");
        params.put("item_type", "CUR");
        OkHttpUtils.post().url("http://203.0.113.10/education/api/5be4fd51f2bac").params(params).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Log.e("zhi", "课程详情热门" + e);
                ToastUtils.showShortToast(mContext, R.string.wangluoyichang);
            }

            @Override
            public void onResponse(String response, int id) {
                Log.e("zhi", "课程详情热门评论...." + response);
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    if (jsonObject.getInt("code") == 1) {
                        KeChengHotPingLunBean bean = new Gson().fromJson(response, KeChengHotPingLunBean.class);
                        // Clearing first keeps a repeated call from appending the same comments
                        // twice.
                        list.clear();
                        list.addAll(bean.getData());
                        adapter.setNewData(list);
                    } else if (jsonObject.getInt("code") == -1) {
                        tvNothing.setText("暂无数据");
                    } else {
                        ToastUtils.showLongToast(mContext, "" + jsonObject.getString("msg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Builds a bottom sheet dialog from dialog_layout_bottom, fills its name, price and cover from
     * the fields stored by the details response, and routes the buy button to zhifubaopay.
     */
    public void buyKeCheng() {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(mContext);
        //获取dialog布局
        View view = View.inflate(this, R.layout.dialog_layout_bottom,null);
        alertDialog.setView(view);

        //获取控件
        TextView comName = (TextView) view.findViewById(R.id.tv_com_name);
        TextView price = (TextView) view.findViewById(R.id.tv_price);
        ImageView ivCover = (ImageView) view.findViewById(R.id.iv_cover);
        TextView jie = (TextView) view.findViewById(R.id.tv_jie);
        TextView myJB = (TextView) view.findViewById(R.id.tv_myJinBi);
        TextView chongzhi = (TextView) view.findViewById(R.id.tv_chongzhi);
        Button button = (Button) view.findViewById(R.id.btn_buy);

        comName.setText(KechengName);
        // kechengPrice already carries the currency sign
        price.setText(kechengPrice);
        //加载图片
        GlideUtil.ShowRoundCornerImg(mContext,kechengivcover, 5,ivCover);

        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                zhifubaopay();
            }
        });

        // The dialog is shown first and its window adjusted afterwards: bottom gravity plus the
        // full display width make it a full-width sheet at the screen bottom.
        AlertDialog dialog = alertDialog.create();
        dialog.show();
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        //设置对话框的大小
        Display d = getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams p = dialog.getWindow().getAttributes();
        p.width = d.getWidth();
        dialog.getWindow().setAttributes(p);
    }


    /**
     * Single click dispatcher for the comment list link, share, collect, comment, follow and buy
     * views.
     */
    @OnClick({R.id.tv_AllPingLun, R.id.xxkc_iv_share, R.id.xxkc_iv_sc, R.id.xxkc_iv_pl, R.id.iv_guanzhu,R.id.xxkc_tv_buy})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_AllPingLun:
                startActivity(new Intent(mContext, XianXiaAllPingLunActivity.class).putExtra("id",kechengid));
                break;
            case R.id.xxkc_iv_sc:
                // scSta toggles the action: 1 (collected) deletes the record by scId, anything
                // else adds a new one.
                if (scSta != 1) {
                    addColl();
                } else {
                    deleColl();
                }
                break;
            case R.id.xxkc_iv_share:
                // Both API levels take the same route through initPermission, which leads to the
                // snapshot and the share board.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    initPermission();
                } else {
                    initPermission();
                }
                break;
            case R.id.xxkc_iv_pl:
                initPlPop();
                break;
            case R.id.iv_guanzhu:
                break;
            case R.id.xxkc_tv_buy:
                buyKeCheng();
                break;
            default:
                break;
        }
    }

    //点击分享
    private UMShareListener shareListener = new UMShareListener() {
        /**
         * @descrption 分享开始的回调
         * @param platform 平台类型
         */
        @Override
        public void onStart(SHARE_MEDIA platform) {
            Toast.makeText(XianXiaKeChengXiangQingActivity.this, "开始分享", Toast.LENGTH_LONG).show();
        }

        /**
         * @descrption 分享成功的回调
         * @param platform 平台类型
         */
        @Override
        public void onResult(SHARE_MEDIA platform) {
            Toast.makeText(XianXiaKeChengXiangQingActivity.this, "分享成功了", Toast.LENGTH_LONG).show();
        }

        /**
         * @descrption 分享失败的回调
         * @param platform 平台类型
         * @param t        错误原因
         */
        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            // If t has no message the toast text ends in "null", since string concatenation prints
            // a null reference that way.
            Toast.makeText(XianXiaKeChengXiangQingActivity.this, "分享失败了" + t.getMessage(), Toast.LENGTH_LONG).show();
        }

        /**
         * @descrption 分享取消的回调
         * @param platform 平台类型
         */
        @Override
        public void onCancel(SHARE_MEDIA platform) {
            Toast.makeText(XianXiaKeChengXiangQingActivity.this, "分享取消了", Toast.LENGTH_LONG).show();
        }
    };

    /**
     * Rebuilt by initfenxiang on every share tap; open() then shows its board.
     */
    private ShareAction mShareAction;
    /**
     * Request code passed to requestPermissions and matched in onRequestPermissionsResult.
     */
    private final int mRequestCode = 233;

    /**
     * Collects the storage permissions not yet granted. If any is missing it requests both (the
     * full array, not only the missing ones) and waits for the callback; otherwise it goes
     * straight to the snapshot.
     */
    private void initPermission() {
        String permissions[] = {Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE};
        // Cleared so entries from an earlier tap do not trigger a request for permissions that are
        // now granted.
        mPermissionList.clear();
        for (int i = 0; i < permissions.length; i++) {
            if (ContextCompat.checkSelfPermission(this, permissions[i]) != PackageManager.PERMISSION_GRANTED) {
                mPermissionList.add(permissions[i]);
            }
        }
        if (mPermissionList.size() > 0) {//有权限没有通过，需要申请
            ActivityCompat.requestPermissions(this, permissions, mRequestCode);
        } else {
            convertBitmap();
        }
    }

    /**
     * Snapshot taken on each share tap and used later as the thumbnail when a platform is picked
     * on the board.
     */
    Bitmap mWXShareBitmap;

    /**
     * Order matters: the bitmap must exist before the board callback can read it, and mShareAction
     * must be built before open() is called.
     */
    public void convertBitmap() {
        mWXShareBitmap = view2Bitmap(llShare);
        initfenxiang();
        mShareAction.open();
    }

    /**
     * Creates a share board listing WeChat and WeChat Moments; picking one builds a web link for
     * this course with a fixed title, description and the snapshot as thumbnail, and shares it to
     * that platform with shareListener reporting the outcome.
     */
    public void initfenxiang() {
        mShareAction = new ShareAction(XianXiaKeChengXiangQingActivity.this)
                .setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE)
                .setShareboardclickCallback(new ShareBoardlistener() {
                    @Override
                    public void onclick(SnsPlatform snsPlatform, SHARE_MEDIA share_media) {
                        UMWeb web = new UMWeb(shareurl + "&id=" + kechengid);
                        web.setTitle("来自示例书院的分享");
                        web.setDescription("来自示例书院文章");
                        web.setThumb(new UMImage(XianXiaKeChengXiangQingActivity.this, mWXShareBitmap));
                        new ShareAction(XianXiaKeChengXiangQingActivity.this).withMedia(web)
                                .setPlatform(share_media)
                                .setCallback(shareListener)
                                .share();
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards results to the Umeng share API so it can finish a share that returns through an
        // activity result and fire shareListener.
        UMShareAPI.get(XianXiaKeChengXiangQingActivity.this).onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Returns null for a null view; otherwise draws the background (or white) and then the view
     * into a new bitmap of the view's current size.
     */
    public static Bitmap view2Bitmap(View v) {
        if (v == null) {
            return null;
        }
        // ARGB_8888 takes 4 bytes per pixel, so a 1080 x 1920 view needs 8,294,400 bytes; a view
        // not yet laid out with zero width or height makes createBitmap throw
        // IllegalArgumentException.
        Bitmap bitmap = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Drawable bgDrawable = v.getBackground();
        if (bgDrawable != null) {
            bgDrawable.draw(canvas);
        } else {
            // Without a background the bitmap would keep its initial transparent pixels, so it is
            // filled white first.
            canvas.drawColor(Color.WHITE);
        }
        v.draw(canvas);
        return bitmap;
    }

    //评论
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    long times = System.currentTimeMillis();
                    // "hh" is the 12-hour clock in Android's DateFormat, so 3:05:09 in the
                    // afternoon gives "03:05:09".
                    CharSequence timeStr = DateFormat.format("hh:mm:ss", times);
                    CharSequence dateStr = DateFormat.format("yyyy-MM-dd", times);
                    time = String.valueOf(timeStr);

                    break;
            }
        }
    };

    /**
     * Opens a full-screen comment popup anchored at the bottom. A tap released above the comment
     * panel closes it; the send button posts non-empty text with the current time and closes the
     * popup when the server answers code 1.
     */
    private void initPlPop() {
        final View view = LayoutInflater.from(this).inflate(R.layout.popwindow_bottom_pl, null);
        final PopupWindow popupWindow = new PopupWindow(view, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        popupWindow.setTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.setAnimationStyle(R.style.anim_edit_text_popup);
        popupWindow.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
        // 0x60 is an alpha of 96 out of 255, roughly 38 percent opaque black behind the panel.
        view.setBackgroundDrawable(new ColorDrawable(0x60000000));
        final EditText edBody = view.findViewById(R.id.pop_ed_content);
        Button bn = view.findViewById(R.id.pop_btn_pl);
        //外部点击事件
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                View top = view.findViewById(R.id.ll_pl_popupwindow);
                // Both this value and event.getY() are measured in the popup root's coordinates,
                // so they can be compared directly.
                int height_top = top.getTop(); //获取顶部菜单最顶部的点， 点到列表顶部的距离。
                int y = (int) event.getY();
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (y < height_top) { // 凡是在菜单外面，都dismiss，
                        popupWindow.dismiss();
                    }
                }
                // Returning true consumes every touch on the root, including touches inside the
                // panel area that reach it.
                return true;
            }
        });
        bn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only a truly empty field is rejected; text made only of spaces is still sent.
                if (!TextUtils.isEmpty(edBody.getText().toString())) {
                    mHandler.handleMessage(mHandler.obtainMessage(1));
                    OkHttpUtils.post().url("http://203.0.113.10/education/api/5be15ea3dd073")
                            .addParams("content", edBody.getText().toString())
                            .addParams("item_id", "" + kechengid)
                            .addParams("is_catalog", "N")
                            .addParams("pub_type", "COM")
                            .addParams("add_time", "" + time)
                            .addParams("user_id", SharedPreferenceUtils.getString("userid"))
                            .addParams("user_type", SharedPreferenceUtils.getString("user_type"))
                            .addParams("item_type","CUR")
                            .build().execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            Log.d("jia", "评论错误--" + e);
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            Log.d("jia", "评论返回--" + response);
                            // On code 1 the popup closes; otherwise it stays open and the server's
                            // msg is shown.
                            AddCommentBean bean = new Gson().fromJson(response, AddCommentBean.class);
                            if (bean.getCode() == 1) {
                                ToastUtils.showShortToast(mContext, "完成评价");
                                popupWindow.dismiss();
                            } else {
                                ToastUtils.showShortToast(mContext, bean.getMsg());
                            }
                        }
                    });
                } else {
                    ToastUtils.showShortToast(mContext, "评论内容不能为空");
                }
            }
        });
    }

    //添加收藏
    private void addColl() {
        OkHttpUtils.post().url("http://203.0.113.10/education/api/5be15e0d13758")
                .addParams("item_type", "STORE")
                .addParams("item_category", "CUR")
                .addParams("pub_type", "COM")
                .addParams("is_catalog", "N")
                .addParams("item_id", kechengid)
                .addParams("user_id", SharedPreferenceUtils.getString("userid"))
                .addParams("user_type", SharedPreferenceUtils.getString("user_type"))
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Log.d("jia", "收藏错误--" + e);
            }

            @Override
            public void onResponse(String response, int id) {
                Log.d("jia", "添加收藏--" + response);
                AddCollectBean collectBean = new Gson().fromJson(response, AddCollectBean.class);
                if (collectBean.getCode() == 1) {
                    ToastUtils.showShortToast(mContext, "加入收藏成功");
                    xxkcIvSc.setImageResource(R.mipmap.asf);
                    // The add response does not set scSta or scId, so the status query fetches
                    // them; without it the next tap would add again instead of deleting.
                    initColl();
                }
            }
        });
    }

    /**
     * Queries whether this user has collected the course, stores the response code in scSta, and
     * on code 1 keeps the record id in scId and shows the asf icon; otherwise shows the sacvv
     * icon.
     */
    private void initColl() {
        OkHttpUtils.post().url("http://203.0.113.10/education/api/5c1cabca23cbd")
                .addParams("item_type", "STORE")
                .addParams("item_category", "CUR")
                .addParams("pub_type", "COM")
                .addParams("is_catalog", "N")
                .addParams("item_id", kechengid)
                .addParams("user_id", SharedPreferenceUtils.getString("userid"))
                .addParams("user_type", SharedPreferenceUtils.getString("user_type"))
                .build().execute(new StringCallback() {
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
                    scId = bean.getData().getId();
                    xxkcIvSc.setImageResource(R.mipmap.asf);
                } else {
                    xxkcIvSc.setImageResource(R.mipmap.sacvv);
                }
            }
        });
    }

    /**
     * Deletes the collection record by scId. Every response, whatever its code, resets the icon
     * and re-queries the status, so scSta and scId follow the server.
     */
    private void deleColl() {
        OkHttpUtils.post().url("http://203.0.113.10/education/api/5be169067ae62")
                .addParams("id", scId)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Log.d("jia", "收藏错误--" + e);
            }

            @Override
            public void onResponse(String response, int id) {
                Log.d("jia", "取消收藏--" + response);
                xxkcIvSc.setImageResource(R.mipmap.sacvv);
                initColl();
            }
        });
    }

    /**
     * Scratch list of ungranted permissions, rebuilt by initPermission on each call; only its size
     * is used.
     */
    List<String> mPermissionList = new ArrayList<>();

}
