/*
 * Shows one teacher picture post. onCreate reads the post id from the intent, fills the header and
 * a RecyclerView of content items from a detail request, and asks the server whether the user has
 * collected the post. The collect icon switches between add and delete requests based on scSta and
 * scId, which only initColl writes. Each add or delete ends by calling initColl again, so that
 * state follows the server. Sharing first checks storage permissions, then initfenxiang runs
 * either directly or from onRequestPermissionsResult once both are granted.
 */
package com.xn.zhi.education.activity.listitem.xiangqing.laoshi;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.umeng.socialize.UMShareAPI;
import com.xn.zhi.education.Bean.detailBean.AddCollectBean;
import com.xn.zhi.education.Bean.detailBean.IsCollectBean;
import com.xn.zhi.education.Bean.detailBean.PictureDetailsBean;
import com.xn.zhi.education.R;
import com.xn.zhi.education.adapter.detailAdapter.PicContentAdapter;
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

public class TecPicTypeActivity extends BaseActivity {

    @BindView(R.id.tec_pic_tv_title)
    TextView tecPicTvTitle;
    @BindView(R.id.tec_pic_iv_icon)
    ImageView tecPicIvIcon;
    @BindView(R.id.tec_pic_tv_name)
    TextView tecPicTvName;
    @BindView(R.id.tec_pic_tv_time)
    TextView tecPicTvTime;
    @BindView(R.id.tec_pic_rv)
    RecyclerView tecPicRv;
    @BindView(R.id.tec_pic_iv_collect)
    ImageView tecPicIvCollect;
    @BindView(R.id.tec_pic_iv_share)
    ImageView tecPicIvShare;
    /**
     * Post id from the intent, replaced in onCreate. If the extra is absent it is null: getdate
     * then sends the text "null" because of id + "", while the collect requests pass the value as
     * is.
     */
    String id = "";
    /**
     * Backing list handed to the adapter, cleared and refilled on each detail reply with code 1.
     */
    List<PictureDetailsBean.DataBean.ContentBean> piclist;
    PicContentAdapter picadapter;
    /**
     * Code from the last collect-status reply. A click on the collect icon deletes using scId only
     * when this is 1; any other value, including 0 before the reply, adds.
     */
    int scSta;
    /**
     * Server id of the user's collect record, needed by deleColl. It is written only when the
     * status reply has code 1, so after any other reply it keeps its older value.
     */
    private String scId = "";
    String htmlurl = "http://app.example/education/Index/jsupapp.html" ;

    /**
     * Built once at field init from htmlurl. initfenxiang appends the post id as a further query
     * parameter, so id 42 gives ...?page=tecpic&type=tecp&id=42.
     */
    String shareurl = htmlurl+"?page=tecpic&type=tecp";
   /**
    * Title used for sharing. It stays empty until a detail reply with code 1 arrives, so sharing
    * before then sends an empty title.
    */
   String  webtitle = "";
    @Override
    public int setBaseView() {
        return R.layout.activity_tec_pic_type;
    }

    @Override
    public String setTitleText() {
        return "图片详情";
    }

    @Override
    public boolean showTitle() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must come before initData, which uses tecPicRv, and id must be set before the
        // requests that send it.
        ButterKnife.bind(this);
        id = getIntent().getStringExtra("id");
        // initData runs before getdate so that piclist and picadapter exist when the detail reply
        // is handled.
        initData();
        getdate();
        initColl();
    }

    public void initData() {
        piclist = new ArrayList<>();
        tecPicRv.setLayoutManager(new LinearLayoutManager(mContext));
        picadapter = new PicContentAdapter(mContext);
        tecPicRv.setAdapter(picadapter);
    }

    /**
     * Posts the user id, user type and post id. On code 1 it maps the reply into
     * PictureDetailsBean and uses only the first data entry for the header and the content list;
     * other codes show the server's msg.
     */
    public void getdate() {
        OkHttpUtils.post()
                .url("http://203.0.113.10/education/api/5be4fb8170f3a")
                .addParams("userid", SharedPreferenceUtils.getString("userid"))
                .addParams("id", id + "")
                .addParams("user_type", SharedPreferenceUtils.getString("user_type"))
                .addParams("pub_type", "TEA")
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
                            // The code is read with org.json first, so a failing reply shows msg
                            // without being mapped by Gson. A reply that is not JSON or has no
                            // code lands in the catch and only prints the trace.
                            JSONObject pisobj = new JSONObject(response);
                            if (pisobj.getInt("code") == 1) {
                                PictureDetailsBean pisbean = new Gson().fromJson(response, PictureDetailsBean.class);
                                // Expects data to hold at least one entry; only index 0 is shown.
                                tecPicTvTitle.setText(pisbean.getData().get(0).getTitle());
                                webtitle=pisbean.getData().get(0).getTitle();
                                GlideUtil.ShowCircleImg(mContext, pisbean.getData().get(0).getIcon(), tecPicIvIcon);
                                tecPicTvName.setText(pisbean.getData().get(0).getUser_name());
                                tecPicTvTime.setText(pisbean.getData().get(0).getPub_time());
                                // Clearing before addAll keeps a repeated reply from doubling the
                                // list.
                                piclist.clear();
                                piclist.addAll(pisbean.getData().get(0).getContent());
                                picadapter.setNewData(piclist);

                            } else {
                                ToastUtils.showLongToast(mContext, "" + pisobj.getString("msg"));

                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }
                });
    }

    /**
     * Adds the post to the user's collection. On code 1 it shows the collected icon and calls
     * initColl, which fetches the new record's id into scId for a later deleColl. Errors only log,
     * and other codes do nothing.
     */
    private void addColl() {
        OkHttpUtils.post()
                .url("http://203.0.113.10/education/api/5be15e0d13758")
                .addParams("item_type", "STORE")
                .addParams("item_category", "PIC")
                .addParams("pub_type", "TEA")
                .addParams("is_catalog", "N")
                .addParams("item_id", id)
                .addParams("user_id", SharedPreferenceUtils.getString("userid"))
                .addParams("user_type", SharedPreferenceUtils.getString("user_type"))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int i) {
                        Log.d("jia", "收藏错误--" + e);
                    }

                    @Override
                    public void onResponse(String response, int i) {
                        Log.d("jia", "添加收藏--" + response);
                        AddCollectBean colbean = new Gson().fromJson(response, AddCollectBean.class);
                        if (colbean.getCode() == 1) {
                            ToastUtils.showShortToast(mContext, "加入收藏成功");
                            tecPicIvCollect.setImageResource(R.mipmap.asf);
                            initColl();
                        }
                    }
                });
    }

    /**
     * Queries collect status with the same parameters as addColl. Code 1 means collected and
     * carries the record id; any other code shows the uncollected icon.
     */
    private void initColl() {
        OkHttpUtils.post()
                .url("http://203.0.113.10/education/api/5c1cabca23cbd")
                .addParams("item_type", "STORE")
                .addParams("item_category", "PIC")
                .addParams("pub_type", "TEA")
                .addParams("is_catalog", "N")
                .addParams("item_id", id)
                .addParams("user_id", SharedPreferenceUtils.getString("userid"))
                .addParams("user_type", SharedPreferenceUtils.getString("user_type"))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int i) {
                        Log.d("jia", "收藏错误--" + e);
                    }

                    @Override
                    public void onResponse(String response, int i) {
                        Log.d("jia", "收藏--" + response);
                        IsCollectBean sccbean = new Gson().fromJson(response, IsCollectBean.class);
                        // Stored before the branch so that onViewClicked picks add or delete from
                        // the latest reply. A failed request leaves the previous value.
                        scSta = sccbean.getCode();
                        if (sccbean.getCode() == 1) {
                            scId = sccbean.getData().getId();
                            tecPicIvCollect.setImageResource(R.mipmap.asf);
                        } else {
                            tecPicIvCollect.setImageResource(R.mipmap.sacvv);
                        }
                    }
                });
    }

    /**
     * Deletes by scId alone, without item or user parameters.
     */
    private void deleColl() {
        OkHttpUtils.post()
                .url("http://203.0.113.10/education/api/5be169067ae62")
                .addParams("id", scId)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int i) {
                        Log.d("jia", "收藏错误--" + e);
                    }

                    @Override
                    public void onResponse(String response, int i) {
                        Log.d("jia", "取消收藏--" + response);
                        // The icon is reset whatever the reply says; initColl then sets icon and
                        // scSta from the server.
                        tecPicIvCollect.setImageResource(R.mipmap.sacvv);
                        initColl();
                    }
                });
    }


    @OnClick({R.id.tec_pic_iv_collect, R.id.tec_pic_iv_share})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tec_pic_iv_collect:
                // scSta changes only when initColl's reply arrives, so two clicks before then send
                // the same kind of request twice.
                if (scSta != 1) {
                    addColl();
                } else {
                    deleColl();
                }
                break;
            case R.id.tec_pic_iv_share:
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    initPermission();
                } else {
                    initPermission();
                }
                break;
        }
    }

    //分享
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes activity results on to the share library, which needs them from the apps it
        // opened for sharing.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }


    /**
     * Filled by initPermission with the permissions not yet granted; only its size is read.
     */
    List<String> mPermissionList = new ArrayList<>();
    /**
     * Matched in onRequestPermissionsResult to tell this request from any other.
     */
    private final int mRequestCode = 233;

    /**
     * If either storage permission is missing, it requests both, not only the missing ones, and
     * sharing continues in onRequestPermissionsResult. If both are already granted, it shares at
     * once.
     */
    private void initPermission() {


        String permissions[] = {Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
        };

        // Cleared so that entries from an earlier click cannot force a new request.
        mPermissionList.clear();

        for (int i = 0; i < permissions.length; i++) {
            if (ContextCompat.checkSelfPermission(this, permissions[i]) != PackageManager.PERMISSION_GRANTED) {
                mPermissionList.add(permissions[i]);
            }
        }


        /**
         * 判断是否已获得所需的全部权限，如果没有则去申请权限
         */
        if (mPermissionList.size() > 0) {
            ActivityCompat.requestPermissions(this, permissions, mRequestCode);
        } else {
            initfenxiang();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        boolean hasPermissionDismiss = false;//有权限没有通过
        // For any other request code the flag stays false and nothing is shared.
        if (mRequestCode == requestCode) {
            // An empty result, as from a cancelled request, counts as denied.
            hasPermissionDismiss = grantResults.length == 0;
            for (int i = 0; i < grantResults.length; i++) {
                // One denial is enough to block sharing.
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
            initfenxiang();
        }
    }


    public void initfenxiang() {
        // Shares the fixed shareurl with this post's id and the title from the latest detail reply.
        ShareUtils.shareWeb(this, shareurl + "&id=" + id,  webtitle, "", "", R.mipmap.aoguolog);
    }

}
