/*
 * Part of the API stand-in: the endpoints of the app's mine area (coins, recharge orders,
 * collections, comments, profile, messages, invitation, advert, background music).
 */
package apiserver;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

final class MineApi {
    private MineApi() {
    }

    static void register(ApiServer server) {
        Store st = server.store;
        // balance of a user
        server.on("5be5019f62711", req -> {
            Map<String, Object> u = user(st, req.get("user_id"), req.get("user_type"));
            if (u == null) return ApiServer.fail(-1, "用户不存在");
            List<Map<String, Object>> w = mine(st, "wallets", req.get("user_id"), req.get("user_type"));
            return ApiServer.ok(Store.map("balance", w.isEmpty() ? "0.00" : Store.str(w.get(0).get("balance"))));
        });
        // bank cards (no code check in the app: data is always a list)
        server.on("5be50385afca1", req -> ApiServer.ok(Store.pick(Store.page(
                mine(st, "bank_cards", req.get("user_id"), req.get("user_type")), req.get("pagenum"), req.get("limit")),
                "bank_name", "user_name", "bank_card", "logo")));
        // money records, newest first
        server.on("5be1674256114", req -> {
            List<Map<String, Object>> page = Store.page(Store.newest(mine(st, "money_records", req.get("user_id"),
                    req.get("user_type")), "add_time"), req.get("pagenum"), req.get("limit"));
            if (page.isEmpty()) return ApiServer.fail(-1, "没有更多记录了");
            return ApiServer.ok(Store.pick(page, "explain", "add_time", "num"));
        });
        // recharge: creates an unpaid order and hands back its order string; the balance stays
        server.on("5be4f79a2e437", req -> {
            BigDecimal price;
            try {
                price = new BigDecimal(req.get("price").trim());
            } catch (NumberFormatException e) {
                price = BigDecimal.ZERO;
            }
            if (price.signum() <= 0 || price.scale() > 2) return ApiServer.fail(-1, "充值金额不正确");
            if (user(st, req.get("user_id"), req.get("role_type")) == null) return ApiServer.fail(-1, "用户不存在");
            String no = "ZX" + System.currentTimeMillis() + st.table("orders").size();
            st.insert("orders", Store.map("out_trade_no", no, "user_id", req.get("user_id"), "user_type",
                    req.get("role_type"), "price", price.toPlainString(), "status", "WAIT_PAY", "add_time", Store.now()));
            // Alipay's app-pay order string puts the order fields inside biz_content and carries a
            // signature, sign type and timestamp. This string lists out_trade_no and total_amount
            // as plain top-level parameters and has no signature.
            return ApiServer.ok(Store.map("url", "app_id=2018000000000001&method=alipay.trade.app.pay&charset=utf-8"
                    + "&out_trade_no=" + no + "&total_amount=" + price.toPlainString() + "&subject=金币充值"));
        });
        // my collections, newest first, with the title of what was collected
        server.on("5be169414834d", req -> {
            List<Map<String, Object>> page = Store.page(Store.newest(mine(st, "collections", req.get("user_id"),
                    req.get("user_type")), "add_time"), req.get("pagenum"), req.get("limit"));
            if (page.isEmpty()) return ApiServer.fail(-1, "没有更多收藏了");
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> c : page) {
                String table = "KAP".equals(c.get("item_type")) ? "videos"
                        : "CUR".equals(c.get("item_category")) ? "courses" : "items";
                out.add(Store.map("id", c.get("id"), "item_id", Store.str(c.get("item_id")), "title", title(st, table, c.get("item_id")),
                        "item_type", Store.str(c.get("item_type")), "item_category", Store.str(c.get("item_category")),
                        "pub_type", Store.str(c.get("pub_type")), "add_time", Store.str(c.get("add_time"))));
            }
            return ApiServer.ok(out);
        });
        // my comments, newest first, with the commented item's (or course's) title
        server.on("5be167bb6b0ba", req -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> c : Store.page(Store.newest(mine(st, "comments", req.get("user_id"), req.get("user_type")), "add_time"),
                    req.get("pagenum"), req.get("limit"))) {
                out.add(Store.map("id", c.get("id"), "item_id", Store.str(c.get("item_id")),
                        "title", title(st, "CUR".equals(c.get("item_type")) ? "courses" : "items", c.get("item_id")),
                        "content", Store.str(c.get("content")), "add_time", Store.str(c.get("add_time"))));
            }
            return ApiServer.ok(out);
        });
        // advert picture of the mine tab
        server.on("5c4e79c98f464", req -> st.table("adverts").isEmpty() ? ApiServer.fail(-1, "暂无广告")
                : ApiServer.ok(Store.pick(st.table("adverts"), "pic_url", "link_url")));
        // avatar of the mine tab
        server.on("5be166dca8a1d", req -> {
            Map<String, Object> u = user(st, req.get("id"), req.get("user_type"));
            return u == null ? ApiServer.fail(-1, "用户不存在") : ApiServer.ok(Store.map("icon", Store.str(u.get("icon"))));
        });
        // profile
        server.on("5c21a4245092c", req -> {
            Map<String, Object> u = user(st, req.get("user_id"), req.get("user_type"));
            return u == null ? ApiServer.fail(-1, "用户不存在") : ApiServer.ok(profile(u));
        });
        server.on("5be5057640cd9", req -> {
            Map<String, Object> u = user(st, req.get("user_id"), req.get("user_type"));
            String name = req.get("user_name").trim();
            String phone = req.get("phone").trim();
            if (u == null) return ApiServer.fail(-1, "用户不存在");
            if (name.isEmpty()) return ApiServer.fail(-1, "请输入昵称");
            if (!phone.matches("1\\d{10}")) return ApiServer.fail(-1, "请输入正确的手机号");
            if (!st.where("users", r -> phone.equals(r.get("phone")) && r != u).isEmpty()) {
                return ApiServer.fail(-1, "该手机号已被注册");
            }
            synchronized (st) {
                u.put("user_name", name);
                u.put("phone", phone);
            }
            return ApiServer.ok("修改成功", profile(u));
        });
        server.on("5be5046ac21ff", req -> {
            Map<String, Object> u = user(st, req.get("user_id"), req.get("user_type"));
            if (u == null) return ApiServer.fail(-1, "用户不存在");
            if (req.fileUrls.isEmpty()) return ApiServer.fail(-1, "请选择头像");
            synchronized (st) {
                u.put("icon", req.fileUrls.values().iterator().next());
            }
            return ApiServer.ok("上传成功", Store.map("icon", u.get("icon")));
        });
        // messages: those to everyone, to the user's type, or to the user
        server.on("5be165dc40f43", req -> {
            String id = req.get("user_id");
            String type = req.get("user_type");
            List<Map<String, Object>> page = Store.page(Store.newest(st.where("messages", m ->
                    (Store.str(m.get("user_type")).isEmpty() || type.equals(m.get("user_type")))
                            && (Store.str(m.get("user_id")).isEmpty() || id.equals(Store.str(m.get("user_id"))))), "add_time"),
                    req.get("pagenum"), req.get("limit"));
            if (page.isEmpty()) return ApiServer.fail(-1, "暂无消息");
            return ApiServer.ok(Store.pick(page, "id", "title", "content", "add_time"));
        });
        // invitation: the user's invite code and the page to share
        server.on("5c370148da3ca", req -> {
            Map<String, Object> u = user(st, req.get("user_id"), req.get("user_type"));
            if (u == null) return ApiServer.fail(-1, "用户不存在");
            String code = Store.str(u.get("user_type")) + String.format("%06d", Integer.parseInt(Store.str(u.get("id"))));
            return ApiServer.ok(Store.map("invite_code", code, "title", "邀请你加入智学教育",
                    "url", "http://share.example/education/Index/jsupapp.html?invite_code=" + code));
        });
        // background music
        server.on("5bf28943037e5", req -> st.table("music").isEmpty() ? ApiServer.fail(-1, "暂无背景音乐")
                : ApiServer.ok(Store.map("music_url", Store.str(st.table("music").get(0).get("music_url")))));
    }

    private static Map<String, Object> user(Store st, String id, String type) {
        List<Map<String, Object>> u = st.where("users", r -> Store.str(r.get("id")).equals(id) && type.equals(r.get("user_type")));
        return u.isEmpty() ? null : u.get(0);
    }

    private static List<Map<String, Object>> mine(Store st, String table, String id, String type) {
        return st.where(table, r -> Store.str(r.get("user_id")).equals(id) && type.equals(r.get("user_type")));
    }

    private static String title(Store st, String table, Object id) {
        Map<String, Object> row = st.find(table, Store.str(id));
        if (row == null) return "";
        return Store.str(row.get("courses".equals(table) ? "curriculum_name" : "title"));
    }

    private static Map<String, Object> profile(Map<String, Object> u) {
        return Store.pick(u, "id", "user_name", "phone", "user_type", "icon");
    }
}
