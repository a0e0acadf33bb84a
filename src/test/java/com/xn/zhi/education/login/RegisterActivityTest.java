/*
 * Covers RegisterActivity: choosing a role, requesting an SMS code, typing it with a password and
 * submitting while plain HTTP is closed. It then checks the users row the server stored. smsCode
 * reads the code the server logged for a phone and is shared with the password-reset test. The
 * second case taps with each field missing in turn and reads each refusal at once.
 */
package com.xn.zhi.education.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.TextView;

import com.xn.zhi.education.AppHarness;
import com.xn.zhi.education.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

import apiserver.ApiServer;

@RunWith(RobolectricTestRunner.class)
public class RegisterActivityTest {

    /** The code the server's SMS log delivered to this phone. */
    static String smsCode(String phone) {
        // where filters the server's sms_codes table by phone, and the first matching row is used,
        // so with several codes for one phone the choice follows the store's order.
        List<Map<String, Object>> rows = AppHarness.server().store.where("sms_codes", r -> phone.equals(r.get("phone")));
        // Returns "" when no code was logged, so callers type a blank code instead of failing with
        // an index error.
        return rows.isEmpty() ? "" : (String) rows.get(0).get("code");
    }

    private static void type(RegisterActivity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    @Test
    public void registersWithSmsCodeAndCountdown() {
        ApiServer server = AppHarness.server();
        RegisterActivity a = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        // The teacher role is picked, so the stored row must later carry TEA.
        AppHarness.tap(a.findViewById(R.id.register_tv_Teacher));
        type(a, R.id.register_et_userName, "13900000101");
        TextView codeBtn = a.findViewById(R.id.register_tv_yanzheng);
        AppHarness.tap(a.findViewById(R.id.register_tv_yanzheng));
        // The countdown suffix on the button shows that the code request succeeded and the timer
        // started.
        AppHarness.waitUntil(() -> codeBtn.getText().toString().endsWith("秒后重新获取"));
        assertFalse(codeBtn.isEnabled());
        type(a, R.id.register_et_yanzhengma, smsCode("13900000101"));
        type(a, R.id.register_et_passWord, "abc123");
        // the password and the code go over HTTPS only
        AppHarness.withPlainHttpClosed(() -> {
            AppHarness.tap(a.findViewById(R.id.register_btn));
            AppHarness.waitForToast("注册成功");
        });
        assertTrue(a.isFinishing());
        // The row is found by phone, and get(0) throws if no user was created.
        Map<String, Object> user = server.store.where("users", r -> "13900000101".equals(r.get("phone"))).get(0);
        assertEquals("TEA", user.get("user_type"));
        assertEquals("abc123", user.get("password"));
    }

    @Test
    public void refusesEachMissingFieldInTurn() {
        AppHarness.server();
        RegisterActivity a = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        AppHarness.tap(a.findViewById(R.id.register_btn));
        // The role is checked before anything else.
        assertEquals("请选择注册身份", ShadowToast.getTextOfLatestToast());
        AppHarness.tap(a.findViewById(R.id.register_tv_Student));
        // With a role chosen, the code button next asks for the phone.
        AppHarness.tap(a.findViewById(R.id.register_tv_yanzheng));
        assertEquals("请输入账号", ShadowToast.getTextOfLatestToast());
        type(a, R.id.register_et_userName, "13900000102");
        AppHarness.tap(a.findViewById(R.id.register_btn));
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());
        // A malformed code still gets through to the password check, so only emptiness is checked
        // at this stage.
        type(a, R.id.register_et_yanzhengma, "000000x");
        AppHarness.tap(a.findViewById(R.id.register_btn));
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());
    }
}
