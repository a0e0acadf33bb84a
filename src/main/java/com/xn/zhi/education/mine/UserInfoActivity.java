/*
 * Loads, edits and re-uploads the signed-in user's profile, identified by the "userid" and
 * "user_type" values in shared preferences. getUserInfo runs in onCreate and fills the name field,
 * the phone field and the head picture. The modify button posts the edited name and phone, and
 * tapping the head picture picks one image and uploads it as "icon". Both write requests share one
 * callback, which reloads the profile on success, so the screen then shows what the server
 * returned.
 */
package com.xn.zhi.education.mine;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.finalteam.galleryfinal.GalleryFinal;
import cn.finalteam.galleryfinal.model.PhotoInfo;

import com.google.gson.Gson;
import com.xn.zhi.education.Bean.mineBean.UserInfoBean;
import com.xn.zhi.education.R;
import com.xn.zhi.education.http.HttpUrl;
import com.xn.zhi.education.utils.BaseActivity;
import com.xn.zhi.education.utils.Glide.GlideUtil;
import com.xn.zhi.education.utils.SharedPreferenceUtils;
import com.xn.zhi.education.utils.ToastUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;
import java.util.List;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class UserInfoActivity extends BaseActivity {


    @BindView(R.id.user_info_head_pic)
    ImageView userInfoHeadPic;
    @BindView(R.id.user_info_name)
    EditText userInfoName;
    @BindView(R.id.user_info_phone)
    EditText userInfoPhone;
    @BindView(R.id.user_info_modify_btn)
    Button userInfoModifyBtn;


    @Override
    public String setTitleText() {
        return "个人资料";
    }

    @Override
    public int setBaseView() {
        return R.layout.activity_user_info;
    }

    @Override
    public boolean showTitle() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding precedes the first request because its response handler writes into the bound
        // fields.
        ButterKnife.bind(this);
        getUserInfo();
    }

    private void getUserInfo() {
        // Form POST carrying only the stored user id and type; on failure the user sees just a
        // short "network error" toast.
        OkHttpUtils.post().url(HttpUrl.getUserInfo)
                .addParams("user_id", SharedPreferenceUtils.getString("userid"))
                .addParams("user_type", SharedPreferenceUtils.getString("user_type"))
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                ToastUtils.showShortToast(mContext, "网络异常");
            }

            @Override
            public void onResponse(String response, int id) {
                Log.d("jia", "个人资料--" + response);
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // Only code 1 is parsed into UserInfoBean with Gson; any other code shows the
                    // server's msg. A body that is not JSON, or lacks code or msg, ends in the
                    // catch below, and nothing is shown.
                    if (jsonObject.getInt("code") == 1) {
                        UserInfoBean bean = new Gson().fromJson(response, UserInfoBean.class);
                        userInfoName.setText(bean.getData().getUser_name());
                        userInfoPhone.setText(bean.getData().getPhone());
                        // The icon URL is handed to GlideUtil.ShowCircleImg together with the
                        // R.mipmap.zanwu resource and the head-picture view.
                        GlideUtil.ShowCircleImg(mContext, bean.getData().getIcon(), R.mipmap.zanwu, userInfoHeadPic);
                    } else {
                        ToastUtils.showLongToast(mContext, "" + jsonObject.getString("msg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /** 修改资料和上传头像共用：成功后重新读取资料，其余情况提示 msg */
    private StringCallback callback = new StringCallback() {
        @Override
        public void onError(Call call, Exception e, int id) {
            ToastUtils.showShortToast(mContext, "网络异常");
        }

        @Override
        public void onResponse(String response, int id) {
            Log.d("jia", "修改资料--" + response);
            try {
                JSONObject jsonObject = new JSONObject(response);
                // The msg is toasted for every parsed reply, success or not; for example, code 0
                // shows the message and leaves the edited text in place without reloading.
                ToastUtils.showShortToast(mContext, "" + jsonObject.getString("msg"));
                if (jsonObject.getInt("code") == 1) {
                    getUserInfo();
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    };

    @Override
    protected void onResume() {
        super.onResume();
    }


    @OnClick({R.id.user_info_head_pic, R.id.user_info_modify_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.user_info_head_pic:
                // Request code 1 selects a single image; only the first entry's local path is
                // used, and an empty result sends nothing.
                GalleryFinal.openGallerySingle(1, new GalleryFinal.OnHanlderResultCallback() {
                    @Override
                    public void onHanlderSuccess(int reqeustCode, List<PhotoInfo> resultList) {
                        if (resultList.size() > 0) {
                            File file = new File(resultList.get(0).getPhotoPath());
                            // Sent as multipart form data, with the file under the part "icon" and
                            // its own file name, next to the user id and type.
                            OkHttpUtils.post().url(HttpUrl.setIcon)
                                    .addParams("user_id", SharedPreferenceUtils.getString("userid"))
                                    .addParams("user_type", SharedPreferenceUtils.getString("user_type"))
                                    .addFile("icon", file.getName(), file)
                                    .build().execute(callback);
                        }
                    }
                    // A picker failure is ignored, with no message to the user.
                    @Override
                    public void onHanlderFailure(int requestCode, String errorMsg) {
                    }
                });
                break;
            case R.id.user_info_modify_btn:
                // Field text is trimmed before sending; empty fields are still sent as empty
                // strings.
                OkHttpUtils.post().url(HttpUrl.updateMyInfo)
                        .addParams("user_id", SharedPreferenceUtils.getString("userid"))
                        .addParams("user_type", SharedPreferenceUtils.getString("user_type"))
                        .addParams("user_name", userInfoName.getText().toString().trim())
                        .addParams("phone", userInfoPhone.getText().toString().trim())
                        .build().execute(callback);
                break;
        }
    }
}
