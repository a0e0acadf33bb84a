/*
 * Shows one article's detail screen and lets the reader comment on it, collect it, share it,
 * translate it and look up or hear selected words. onCreate binds the views, then starts four
 * independent POST requests: the article itself (which then requests its translation), its hot
 * comments and its collected state, and it installs the text-selection menu. The callbacks write
 * the results into the bound views and into shared fields: scSta and scId drive the collect
 * toggle, pubType tags new comments, and selectedText and translateBean feed the word popup.
 * Sharing goes through a storage-permission check first, and results from the share screen are
 * forwarded to the Umeng SDK.
 */
package com.xn.zhi.education.activity.listitem.xiangqing.jigou;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.util.Log;
import android.view.ActionMode;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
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

import com.google.gson.Gson;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.umeng.socialize.UMShareAPI;
import com.xn.zhi.education.Bean.TranslateContentBean;
import com.xn.zhi.education.Bean.detailBean.AddCollectBean;
import com.xn.zhi.education.Bean.detailBean.AddCommentBean;
import com.xn.zhi.education.Bean.detailBean.HotPlBean;
import com.xn.zhi.education.Bean.detailBean.IsCollectBean;
import com.xn.zhi.education.Bean.detailBean.PublishDetailBean;
import com.xn.zhi.education.Bean.studysapcebean.AddNewBean;
import com.xn.zhi.education.Bean.studysapcebean.TranslateBean;
import com.xn.zhi.education.R;
import com.xn.zhi.education.activity.listitem.xiangqing.AllPingLunActivity;
import com.xn.zhi.education.adapter.detailAdapter.PublishAdapter;
import com.xn.zhi.education.utils.BaseActivity;
import com.xn.zhi.education.utils.Glide.GlideUtil;
import com.xn.zhi.education.utils.SharedPreferenceUtils;
import com.xn.zhi.education.utils.TTSUtils;
import com.xn.zhi.education.utils.ToastUtils;
import com.xn.zhi.education.utils.umengutil.ShareUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Layout, title and title-bar visibility come from the three BaseActivity overrides; every network
 * result is applied to the views inside asynchronous OkHttpUtils callbacks.
 */
public class ArtTypeActivity extends BaseActivity {
    @BindView(R.id.art_tv_title)
    TextView artTvTitle;
    @BindView(R.id.art_iv_icon)
    ImageView artIvIcon;
    @BindView(R.id.art_tv_name)
    TextView artTvName;
    @BindView(R.id.art_tv_time)
    TextView artTvTime;
    @BindView(R.id.art_tv_content)
    TextView tvContent;
    @BindView(R.id.art_tv_body)
    TextView artTvBody;
    @BindView(R.id.art_iv_pinglun)
    ImageView artIvPinglun;
    @BindView(R.id.art_iv_share)
    ImageView artIvShare;
    @BindView(R.id.art_iv_collect)
    ImageView artIvCollect;
    @BindView(R.id.art_rv_pl)
    RecyclerView artRvPl;
    @BindView(R.id.art_tv_allpl)
    TextView artTvAllpl;
    @BindView(R.id.art_tv_translatebody)
    TextView artTvTranslatebody;
    /**
     * Article id taken from the launching Intent's "id" extra. It is sent to every request and to
     * AllPingLunActivity, and it is appended to the share link.
     */
    String id;
    /**
     * Server id of this user's collect record. It is filled only when initColl gets code 1 and
     * stays "" until then; deleColl sends it as the record to remove.
     */
    String scId = "";
    PublishAdapter adapter;
    /**
     * Backing list for the hot-comment adapter. It is cleared and refilled on each successful
     * response, so it never holds two pages at once.
     */
    List<HotPlBean.DataBean> hlist = new ArrayList<>();
    /**
     * Message 1 stamps the field time with the current clock, e.g. 3:05:09 in the afternoon
     * becomes "03:05:09" because "hh" is a 12-hour field with no date. The comment button calls
     * handleMessage directly rather than posting, so time is set before the comment request reads
     * it.
     */
    private Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    long sysTime = System.currentTimeMillis();//获取系统时间
                    CharSequence sysTimeStr = DateFormat.format("hh:mm:ss", sysTime);//时间显示格式
                    DateFormat.format("yyyy-MM-dd", sysTime);//时间显示格式
                    time = (String) sysTimeStr;
                    break;
            }
        }
    };
    TextView tvYinbiao;
    TextView tvTrans;
     /**
      * Holds the article body once the detail request succeeds; it stays "" if the response has no
      * data.
      */
     String content="";
    /**
     * Starts as "COM" and is replaced by the author's user_type from the detail response. The
     * comment request sends it as pub_type, so a comment posted before the detail arrives carries
     * "COM".
     */
    String pubType = "COM";
    String htmlurl = "http://share.example/education/Index/jsupapp.html";
     /**
      * Share link base: htmlurl plus a fixed page and type query, to which initfenxiang appends
      * the article id.
      */
     String shareurl = htmlurl+"?page=jgart&type=jga";
    String webtitle = "";
    /**
     * Result of the most recent word lookup. The sound button in the word popup reads its
     * pronunciation URL and does nothing while it is null.
     */
    TranslateBean translateBean;
    /**
     * Last code returned by the is-collected check; 1 means collected. It starts at 0, so a tap on
     * the collect icon before that check answers takes the add path.
     */
    int scSta;
    /**
     * Reused by initPermission, which clears it and refills it with the permissions not yet
     * granted on each call.
     */
    List<String> mPermissionList = new ArrayList<>();

    private final int mRequestCode = 233;//权限请求码
    String selectedText;//查看单个单词含义
    /**
     * Clock string written by mHandler just before a comment is posted and sent as add_time.
     */
    String time;
    /**
     * One player shared by every word popup; each play resets it, and it is released only in
     * onDestroy.
     */
    MediaPlayer mediaPlayer = new MediaPlayer();

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mediaPlayer.release();
    }

    @Override
    public int setBaseView() {
        return R.layout.activity_art_type;
    }

    @Override
    public String setTitleText() {
        return "文章详情";
    }

    @Override
    public boolean showTitle() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views must be bound before the requests below start, because their callbacks write
        // straight into these fields.
        ButterKnife.bind(this);
        id = getIntent().getStringExtra("id");
        Log.d("jia","diididid--"+id);
        // Initialises the universal image loader with defaults; URLImageParser depends on
        // ImageLoader.getInstance() being ready.
        ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this));
        // The three requests run in parallel and their responses may arrive in any order; each one
        // touches only its own views and fields.
        initRequest();
        initPl();
        initColl();
        inintAddGlossary();
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes results from the share screens back to the Umeng SDK so it can finish or report
        // the share.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }
    /**
     * Replaces the selection menu of the article body with selection_action_menu. One item reads
     * the selected text aloud through TTSUtils; the other opens the word-lookup popup for it.
     */
    private void inintAddGlossary() {
        //自定义ActionMode回调，添加自定义选项
        artTvBody.setCustomSelectionActionModeCallback(new ActionMode.Callback() {
            @Override
            public boolean onCreateActionMode(ActionMode mode, Menu menu) {
                MenuInflater menuInflater = mode.getMenuInflater();
                /*创建 菜单样式 */
                menuInflater.inflate(R.menu.selection_action_menu, menu);
                return true;
            }

            @Override
            public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
                MenuInflater menuInflater = mode.getMenuInflater();
                /*准备 菜单样式 */
                menu.clear();
                menuInflater.inflate(R.menu.selection_action_menu, menu);
                return true;
            }

            @Override
            public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
                // Both items work out the same range. If the body is not focused, min 0 and max
                // length() select the whole text. Otherwise the ends are ordered so that a
                // backward selection from 10 to 4 gives min 4 and max 10, and a missing selection
                // (-1) clamps to 0 and yields an empty string.
                switch (item.getItemId()) {
                    case R.id.Informal22:
                        if (artTvBody == null) {
                            return false;
                        }
                        int min = 0;
                        int max = artTvBody.length();

                        if (artTvBody.isFocused()) {
                            final int selStart = artTvBody.getSelectionStart();
                            final int selEnd = artTvBody.getSelectionEnd();

                            min = Math.max(0, Math.min(selStart, selEnd));
                            max = Math.max(0, Math.max(selStart, selEnd));
                        }
                         selectedText = String.valueOf(artTvBody.getText().subSequence(min, max));
                        // Speaks the selected text, then closes the action mode so the selection
                        // handles disappear.
                        TTSUtils.du(ArtTypeActivity.this, selectedText);
                        mode.finish();
                        break;
                    case R.id.Informal33://关键单词
                        if (artTvBody == null) {
                            return false;
                        }
                        int min1 = 0;
                        int max1 = artTvBody.length();

                        if (artTvBody.isFocused()) {
                            final int selStart = artTvBody.getSelectionStart();
                            final int selEnd = artTvBody.getSelectionEnd();

                            min1 = Math.max(0, Math.min(selStart, selEnd));
                            max1 = Math.max(0, Math.max(selStart, selEnd));
                        }
                         selectedText = String.valueOf(artTvBody.getText().subSequence(min1, max1));
                        // selectedText must be set before initPop, which shows it and uses it as
                        // the lookup query.
                        initPop();
                        mode.finish();
                        break;
                }
                // Every item ends here with false, including the two handled above, after
                // mode.finish() has already run for them.
                return false;
            }

            @Override
            public void onDestroyActionMode(ActionMode mode) {

            }
        });
    }
    /**
     * Attaches the adapter first so the list exists even if the request fails, then loads page 1
     * of the hot comments for this article with pub_type "COM".
     */
    private void initPl() {
        artRvPl.setLayoutManager(new LinearLayoutManager(this));
        adapter = new PublishAdapter(this);
        artRvPl.setAdapter(adapter);

        //热门评论
        OkHttpUtils.post().url("http://203.0.113.10/education/api/5be4fd51f2bac")
                .addParams("pagenum", "1")
                .addParams("limit", "")
                .addParams("item_id", "" + id)
                .addParams("pub_type", "COM")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        ToastUtils.showLongToast(ArtTypeActivity.this, "网络错误，请稍后再试");
                    }
                    @Override
                    public void onResponse(String response, int id) {
                        Log.d("jia", "热评===" + response);
                        try {
                            // The code field is read with org.json before Gson maps the whole
                            // body. 1 fills the list, -1 means no comments and writes "暂无数据" into
                            // the content view, and any other code shows the server's msg.
                            // Malformed JSON is only printed.
                            JSONObject jsonObject = new JSONObject(response);
                            int code = jsonObject.getInt("code");
                            if (code == 1) {
                                HotPlBean hotPlBean = new Gson().fromJson(response, HotPlBean.class);
                                // Clear then addAll keeps the same list object that the adapter
                                // was given.
                                hlist.clear();
                                hlist.addAll(hotPlBean.getData());
                                adapter.setNewData(hlist);
                            } else if(code == -1 ){
                                tvContent.setText("暂无数据");
                            }else {
                                ToastUtils.showLongToast(mContext, jsonObject.getString("msg"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Fetches the article as the current user (userid and user_type from shared preferences). Only
     * element 0 of data is used; an empty data list leaves every view unchanged.
     */
    private void initRequest() {
        OkHttpUtils.post().url("http://203.0.113.10/education/api/5be4fb8170f3a")
                .addParams("id", "" + id)
                .addParams("userid", SharedPreferenceUtils.getString("userid"))
                .addParams("user_type", SharedPreferenceUtils.getString("user_type"))
                .addParams("pub_type", "COM")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        ToastUtils.showLongToast(ArtTypeActivity.this, "网络错误，请稍后再试");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.d("jia", "文章详情===" + response);
                        Gson gson = new Gson();
                        PublishDetailBean detailBean = gson.fromJson(response, PublishDetailBean.class);
                        if (detailBean.getData().isEmpty()) {

                        } else {
                            artTvTitle.setText(detailBean.getData().get(0).getTitle());
                            webtitle = detailBean.getData().get(0).getTitle();
                            artTvTime.setText(detailBean.getData().get(0).getPub_time());
                            artTvName.setText(detailBean.getData().get(0).getUser_name());
                            content = detailBean.getData().get(0).getContent();
                            artTvBody.setText(detailBean.getData().get(0).getContent());
                            // Stores the author's user_type for later comments, then starts the
                            // body translation, so the translated text always arrives after the
                            // original is shown.
                            pubType = detailBean.getData().get(0).getUser_type();
                            fanyi(detailBean.getData().get(0).getContent());
                            GlideUtil.ShowCircleImg(ArtTypeActivity.this, detailBean.getData().get(0).getIcon(), artIvIcon);
                            OkHttpUtils.post().url("http://203.0.113.10/education/api/5bf8c07fe9f1b")
                                    .addParams("query", "你好，测试，你好")
                                    .addParams("from", "zh-CHS")
                                    .addParams("to", "EN")
                                    .build()
                                    .execute(new StringCallback() {
                                        @Override
                                        public void onResponse(String response, int id) {
                                            Log.d("jia","翻译内容---"+response);

                                        }

                                        @Override
                                        public void onError(Call call, Exception e, int id) {

                                        }
                                    });
                        }
                    }
                });
    }

    /**
     * Sends the text for zh to en translation. On code 1 only the dst of the first trans_result
     * entry is shown under the body. A network error or a parse failure is only logged.
     */
    public void fanyi(String content){
        Log.e("zhi","content---"+content);
        OkHttpUtils.post().url("http://203.0.113.10/education/api/5c33fdf161fb0")
                .addParams("query",content)
                .addParams("from","zh")
                .addParams("to","en")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.e("zhi","翻译---"+e);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.e("zhi","翻译---"+response);
                        try{
                            JSONObject jsonObject =new JSONObject(response);
                            int code = jsonObject.getInt("code");
                            if(code ==1)
                            {
                                TranslateContentBean contentBean = new Gson().fromJson(response,TranslateContentBean.class);
                                artTvTranslatebody.setText(contentBean.getData().getTrans_result().get(0).getDst());
                            }
                        }catch (JSONException e)
                        {
                            e.printStackTrace();
                        }
                    }
                });
    }
    @OnClick({R.id.art_iv_collect, R.id.art_iv_pinglun, R.id.art_iv_share,R.id.art_tv_allpl})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.art_iv_collect:
            //收藏
                if (scSta != 1) {
                addColl();
            } else {
                 deleColl();
            }
                break;
            case R.id.art_iv_pinglun:
            //评论
              initPlPop();
                break;
            // Sharing always passes through the storage-permission check whatever the SDK level,
            // and shares only once both permissions are held.
            case R.id.art_iv_share:
            //分享
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                    initPermission();
                } else {
                    initPermission();
                }
                break;
            case R.id.art_tv_allpl:
                startActivity(new Intent(mContext, AllPingLunActivity.class).putExtra("id",id));
                break;
        }
    }
    /**
     * Collects the missing storage permissions. If any are missing, it requests the whole array
     * again with code 233; if none are missing, it shares at once. The answer comes back in
     * onRequestPermissionsResult.
     */
    private void initPermission() {
        String permissions[] = {Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
        };

        mPermissionList.clear();

        //判断没有权限的申请
        for (int i = 0; i < permissions.length; i++) {
            if (ContextCompat.checkSelfPermission(this, permissions[i]) != PackageManager.PERMISSION_GRANTED) {
                mPermissionList.add(permissions[i]);
            }
        }

        /**
         * 判断是否有未授予权限
         */
        if (mPermissionList.size() > 0) {//有权限没有通过，需要申请
            ActivityCompat.requestPermissions(this, permissions, mRequestCode);
        } else {//说明权限都已经通过，可以做你想做的事情去

            initfenxiang();
        }
    }
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        boolean hasPermissionDismiss = false;//有权限没有通过
        if (mRequestCode == requestCode) {
            hasPermissionDismiss = grantResults.length == 0;
            for (int i = 0; i < grantResults.length; i++) {
                if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
                    hasPermissionDismiss = true;
                    break;
                }
            }
        }
        if (hasPermissionDismiss) {//如果有没有被允许的权限
            Toast.makeText(ArtTypeActivity.this, "请开启权限,否则某些功能不可用", Toast.LENGTH_SHORT).show();
        } else if (mRequestCode == requestCode) {//全部权限通过，可以进行下一步操作。。。
            initfenxiang();
        }
    }

   /**
    * Shares the web page for this article, using shareurl with "&id=" and the id appended (id 42
    * ends the link with &id=42), the loaded title, empty description and image arguments, and the
    * app icon.
    */
   public  void initfenxiang(){
       ShareUtils.shareWeb(ArtTypeActivity.this, shareurl + "&id=" + id, webtitle, "", "", R.mipmap.aoguolog);
    }
    /**
     * Creates a collect record (STORE, ART, not a catalog). On code 1 it switches the icon at once
     * and then re-queries, because the new record id is only known from initColl.
     */
    private void addColl() {
        OkHttpUtils.post().url("http://203.0.113.10/education/api/5be15e0d13758")
                .addParams("item_type", "STORE")
                .addParams("item_category", "ART")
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
                        Gson gson = new Gson();
                        AddCollectBean collectBean = gson.fromJson(response, AddCollectBean.class);
                        if (collectBean.getCode() == 1) {
                            ToastUtils.showShortToast(ArtTypeActivity.this, "加入收藏成功");
                            artIvCollect.setImageResource(R.mipmap.asf);
                            initColl();
                        }
                    }
                });
    }

    /**
     * Asks whether this user has collected the article. The returned code is kept in scSta, and
     * the icon and scId follow it; the error path leaves the previous state as it was.
     */
    private void initColl() {
        //是否收藏--
        OkHttpUtils.post().url("http://203.0.113.10/education/api/5c1cabca23cbd")
                .addParams("item_type", "STORE")
                .addParams("item_category", "ART")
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
                        Gson gson = new Gson();
                        IsCollectBean collectBean = gson.fromJson(response, IsCollectBean.class);
                        scSta = collectBean.getCode();
                        if (collectBean.getCode() == 1) {
                            // scId is only updated on code 1, so after a delete it keeps the old
                            // id until the next successful check.
                            scId = collectBean.getData().getId();
                            artIvCollect.setImageResource(R.mipmap.asf);
                        } else {
                            artIvCollect.setImageResource(R.mipmap.sacvv);
                        }
                    }
                });
    }

    //取消收藏
    private void deleColl() {
        // Deletes by record id only. The icon is reset whatever the response says, and initColl
        // then brings scSta back in line with the server.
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
                        artIvCollect.setImageResource(R.mipmap.sacvv);
                        initColl();
                    }
                });
    }

    //评论弹出框
    private void initPlPop() {
        // Full-screen popup whose translucent root covers the page and whose ll_pl_popupwindow
        // block holds the comment box at the bottom.
        View popView = LayoutInflater.from(this).inflate(R.layout.popwindow_bottom_pl, null);

        final PopupWindow popupWindow = new PopupWindow(popView, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        popupWindow.setTouchable(true);
        // Focusable so the EditText can take the soft keyboard and the back key closes the popup.
        popupWindow.setFocusable(true);
        //设置动画
        popupWindow.setAnimationStyle(R.style.anim_edit_text_popup);
        popupWindow.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
        //设置背景半透明
        popView.setBackgroundDrawable(new ColorDrawable(0x60000000));
        final EditText edBody = popView.findViewById(R.id.pop_ed_content);
        Button button = popView.findViewById(R.id.pop_btn_pl);
        //空白处点击事件
        popView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Touches are measured in popView coordinates. A release above the top edge of the
                // comment block, i.e. on the dimmed area, dismisses the popup. Returning true
                // consumes every touch on the root.
                int top = popView.findViewById(R.id.ll_pl_popupwindow).getTop(); //获取高度

                int y = (int) event.getY(); //获取点击事件的位置(X,Y)

                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (y < top) {
                        popupWindow.dismiss();
                    }
                }
                return true;
            }

        });
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Empty text is refused locally without a request. Otherwise the clock stamp is
                // taken, and the comment is posted with the article id, pubType and the current
                // user.
                if (TextUtils.isEmpty(edBody.getText().toString())) {
                    ToastUtils.showShortToast(mContext, "评论内容不能为空");
                } else {
                    mHandler.handleMessage(mHandler.obtainMessage(1));
                    OkHttpUtils.post().url("http://203.0.113.10/education/api/5be15ea3dd073")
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
                                    Gson gson = new Gson();
                                    AddCommentBean commentBean = gson.fromJson(response, AddCommentBean.class);
                                    // The popup closes only on code 1; on any other code the text
                                    // stays so the user can retry, and the server's msg is shown.
                                    if (commentBean.getCode() == 1) {
                                        ToastUtils.showShortToast(mContext, "完成评价");
                                        popupWindow.dismiss();
                                    } else {
                                        ToastUtils.showShortToast(mContext, commentBean.getMsg());
                                    }

                                }
                            });
                }
            }
        });
    }

    /**
     * Word popup for selectedText. It shows the word at once, starts the lookup that fills the
     * phonetic and meaning views, and offers add-to-glossary and pronunciation.
     */
    private void initPop() {
        View popView = LayoutInflater.from(this).inflate(R.layout.layout_bottom_popwindow, null);
        // Not made focusable, unlike the comment popup, because it has no text input.
        final PopupWindow popupWindow = new PopupWindow(popView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setTouchable(true);
        popupWindow.setAnimationStyle(R.style.anim_edit_text_popup);
        popupWindow.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
        //设置背景半透明
        popView.setBackgroundDrawable(new ColorDrawable(0x60000000));
        //空白处点击事件
        popView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Same outside-tap rule as the comment popup, measured against ll_popupwindow.
                int top = popView.findViewById(R.id.ll_popupwindow).getTop(); //获取高度

                int y = (int) event.getY(); //获取点击事件的位置(X,Y)

                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (y < top) {
                        popupWindow.dismiss();
                    }
                }
                return true;
            }
        });
        TextView tvNewword = popView.findViewById(R.id.pop_tv_newword);
        tvNewword.setText(selectedText);
        // These views are kept in fields because the lookup callback fills them later; opening a
        // new popup repoints them at the newest one.
        tvYinbiao = popView.findViewById(R.id.pop_tv_yinbiao);
        tvTrans = popView.findViewById(R.id.pop_tv_trans);
        //添加生词本
        popView.findViewById(R.id.pop_tv_addGlossary).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Saves the word with words_type "SPACE" and the article title as its source. The
                // popup is dismissed right after the request is queued, so the toast appears after
                // the popup is gone.
                OkHttpUtils.post().url("http://203.0.113.10/education/api/5be160ae392de")
                        .addParams("new_words", selectedText)
                        .addParams("add_userid", SharedPreferenceUtils.getString("userid"))
                        .addParams("user_type", SharedPreferenceUtils.getString("user_type"))
                        .addParams("words_type", "SPACE")
                        .addParams("source", artTvTitle.getText().toString())
                        .build().execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        AddNewBean addNewBean = new Gson().fromJson(response, AddNewBean.class);
                        // Code 1 shows "添加成功"; any other code shows the server's msg.
                        ToastUtils.showShortToast(ArtTypeActivity.this, addNewBean.getCode() == 1 ? "添加成功" : "" + addNewBean.getMsg());
                    }
                });
                popupWindow.dismiss();
            }
        });
        // Looks up the selected word (words_type "OTHER") and stores the whole result in
        // translateBean so the sound button can use it.
        OkHttpUtils.post().url("http://203.0.113.10/education/api/5c34114d6f476")
                .addParams("query", selectedText)
                .addParams("add_userid", SharedPreferenceUtils.getString("userid"))
                .addParams("user_type", SharedPreferenceUtils.getString("user_type"))
                .addParams("words_type", "OTHER")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onResponse(String response, int id) {
                        Log.d("jia","翻译生词---" + response);
                        translateBean = new Gson().fromJson(response, TranslateBean.class);
                        tvYinbiao.setText(translateBean.getData().getSoundmark());
                        // Joins each part of speech with its meanings, one per line, e.g. "n."
                        // with "apple" and "v." with "eat" give "n. apple\nv. eat"; trim drops the
                        // final newline.
                        String means = "";
                        for (TranslateBean.DataBean.TransBean bean : translateBean.getData().getTrans()) {
                            means += bean.getPart() + " " + bean.getMeans() + "\n";
                        }
                        tvTrans.setText(means.trim());
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }
                });

        //发音
        popView.findViewById(R.id.pop_fl_sound).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No lookup result yet means no pronunciation URL, so the tap is ignored.
                if (translateBean == null) {
                    return;
                }
                try {
                    // reset returns the shared player to its idle state so a new data source can
                    // be set even after an earlier clip. Preparation is asynchronous, and playback
                    // starts in onPrepared.
                    mediaPlayer.reset();
                    mediaPlayer.setDataSource(translateBean.getData().getPronunciation());
                    mediaPlayer.prepareAsync();
                    mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                        @Override
                        public void onPrepared(MediaPlayer mp) {
                            mp.start();
                        }
                    });
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        });
    }
    /**
     * Placeholder drawable that draws its bitmap at the origin once one is assigned and draws
     * nothing before that.
     */
    public class URLDrawable extends BitmapDrawable {
        protected Bitmap bitmap;
        @Override
        public void draw(Canvas canvas) {
            if (bitmap != null) {
                canvas.drawBitmap(bitmap, 0, 0, getPaint());
            }
        }
    }

    /**
     * Html.ImageGetter that loads each image through ImageLoader into the TextView given here,
     * returning a drawable before the image exists.
     */
    public class URLImageParser implements Html.ImageGetter {
        TextView mTextView;
        public URLImageParser(TextView mTextView) {
            this.mTextView = mTextView;
        }
        @Override
        public Drawable getDrawable(String source) {
            // Returned at once with no bitmap and empty bounds, so the text first lays out without
            // the image.
            final URLDrawable urlDrawable = new URLDrawable();
            ImageLoader.getInstance().loadImage(source, new SimpleImageLoadingListener() {
                @Override
                public void onLoadingComplete(String imageUri, View view,
                                              Bitmap loadedImage) {
                    urlDrawable.bitmap = loadedImage;
                    // Bounds are set to the bitmap's own size, so a 300x200 image takes 300 by 200
                    // pixels in the text.
                    urlDrawable.setBounds(0, 0, loadedImage.getWidth(),
                            loadedImage.getHeight());
                    mTextView.invalidate();
                    // re-setting the text forces the new image bounds to be laid out
                    mTextView.setText(mTextView.getText());
                }
            });
            return urlDrawable;
        }
    }
}
