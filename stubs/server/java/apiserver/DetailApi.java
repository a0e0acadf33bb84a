/*
 * Part of the API stand-in: the endpoints of the app's detail area (item detail, translation,
 * collections, comments, series chapters).
 */
package apiserver;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Serves the detail screens from the shared Store: items, courses, collections, comments, chapters
 * and the fanyi word table. An item's detail is one row from detailRow, which adds the user's name
 * and icon and falls back from content_pic to cover. It picks the content by item_type: a {url}
 * list for PIC, the first chapter's content for SVID, else the item's own text. isCollect and
 * addCollect match a collection on the same six request fields, and a collection is deleted by its
 * record id. Comments of an item come newest first and paged, and without an item_type, course
 * (CUR) comments are left out. Both translation hashes share one endpoint, whose translate takes
 * the longest table word at each position, keeps runs of ASCII letters and digits whole, joins
 * punctuation without a space and capitalises the first word and any word after . ? or !
 */
final class DetailApi {
    private DetailApi() {
    }

    static void register(ApiServer server) {
        Store store = server.store;

        // publishDetail: one item of the shared items table, as a one-row list.
        server.on("5be4fb8170f3a", req -> {
            Map<String, Object> item = store.find("items", req.get("id"));
            if (item == null || (!req.get("pub_type").isEmpty() && !req.get("pub_type").equals(Store.str(item.get("pub_type"))))) {
                Map<String, Object> none = ApiServer.fail(-1, "内容不存在");
                none.put("data", new ArrayList<>());
                return none;
            }
            List<Object> data = new ArrayList<>();
            data.add(detailRow(store, item));
            return ApiServer.ok(data);
        });

        // baidufanyi: whole-text translation in Baidu's reply shape; commonTranslate answers the same way.
        ApiServer.Endpoint translate = req -> {
            String query = req.get("query");
            if (query.trim().isEmpty()) return ApiServer.fail(-1, "翻译内容不能为空");
            Map<String, Object> pair = new LinkedHashMap<>();
            pair.put("src", query);
            pair.put("dst", translate(store, query));
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("from", req.get("from"));
            data.put("to", req.get("to"));
            data.put("trans_result", Collections.singletonList(pair));
            return ApiServer.ok(data);
        };
        server.on("5c33fdf161fb0", translate);
        server.on("5bf8c07fe9f1b", translate);

        // isCollect: code 1 + {id} of the user's record, or -1 with no data.
        server.on("5c1cabca23cbd", req -> {
            List<Map<String, Object>> found = store.where("collections", row -> sameCollect(row, req));
            if (found.isEmpty()) return ApiServer.fail(-1, "未收藏");
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("id", Store.str(found.get(0).get("id")));
            return ApiServer.ok(data);
        });

        // addCollect
        server.on("5be15e0d13758", req -> {
            if (req.get("user_id").isEmpty()) return ApiServer.fail(-1, "请先登录");
            if (!store.where("collections", row -> sameCollect(row, req)).isEmpty()) return ApiServer.fail(-1, "已经收藏过了");
            Map<String, Object> row = new LinkedHashMap<>();
            for (String key : new String[]{"item_id", "item_type", "item_category", "pub_type", "is_catalog", "user_id", "user_type"}) {
                row.put(key, req.get(key));
            }
            row.put("add_time", Store.now());
            store.insert("collections", row);
            return ApiServer.ok("收藏成功", null);
        });

        // deleteCollect: by the record id.
        server.on("5be169067ae62", req -> store.remove("collections", row -> Store.str(row.get("id")).equals(req.get("id")))
                ? ApiServer.ok("取消收藏成功", null) : ApiServer.fail(-1, "收藏不存在"));

        // hotComment: the comments of one item (item_type CUR = a course; none sent = a published item), newest first.
        server.on("5be4fd51f2bac", req -> {
            String type = req.get("item_type");
            List<Map<String, Object>> rows = store.where("comments", row ->
                    Store.str(row.get("item_id")).equals(req.get("item_id"))
                            && (type.isEmpty() ? !"CUR".equals(row.get("item_type")) : type.equals(row.get("item_type")))
                            && (req.get("pub_type").isEmpty() || req.get("pub_type").equals(Store.str(row.get("pub_type")))));
            List<Object> data = new ArrayList<>();
            for (Map<String, Object> row : Store.page(Store.newest(rows, "add_time"), req.get("pagenum"), req.get("limit"))) {
                data.add(commentRow(store, row));
            }
            if (data.isEmpty()) return ApiServer.fail(-1, "暂无评论");
            return ApiServer.ok(data);
        });

        // addComment: the server stamps the time; an add_time sent must be a time (the column
        // would not take another text); the item (or course for CUR) must exist.
        server.on("5be15ea3dd073", req -> {
            if (req.get("content").trim().isEmpty()) return ApiServer.fail(-1, "评论内容不能为空");
            if (req.get("user_id").isEmpty()) return ApiServer.fail(-1, "请先登录");
            if (store.find("CUR".equals(req.get("item_type")) ? "courses" : "items", req.get("item_id")) == null) {
                return ApiServer.fail(-1, "评论的内容不存在");
            }
            String time = req.get("add_time");
            if (!time.isEmpty() && !time.matches("(\\d{4}-\\d\\d-\\d\\d )?\\d\\d:\\d\\d:\\d\\d")) return ApiServer.fail(-1, "评论时间不正确");
            Map<String, Object> row = new LinkedHashMap<>();
            for (String key : new String[]{"item_id", "item_type", "pub_type", "is_catalog", "content", "user_id", "user_type"}) {
                row.put(key, req.get(key));
            }
            row.put("add_time", Store.now());
            store.insert("comments", row);
            return ApiServer.ok("评论成功", null);
        });

        // xilievideozhangjie: the chapters of a series, in order, at most limit.
        server.on("5be4fc2cea7cb", req -> {
            List<Map<String, Object>> rows = chapters(store, req.get("publish_id"));
            int limit = req.getInt("limit", rows.size());
            List<Map<String, Object>> data = Store.pick(rows.subList(0, Math.min(Math.max(limit, 0), rows.size())),
                    "id", "title", "content");
            if (data.isEmpty()) return ApiServer.fail(-1, "暂无视频");
            return ApiServer.ok(data);
        });
    }

    /** The chapters of a series, in order. */
    private static List<Map<String, Object>> chapters(Store store, String seriesId) {
        return store.where("chapters", row -> Store.str(row.get("publish_id")).equals(seriesId));
    }

    private static boolean sameCollect(Map<String, Object> row, Req req) {
        for (String key : new String[]{"user_id", "user_type", "item_id", "item_type", "item_category", "pub_type"}) {
            if (!Store.str(row.get(key)).equals(req.get(key))) return false;
        }
        return true;
    }

    private static Map<String, Object> detailRow(Store store, Map<String, Object> item) {
        Map<String, Object> out = Store.pick(item, "id", "title", "pub_time", "cover", "price", "total_chapter", "item_type");
        out.put("user_type", Store.str(item.get("pub_type")));
        out.put("user_name", store.userField(item.get("user_id"), "user_name"));
        out.put("icon", store.userField(item.get("user_id"), "icon"));
        String pic = Store.str(item.get("content_pic"));
        out.put("content_pic", pic.isEmpty() ? Store.str(item.get("cover")) : pic);
        if ("PIC".equals(item.get("item_type"))) {
            List<Object> pics = new ArrayList<>();
            if (item.get("pics") instanceof List) {
                for (Object url : (List<?>) item.get("pics")) {
                    pics.add(Collections.singletonMap("url", Store.str(url)));
                }
            }
            out.put("content", pics);
        } else if ("SVID".equals(item.get("item_type"))) {
            // a series plays its first chapter
            List<Map<String, Object>> chapters = chapters(store, Store.str(item.get("id")));
            out.put("content", chapters.isEmpty() ? "" : Store.str(chapters.get(0).get("content")));
        } else {
            out.put("content", Store.str(item.get("content")));
        }
        return out;
    }

    private static Map<String, Object> commentRow(Store store, Map<String, Object> row) {
        Map<String, Object> out = Store.pick(row, "id", "content", "add_time");
        out.put("icon", store.userField(row.get("user_id"), "icon"));
        out.put("user_name", store.userField(row.get("user_id"), "user_name"));
        out.put("com_name", out.get("user_name"));
        return out;
    }

    /** Chinese to English from the seeded word table: longest known word first, else the character as it is. */
    static String translate(Store store, String text) {
        Map<String, String> dict = new LinkedHashMap<>();
        int longest = 1;
        for (Map<String, Object> row : store.table("fanyi")) {
            String zh = Store.str(row.get("zh"));
            dict.put(zh, Store.str(row.get("en")));
            longest = Math.max(longest, zh.length());
        }
        StringBuilder out = new StringBuilder();
        boolean sentenceStart = true;
        int i = 0;
        while (i < text.length()) {
            String word = null;
            int len = Math.min(longest, text.length() - i);
            for (; len > 0; len--) {
                if (dict.containsKey(text.substring(i, i + len))) {
                    word = dict.get(text.substring(i, i + len));
                    break;
                }
            }
            if (word == null) {
                len = 1;
                while (Character.isLetterOrDigit(text.charAt(i)) && text.charAt(i) < 128
                        && i + len < text.length() && Character.isLetterOrDigit(text.charAt(i + len)) && text.charAt(i + len) < 128) {
                    len++;
                }
                word = text.substring(i, i + len).trim();
            }
            if (word.isEmpty()) {
                i += len;
                continue;
            }
            if (word.matches("[,.;:?!].*")) {
                out.append(word);
            } else {
                if (out.length() > 0 && out.charAt(out.length() - 1) != ' ') out.append(' ');
                out.append(sentenceStart ? Character.toUpperCase(word.charAt(0)) + word.substring(1) : word);
            }
            sentenceStart = word.matches("[.?!]\\s*");
            i += len;
        }
        return out.toString().trim();
    }
}
