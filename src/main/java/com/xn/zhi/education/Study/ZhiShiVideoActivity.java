/*
 * Shows one knowledge-base video and lets the user add it to or remove it from their favourites.
 * onCreate reads the "id" intent extra and then starts two independent requests: getdate loads the
 * video's URL, title and cover into the player, and initColl asks whether this item is already
 * collected. The fields scSta and scId hold the last collection-check code and the collection
 * record id. Clicking the favourite icon calls addColl or deleColl depending on scSta, and each of
 * them re-runs initColl after a response (addColl only when its code is 1) so that both fields are
 * refreshed. The player is released on pause and gets first refusal of the back key.
 */
package com.xn.zhi.education.Study;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.xn.zhi.education.Bean.detailBean.AddCollectBean;
import com.xn.zhi.education.Bean.detailBean.IsCollectBean;
import com.xn.zhi.education.Bean.studysapcebean.ZhiShiVideoBean;
import com.xn.zhi.education.R;
import com.xn.zhi.education.utils.SharedPreferenceUtils;
import com.xn.zhi.education.utils.ToastUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 知识库--视频
 */
public class ZhiShiVideoActivity extends AppCompatActivity {

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.fl_head)
    FrameLayout flHead;
    @BindView(R.id.xl_videoplayer)
    JCVideoPlayerStandard xlVideoplayer;
    @BindView(R.id.xl_tv_title)
    TextView xlTvTitle;
    @BindView(R.id.xl_ll)
    LinearLayout xlLl;
    @BindView(R.id.xl_iv_sc)
    ImageView xlIvSc;
    @BindView(R.id.xl_iv_share)
    ImageView xlIvShare;
    /**
     * Item id from the intent, sent as video_id to getdate and as item_id to both collection
     * requests.
     */
    String id = "";
    /**
     * Collection record id, filled only by a successful initColl and sent by deleColl; it stays
     * empty until the first check returns code 1.
     */
    private String scId = "";
    /**
     * Code from the latest initColl response, where 1 means collected; it is 0 until that response
     * arrives, so an early click goes to addColl.
     */
    int scSta;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zhi_shi_video);
        ButterKnife.bind(this);
        // The id must be read before the two requests below because both send it; their responses
        // may arrive in either order.
        id = getIntent().getStringExtra("id");
        getdate();
        initColl();
    }


    /**
     * 知识库--视频
     */
    public void getdate() {
        // Posts video_id and, on code 1, parses the same response into ZhiShiVideoBean to fill the
        // player, cover thumbnail and title text.
        OkHttpUtils.post()
                .url("http://203.0.113.1/education/api/5be15a645cce0")
                .addParams("video_id", id + "")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {

                        Log.e("zhi", "知识视频==" + e);
                    }

                    @Override
                    public void onResponse(String response, int id) {

                        Log.e("zhi", "知识视频..." + response);
                        JSONObject object = null;
                        try {
                            object = new JSONObject(response);
                            // Any code other than 1 shows the server's msg field as a long toast
                            // instead of touching the views.
                            if (object.getInt("code") == 1) {
                                ZhiShiVideoBean bean = new Gson().fromJson(response, ZhiShiVideoBean.class);
                                if (bean.getData().getClass() != null) {

                                    // SCREEN_LAYOUT_NORMAL sets the player up in its inline,
                                    // non-fullscreen layout, with the title shown over it.
                                    xlVideoplayer.setUp(bean.getData().getVideo_url()
                                            , JCVideoPlayerStandard.SCREEN_LAYOUT_NORMAL, bean.getData().getTitle());
                                    Glide.with(ZhiShiVideoActivity.this).load(bean.getData().getCover()).into(xlVideoplayer.thumbImageView);
                                    xlTvTitle.setText(bean.getData().getTitle());
                                }
                            } else {
                                ToastUtils.showLongToast(ZhiShiVideoActivity.this, "" + object.getString("msg"));
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }


                    }
                });
    }

    @OnClick({R.id.back, R.id.xl_iv_sc, R.id.xl_iv_share})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.xl_iv_sc:
                // Every code other than 1, including the default 0 and failure codes, counts as
                // not collected; for example, if initColl returned 0, the click adds the item.
                if (scSta != 1) {
                    addColl();
                } else {
                    deleColl();
                }
                break;
            case R.id.xl_iv_share:
                break;
        }
    }


    @Override
    public void onBackPressed() {
        // backPress returns true when the player used the key itself, for example to leave
        // fullscreen, so the activity is not finished.
        if (JCVideoPlayerStandard.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops and releases playback whenever the activity leaves the foreground, so audio does
        // not continue behind other screens.
        JCVideoPlayerStandard.releaseAllVideos();
    }

    /**
     * 添加收藏
     */
    private void addColl() {

        // Sends the item's type flags, its id and the stored user id and type; errors are only
        // logged and leave scSta unchanged.
        OkHttpUtils.post()
                .url("http://203.0.113.1/education/api/5be15e0d13758")
                .addParams("item_type", "KAP")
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
                        AddCollectBean bean = gson.fromJson(response, AddCollectBean.class);
                        if (bean.getCode() == 1) {

                            ToastUtils.showShortToast(ZhiShiVideoActivity.this, "加入收藏成功");
                            // The icon switches at once, and initColl then fetches the new record
                            // id into scId; without that call, scSta would stay at a value other
                            // than 1 and a second click would add the item again.
                            xlIvSc.setImageResource(R.mipmap.asf);
                            initColl();
                        }
                    }
                });
    }

    /**
     * 重新获取收藏信息
     */
    private void initColl() {
        // Uses the same parameters as addColl, so the check matches the record that addColl
        // creates.
        OkHttpUtils.post()
                .url("http://203.0.113.1/education/api/5c1cabca23cbd")
                .addParams("item_type", "KAP")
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
                        IsCollectBean bean = gson.fromJson(response, IsCollectBean.class);
                        // The code is stored before branching so the click handler sees whatever
                        // value the server returned, not just 1 or 0.
                        scSta = bean.getCode();
                        if (bean.getCode() == 1) {
                            scId = bean.getData().getId();
                            xlIvSc.setImageResource(R.mipmap.asf);
                        } else {
                            xlIvSc.setImageResource(R.mipmap.sacvv);
                        }
                    }
                });
    }

    /**
     * 取消收藏
     */
    private void deleColl() {
        // Sends only scId and ignores the response body, resetting the icon and letting initColl
        // set scSta to the server's current state.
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
                        xlIvSc.setImageResource(R.mipmap.sacvv);
                        initColl();
                    }
                });
    }

}
