/*
 * Part of the API stand-in: the endpoints of the app's auth area (send code, register, log in,
 * reset password). Verification codes go to the server's log, as an SMS gateway would deliver them,
 * and are kept in the table sms_codes {phone, code}.
 */
package apiserver;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

/**
 * Each endpoint is a lambda over the shared Store, registered under its hash. Sending a code first
 * drops any earlier code for that phone, so only the newest one matches. Register and reset
 * password both check the code through takeCode before they change users. Users are looked up by
 * phone, and the first match is used. Login tells an unknown phone (-2) from a wrong password
 * (-3).
 */
final class AuthApi {
    private static final Random RANDOM = new Random();

    private AuthApi() {
    }

    static void register(ApiServer server) {
        Store store = server.store;
        // sendcode
        server.on("5be4f958c5468", req -> {
            String phone = req.get("phone").trim();
            if (phone.isEmpty()) return ApiServer.fail(-1, "请输入手机号");
            String code = String.format("%06d", RANDOM.nextInt(1_000_000));
            store.remove("sms_codes", r -> phone.equals(r.get("phone")));
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("phone", phone);
            row.put("code", code);
            store.insert("sms_codes", row);
            ApiServer.log("sms " + phone + " code " + code);
            return ApiServer.ok("发送成功", null);
        });
        // register
        server.on("5be4f5da5e35a", req -> {
            String phone = req.get("phone").trim();
            String type = req.get("user_type");
            if (!type.matches("COM|TEA|STU")) return ApiServer.fail(-1, "请选择注册身份");
            if (phone.isEmpty() || req.get("password").isEmpty()) return ApiServer.fail(-1, "请输入账号和密码");
            if (user(store, phone) != null) return ApiServer.fail(-1, "该手机号已注册");
            if (!takeCode(store, phone, req.get("input_code"))) return ApiServer.fail(-1, "验证码错误");
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("phone", phone);
            row.put("password", req.get("password"));
            row.put("user_type", type);
            row.put("user_name", "用户" + phone.substring(Math.max(0, phone.length() - 4)));
            row.put("icon", "http://" + req.host + "/education/img/90a4ae.png");
            store.insert("users", row);
            return ApiServer.ok("注册成功", null);
        });
        // login
        server.on("5be16b4685a0e", req -> {
            String phone = req.get("phone").trim();
            if (phone.isEmpty() || req.get("password").isEmpty()) return ApiServer.fail(-1, "请输入账号和密码");
            Map<String, Object> user = user(store, phone);
            if (user == null) return ApiServer.fail(-2, "该账号未注册");
            if (!req.get("password").equals(Store.str(user.get("password")))) return ApiServer.fail(-3, "密码错误");
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("id", Store.str(user.get("id")));
            data.put("phone", phone);
            data.put("user_type", Store.str(user.get("user_type")));
            return ApiServer.ok("登陆成功", data);
        });
        // reset password
        server.on("5be16c241f40f", req -> {
            String phone = req.get("phone").trim();
            if (req.get("password").isEmpty()) return ApiServer.fail(-1, "请设置密码");
            Map<String, Object> user = user(store, phone);
            if (user == null) return ApiServer.fail(-1, "该手机号未注册");
            if (!takeCode(store, phone, req.get("input_code"))) return ApiServer.fail(-1, "验证码错误");
            synchronized (store) {
                user.put("password", req.get("password"));
            }
            return ApiServer.ok("密码修改成功", null);
        });
    }

    private static Map<String, Object> user(Store store, String phone) {
        List<Map<String, Object>> found = store.where("users", r -> phone.equals(Store.str(r.get("phone"))));
        return found.isEmpty() ? null : found.get(0);
    }

    /** True when the code is the one last sent to the phone; a used code is spent. */
    private static boolean takeCode(Store store, String phone, String code) {
        return !code.trim().isEmpty() && store.remove("sms_codes",
                r -> phone.equals(r.get("phone")) && code.trim().equals(r.get("code")));
    }
}
