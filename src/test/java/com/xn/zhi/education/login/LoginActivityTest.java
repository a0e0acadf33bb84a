/*
 * Exercises LoginActivity against the harness server. The cases cover a good login with plain HTTP
 * closed, the sequence of refusals, and the links to RegisterActivity and ForgetpasswordActivity.
 * typed builds a fresh screen and fills both fields, so each case starts from known input. The
 * success case also reads the stored user back through SharedPreferenceUtils.
 */
package com.xn.zhi.education.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.xn.zhi.education.AppHarness;
import com.xn.zhi.education.MainActivity;
import com.xn.zhi.education.R;
import com.xn.zhi.education.utils.SharedPreferenceUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    private static LoginActivity typed(String phone, String password) {
        LoginActivity a = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) a.findViewById(R.id.log_et_userName)).setText(phone);
        ((EditText) a.findViewById(R.id.log_et_passWord)).setText(password);
        return a;
    }

    @Test
    public void logsInStoresUserAndOpensMain() {
        AppHarness.server();
        // 13800000002 with 123456 must be a teacher with id 2 that the server already holds, since
        // nothing is inserted here.
        LoginActivity a = typed("13800000002", "123456");
        // the password goes over HTTPS only
        AppHarness.withPlainHttpClosed(() -> {
            AppHarness.tap(a.findViewById(R.id.log_btn));
            AppHarness.waitForToast("登陆成功");
        });
        // After login these three keys must hold the user's values from the server.
        assertEquals("2", SharedPreferenceUtils.getString("userid"));
        assertEquals("13800000002", SharedPreferenceUtils.getString("phone"));
        assertEquals("TEA", SharedPreferenceUtils.getString("user_type"));
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(a.isFinishing());
    }

    @Test
    public void refusesEmptyFieldsUnknownPhoneAndWrongPassword() {
        AppHarness.server();
        LoginActivity a = typed("", "");
        AppHarness.tap(a.findViewById(R.id.log_btn));
        // Empty-field checks show their toast at once, while the later server refusals need
        // waitForToast.
        assertEquals("请输入账号", ShadowToast.getTextOfLatestToast());
        ((EditText) a.findViewById(R.id.log_et_userName)).setText("13900000999");
        AppHarness.tap(a.findViewById(R.id.log_btn));
        // The phone is now filled but the password is still empty.
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());
        ((EditText) a.findViewById(R.id.log_et_passWord)).setText("123456");
        AppHarness.tap(a.findViewById(R.id.log_btn));
        // The password is now filled, but the server does not know this phone.
        AppHarness.waitForToast("该账号未注册");
        ((EditText) a.findViewById(R.id.log_et_userName)).setText("13800000001");
        ((EditText) a.findViewById(R.id.log_et_passWord)).setText("654321");
        AppHarness.tap(a.findViewById(R.id.log_btn));
        // A known phone with the wrong password.
        AppHarness.waitForToast("密码错误");
        // After every refusal the screen stays open and no activity has been started.
        assertFalse(a.isFinishing());
        assertEquals(null, shadowOf(a).getNextStartedActivity());
    }

    @Test
    public void registerAndForgetOpenFromLogin() {
        AppHarness.server();
        LoginActivity a = typed("", "");
        AppHarness.tap(a.findViewById(R.id.log_tv_register));
        // getNextStartedActivity removes the intent it returns, so the second check sees only the
        // forget-password start.
        assertEquals(RegisterActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        AppHarness.tap(a.findViewById(R.id.log_tv_forgetpassword));
        assertEquals(ForgetpasswordActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }
}
