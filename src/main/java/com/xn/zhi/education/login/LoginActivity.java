/*
 * Runs the login screen, which has phone and password fields, a login button, and links to
 * ForgetpasswordActivity and RegisterActivity. onViewClicked checks that both fields are
 * non-empty, then login posts them as a form. The callback reads the reply's integer "code". On 1
 * it maps the body with Gson to LoginBean, stores the user id, phone and user type through
 * SharedPreferenceUtils, opens MainActivity and closes itself. Codes -1, -2 and -3 show the
 * server's msg; other codes and unparsable bodies put nothing on screen.
 */
package com.xn.zhi.education.login;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.xn.zhi.education.Bean.LoginBean;
import com.xn.zhi.education.MainActivity;
import com.xn.zhi.education.R;
import com.xn.zhi.education.utils.BaseActivity;
import com.xn.zhi.education.utils.SharedPreferenceUtils;
import com.xn.zhi.education.utils.ToastUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginActivity extends BaseActivity {
    @BindView(R.id.log_et_userName)
    EditText logEtUserName;
    @BindView(R.id.log_et_passWord)
    EditText logEtPassWord;
    @BindView(R.id.log_btn)
    Button logBtn;
    @BindView(R.id.log_tv_forgetpassword)
    TextView logTvForgetpassword;
    @BindView(R.id.log_tv_register)
    TextView logTvRegister;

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
        // Layout resource for this screen. Each id bound by LoginActivity_ViewBinding must exist
        // in it.
        return R.layout.activity_login;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * 登陆
     */
    public void login() {
        Map<String, String> map = new HashMap<>();
        // Both values are trimmed, so a password typed with leading or trailing spaces is sent
        // without them.
        map.put("phone", logEtUserName.getText().toString().trim());
        map.put("password", logEtPassWord.getText().toString().trim());

        //2、提交表单数据
        PostFormBuilder postFormBuilder = OkHttpUtils.post().url("https://203.0.113.10/education/api/5be16b4685a0e").params(map);
        postFormBuilder.build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int i) {
                Log.e("zhi", "登陆" + e);
                // Request failures show a fixed text rather than a string resource.
                ToastUtils.showShortToast(mContext, "网络异常");
            }

            @Override
            public void onResponse(String response, int i) {
                Log.e("zhi", "登陆..." + response);
                JSONObject jsonObject;
                try {
                    jsonObject = new JSONObject(response);
                    // The body is parsed twice: first as a JSONObject to read code, then with Gson
                    // into LoginBean, but only on success.
                    if (jsonObject.getInt("code") == 1) {
                        LoginBean loginBean = new Gson().fromJson(response, LoginBean.class);
                        // All three values are written before MainActivity is started, in the
                        // order id, phone, user type.
                        SharedPreferenceUtils.setString("userid", loginBean.getData().getId());
                        SharedPreferenceUtils.setString("phone", loginBean.getData().getPhone());
                        SharedPreferenceUtils.setString("user_type", loginBean.getData().getUser_type());
                        startActivity(new Intent(mContext, MainActivity.class));
                        // finish() keeps Back from returning to the login form after success.
                        finish();
                        ToastUtils.showLongToast(mContext, "登陆成功");
                    } else if (jsonObject.getInt("code") == -1) {
                        ToastUtils.showShortToast(mContext, jsonObject.getString("msg"));
                    } else if (jsonObject.getInt("code") == -2) {
                        ToastUtils.showShortToast(mContext, jsonObject.getString("msg"));
                    } else if (jsonObject.getInt("code") == -3) {
                        ToastUtils.showShortToast(mContext, jsonObject.getString("msg"));
                    }
                } catch (JSONException e) {
                    // Parse failures, including a missing "code" or "msg", are only printed.
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * The login button checks the account and then the password, stopping at the first empty one.
     * The two text links open their screens with no checks.
     */
    @OnClick({R.id.log_btn, R.id.log_tv_forgetpassword, R.id.log_tv_register})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.log_btn:
                if (TextUtils.isEmpty(logEtUserName.getText().toString().trim())) {
                    ToastUtils.showShortToast(mContext, "请输入账号");
                    return;
                }
                if (TextUtils.isEmpty(logEtPassWord.getText().toString().trim())) {
                    ToastUtils.showShortToast(mContext, "请输入密码");
                    return;
                }
                login();
                break;
            case R.id.log_tv_forgetpassword:
                // This screen is not finished, so Back from the reset screen returns here.
                startActivity(new Intent(mContext, ForgetpasswordActivity.class));
                break;
            case R.id.log_tv_register:
                Intent intent = new Intent(mContext, RegisterActivity.class);
                startActivity(intent);
                break;
        }
    }
}
