/*
 * Loads the user's invite data and shows the invite code, and the share button turns that same
 * data into a web share. yaoqing links the two steps: it is set only by a code-1 response, and a
 * click before that does nothing. onActivityResult hands every result to UMShareAPI so the share
 * library gets the outcome of a share it started.
 */
package com.xn.zhi.education.mine;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.umeng.socialize.UMShareAPI;
import com.xn.zhi.education.Bean.mineBean.YaoQingBean;
import com.xn.zhi.education.R;
import com.xn.zhi.education.http.HttpUrl;
import com.xn.zhi.education.utils.BaseActivity;
import com.xn.zhi.education.utils.SharedPreferenceUtils;
import com.xn.zhi.education.utils.ToastUtils;
import com.xn.zhi.education.utils.umengutil.ShareUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

//邀请好友
public class YaoQingHaoYouActivity extends BaseActivity {
    @BindView(R.id.yaoqing_code_tv)
    TextView yaoqingCodeTv;
    @BindView(R.id.yaoqing_share_btn)
    Button yaoqingShareBtn;
    /**
     * Null until a code-1 response is parsed; the share button checks it.
     */
    YaoQingBean.DataBean yaoqing;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout was inflated by super.onCreate, so the views exist when this bind looks them
        // up.
        ButterKnife.bind(this);
        initViews();
    }

    private void initViews() {
        // User id and user type come from SharedPreferenceUtils, the same keys the message list
        // uses.
        OkHttpUtils.post().url(HttpUrl.yaoqingfriend)
                .addParams("user_id", SharedPreferenceUtils.getString("userid"))
                .addParams("user_type", SharedPreferenceUtils.getString("user_type"))
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                ToastUtils.showShortToast(mContext, "网络异常");
            }

            @Override
            public void onResponse(String response, int id) {
                Log.d("jia", "邀请好友--" + response);
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    if (jsonObject.getInt("code") == 1) {
                        // The whole response is parsed again with Gson only after the code check,
                        // and its data is kept for the share.
                        yaoqing = new Gson().fromJson(response, YaoQingBean.class).getData();
                        yaoqingCodeTv.setText(yaoqing.getInvite_code());
                    } else {
                        // A non-1 code leaves yaoqing null, so the share button stays inactive.
                        ToastUtils.showLongToast(mContext, "" + jsonObject.getString("msg"));
                    }
                } catch (JSONException e) {
                    // Malformed JSON or a missing code or msg prints a trace and leaves yaoqing as
                    // it was.
                    e.printStackTrace();
                }
            }
        });
    }

    @OnClick(R.id.yaoqing_share_btn)
    public void onViewClicked(View view) {
        // Guards against a click while the request is pending or after it failed.
        if (yaoqing != null) {
            // The share text is the invite code after a fixed label, so the receiver sees the same
            // code shown on screen.
            ShareUtils.shareWeb(this, yaoqing.getUrl(), yaoqing.getTitle(), "", "邀请码：" + yaoqing.getInvite_code(), R.mipmap.aoguolog);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Without this forwarding, UMShareAPI would not receive the result of the share it
        // launched.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public boolean showTitle() {
        return true;
    }

    @Override
    public String setTitleText() {
        return "邀请好友";
    }

    @Override
    public int setBaseView() {
        return R.layout.activity_yao_qing_hao_you;
    }
}
