/*
 * Part of the API stand-in: the endpoints of the app's fabu area (publishing items, series and
 * offline courses; categories; the course list and detail).
 */
package apiserver;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

final class FabuApi {
    private FabuApi() {
    }

    static void register(ApiServer server) {
        Store store = server.store;
        // 分类列表
        server.on("5be4fe56f2f4c", req -> ApiServer.ok(store.table("categories")));
        // 发布文章/图片/文件/视频
        server.on("5be4fe8c11228", req -> {
            String type = req.get("item_type");
            Map<String, Object> user = store.find("users", req.get("user_id"));
            if (user == null) return ApiServer.fail(-1, "请先登录");
            if (!List.of("ART", "PIC", "FILE", "VID").contains(type)) return ApiServer.fail(-1, "发布类型错误");
            Map<String, Object> row = item(store, req, user, type);
            List<String> parts = indexed(req.fileUrls, type.equals("ART") ? "art_pic" : "content");
            if (type.equals("ART")) {
                row.put("content", req.get("content"));
                row.put("pics", parts);
                row.put("content_pic", parts.isEmpty() ? "" : parts.get(0));
            } else if (type.equals("PIC")) {
                if (parts.isEmpty()) return ApiServer.fail(-1, "请上传发布内容");
                row.put("content", "");
                row.put("pics", parts);
                row.put("content_pic", parts.get(0));
            } else {
                String file = req.fileUrls.get("content");
                if (file == null) return ApiServer.fail(-1, "请选择上传文件");
                row.put("content", file);
                row.put("pics", new ArrayList<>());
                row.put("content_pic", row.get("cover"));
            }
            store.insert("items", row);
            return ApiServer.ok("发布成功", null);
        });
        // 发布系列视频: one SVID item and its chapters in order
        server.on("5be4ff8dcc928", req -> {
            Map<String, Object> user = store.find("users", req.get("user_id"));
            if (user == null) return ApiServer.fail(-1, "请先登录");
            List<String> videos = indexed(req.fileUrls, "content");
            List<Map<String, String>> titles;
            try {
                titles = new Gson().fromJson(req.get("titles"), new TypeToken<List<Map<String, String>>>() { }.getType());
            } catch (RuntimeException e) {
                return ApiServer.fail(-1, "章节标题格式错误");
            }
            Map<String, Object> row = item(store, req, user, "SVID");
            row.put("content", "");
            row.put("pics", new ArrayList<>());
            row.put("content_pic", row.get("cover"));
            row.put("price", req.get("price"));
            row.put("total_chapter", String.valueOf(videos.size()));
            String id = Store.str(store.insert("items", row).get("id"));
            for (int i = 0; i < videos.size(); i++) {
                String title = "";
                if (titles != null) {
                    for (Map<String, String> t : titles) {
                        if (t.containsKey(String.valueOf(i))) title = t.get(String.valueOf(i));
                    }
                }
                Map<String, Object> chapter = new LinkedHashMap<>();
                chapter.put("publish_id", id);
                chapter.put("title", title);
                chapter.put("content", videos.get(i));
                store.insert("chapters", chapter);
            }
            return ApiServer.ok("发布成功", null);
        });
        // 发布线下课程
        server.on("5beb839a5765b", req -> {
            Map<String, Object> user = store.find("users", req.get("add_id"));
            if (user == null) return ApiServer.fail(-1, "请先登录");
            if (req.get("curriculum_name").trim().isEmpty()) return ApiServer.fail(-1, "请输入标题");
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("user_id", Store.str(user.get("id")));
            for (String k : List.of("curriculum_name", "price", "intro", "category_id", "curriculum_start_time",
                    "curriculum_end_time", "lesson_time", "address")) {
                row.put(k, req.get(k));
            }
            row.put("cover", req.fileUrls.getOrDefault("cover", ""));
            row.put("pics", indexed(req.fileUrls, "content"));
            row.put("add_time", Store.now());
            store.insert("courses", row);
            return ApiServer.ok("发布成功", null);
        });
        // 线下课程列表: newest first, pages of `limit` (10 when empty)
        server.on("5beb841aa84a7", req -> {
            String userType = req.get("user_type");
            String category = req.get("category_id");
            List<Map<String, Object>> all = store.where("courses", c -> {
                Map<String, Object> u = store.find("users", Store.str(c.get("user_id")));
                return (userType.isEmpty() || (u != null && userType.equals(u.get("user_type"))))
                        && (category.isEmpty() || category.equals(Store.str(c.get("category_id"))));
            });
            String limit = req.get("limit").trim().isEmpty() ? "10" : req.get("limit");
            String pagenum = req.get("pagenum").trim().isEmpty() ? "1" : req.get("pagenum");
            List<Map<String, Object>> page = Store.page(Store.newest(all, "add_time"), pagenum, limit);
            if (page.isEmpty()) return ApiServer.fail(-1, "没有更多课程了");
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> c : page) {
                out.add(Store.map("id", Store.str(c.get("id")), "curriculum_name", Store.str(c.get("curriculum_name")),
                        "com_name", store.userField(c.get("user_id"), "user_name"), "icon", store.userField(c.get("user_id"), "icon"),
                        "add_time", Store.str(c.get("add_time")), "price", Store.str(c.get("price"))));
            }
            return ApiServer.ok(out);
        });
        // 线下课程详情
        server.on("5bf8f982e4cbc", req -> {
            Map<String, Object> c = store.find("courses", req.get("id"));
            if (c == null) return ApiServer.fail(-1, "课程不存在");
            Map<String, Object> d = Store.pick(c, "id", "cover", "curriculum_name", "price", "intro", "add_time",
                    "curriculum_start_time", "curriculum_end_time", "lesson_time", "address");
            d.put("user_name", store.userField(c.get("user_id"), "user_name"));
            d.put("icon", store.userField(c.get("user_id"), "icon"));
            return ApiServer.ok(d);
        });
    }

    /** The common fields of a published item. */
    private static Map<String, Object> item(Store store, Req req, Map<String, Object> user, String type) {
        Map<String, Object> category = store.find("categories", req.get("category_id"));
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("pub_type", Store.str(user.get("user_type")));
        row.put("item_type", type);
        row.put("user_id", Store.str(user.get("id")));
        row.put("title", req.get("title"));
        row.put("cover", req.fileUrls.getOrDefault("cover", ""));
        row.put("price", "");
        row.put("total_chapter", "0");
        row.put("category_id", req.get("category_id"));
        row.put("category_name", category == null ? "" : Store.str(category.get("category_name")));
        row.put("pub_time", Store.now());
        row.put("share_num", "0");
        row.put("collect_num", "0");
        return row;
    }

    /** The URLs of the uploads named key[0], key[1], ... in index order. */
    private static List<String> indexed(Map<String, String> files, String key) {
        TreeMap<Integer, String> sorted = new TreeMap<>();
        for (Map.Entry<String, String> e : files.entrySet()) {
            String name = e.getKey();
            if (name.startsWith(key + "[") && name.endsWith("]")) {
                try {
                    sorted.put(Integer.parseInt(name.substring(key.length() + 1, name.length() - 1)), e.getValue());
                } catch (NumberFormatException ignored) {
                    // not an indexed part
                }
            }
        }
        return new ArrayList<>(sorted.values());
    }
}
