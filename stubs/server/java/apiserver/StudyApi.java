/*
 * Part of the API stand-in: the endpoints of the app's study area (grades, subjects, versions,
 * textbooks, the knowledge list, knowledge videos, word look-up and the glossary of new words).
 */
package apiserver;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

final class StudyApi {
    private static final String[] GROUPS = {"SMALL", "JUN", "HIGHT", "UNI", "COLL", "GRAD"};

    private StudyApi() {
    }

    static void register(ApiServer server) {
        Store st = server.store;

        // Grades in six groups; class_type (one group) is optional.
        server.on("5be15de008167", req -> {
            Map<String, Object> data = new LinkedHashMap<>();
            for (String g : GROUPS) {
                boolean wanted = req.get("class_type").isEmpty() || req.get("class_type").equals(g);
                List<Map<String, Object>> rows = new ArrayList<>();
                for (Map<String, Object> c : st.where("classes", r -> wanted && g.equals(r.get("class_type")))) {
                    rows.add(Store.pick(c, "id", "class_name"));
                }
                data.put(g, rows);
            }
            return ApiServer.ok(data);
        });
        server.on("5be15dc437cb9", req -> ApiServer.ok(st.table("subjects")));
        server.on("5be15df89d5b7", req -> ApiServer.ok(st.table("versions")));

        server.on("5be15803b4023", req -> page(req, st.where("textbooks", r -> matches(r, req)), "暂无课本"));
        server.on("5be15c48ead34", req -> page(req, st.where("knowledge", r -> matches(r, req)
                && (req.get("article_type").isEmpty() || req.get("article_type").equals(r.get("article_type")))), "暂无内容"));
        server.on("5be159eeb1196", req -> page(req, st.where("videos", r -> matches(r, req)), "暂无视频"));
        server.on("5be15a645cce0", req -> {
            Map<String, Object> video = st.find("videos", req.get("video_id"));
            return video == null ? ApiServer.fail(-1, "视频不存在") : ApiServer.ok(video);
        });

        // Word look-up: the app sends the word as w (sentence tab) or query (detail screens).
        server.on("5c34114d6f476", req -> {
            Map<String, Object> t = translate(st, req.get("w").isEmpty() ? req.get("query") : req.get("w"));
            Map<String, Object> reply = ApiServer.ok(t);
            if (((List<?>) t.get("trans")).isEmpty()) {
                reply.put("code", -1);
                reply.put("msg", "词典里没有这个词");
            }
            return reply;
        });

        // Glossary: add (stamped now), list one day of one user's words, delete.
        server.on("5be160ae392de", req -> {
            String word = req.get("new_words").trim();
            if (word.isEmpty()) return ApiServer.fail(-1, "请选择要添加的生词");
            if (req.get("add_userid").isEmpty()) return ApiServer.fail(-1, "请先登录");
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("new_words", word);
            row.put("source", req.get("source"));
            row.put("user_id", req.get("add_userid"));
            row.put("user_type", req.get("user_type"));
            row.put("words_type", req.get("words_type").isEmpty() ? "SPACE" : req.get("words_type"));
            row.put("add_time", Store.now());
            return ApiServer.ok("添加成功", st.insert("words", row).get("id"));
        });
        server.on("5be1620ad5e73", req -> {
            String day = String.format(Locale.ROOT, "%04d-%02d-%02d",
                    req.getInt("year", 0), req.getInt("moth", 0), req.getInt("day", 0));
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> w : st.where("words", r -> req.get("user_id").equals(r.get("user_id"))
                    && (req.get("words_type").isEmpty() || req.get("words_type").equals(r.get("words_type")))
                    && Store.str(r.get("add_time")).startsWith(day))) {
                Map<String, Object> row = new LinkedHashMap<>(w);
                row.put("translate", translate(st, Store.str(w.get("new_words"))));
                out.add(row);
            }
            return out.isEmpty() ? ApiServer.fail(-1, "这一天没有生词") : ApiServer.ok(out);
        });
        server.on("5be161c8400c1", req -> st.remove("words", r -> req.get("id").equals(r.get("id")))
                ? ApiServer.ok("删除成功", null) : ApiServer.fail(-1, "生词不存在"));
    }

    /** A row matches when each id the app sent is empty, or equals the row's, or the row has none (fits all). */
    private static boolean matches(Map<String, Object> row, Req req) {
        for (String k : new String[]{"class_id", "subject_id", "versions_id"}) {
            String want = req.get(k);
            String have = Store.str(row.get(k));
            if (!want.isEmpty() && !have.isEmpty() && !want.equals(have)) return false;
        }
        return true;
    }

    /** One page; an empty page is code -1 (none at all on page 1, no more after it). */
    private static Map<String, Object> page(Req req, List<Map<String, Object>> all, String none) {
        List<Map<String, Object>> rows = Store.page(all, req.get("pagenum"), req.get("limit"));
        if (!rows.isEmpty()) return ApiServer.ok(rows);
        return ApiServer.fail(-1, all.isEmpty() ? none : "没有更多了");
    }

    /** {soundmark, pronunciation, trans[{part, means}]} from the dictionary table; empty for an unknown word. */
    static Map<String, Object> translate(Store st, String text) {
        String key = text.trim().toLowerCase(Locale.ROOT).replaceAll("^[\\p{Punct}\\s]+|[\\p{Punct}\\s]+$", "");
        Map<String, Object> t = new LinkedHashMap<>();
        List<Map<String, Object>> hit = st.where("dictionary", r -> key.equals(r.get("word")));
        if (hit.isEmpty()) {
            t.put("soundmark", "");
            t.put("pronunciation", "");
            t.put("trans", new ArrayList<>());
        } else {
            Map<String, Object> d = hit.get(0);
            t.put("soundmark", d.get("soundmark"));
            t.put("pronunciation", "http://203.0.113.10/education/files/word.wav?w="
                    + URLEncoder.encode(key, StandardCharsets.UTF_8));
            t.put("trans", d.get("trans"));
        }
        return t;
    }
}
