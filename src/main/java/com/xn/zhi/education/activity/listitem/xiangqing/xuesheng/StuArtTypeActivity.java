/*
 * Shows one student article, looked up by the id in the launching intent, together with an English
 * translation of its body, a collect toggle, lookup of selected words and web sharing. onCreate
 * starts two independent requests. The detail reply fills the views and then starts the
 * translation of the body. The status reply sets scSta and scId, which decide whether a tap on the
 * collect icon adds or deletes. Adding or deleting re-runs the status request, so both fields
 * follow the server. Selected body text is kept in selectedText, which the read-aloud action, the
 * word popup and its requests all read. Sharing runs only once both storage permissions are
 * granted, either straight away or from the permission result.
 */
package com.xn.zhi.education.activity.listitem.xiangqing.xuesheng;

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
import android.text.Html;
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
import android.widget.ImageView;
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
import com.xn.zhi.education.Bean.detailBean.IsCollectBean;
import com.xn.zhi.education.Bean.detailBean.PublishDetailBean;
import com.xn.zhi.education.Bean.studysapcebean.AddNewBean;
import com.xn.zhi.education.Bean.studysapcebean.TranslateBean;
import com.xn.zhi.education.R;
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
 * 学生作品
 */
public class StuArtTypeActivity extends BaseActivity {

    /**
     * These view fields stay null until ButterKnife.bind in onCreate assigns them through
     * StuArtTypeActivity_ViewBinding, and unbind sets them back to null.
     */
    @BindView(R.id.stu_art_tv_title)
    TextView stuArtTvTitle;
    @BindView(R.id.stu_art_iv_icon)
    ImageView stuArtIvIcon;
    @BindView(R.id.stu_art_tv_name)
    TextView stuArtTvName;
    @BindView(R.id.stu_art_tv_time)
    TextView stuArtTvTime;
    @BindView(R.id.stu_art_tv_body)
    TextView stuArtTvBody;
    @BindView(R.id.stu_art_iv_pic)
    ImageView stuArtIvPic;
    @BindView(R.id.stu_art_tv_translatebody)
    TextView stuArtTvTranslatebody;
    @BindView(R.id.stu_art_iv_collect)
    ImageView stuArtIvCollect;
    @BindView(R.id.stu_art_iv_share)
    ImageView stuArtIvShare;
    /**
     * Article id from the intent extra "id". It is sent as the detail id and as item_id in the
     * collect requests, and it is appended to the share link; if the extra is missing, the detail
     * request sends the text "null" because of the + "" concatenation.
     */
    String id;
    /**
     * Id of this user's collection record, filled only by a status reply with code 1; deleColl
     * sends it, so it stays empty until such a reply arrives, and a later reply with another code
     * does not reset it.
     */
    String scId = "";
    /**
     * Written only by mHandler for message 1.
     */
    String time;
    // 消息 1 时记录当前时间
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // DateFormat's "hh" is the 12-hour clock, so 14:05:09 is stored as "02:05:09".
            if (msg.what == 1) {
                long sysTime = System.currentTimeMillis();
                CharSequence sysTimeStr = DateFormat.format("hh:mm:ss", sysTime);
                DateFormat.format("yyyy-MM-dd", sysTime);
                time = (String) sysTimeStr;
            }
        }
    };
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must come before the requests below, because their reply callbacks write into
        // the bound views.
        ButterKnife.bind(this);
        id = getIntent().getStringExtra("id");
        Log.d("jia", "diididid--" + id);
        //千万别忘了初始化，否则使用不了
        ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this));
        // initRequest and initColl send separate requests whose replies may arrive in either
        // order; inintAddGlossary only installs the selection menu and sends nothing.
        initRequest();
        initColl();
        inintAddGlossary();
    }

    private void inintAddGlossary() {
        // Replaces the text-selection menu of the body with selection_action_menu. One item reads
        // the selection aloud, and the other opens the word popup for it.
        stuArtTvBody.setCustomSelectionActionModeCallback(new ActionMode.Callback() {

            @Override
            public boolean onCreateActionMode(ActionMode mode, Menu menu) {
                MenuInflater inflater = mode.getMenuInflater();
                //需要添加的menu
                inflater.inflate(R.menu.selection_action_menu, menu);
                // Returning true lets the action mode start with this menu.
                return true;
            }

            @Override
            public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
                MenuInflater inflater = mode.getMenuInflater();
                //在这里可以做一些移除menu的操作
                menu.clear();
                // Clearing first removes the items the system added, so each time the mode is
                // prepared only the items of selection_action_menu show.
                inflater.inflate(R.menu.selection_action_menu, menu);
                return true;
            }

            @Override
            public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
                switch (item.getItemId()) {
                    // 这里使用了条件判断来设定menu_item的点击事件  菜单显示自定义
                    case R.id.Informal22:
                        // 朗读选中的文字
                        if (stuArtTvBody == null) {
                            return false;
                        }
                        // Without focus the range is the whole body, so all of it is read. With
                        // focus the two ends are ordered and clamped at 0: a selection dragged
                        // back from 12 to 5 gives 5..12, and an unset selection of -1 gives 0..0,
                        // an empty string.
                        int min = 0;
                        int max = stuArtTvBody.length();
                        if (stuArtTvBody.isFocused()) {
                            final int selStart = stuArtTvBody.getSelectionStart();
                            final int selEnd = stuArtTvBody.getSelectionEnd();

                            min = Math.max(0, Math.min(selStart, selEnd));
                            max = Math.max(0, Math.max(selStart, selEnd));
                        }
                        final CharSequence selectedText = stuArtTvBody.getText().subSequence(min, max);
                        // Kept in the activity field, and TTSUtils.du reads it from there.
                        StuArtTypeActivity.this.selectedText = String.valueOf(selectedText);
                        TTSUtils.du(mContext, StuArtTypeActivity.this.selectedText);
                        // Finishing the mode closes the custom menu once the chosen action has
                        // started.
                        mode.finish();
                        break;
                    case R.id.Informal33:
                        // 弹出生词窗口
                        if (stuArtTvBody == null) {
                            return false;
                        }
                        // Same range rule as the read-aloud branch: whole body without focus,
                        // ordered and clamped ends with focus.
                        int mins = 0;
                        int maxs = stuArtTvBody.length();
                        if (stuArtTvBody.isFocused()) {
                            final int selStart = stuArtTvBody.getSelectionStart();
                            final int selEnd = stuArtTvBody.getSelectionEnd();

                            mins = Math.max(0, Math.min(selStart, selEnd));
                            maxs = Math.max(0, Math.max(selStart, selEnd));
                        }
                        final CharSequence selectTexts = stuArtTvBody.getText().subSequence(mins, maxs);
                        // initPop reads selectedText for the popup heading and for both of its
                        // requests, so the field has to be set before the call.
                        StuArtTypeActivity.this.selectedText = String.valueOf(selectTexts);
                        initPop();
                        mode.finish();


                        break;

                    default:
                        break;
                }
                return false;
            }

            @Override
            public void onDestroyActionMode(ActionMode mode) {

            }
        });
    }
    /**
     * The share link is fixed at field initialisation to htmlurl plus "?page=stuart&type=stua";
     * webtitle stays empty until a detail reply arrives, so sharing earlier sends an empty title.
     */
    String htmlurl = "http://share.example/education/Index/jsupapp.html";
    String shareurl=htmlurl+"?page="+"stuart"+"&type="+"stua";
    String webtitle="";
    private void initRequest() {
        // Posts the article id, the stored user id and type, and pub_type STU; the reply's data
        // list carries the article at index 0.
        OkHttpUtils.post().url("http://203.0.113.1/education/api/5be4fb8170f3a")
                .addParams("id", id + "")
                .addParams("userid", SharedPreferenceUtils.getString("userid"))
                .addParams("user_type", SharedPreferenceUtils.getString("user_type"))
                .addParams("pub_type", "STU")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // A failure shows only a toast; the views keep their layout content and no
                        // translation is requested.
                        ToastUtils.showLongToast(mContext, "网络错误，请稍后再试");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.d("jia", "文章详情===" + response);
                        Gson gson = new Gson();
                        PublishDetailBean publishDetailBean = gson.fromJson(response, PublishDetailBean.class);
                        // An empty data list returns before any get(0), leaving title, body,
                        // webtitle and translation unset.
                        if (publishDetailBean.getData().isEmpty()) {
                            return;
                        }
                        stuArtTvTitle.setText(publishDetailBean.getData().get(0).getTitle());
                        webtitle=publishDetailBean.getData().get(0).getTitle();
                        stuArtTvTime.setText(publishDetailBean.getData().get(0).getPub_time());
                        stuArtTvName.setText(publishDetailBean.getData().get(0).getUser_name());
                        stuArtTvBody.setText(publishDetailBean.getData().get(0).getContent());
                        // Records the author's user type from the reply.
                        pubType = publishDetailBean.getData().get(0).getUser_type();
                        GlideUtil.ShowRoundCornerImg(mContext, publishDetailBean.getData().get(0).getContent_pic(), 5, stuArtIvPic);
                        // The translation is requested only here, once the body text is known, so
                        // a failed or empty detail reply means no translation.
                        fanyi(publishDetailBean.getData().get(0).getContent());
                        GlideUtil.ShowCircleImg(mContext, publishDetailBean.getData().get(0).getIcon(), stuArtIvIcon);
                    }
                });

    }

    /**
     * Sends content with from zh and to en, and shows the dst of the first trans_result entry in
     * the translation view. Only a reply with code 1 changes the view; a network error is logged,
     * and a JSONException while reading the code is printed and ignored.
     */
    public void fanyi(String content) {
        Log.e("zhi", "content---" + content);
        OkHttpUtils.post().url("http://203.0.113.1/education/api/5c33fdf161fb0")
                .addParams("query", content)
                .addParams("from", "zh")
                .addParams("to", "en")
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Log.e("zhi", "翻译---" + e);
            }

            @Override
            public void onResponse(String response, int id) {

                Log.e("zhi", "翻译---" + response);
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    if (jsonObject.getInt("code") == 1) {
                        Gson gson = new Gson();
                        TranslateContentBean translateBaiduBean = gson.fromJson(response, TranslateContentBean.class);
                        // 获取翻译
                        String dst = translateBaiduBean.getData().getTrans_result().get(0).getDst();
                        stuArtTvTranslatebody.setText(dst);

                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });

    }

    String pubType;
    /**
     * Set by the word-translation reply in initPop and read by the sound button, which returns
     * early while it is still null.
     */
    TranslateBean translateBean;
    String selectedText;//获取到的内容

    //添加收藏
    private void addColl() {
        // Posts the same item fields as initColl. On code 1 it shows the collected icon at once
        // and re-queries the status, which sets scSta to 1 and fills scId. Any other code changes
        // nothing, so the next tap tries to add again.
        OkHttpUtils.post()
                .url("http://203.0.113.1/education/api/5be15e0d13758")
                .addParams("item_type", "STORE")
                .addParams("item_category", "ART")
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
                        AddCollectBean addCollectBean = gson.fromJson(response, AddCollectBean.class);
                        if (addCollectBean.getCode() == 1) {
                            ToastUtils.showShortToast(mContext, "加入收藏成功");
                            stuArtIvCollect.setImageResource(R.mipmap.asf);
                            // The add reply sets neither scSta nor scId; without this query a
                            // second tap would add again instead of deleting.
                            initColl();
                        }
                    }
                });
    }

    /**
     * Set to the status response code. onViewClicked deletes only when it is 1. It starts at 0,
     * so a tap before the status arrives adds.
     */
    int scSta;

    /**
     * Asks whether this user has already collected the article. scSta takes the reply code as it
     * is. Only code 1 reads data for scId and shows the collected icon; every other code shows the
     * empty icon. A network error is only logged and leaves scSta as it was.
     */
    private void initColl() {
        OkHttpUtils.post()
                .url("http://203.0.113.1/education/api/5c1cabca23cbd")
                .addParams("item_type", "STORE")
                .addParams("item_category", "ART")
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
                        IsCollectBean isCollectBean = gson.fromJson(response, IsCollectBean.class);
                        scSta = isCollectBean.getCode();
                        if (isCollectBean.getCode() == 1) {
                            scId = isCollectBean.getData().getId();
                            stuArtIvCollect.setImageResource(R.mipmap.asf);
                        } else {
                            stuArtIvCollect.setImageResource(R.mipmap.sacvv);
                        }
                    }
                });
    }

    /**
     * Deletes the record named by scId. Any reply, whatever its content, shows the empty icon and
     * re-queries the status, so scSta ends up matching the server rather than the icon.
     */
    private void deleColl() {
        OkHttpUtils.post()
                .url("http://203.0.113.1/education/api/5be169067ae62")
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
                        stuArtIvCollect.setImageResource(R.mipmap.sacvv);
                        initColl();
                    }
                });
    }
    /**
     * Point at the phonetic and meaning views of the popup opened most recently; the word reply
     * writes into whichever popup these fields hold when it arrives.
     */
    TextView tvYinbiao;
    TextView tvTrans;
    /**
     * Opens a full-screen popup for the selected word. It also sends the word to the
     * word-translation endpoint, whose reply fills the phonetic and the meanings.
     */
    private void initPop() {
        final View inflate = LayoutInflater.from(this).inflate(R.layout.layout_bottom_popwindow, null);
        // MATCH_PARENT in both directions makes the popup cover the whole window; its own touch
        // listener decides when it closes.
        final PopupWindow popupWindow = new PopupWindow(inflate, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setTouchable(true);
        // 动画效果
        popupWindow.setAnimationStyle(R.style.anim_edit_text_popup);
        popupWindow.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
        // 背景
        inflate.setBackgroundDrawable(new ColorDrawable(0x60000000));
        ((TextView) inflate.findViewById(R.id.pop_tv_newword)).setText(selectedText);
        tvYinbiao = inflate.findViewById(R.id.pop_tv_yinbiao);
        tvTrans = inflate.findViewById(R.id.pop_tv_trans);
        inflate.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // A release above the top edge of ll_popupwindow, the dimmed area, dismisses the
                // popup. For example, with the panel top at 900 px, a release at y 400 closes it
                // and one at 1000 does not. Returning true consumes every touch.
                int height = inflate.findViewById(R.id.ll_popupwindow).getTop();
                int y = (int) event.getY();
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (y < height) {
                        popupWindow.dismiss();
                    }
                }
                return true;
            }
        });

        inflate.findViewById(R.id.pop_tv_addGlossary).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Saves selectedText as a new word of type SPACE, with the current title as its
                // source. The popup is dismissed at once without waiting for this reply; the reply
                // toasts 添加成功 on code 1, otherwise the server msg.
                OkHttpUtils.post().url("http://203.0.113.1/education/api/5be160ae392de")
                        .addParams("new_words", selectedText)
                        .addParams("add_userid", SharedPreferenceUtils.getString("userid"))
                        .addParams("user_type", SharedPreferenceUtils.getString("user_type"))
                        .addParams("words_type", "SPACE")
                        .addParams("source", stuArtTvTitle.getText().toString())
                        .build().execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        AddNewBean addNewBean = new Gson().fromJson(response, AddNewBean.class);
                        ToastUtils.showShortToast(mContext, addNewBean.getCode() == 1 ? "添加成功" : "" + addNewBean.getMsg());
                    }
                });
                popupWindow.dismiss();
            }
        });

        //翻译生词
        OkHttpUtils.post().url("http://203.0.113.1/education/api/5c34114d6f476")
                .addParams("query", selectedText)
                .addParams("add_userid", SharedPreferenceUtils.getString("userid"))
                .addParams("user_type", SharedPreferenceUtils.getString("user_type"))
                .addParams("words_type", "OTHER")
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(String response, int id) {
                Log.d("jia", "翻译生词---" + response);
                // Kept in translateBean so the sound button can reach the pronunciation. Each
                // trans entry becomes one line "part means"; for example, two entries give two
                // lines, and trim drops the final newline.
                translateBean = new Gson().fromJson(response, TranslateBean.class);
                tvYinbiao.setText(translateBean.getData().getSoundmark());
                String means = "";
                for (TranslateBean.DataBean.TransBean bean : translateBean.getData().getTrans()) {
                    means += bean.getPart() + " " + bean.getMeans() + "\n";
                }
                tvTrans.setText(means.trim());

            }
        });

        // Taps before the word reply arrives do nothing. reset lets the one shared player take a
        // new source on every tap; prepareAsync returns at once, and playback starts in the
        // prepared callback.
        inflate.findViewById(R.id.pop_fl_sound).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (translateBean == null) {
                    return;
                }
                try {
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
     * One player shared by every popup this activity opens; it is released in onDestroy.
     */
    MediaPlayer mediaPlayer = new MediaPlayer();

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // After release the player cannot be reset or prepared again.
        mediaPlayer.release();
    }

    @Override
    public int setBaseView() {
        return R.layout.activity_stu_art_type;
    }

    @Override
    public String setTitleText() {
        return "文章详情";
    }

    @Override
    public boolean showTitle() {
        return true;
    }

    @OnClick({R.id.stu_art_iv_collect, R.id.stu_art_iv_share})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // A status of 1 means collected, and only 1 leads to deleting.
            case R.id.stu_art_iv_collect:
                // Only 1 means "collected". Every other value, including the initial 0, adds.
                if (scSta != 1) {
                    //未收藏
                    addColl();
                } else {
                    //已收藏
                    deleColl();
                }
                break;
            case R.id.stu_art_iv_share:
                // Both SDK branches go through initPermission, so sharing always waits on the
                // storage check.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    initPermission();
                } else {
                    initPermission();
                }
                break;
        }
    }

    // 尚未授予的权限集合
    List<String> mPermissionList = new ArrayList<>();

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        /** attention to this below ,must add this**/
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Collects the storage permissions not yet granted. If any are missing, it requests the whole
     * array, not just the missing ones, under mRequestCode, and sharing continues in
     * onRequestPermissionsResult. Otherwise it shares at once.
     */
    private void initPermission() {
        String permissions[] = {
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
        };

        mPermissionList.clear();//清空没有通过的权限

        //逐个判断权限是否已经通过
        for (int i = 0; i < permissions.length; i++) {
            if (ContextCompat.checkSelfPermission(this, permissions[i])
                    != PackageManager.PERMISSION_GRANTED) {
                mPermissionList.add(permissions[i]);//添加还未授予的权限
            }
        }

        //申请权限
        if (mPermissionList.size() > 0) {//有权限没有通过，需要申请
            ActivityCompat.requestPermissions(this, permissions, mRequestCode);
        } else {
            //说明权限已经通过，可以做你想做的事情去
            initfenxiang();
        }
    }

    /**
     * Code 233 is what onRequestPermissionsResult matches; a result with any other code never
     * leads to sharing.
     */
    private final int mRequestCode = 233;

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // A result for another request code shares nothing, and an empty grantResults after a
        // cancelled dialog counts as a denial.
        boolean hasPermissionDismiss = false;//有权限没有通过
        if (mRequestCode == requestCode) {
            hasPermissionDismiss = grantResults.length == 0;
            // A single denied entry is enough to block sharing; for example, results {GRANTED,
            // DENIED} show the toast.
            for (int i = 0; i < grantResults.length; i++) {
                if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
                    hasPermissionDismiss = true;
                }
            }
        }
        //如果有权限没有被允许
        if (hasPermissionDismiss) {

            Toast.makeText(StuArtTypeActivity.this, "请开启权限,否则某些功能不可用", Toast.LENGTH_SHORT).show();

        } else if (mRequestCode == requestCode) {
            initfenxiang();
        }
    }


    /**
     * 开始分享
     */
    public void initfenxiang() {
        // shareurl is fixed when the field is initialised, so this article's id is added here.
        ShareUtils.shareWeb(this, shareurl + "&id=" + id, webtitle, "", "", R.mipmap.aoguolog);
    }

    /**
     * Draws its bitmap at the top-left corner with the drawable's own paint once URLImageParser
     * sets it; until then draw paints nothing.
     */
    public class URLDrawable extends BitmapDrawable {
        // the drawable that you need to set, you could set the initial drawing
        // with the loading image if you need to
        protected Bitmap bitmap;

        @Override
        public void draw(Canvas canvas) {
            // override the draw to facilitate refresh function later
            if (bitmap != null) {
                canvas.drawBitmap(bitmap, 0, 0, getPaint());
            }
        }
    }

    /**
     * Html.ImageGetter that returns an empty URLDrawable straight away and loads the source
     * through the ImageLoader singleton initialised in onCreate. When loading completes it fills
     * the drawable and redraws the TextView it was built with.
     */
    public class URLImageParser implements Html.ImageGetter {
        TextView mTextView;

        public URLImageParser(TextView t) {
            this.mTextView = t;
        }

        @Override
        public Drawable getDrawable(String source) {
            final URLDrawable urlDrawable = new URLDrawable();

            // get the actual source
            ImageLoader.getInstance().loadImage(source, new SimpleImageLoadingListener() {
                @Override
                public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                    urlDrawable.bitmap = loadedImage;
                    // The bounds start empty, so the image takes no room until here; a 300 by 200
                    // bitmap gives bounds 0, 0, 300, 200.
                    urlDrawable.setBounds(0, 0, loadedImage.getWidth(), loadedImage.getHeight());
                    mTextView.invalidate();
                    // Setting the same text again makes the TextView lay it out afresh with the
                    // new image size.
                    mTextView.setText(mTextView.getText());
                }
            });

            return urlDrawable;
        }


    }

}
