/*
 * Walks ForgetpasswordActivity through a full reset and through its empty-field checks. The reset
 * case inserts a user and requests a code. It reads that code from the server's SMS log via
 * RegisterActivityTest.smsCode and submits it with a new password while plain HTTP is closed. It
 * then proves the change with two real logins through LoginActivity. The validation case fills one
 * field at a time and reads the toast after each tap.
 */
package com.xn.zhi.education.login;

import static com.xn.zhi.education.login.RegisterActivityTest.smsCode;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;
import android.widget.TextView;

import com.xn.zhi.education.AppHarness;
import com.xn.zhi.education.MainActivity;
import com.xn.zhi.education.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.Map;

import apiserver.ApiServer;

@RunWith(RobolectricTestRunner.class)
public class ForgetpasswordActivityTest {

    private static void type(ForgetpasswordActivity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /** Logs in through the login screen and tells whether it succeeded. */
    private static boolean logsIn(String phone, String password) {
        // The toast log is reset first, so the wait below sees only this login's toast and not one
        // left over from the reset screen.
        ShadowToast.reset();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.log_et_userName)).setText(phone);
        ((EditText) login.findViewById(R.id.log_et_passWord)).setText(password);
        AppHarness.tap(login.findViewById(R.id.log_btn));
        // Any toast ends the wait, and success is then told apart by its exact text, so every
        // other message counts as a failed login.
        AppHarness.waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        return "登陆成功".equals(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void resetsPasswordWithSmsCode() {
        ApiServer server = AppHarness.server();
        Map<String, Object> user = new HashMap<>();
        user.put("phone", "13900000201");
        user.put("password", "old111");
        user.put("user_type", "STU");
        // The inserted row holds old111, which the second login must then be refused with.
        server.store.insert("users", user);

        ForgetpasswordActivity a = Robolectric.buildActivity(ForgetpasswordActivity.class).setup().get();
        type(a, R.id.forgetpassw_et_userName, "13900000201");
        AppHarness.tap(a.findViewById(R.id.forgetpassw_tv_yanzheng));
        AppHarness.waitForToast("发送成功");
        TextView codeBtn = a.findViewById(R.id.forgetpassw_tv_yanzheng);
        // The code button is disabled right after a successful send, while its countdown runs.
        assertFalse(codeBtn.isEnabled());
        // The code is read from the server's log for this same phone rather than typed by hand.
        type(a, R.id.forgetpassw_et_Yanzhengma, smsCode("13900000201"));
        type(a, R.id.forgetpassw_et_newpassWord, "new222");
        // the new password and the code go over HTTPS only
        AppHarness.withPlainHttpClosed(() -> {
            AppHarness.tap(a.findViewById(R.id.forgetpassw_btn));
            AppHarness.waitForToast("密码修改成功");
        });
        // On success the screen starts MainActivity and finishes itself.
        assertEquals(MainActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        assertTrue(a.isFinishing());

        // Both logins hit the same server, so success with new222 and refusal of old111 together
        // show the stored password was replaced.
        assertTrue(logsIn("13900000201", "new222"));
        assertFalse(logsIn("13900000201", "old111"));
    }

    @Test
    public void refusesEachEmptyFieldInTurn() {
        AppHarness.server();
        ForgetpasswordActivity a = Robolectric.buildActivity(ForgetpasswordActivity.class).setup().get();
        AppHarness.tap(a.findViewById(R.id.forgetpassw_tv_yanzheng));
        // The toast is read right after the tap, without waiting, so it comes from the screen's
        // own check before any request.
        assertEquals("请输入账号", ShadowToast.getTextOfLatestToast());
        type(a, R.id.forgetpassw_et_userName, "13800000003");
        // Submit checks the fields in the order phone, code, password and stops at the first empty
        // one, so each step fills one more field to reach the next message.
        AppHarness.tap(a.findViewById(R.id.forgetpassw_btn));
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());
        type(a, R.id.forgetpassw_et_Yanzhengma, "1");
        AppHarness.tap(a.findViewById(R.id.forgetpassw_btn));
        assertEquals("请设置密码", ShadowToast.getTextOfLatestToast());
    }
}
