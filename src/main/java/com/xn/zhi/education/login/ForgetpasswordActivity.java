/*
 * Runs the forgotten-password screen, where a phone field, a code field and a new-password field
 * feed two form POSTs. Clicks reach onViewClicked, which checks that the needed fields are
 * non-empty and then calls getSendCode for a verification code or getdate for the reset. Each
 * request answers through a StringCallback that parses the body as JSON and branches on its
 * integer "code". Code 1 means success: it starts a countdown on the send-code view, or it opens
 * MainActivity and closes this screen. ForgetpasswordActivity_ViewBinding fills the view fields
 * and sets the click listeners that lead here.
 */
package com.xn.zhi.education.login;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.xn.zhi.education.MainActivity;
import com.xn.zhi.education.R;
import com.xn.zhi.education.utils.BaseActivity;
import com.xn.zhi.education.utils.CountDownTimerUtils;
import com.xn.zhi.education.utils.ToastUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class ForgetpasswordActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.forgetpassw_et_userName)
    EditText forgetpasswEtUserName;
    @BindView(R.id.forgetpassw_et_Yanzhengma)
    EditText forgetpasswEtYanzhengma;
    /**
     * This view is both a click target for sending the code and the view handed to the countdown
     * after a successful send.
     */
    @BindView(R.id.forgetpassw_tv_yanzheng)
    TextView forgetpasswTvYanzheng;
    @BindView(R.id.forgetpassw_et_newpassWord)
    EditText forgetpasswEtNewpassWord;
    @BindView(R.id.forgetpassw_btn)
    Button forgetpasswBtn;

    @Override
    public boolean showTitle() {
        return false;
    }

    @Override
    public String setTitleText() {
        return null;
    }

    @Override
    public int setBaseView() {
        // Layout resource for this screen. It must contain every id bound here, since the binding
        // throws on a missing required view.
        return R.layout.activity_forgetpassword;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * 获取验证码
     */
    public void getSendCode() {
        Map<String, String> map = new HashMap<>();
        // Only the phone is sent. trim strips surrounding whitespace, so spaces typed around the
        // number are not sent.
        map.put("phone", forgetpasswEtUserName.getText().toString().trim());

        //2、提交表单数据
        PostFormBuilder postFormBuilder = OkHttpUtils.post().url("http://203.0.113.10/education/api/5be4f958c5468").params(map);
        postFormBuilder.build().execute(new StringCallback() {
            // Request failures only log and toast. No countdown starts, so another tap on the
            // send-code view can request again.
            @Override
            public void onError(Call call, Exception e, int i) {
                Log.e("zhi", "发送验证码失败" + e);
                ToastUtils.showShortToast(mContext, R.string.wangluoyichang);
            }

            @Override
            public void onResponse(String response, int i) {
                Log.e("zhi", "发送验证码成功...." + response);
                JSONObject jsonObject;
                try {
                    jsonObject = new JSONObject(response);
                    // getInt throws JSONException when "code" is missing or not convertible to an
                    // int, and that lands in the catch below.
                    if (jsonObject.getInt("code") == 1) {
                        //倒计时60s
                        CountDownTimerUtils countDownTimerUtils = new CountDownTimerUtils(
                                forgetpasswTvYanzheng, 60000, 1000);
                        countDownTimerUtils.start();
                        ToastUtils.showLongToast(mContext, "发送成功");
                    } else {
                        // Any code other than 1 shows the server's msg.
                        ToastUtils.showLongToast(mContext, jsonObject.getString("msg") + "");
                    }
                } catch (JSONException e) {
                    // A malformed body is only printed here; unlike getdate, no toast appears.
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 忘记找回密码
     */
    public void getdate() {
        // All three values are trimmed. When called from onViewClicked, none of them is blank,
        // because empty fields were refused there.
        Map<String, String> map = new HashMap<>();
        map.put("phone", forgetpasswEtUserName.getText().toString().trim());
        map.put("input_code", forgetpasswEtYanzhengma.getText().toString().trim());
        map.put("password", forgetpasswEtNewpassWord.getText().toString().trim());

        //2、提交表单数据
        PostFormBuilder postFormBuilder = OkHttpUtils.post().url("https://203.0.113.10/education/api/5be16c241f40f").params(map);
        postFormBuilder.build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int i) {
                Log.e("zhi", "忘记密码" + e);
                ToastUtils.showShortToast(mContext, R.string.wangluoyichang);
            }

            @Override
            public void onResponse(String response, int i) {
                Log.e("zhi", "忘记找回密码...." + response);
                JSONObject jsonObject;
                try {
                    jsonObject = new JSONObject(response);
                    // On success it opens MainActivity, and finish() removes this screen so Back
                    // does not return to the reset form.
                    if (jsonObject.getInt("code") == 1) {
                        startActivity(new Intent(mContext, MainActivity.class));
                        finish();
                        ToastUtils.showLongToast(mContext, jsonObject.getString("msg") + "");
                    } else if (jsonObject.getInt("code") == -1) {
                        ToastUtils.showLongToast(mContext, jsonObject.getString("msg") + "");
                    }
                } catch (JSONException e) {
                    // A body that is not JSON or lacks "code" is reported to the user as a network
                    // error.
                    e.printStackTrace();
                    ToastUtils.showShortToast(mContext, R.string.wangluoyichang);
                }
            }
        });
    }

    /**
     * The checks stop at the first empty field, in the order account, code, password, so only one
     * prompt shows per tap.
     */
    @OnClick({R.id.iv_back, R.id.forgetpassw_tv_yanzheng, R.id.forgetpassw_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                // The back icon simply closes this screen without any request.
                finish();
                break;
            case R.id.forgetpassw_tv_yanzheng:
                if (TextUtils.isEmpty(forgetpasswEtUserName.getText().toString().trim())) {
                    ToastUtils.showShortToast(mContext, "请输入账号");
                    return;
                }
                getSendCode();
                break;
            case R.id.forgetpassw_btn:
                if (TextUtils.isEmpty(forgetpasswEtUserName.getText().toString().trim())) {
                    ToastUtils.showShortToast(mContext, "请输入账号");
                    return;
                }
                if (TextUtils.isEmpty(forgetpasswEtYanzhengma.getText().toString().trim())) {
                    ToastUtils.showShortToast(mContext, "请输入验证码");
                    return;
                }
                if (TextUtils.isEmpty(forgetpasswEtNewpassWord.getText().toString().trim())) {
                    ToastUtils.showShortToast(mContext, "请设置密码");
                    return;
                }
                getdate();
                break;
        }
    }
}
