/*
 * Part of the API stand-in: the endpoints of the app's home area: the banners (table banners,
 * seeded from home.json) and the institution / teacher / student lists, built from the shared
 * items table (seeded and published), one row per category.
 */
package apiserver;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class HomeApi {
    private static final String[] CARD = {"id", "item_type", "pub_type", "title", "cover", "pub_time",
            "share_num", "collect_num", "category_id"};

    private HomeApi() {
    }

    static void register(ApiServer server) {
        Store store = server.store;
        // lunbo: the banner pictures of one place (pic_type)
        server.on("5c0b3b8bbf9b2", req -> {
            String type = req.get("pic_type");
            List<Map<String, Object>> out = Store.pick(store.where("banners", r -> type.equals(r.get("pic_type"))),
                    "id", "title", "cover");
            return out.isEmpty() ? ApiServer.fail(-1, "暂无轮播图") : ApiServer.ok(out);
        });
        // jigoufabulist: what the owners of one type (pub_type COM/TEA/STU) published, newest first
        server.on("5c22005883ac9", req -> {
            String type = req.get("pub_type");
            if (!type.matches("COM|TEA|STU")) return ApiServer.fail(-1, "参数错误");
            List<Map<String, Object>> items = Store.newest(store.where("items", r -> type.equals(r.get("pub_type"))), "pub_time");
            Map<String, Map<String, Object>> rows = new LinkedHashMap<>();
            for (Map<String, Object> item : items) {
                Map<String, Object> card = Store.pick(item, CARD);
                card.put("category_name", category(store, item));
                card.put("user_name", store.userField(item.get("user_id"), "user_name"));
                card.put("icon", store.userField(item.get("user_id"), "icon"));
                Map<String, Object> row = rows.computeIfAbsent((String) card.get("category_name"), name -> {
                    Map<String, Object> r = new LinkedHashMap<>();
                    r.put("category_name", name);
                    r.put("child_list", new ArrayList<Map<String, Object>>());
                    return r;
                });
                ((List<Map<String, Object>>) row.get("child_list")).add(card);
            }
            return rows.isEmpty() ? ApiServer.fail(-1, "暂无数据") : ApiServer.ok(new ArrayList<>(rows.values()));
        });
    }

    /** The item's category name, or the name of its category_id in the categories table. */
    private static String category(Store store, Map<String, Object> item) {
        String name = Store.str(item.get("category_name"));
        if (!name.isEmpty()) return name;
        Map<String, Object> c = store.find("categories", Store.str(item.get("category_id")));
        return c == null ? "" : Store.str(c.get("category_name"));
    }
}
