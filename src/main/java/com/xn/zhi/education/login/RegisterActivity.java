/*
 * Registration screen where the user picks one of three account types, enters a phone number, asks
 * for a verification code, then submits the code and a password to the server. onViewClicked
 * handles every click: it stores the chosen type in flag, recolours the three type labels, and
 * checks the inputs before it calls getSendCode or getdate. Both network methods read the current
 * field text when called, post it as form parameters, and handle the JSON reply in an asynchronous
 * callback. A reply code of 1 closes the screen after registration, and it starts a 60-second
 * countdown on the send label after a code request.
 */
package com.xn.zhi.education.login;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.xn.zhi.education.R;
import com.xn.zhi.education.utils.BaseActivity;
import com.xn.zhi.education.utils.CountDownTimerUtils;
import com.xn.zhi.education.utils.ToastUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class RegisterActivity extends BaseActivity {

    /**
     * Account type chosen by the user, set only in onViewClicked to "COM", "TEA" or "STU". While
     * it is still empty, both the code request and the submit are refused.
     */
    String flag = "";
    @BindView(R.id.register_img)
    ImageView registerImg;
    @BindView(R.id.register_tv_Mechanism)
    TextView registerTvMechanism;
    @BindView(R.id.register_tv_Teacher)
    TextView registerTvTeacher;
    @BindView(R.id.register_tv_Student)
    TextView registerTvStudent;
    @BindView(R.id.register_et_userName)
    EditText registerEtUserName;
    @BindView(R.id.register_et_yanzhengma)
    EditText registerEtYanzhengma;
    @BindView(R.id.register_tv_yanzheng)
    TextView registerTvYanzheng;
    @BindView(R.id.register_et_passWord)
    EditText registerEtPassWord;
    @BindView(R.id.register_btn)
    Button registerBtn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Fills the @BindView fields and connects the @OnClick handler. Before this runs, every
        // view field is null.
        ButterKnife.bind(this);
    }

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
        // Layout resource that holds the ids used by the @BindView and @OnClick annotations.
        return R.layout.activity_register;
    }

    /**
     * 提交注册
     */
    public void getdate() {
        // onViewClicked has already checked that each value is non-empty after trimming. The
        // password is trimmed as well, so leading or trailing spaces are dropped before sending.
        Map<String, String> params = new HashMap<>();
        params.put("user_type", "" + flag);
        params.put("input_code", registerEtYanzhengma.getText().toString().trim());
        params.put("phone", registerEtUserName.getText().toString().trim());
        params.put("password", registerEtPassWord.getText().toString().trim());

        OkHttpUtils
                .post()
                .url("https://203.0.113.1/education/api/5be4f5da5e35a")
                .params(params)
                .build()
                .execute(new StringCallback() {
                    // Network or HTTP failure: logs the exception and shows the network-error
                    // string, and the screen stays open so the user can try again.
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.e("zhi", "注册失败.." + e);
                        ToastUtils.showShortToast(mContext, R.string.wangluoyichang);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.e("zhi", "注册成功..." + response);
                        try {
                            // The reply must be a JSON object with an integer code and a msg. Code
                            // 1 shows msg and closes the screen; code -1 shows msg and keeps the
                            // screen open; any other code does nothing visible. A malformed body
                            // or a missing code or msg ends in the catch, where it is only
                            // printed.
                            JSONObject object = new JSONObject(response);
                            if (object.getInt("code") == 1) {
                                ToastUtils.showLongToast(mContext, "" + object.getString("msg"));
                                finish();
                            } else if (object.getInt("code") == -1) {
                                ToastUtils.showLongToast(mContext, "" + object.getString("msg"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /*
        发送验证码
     */
    public void getSendCode() {
        Map<String, String> params = new HashMap<>();
        params.put("phone", registerEtUserName.getText().toString().trim());
        // Only the phone number is posted. The account type is checked before this call but is not
        // sent.
        OkHttpUtils.post().url("http://203.0.113.1/education/api/5be4f958c5468").params(params).build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.e("zhi", "发送验证码失败" + e);
                        ToastUtils.showShortToast(mContext, R.string.wangluoyichang);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.e("zhi", "发送验证码成功...." + response);
                        try {
                            JSONObject object = new JSONObject(response);
                            // On success, starts a countdown on the send label with 60000 ms in
                            // total and a 1000 ms step, which gives 60 ticks. Each successful
                            // request creates a new timer. A code other than 1 shows nothing to
                            // the user.
                            if (object.getInt("code") == 1) {
                                CountDownTimerUtils timerUtils = new CountDownTimerUtils(registerTvYanzheng, 60000L, 1000L);
                                timerUtils.start();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    @OnClick({R.id.register_img, R.id.register_tv_yanzheng, R.id.register_btn, R.id.register_tv_Mechanism, R.id.register_tv_Teacher, R.id.register_tv_Student})
    public void onViewClicked(View view) {
        // One handler serves all six clickable views and tells them apart by view id.
        switch (view.getId()) {
            case R.id.register_img:
                finish();
                break;
            case R.id.register_tv_Mechanism:
                // Picking a type stores its code, turns its label bule and turns the other two
                // white, so only the last label picked is highlighted.
                flag = "COM";
                registerTvMechanism.setTextColor(getResources().getColor(R.color.bule));
                registerTvTeacher.setTextColor(getResources().getColor(R.color.white));
                registerTvStudent.setTextColor(getResources().getColor(R.color.white));
                break;
            case R.id.register_tv_Teacher:
                flag = "TEA";
                registerTvMechanism.setTextColor(getResources().getColor(R.color.white));
                registerTvTeacher.setTextColor(getResources().getColor(R.color.bule));
                registerTvStudent.setTextColor(getResources().getColor(R.color.white));
                break;
            case R.id.register_tv_Student:
                flag = "STU";
                registerTvMechanism.setTextColor(getResources().getColor(R.color.white));
                registerTvTeacher.setTextColor(getResources().getColor(R.color.white));
                registerTvStudent.setTextColor(getResources().getColor(R.color.bule));
                break;
            case R.id.register_tv_yanzheng:
                // A code request needs a type and a phone that is non-empty after trimming. The
                // checks run in order and stop at the first failure with a single toast.
                if (TextUtils.isEmpty(flag)) {
                    ToastUtils.showLongToast(mContext, "请选择注册身份");
                    return;
                } else if (TextUtils.isEmpty(registerEtUserName.getText().toString().trim())) {
                    ToastUtils.showShortToast(mContext, "请输入账号");
                    return;
                }
                getSendCode();
                break;
            case R.id.register_btn:
                // Submit checks type, phone, code and password in that order. For example, with a
                // type and phone set but an empty code field, only the code prompt appears and
                // getdate is not called. Input made only of spaces counts as empty because of
                // trim.
                if (TextUtils.isEmpty(flag)) {
                    ToastUtils.showLongToast(mContext, "请选择注册身份");
                    return;
                } else if (TextUtils.isEmpty(registerEtUserName.getText().toString().trim())) {
                    ToastUtils.showShortToast(mContext, "请输入账号");
                    return;
                } else if (TextUtils.isEmpty(registerEtYanzhengma.getText().toString().trim())) {
                    ToastUtils.showShortToast(mContext, "请输入验证码");
                    return;
                } else if (TextUtils.isEmpty(registerEtPassWord.getText().toString().trim())) {
                    ToastUtils.showShortToast(mContext, "请输入密码");
                    return;
                }
                getdate();
                break;
        }
    }
}
