/*
 * Shows one student picture article. onCreate reads the "id" extra, sets up an empty list adapter,
 * then sends two independent POST requests: one loads the article details and one asks whether the
 * current user has already saved the article. The detail reply fills the header views, passes the
 * content list of its first data entry to PicContentAdapter, and keeps the title that sharing uses
 * later. The saved state lives in scSta and scId: the status request sets both, the collect button
 * calls addColl or deleColl depending on scSta, and each of those re-runs initColl so the fields
 * and icon are refreshed from the server. Sharing first passes a storage permission check, then
 * hands ShareUtils a link built from id.
 */
package com.xn.zhi.education.activity.listitem.xiangqing.xuesheng;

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

/*
 * 学生图片文章详情
 *
 * */
public class StuPicTypeActivity extends BaseActivity {

    /**
     * Article id taken from the launching Intent. It is sent with the detail, add and status
     * requests and appended to the share link.
     */
    String id = "";
    @BindView(R.id.stu_pic_tv_title)
    TextView stuPicTvTitle;
    @BindView(R.id.stu_pic_iv_icon)
    ImageView stuPicIvIcon;
    @BindView(R.id.stu_pic_tv_name)
    TextView stuPicTvName;
    @BindView(R.id.stu_pic_tv_time)
    TextView stuPicTvTime;
    @BindView(R.id.stu_pic_rv)
    RecyclerView stuPicRv;

    /**
     * Backing list handed to the adapter after each successful detail reply. It is cleared before
     * refilling, so a repeated load replaces the rows rather than appending to them.
     */
    List<PictureDetailsBean.DataBean.ContentBean> piclist;

    PicContentAdapter picadapter;
    @BindView(R.id.stu_pic_iv_collect)
    ImageView stuPicIvCollect;
    @BindView(R.id.stu_pic_iv_share)
    ImageView stuPicIvShare;

    /**
     * Server id of the saved record, set only when the status check returns code 1. deleColl sends
     * it to remove the record; until then it is the empty string.
     */
    private String scId = "";
    /**
     * Last code from the status check, where 1 means the article is already saved. It starts at 0,
     * so a tap before the first status reply takes the add path.
     */
    int scSta;

    String htmlurl = "http://share.example/education/Index/jsupapp.html";
    /**
     * Base of the share link. initfenxiang appends "&id=" plus the article id, so id "42" gives a
     * query ending "?page=stupic&type=stup&id=42".
     */
    String shareurl = htmlurl + "?page=stupic&type=stup";
    /**
     * Title from the detail reply, used as the share title. It stays empty if the user shares
     * before that reply arrives.
     */
    String webtitle = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind must run before initData, which uses stuPicRv. initData must in turn
        // run before getdate so that piclist and picadapter exist when the response callback fills
        // them.
        ButterKnife.bind(this);
        id = getIntent().getStringExtra("id");
        initData();
        getdate();
        initColl();
    }

    public void initData() {
        // The list and adapter are created once here. The getdate callback relies on both being
        // non-null.
        piclist = new ArrayList<>();
        stuPicRv.setLayoutManager(new LinearLayoutManager(mContext));
        picadapter = new PicContentAdapter(mContext);
        stuPicRv.setAdapter(picadapter);

    }

    public void getdate() {
        // Posts the user id, user type, article id and pub_type STU. Code 1 in the reply means
        // success; any other code shows the server's msg text. Only entry 0 of the data array is
        // read.
        OkHttpUtils
                .post()
                .url("http://203.0.113.10/education/api/5be4fb8170f3a")
                .addParams("userid", SharedPreferenceUtils.getString("userid"))
                .addParams("id", id + "")
                .addParams("user_type", SharedPreferenceUtils.getString("user_type"))
                .addParams("pub_type", "STU")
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
                            // The code is read with org.json first, so a failure reply that may
                            // not fit PictureDetailsBean is never handed to Gson. A body that is
                            // not JSON lands in the catch and shows the network toast.
                            JSONObject jsonObject = new JSONObject(response);
                            if (jsonObject.getInt("code") == 1) {
                                PictureDetailsBean bean = new Gson().fromJson(response, PictureDetailsBean.class);
                                stuPicTvTitle.setText(bean.getData().get(0).getTitle());
                                webtitle = bean.getData().get(0).getTitle();
                                GlideUtil.ShowCircleImg(mContext, bean.getData().get(0).getIcon(), stuPicIvIcon);
                                stuPicTvName.setText(bean.getData().get(0).getUser_name());
                                stuPicTvTime.setText(bean.getData().get(0).getPub_time());

                                piclist.clear();
                                piclist.addAll(bean.getData().get(0).getContent());
                                picadapter.setNewData(piclist);
                            } else {
                                ToastUtils.showLongToast(mContext, "" + jsonObject.getString("msg"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            ToastUtils.showLongToast(mContext, "网络错误，请稍后再试");
                        }
                    }
                });
    }

    @Override
    public int setBaseView() {
        return R.layout.activity_stu_pic_type;
    }

    @Override
    public String setTitleText() {
        return "图片详情";
    }

    @Override
    public boolean showTitle() {
        return true;
    }


    private void addColl() {
        // Saves the article for this user. On code 1 it switches to the saved icon at once, then
        // calls initColl, which fills scId and sets scSta to 1 so the next tap deletes. Other
        // codes and errors are only logged.
        OkHttpUtils
                .post()
                .url("http://203.0.113.10/education/api/5be15e0d13758")
                .addParams("item_type", "STORE")
                .addParams("item_category", "PIC")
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
                        AddCollectBean colbean = gson.fromJson(response, AddCollectBean.class);
                        if (colbean.getCode() == 1) {
                            ToastUtils.showShortToast(mContext, "加入收藏成功");
                            stuPicIvCollect.setImageResource(R.mipmap.asf);
                            initColl();
                        }
                    }
                });
    }

    private void initColl() {
        // Asks whether this user has saved the article. Code 1 marks it saved and stores the
        // record id in scId; any other code shows the unsaved icon. The result decides the branch
        // taken in onViewClicked.
        OkHttpUtils
                .post()
                .url("http://203.0.113.10/education/api/5c1cabca23cbd")
                .addParams("item_type", "STORE")
                .addParams("item_category", "PIC")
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
                        IsCollectBean colesbean = new Gson().fromJson(response, IsCollectBean.class);
                        scSta = colesbean.getCode();
                        if (colesbean.getCode() == 1) {
                            scId = colesbean.getData().getId();
                            stuPicIvCollect.setImageResource(R.mipmap.asf);
                        } else {
                            stuPicIvCollect.setImageResource(R.mipmap.sacvv);
                        }
                    }
                });
    }


    private void deleColl() {
        // Removes the saved record using scId alone. Whatever the reply body says, the icon is
        // reset to unsaved and initColl re-reads the state, so scSta follows the server rather
        // than being flipped locally.
        OkHttpUtils
                .post()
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
                        stuPicIvCollect.setImageResource(R.mipmap.sacvv);
                        initColl();
                    }
                });
    }

    @OnClick({R.id.stu_pic_iv_collect, R.id.stu_pic_iv_share})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.stu_pic_iv_collect:
                // Example: a status reply with code 1 sets scSta to 1, so a tap deletes. Code 0,
                // or no reply yet, takes the add path.
                if (scSta != 1) {
                    addColl();
                } else {
                    deleColl();
                }
                break;
            case R.id.stu_pic_iv_share:
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    initPermission();
                } else {
                    initPermission();
                }
                break;
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards the result to UMShareAPI so the share SDK receives callbacks from the screens
        // it opens.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    List<String> mPermissionList = new ArrayList<>();
    /**
     * Ties onRequestPermissionsResult back to the request made in initPermission; results carrying
     * other codes never start sharing.
     */
    private final int mRequestCode = 233;//权限请求码

    //所需的全部权限
    static final String[] PERMISSIONS = new String[]{
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    private void initPermission() {
        mPermissionList.clear();//清空没有通过的权限
        //逐个判断你要的权限是否已经通过
        for (int i = 0; i < PERMISSIONS.length; i++) {
            if (ContextCompat.checkSelfPermission(this, PERMISSIONS[i]) != PackageManager.PERMISSION_GRANTED) {
                mPermissionList.add(PERMISSIONS[i]);//添加还未授予的权限
            }
        }
        if (mPermissionList.size() > 0) {//申请权限
            // If any one permission is missing, the whole PERMISSIONS array is requested, not only
            // the missing entries. For example, read granted but write not still asks for both.
            ActivityCompat.requestPermissions(this, PERMISSIONS, mRequestCode);
        } else {//说明权限都已经通过，可以做你想做的事情去
            initfenxiang();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        boolean hasPermissionDismiss = false;//有权限没有通过
        if (mRequestCode == requestCode) {
            // An empty grantResults array, which the system returns when the request is
            // interrupted, counts as a denial, so sharing does not start.
            hasPermissionDismiss = grantResults.length == 0;
            for (int i = 0; i < grantResults.length; i++) {
                if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
                    hasPermissionDismiss = true;
                    break;
                }
            }
        }
        if (hasPermissionDismiss) {//如果有没有被允许的权限
            Toast.makeText(StuPicTypeActivity.this, "请开启权限,否则某些功能不可用", Toast.LENGTH_SHORT).show();
        } else if (mRequestCode == requestCode) {
            initfenxiang();
        }
    }

    public void initfenxiang() {
        // Shares the link with the id appended, the title saved by getdate, two empty strings and
        // the app icon image.
        ShareUtils.shareWeb(StuPicTypeActivity.this, shareurl + "&id=" + id, webtitle, "", "", R.mipmap.aoguolog);
    }
}
