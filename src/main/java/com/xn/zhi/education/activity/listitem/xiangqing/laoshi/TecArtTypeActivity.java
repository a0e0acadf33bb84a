/*
 * Shows one teacher article, fetched by the intent's "id" extra, together with a machine
 * translation of its body, the user's collect (favourite) state, and a share action. onCreate
 * fires three independent POST requests whose callbacks fill the bound views. The body's
 * text-selection menu either opens a bottom popup that looks up the selected word, plays its
 * pronunciation and can add it to the glossary, or hands the word to TTSUtils. Collect taps are
 * routed by scSta and scId, which only initColl sets, so every add or delete ends by calling
 * initColl again. Sharing first checks the two storage permissions.
 */
package com.xn.zhi.education.activity.listitem.xiangqing.laoshi;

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

/*
* 文章详情
*
* */
public class TecArtTypeActivity extends BaseActivity {

    /**
     * ButterKnife fills these views in onCreate, so every request callback below relies on bind
     * having run before it.
     */
    @BindView(R.id.tec_art_tv_title)
    TextView tecArtTvTitle;
    @BindView(R.id.tec_art_tv_name)
    TextView tecArtTvName;
    @BindView(R.id.tec_art_tv_time)
    TextView tecArtTvTime;
    @BindView(R.id.tec_art_tv_body)
    TextView tecArtTvBody;
    @BindView(R.id.tec_art_iv_collect)
    ImageView tecArtIvCollect;
    @BindView(R.id.tec_art_iv_share)
    ImageView tecArtIvShare;
    @BindView(R.id.tec_art_iv_icon)
    ImageView tecArtIvIcon;
    @BindView(R.id.tec_art_iv_pic)
    ImageView tecArtIvPic;
    @BindView(R.id.tec_art_iv_pinglun)
    ImageView tecArtIvPinglun;
    /**
     * Receives the first translated segment from fanyi; it stays unchanged if translation fails or
     * returns a code other than 1.
     */
    @BindView(R.id.tec_art_tv_translatebody)
    TextView tecArtTvTranslatebody;
    /**
     * Article id taken from the intent; it is sent with the detail, collect and status requests
     * and is appended to the share URL.
     */
    String id;
    /**
     * Code from the last collect-status reply, where 1 means collected; before the first reply it
     * is 0, so an early tap takes the add path.
     */
    int scSta;
    /**
     * Collection record id that deleColl sends; only initColl sets it, and only when the status
     * code is 1.
     */
    String scId = "";
    /**
     * Raw article body from the detail reply, kept alongside the text shown in tecArtTvBody.
     */
    String content = "";
    /**
     * Text captured from the body selection; initPop, the glossary add and the TTS action all read
     * this shared field.
     */
    String selectedText;

    /**
     * For message 1, stores the current time in the time field; other message codes are ignored.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    long sysTime = System.currentTimeMillis();//获取系统时间
                    // Android's "hh" is a 12-hour field, so 14:05:09 is stored as "02:05:09".
                    CharSequence sysTimeStr = DateFormat.format("hh:mm:ss", sysTime);//时间显示格式
                    CharSequence sysTimeStr2 = DateFormat.format("yyyy-MM-dd", sysTime);//时间显示格式
                    time = (String) sysTimeStr;
                    break;

            }
        }
    };
    String htmlurl = "http://app.example/education/Index/jsupapp.html";
    /**
     * initfenxiang appends "&id=" + id, so for id "42" the shared link ends in
     * "?page=tecart&type=teca&id=42".
     */
    String shareurl = htmlurl + "?page=tecart&type=teca";
    /**
     * Passed as the share title; this class never assigns it another value.
     */
    String webtitle = "";
    /**
     * Filled from the detail reply's user_type.
     */
    String pubType;
    /**
     * Written only by mHandler's message 1.
     */
    String time;

    /**
     * id must be read before the three startup calls, because each of them sends it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        id = getIntent().getStringExtra("id");
        Log.d("jia", "diididid--" + id);

        // Universal Image Loader has to be initialised before URLImageParser calls
        // ImageLoader.getInstance().loadImage.
        ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this));
        initRequest();
        initColl();
        inintAddGlossary();
    }

    /**
     * Replaces the body's text-selection action menu with selection_action_menu; each of its two
     * handled items reads the current selection into selectedText.
     */
    private void inintAddGlossary() {
        tecArtTvBody.setCustomSelectionActionModeCallback(new ActionMode.Callback() {
            @Override
            public boolean onCreateActionMode(ActionMode mode, Menu menu) {
                MenuInflater inflater = mode.getMenuInflater();
                inflater.inflate(R.menu.selection_action_menu, menu);
                return true;
            }

            // Clearing and re-inflating each time the mode is prepared keeps the bar limited to
            // the custom menu items.
            @Override
            public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
                MenuInflater inflater = mode.getMenuInflater();
                menu.clear();
                inflater.inflate(R.menu.selection_action_menu, menu);
                return true;
            }

            @Override
            public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
                switch (item.getItemId()) {
                    // Looks up the selection in the bottom popup.
                    case R.id.Informal33:// 非正式

                        if (tecArtTvBody == null) {
                            return false;

                        } else {

                            // When the body is not focused, these defaults select the whole text,
                            // so the full article becomes selectedText.
                            int max = tecArtTvBody.length();
                            int min = 0;

                            if (tecArtTvBody.isFocused()) {
                                final int selStart = tecArtTvBody.getSelectionStart();
                                final int selEnd = tecArtTvBody.getSelectionEnd();

                                // Start can exceed end after a backward drag, so both ends are
                                // ordered and clamped at 0: start 12, end 5 gives min 5 and max
                                // 12; a -1 (no selection) becomes 0.
                                min = Math.max(0, Math.min(selStart, selEnd));
                                max = Math.max(0, Math.max(selStart, selEnd));
                            }

                            selectedText = String.valueOf(tecArtTvBody.getText().subSequence(min, max));

                            // The text is copied into selectedText before the mode is finished, so
                            // the popup no longer depends on the live selection.
                            initPop();

                            mode.finish(); // Action picked, so close the CAB
                        }

                        break;
                    // Same range rule as above, but the text goes to TTSUtils.du instead of the
                    // popup.
                    case R.id.Informal22:

                        if (tecArtTvBody == null) {
                            return false;

                        } else {

                            int max = tecArtTvBody.length();
                            int min = 0;

                            if (tecArtTvBody.isFocused()) {
                                final int selStart = tecArtTvBody.getSelectionStart();
                                final int selEnd = tecArtTvBody.getSelectionEnd();

                                min = Math.max(0, Math.min(selStart, selEnd));
                                max = Math.max(0, Math.max(selStart, selEnd));
                            }

                            selectedText = String.valueOf(tecArtTvBody.getText().subSequence(min, max));

                            TTSUtils.du(mContext, selectedText);

                            mode.finish(); // Action picked, so close the CAB
                        }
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
     * Loads the article by id as pub_type TEA. An empty data list returns early and leaves the
     * views blank; otherwise only element 0 fills the title, time, author, body, images and
     * pubType, and its body is passed on to fanyi.
     */
    private void initRequest() {
        OkHttpUtils
                .post()
                .url("http://203.0.113.7/education/api/5be4fb8170f3a")
                .addParams("id", id + "")
                .addParams("userid", SharedPreferenceUtils.getString("userid"))
                .addParams("user_type", SharedPreferenceUtils.getString("user_type"))
                .addParams("pub_type", "TEA")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Network failure only shows a toast, and the page stays empty.
                        ToastUtils.showLongToast(mContext, "网络错误，请稍后再试");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.d("jia", "文章详情===" + response);
                        PublishDetailBean bean = new Gson().fromJson(response, PublishDetailBean.class);
                        if (bean.getData().isEmpty()) {
                            return;
                        }
                        tecArtTvTitle.setText(bean.getData().get(0).getTitle());
                        tecArtTvTime.setText(bean.getData().get(0).getPub_time());
                        tecArtTvName.setText(bean.getData().get(0).getUser_name());
                        content = bean.getData().get(0).getContent();
                        tecArtTvBody.setText(bean.getData().get(0).getContent());
                        pubType = bean.getData().get(0).getUser_type();

                        GlideUtil.ShowRoundCornerImg(mContext, bean.getData().get(0).getContent_pic(), 5, tecArtIvPic);
                        // The whole body is sent to fanyi as one query, and its reply arrives
                        // independently of this callback.
                        fanyi(bean.getData().get(0).getContent());
                        GlideUtil.ShowCircleImg(mContext, bean.getData().get(0).getIcon(), tecArtIvIcon);

                        // A second translation call with a fixed Chinese query; its reply is only
                        // written to the log.
                        OkHttpUtils.post()
                                .url("http://203.0.113.7/education/api/5bf8c07fe9f1b")
                                .addParams("query", "你好，测试，你好")
                                .addParams("from", "zh-CHS")
                                .addParams("to", "EN")
                                .build()
                                .execute(new StringCallback() {
                                    @Override
                                    public void onError(Call call, Exception e, int id) {

                                    }

                                    @Override
                                    public void onResponse(String response, int id) {
                                        Log.d("jia", "翻译内容---" + response);
                                    }
                                });

                    }
                });

    }

    /**
     * Posts content for zh→en translation. The reply is read as JSON first: only code 1 is mapped
     * to TranslateContentBean, and then only trans_result element 0's dst is shown. A
     * JSONException is printed and the view is left unchanged.
     */
    public void fanyi(String content) {
        Log.e("zhi", "content---" + content);
        OkHttpUtils.post()
                .url("http://203.0.113.7/education/api/5c33fdf161fb0")
                .addParams("query", content)
                .addParams("from", "zh")
                .addParams("to", "en")
                .build()
                .execute(new StringCallback() {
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
                                TranslateContentBean bean = new Gson().fromJson(response, TranslateContentBean.class);
                                tecArtTvTranslatebody.setText(bean.getData().getTrans_result().get(0).getDst());
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Adds this article to the user's collection with the same item fields initColl uses. On code
     * 1 it shows a toast, switches the icon to asf, and calls initColl, because scSta and scId are
     * only set there; without that call a second tap would try to add again.
     */
    private void addColl() {
        OkHttpUtils
                .post()
                .url("http://203.0.113.7/education/api/5be15e0d13758")
                .addParams("item_type", "STORE")
                .addParams("item_category", "ART")
                .addParams("pub_type", "TEA")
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
                            ToastUtils.showShortToast(mContext, "加入收藏成功");
                            tecArtIvCollect.setImageResource(R.mipmap.asf);
                            initColl();
                        }
                    }
                });
    }

    /**
     * Queries collect status for this article and user. The reply's code is stored in scSta; on
     * code 1 the record id goes into scId and the icon shows asf, and any other code shows sacvv.
     * It runs at startup and after every add or delete.
     */
    private void initColl() {
        OkHttpUtils
                .post()
                .url("http://203.0.113.7/education/api/5c1cabca23cbd")
                .addParams("item_type", "STORE")
                .addParams("item_category", "ART")
                .addParams("pub_type", "TEA")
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
                        scSta = bean.getCode();
                        if (bean.getCode() == 1) {
                            scId = bean.getData().getId();
                            tecArtIvCollect.setImageResource(R.mipmap.asf);
                        } else {
                            tecArtIvCollect.setImageResource(R.mipmap.sacvv);
                        }
                    }
                });
    }

    /**
     * Deletes the collection record by scId. Any reply resets the icon to sacvv, and the status is
     * re-queried so scSta drops back to a value other than 1.
     */
    private void deleColl() {
        OkHttpUtils
                .post()
                .url("http://203.0.113.7/education/api/5be169067ae62")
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
                        tecArtIvCollect.setImageResource(R.mipmap.sacvv);
                        initColl();
                    }
                });
    }

    /**
     * These point into the most recently opened popup, and the lookup reply writes into them.
     */
    TextView tvTrans, tvYinbiao;
    /**
     * A single player is shared by every popup; it is reset before each clip and released in
     * onDestroy.
     */
    MediaPlayer mediaPlayer = new MediaPlayer();

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mediaPlayer.release();
    }

    /**
     * Builds a full-screen popup anchored to the bottom with a semi-transparent black background
     * and shows selectedText in it. It then starts the word lookup at once and wires the
     * dismiss-on-outside-tap, add-to-glossary and play-sound handlers.
     */
    private void initPop() {

        final View contentView = LayoutInflater.from(this).inflate(R.layout.layout_bottom_popwindow, null);
        final PopupWindow popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setTouchable(true);
        popupWindow.setAnimationStyle(R.style.anim_edit_text_popup);
        popupWindow.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
        contentView.setBackgroundDrawable(new ColorDrawable(0x60000000));
        TextView tv_name = contentView.findViewById(R.id.pop_tv_newword);

        tv_name.setText(selectedText);
        tvYinbiao = contentView.findViewById(R.id.pop_tv_yinbiao);
        tvTrans = contentView.findViewById(R.id.pop_tv_trans);

        // On ACTION_UP above the top of ll_popupwindow the popup is dismissed: with the panel top
        // at 800, a tap at y 300 closes it and one at y 900 does not. Returning true consumes
        // every touch so the article underneath gets none.
        contentView.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                // 点击弹窗内容区域上方时关闭
                int height = contentView.findViewById(R.id.ll_popupwindow).getTop();
                int y = (int) event.getY();
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (y < height) {
                        popupWindow.dismiss();
                    }
                }
                return true;
            }
        });
        // Saves the word with the article title as its source and words_type SPACE. The toast
        // shows a success message on code 1 and the server's msg otherwise, and the popup is
        // dismissed right away without waiting for the reply.
        contentView.findViewById(R.id.pop_tv_addGlossary).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                OkHttpUtils.post().url("http://203.0.113.7/education/api/5be160ae392de")
                        .addParams("new_words", selectedText)
                        .addParams("add_userid", SharedPreferenceUtils.getString("userid"))
                        .addParams("user_type", SharedPreferenceUtils.getString("user_type"))
                        .addParams("words_type", "SPACE")
                        .addParams("source", tecArtTvTitle.getText().toString())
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


        // Looks up selectedText with words_type OTHER. The reply is stored in the translateBean
        // field, so that field holds whichever lookup answered last.
        OkHttpUtils.post()
                .url("http://203.0.113.7/education/api/5c34114d6f476")
                .addParams("query", selectedText)
                .addParams("add_userid", SharedPreferenceUtils.getString("userid"))
                .addParams("user_type", SharedPreferenceUtils.getString("user_type"))
                .addParams("words_type", "OTHER")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.d("jia", "翻译生词---" + response);
                        translateBean = new Gson().fromJson(response, TranslateBean.class);
                        tvYinbiao.setText(translateBean.getData().getSoundmark());
                        String means = "";
                        // Each entry becomes one "part means" line; parts "n." and "v." with means
                        // "a" and "b" give "n. a\nv. b" once the trailing newline is trimmed.
                        for (TranslateBean.DataBean.TransBean bean : translateBean.getData().getTrans()) {
                            means += bean.getPart() + " " + bean.getMeans() + "\n";
                        }
                        tvTrans.setText(means.trim());
                    }
                });

        // Does nothing until a lookup reply has set translateBean. Otherwise it resets the shared
        // player, loads the pronunciation URL, prepares it asynchronously and starts playback in
        // onPrepared; an IOException is only printed.
        contentView.findViewById(R.id.pop_fl_sound).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (translateBean == null) {
                    return;
                }
                try {
                    mediaPlayer.reset();
                    mediaPlayer.setDataSource(translateBean.getData().getPronunciation());
                    mediaPlayer.prepareAsync();// 异步准备
                    mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                        @Override
                        public void onPrepared(MediaPlayer mp) {
                            // 准备完成后开始播放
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
     * The collect icon toggles between add and delete according to scSta from the last status
     * reply; the share icon goes through the permission check.
     */
    @OnClick({R.id.tec_art_iv_collect, R.id.tec_art_iv_share})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tec_art_iv_collect:

                if (scSta != 1) {
                    addColl();
                } else {
                    deleColl();
                }
                break;
            case R.id.tec_art_iv_share:
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    initPermission();
                } else {
                    initPermission();
                }
                break;
        }
    }

    /**
     * Forwards activity results to UMShareAPI so the share SDK receives the outcome from the
     * target app.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);

    }

    /**
     * Rebuilt on every initPermission call and holds only the permissions not yet granted.
     */
    List<String> mPermissionList = new ArrayList<>();
    /**
     * Matched in onRequestPermissionsResult to recognise this screen's own request.
     */
    private final int mRequestCode = 233;//权限请求码

    /**
     * If either storage permission is missing, both are requested together (the full array, not
     * just the missing list); when both are already granted, sharing starts at once.
     */
    private void initPermission() {
        String permissions[] = {Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE};

        mPermissionList.clear();//清空没有通过的权限

        //逐个判断是否还有未通过的权限
        for (int i = 0; i < permissions.length; i++) {
            if (ContextCompat.checkSelfPermission(this, permissions[i]) != PackageManager.PERMISSION_GRANTED) {
                mPermissionList.add(permissions[i]);//添加还未授予的权限到mPermissionList中
            }
        }
        if (mPermissionList.size() > 0) {//有权限没有通过，需要申请
            ActivityCompat.requestPermissions(this, permissions, mRequestCode);
        } else {
            //说明权限都已经通过
            initfenxiang();
        }
    }

    /**
     * An empty result array, which happens when the request is interrupted, or any DENIED entry
     * counts as a refusal and shows a toast. Full approval with code 233 starts the share, and
     * other request codes do nothing.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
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
        if (!hasPermissionDismiss && mRequestCode == requestCode) {
            initfenxiang();
        } else if (hasPermissionDismiss) {
            Toast.makeText(this, "请开启权限,否则某些功能不可用", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Shares the page link with this article's id, webtitle, two empty strings and a logo
     * resource.
     */
    public void initfenxiang() {
        ShareUtils.shareWeb(TecArtTypeActivity.this, shareurl + "&id=" + id, webtitle, "", "", R.mipmap.aoguolog);
    }

    TranslateBean translateBean;

    /**
     * Layout that BaseActivity inflates for this screen.
     */
    @Override
    public int setBaseView() {
        return R.layout.activity_tec_art_type;
    }

    @Override
    public boolean showTitle() {
        return true;
    }

    @Override
    public String setTitleText() {
        return "文章详情";
    }

    /**
     * Html.ImageGetter that returns a placeholder at once and fills it when ImageLoader finishes,
     * then rebinds the text so the TextView lays out again with the image's real size.
     */
    public class URLImageParser implements Html.ImageGetter {
        TextView mTextView;

        public URLImageParser(TextView t) {
            this.mTextView = t;
        }

        /**
         * The placeholder has zero bounds until loading completes; a 300×200 bitmap then sets
         * bounds of 0,0,300,200.
         */
        public Drawable getDrawable(String source) {
            final URLDrawable urlDrawable = new URLDrawable();

            ImageLoader.getInstance().loadImage(source, new SimpleImageLoadingListener() {
                @Override
                public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                    urlDrawable.bitmap = loadedImage;
                    urlDrawable.setBounds(0, 0, loadedImage.getWidth(), loadedImage.getHeight());
                    mTextView.invalidate();
                    // Setting the same text again makes the TextView measure the spans again, so
                    // the new bounds take space.
                    mTextView.setText(mTextView.getText());
                }
            });

            return urlDrawable;
        }
    }

    /**
     * Draws its bitmap at the top-left using the drawable's paint, and draws nothing until a
     * bitmap has been assigned.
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
}
