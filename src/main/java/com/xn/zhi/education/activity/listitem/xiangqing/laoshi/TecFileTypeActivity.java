/*
 * Shows one teacher's published file and lets the user download it, favourite or unfavourite it,
 * and share it. onCreate reads the file id from the intent and fires two independent posts.
 * initRequest fills the title, author, time and avatar and wires the download row, while initColl
 * fetches the favourite status. Favourite taps read scSta from the last status check to call
 * addColl or deleColl, and both end by calling initColl again so scSta, scId and the icon follow
 * the server. Sharing first makes sure both storage permissions are granted, then sends a web link
 * built from shareurl, the id and webtitle.
 */
package com.xn.zhi.education.activity.listitem.xiangqing.laoshi;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.umeng.socialize.UMShareAPI;
import com.xn.zhi.education.Bean.detailBean.AddCollectBean;
import com.xn.zhi.education.Bean.detailBean.IsCollectBean;
import com.xn.zhi.education.Bean.detailBean.PublishDetailBean;
import com.xn.zhi.education.R;
import com.xn.zhi.education.activity.listitem.xiangqing.DownLoadActivity;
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

/*
 * 老师的文件详情
 */
public class TecFileTypeActivity extends BaseActivity {

    @BindView(R.id.tec_file_tv_name)
    TextView tecFileTvName;
    @BindView(R.id.tec_file_tv_geshi)
    TextView tecFileTvGeshi;
    @BindView(R.id.tec_ll_download)
    LinearLayout tecLlDownload;
    @BindView(R.id.tec_file_tv_title)
    TextView tecFileTvTitle;
    @BindView(R.id.tec_file_tv_pic)
    ImageView tecFileTvPic;
    @BindView(R.id.tec_file_tv_username)
    TextView tecFileTvUsername;
    @BindView(R.id.tec_file_tv_usertime)
    TextView tecFileTvUsertime;
    @BindView(R.id.ll)
    LinearLayout ll;
    @BindView(R.id.tec_file_iv_sc)
    ImageView tecFileIvSc;
    @BindView(R.id.tec_file_iv_share)
    ImageView tecFileIvShare;

    /**
     * Id of the favourite record, set only when a status check returns code 1 and sent by
     * deleColl. It is not cleared when a later check returns another code.
     */
    private String scId = "";

    /**
     * File id from the intent extra "id". It is null if the extra is missing, and initRequest's id
     * + "" then sends the text null.
     */
    String id;
    /**
     * Request code that onRequestPermissionsResult compares to recognise this screen's storage
     * request.
     */
    private final int mRequestCode = 233;
    String htmlurl = "http://share.example/education/Index/jsupapp.html";
    /**
     * initfenxiang appends &id= and the file id, so id 42 ends the link with
     * ?page=tecfile&type=tecf&id=42.
     */
    String shareurl = htmlurl + "?page=tecfile&type=tecf";
    /**
     * Filled from the detail reply's title; until that reply arrives, a share goes out with an
     * empty title.
     */
    String webtitle = "";
    // result code of the last favourite-status check; 1 when the file is favourited
    int scSta;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // Read before the two requests below, since both send it.
        id = getIntent().getStringExtra("id");
        Log.d("jia", "文件ID===" + id);
        initRequest();
        initColl();
    }

    private void initRequest() {
        // Runs alongside initColl; the two replies can arrive in either order because they touch
        // different views.
        OkHttpUtils.post().url("http://203.0.113.10/education/api/5be4fb8170f3a")
                .addParams("userid", SharedPreferenceUtils.getString("userid"))
                .addParams("id", id + "")
                .addParams("user_type", SharedPreferenceUtils.getString("user_type"))
                .addParams("pub_type", "TEA")
                .build()
                .execute(new StringCallback() {
                    // Inside these callbacks the name id means the int request id parameter, which
                    // hides the file id field.
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        ToastUtils.showLongToast(mContext, "网络错误，请稍后再试");

                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.d("jia", "文件===" + response);
                        final PublishDetailBean publishDetailBean = new Gson().fromJson(response, PublishDetailBean.class);
                        // Only the first entry is used. An empty list leaves the views blank and
                        // the download row on its @OnClick listener, which has no case for it.
                        if (publishDetailBean.getData().isEmpty()) {
                            return;
                        } else {
                            tecFileTvTitle.setText(publishDetailBean.getData().get(0).getTitle());
                            webtitle = publishDetailBean.getData().get(0).getTitle();
                            tecFileTvUsername.setText(publishDetailBean.getData().get(0).getUser_name());
                            tecFileTvUsertime.setText(publishDetailBean.getData().get(0).getPub_time());
                            tecFileTvName.setText(publishDetailBean.getData().get(0).getTitle());
                            GlideUtil.ShowCircleImg(mContext, publishDetailBean.getData().get(0).getIcon(), tecFileTvPic);
                            // This listener replaces the one the @OnClick binding set on the same
                            // row. From now on a tap opens DownLoadActivity with the entry's
                            // content as the url extra.
                            tecLlDownload.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    startActivity(new Intent(mContext, DownLoadActivity.class)
                                            .putExtra("url", publishDetailBean.getData().get(0).getContent()));
                                }
                            });
                        }
                    }
                });
    }

    /**
     * Posts the favourite request with the same item_type, item_category, pub_type and is_catalog
     * values that initColl checks with, so the check finds the record this adds.
     */
    private void addColl() {
        OkHttpUtils.post().url("http://203.0.113.10/education/api/5be15e0d13758")
                .addParams("item_type", "STORE")
                .addParams("item_category", "FILE")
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
                        // Only code 1 counts as added. The icon changes at once, but scSta and
                        // scId keep their old values until the initColl called next returns.
                        if (bean.getCode() == 1) {
                            ToastUtils.showShortToast(mContext, "加入收藏成功");
                            tecFileIvSc.setImageResource(R.mipmap.asf);
                            initColl();
                        }
                    }
                });
    }

    /**
     * Asks the server whether the current user has favourited this file. It is the one place scSta
     * and scId are set, and it runs on create, after each add and after each delete.
     */
    private void initColl() {
        OkHttpUtils.post().url("http://203.0.113.10/education/api/5c1cabca23cbd")
                .addParams("item_type", "STORE")
                .addParams("item_category", "FILE")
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
                        // Any code other than 1 is read as not favourited and shows the empty
                        // icon.
                        scSta = bean.getCode();
                        if (bean.getCode() == 1) {
                            scId = bean.getData().getId();
                            tecFileIvSc.setImageResource(R.mipmap.asf);
                        } else {
                            tecFileIvSc.setImageResource(R.mipmap.sacvv);
                        }
                    }
                });
    }

    private void deleColl() {
        // Deletes by the record id from the last successful check. The reply's code is not read,
        // so the empty icon is set on any response, and the follow-up initColl decides the final
        // state.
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
                        tecFileIvSc.setImageResource(R.mipmap.sacvv);
                        initColl();
                    }
                });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // peekDecorView returns null when no window view exists yet, and then there is no keyboard
        // to hide.
        View view = getWindow().peekDecorView();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService
                    (Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    @Override
    public int setBaseView() {
        return R.layout.activity_tec_file_type;
    }

    @Override
    public String setTitleText() {
        return "文件详情";
    }

    @Override
    public boolean showTitle() {
        return true;
    }

    /**
     * Download taps reach this method only until the detail reply installs its own listener, and
     * they fall through to default.
     */
    @OnClick({R.id.tec_ll_download, R.id.tec_file_iv_sc, R.id.tec_file_iv_share})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tec_file_iv_sc:
                // Any status other than 1 makes the tap add a favourite, including the initial 0
                // before the first check returns.
                if (scSta != 1) {
                    addColl();
                } else {
                    deleColl();
                }
                break;
            case R.id.tec_file_iv_share:
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    initPermission();
                } else {
                    initPermission();
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes results on to the Umeng share API so it receives the results of screens it
        // started.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Scratch list refilled on each initPermission call; only its size is used, to decide whether
     * to ask.
     */
    List<String> mPermissionList = new ArrayList<>();

    private void initPermission() {
        String permissions[] = {
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
        };
        mPermissionList.clear();

        for (int i = 0; i < permissions.length; i++) {
            if (ContextCompat.checkSelfPermission(this, permissions[i]) != PackageManager.PERMISSION_GRANTED) {
                mPermissionList.add(permissions[i]);
            }
        }

        if (mPermissionList.size() > 0) {//有权限没有通过，需要申请
            // Asks for the whole permissions array, not just the missing entries gathered above;
            // the answer arrives in onRequestPermissionsResult.
            ActivityCompat.requestPermissions(TecFileTypeActivity.this, permissions, mRequestCode);

        } else {
            initfenxiang();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        boolean hasPermissionDismiss = false;
        if (mRequestCode == requestCode) {
            // An empty result, as when the request is interrupted, counts as refused. Otherwise
            // any single denial does, so [GRANTED, DENIED] shows the toast and does not share.
            hasPermissionDismiss = grantResults.length == 0;
            for (int i = 0; i < grantResults.length; i++) {
                if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
                    hasPermissionDismiss = true;
                    break;
                }
            }
        }
        // hasPermissionDismiss can only be true for this request code, so other codes neither
        // toast nor share.
        if (hasPermissionDismiss) {
            //如果有没有被允许的权限
            Toast.makeText(TecFileTypeActivity.this, "请开启权限,否则某些功能不可用", Toast.LENGTH_SHORT).show();
        } else if (mRequestCode == requestCode) {
            //权限已经都通过了，可以将程序继续打开了
            initfenxiang();
        }
    }

    public void initfenxiang() {
        // Builds the link from shareurl plus &id= and the file id. It hands that link to
        // ShareUtils.shareWeb with webtitle, two empty strings and the aoguolog image.
        ShareUtils.shareWeb(TecFileTypeActivity.this, shareurl + "&id=" + id, webtitle, "", "", R.mipmap.aoguolog);
    }
}
