/*
 * Part of the API stand-in: the server's in-memory state. Tables of rows (JSON objects),
 * seeded from the data files resources/apiserver/<area>.json, plus the files it serves
 * (uploads, generated placeholder pictures, and seed files from resources/apiserver/files/).
 */
package apiserver;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

public class Store {
    public static final String[] SEEDS = {"auth", "home", "detail", "study", "fabu", "mine"};

    public static class File {
        final String type;
        final byte[] bytes;

        File(String type, byte[] bytes) {
            this.type = type;
            this.bytes = bytes;
        }
    }

    private final Map<String, List<Map<String, Object>>> tables = new HashMap<>();
    private final Map<String, Integer> nextId = new HashMap<>();
    private final Map<String, File> uploads = new HashMap<>();

    Store() {
        for (String seed : SEEDS) {
            InputStream in = Store.class.getResourceAsStream("/apiserver/" + seed + ".json");
            if (in == null) continue;
            Map<String, List<Map<String, Object>>> data = new Gson().fromJson(
                    new InputStreamReader(in, StandardCharsets.UTF_8),
                    new TypeToken<Map<String, List<Map<String, Object>>>>() { }.getType());
            for (Map.Entry<String, List<Map<String, Object>>> e : data.entrySet()) {
                for (Map<String, Object> row : e.getValue()) {
                    insert(e.getKey(), row);
                }
            }
        }
    }

    /** The rows of a table, in insertion order (created empty when absent). */
    public synchronized List<Map<String, Object>> table(String name) {
        return tables.computeIfAbsent(name, k -> new ArrayList<>());
    }

    /** Adds a row; gives it the next id of its table unless it has one. Returns the row. */
    public synchronized Map<String, Object> insert(String table, Map<String, Object> row) {
        Map<String, Object> copy = new LinkedHashMap<>(row);
        int next = nextId.getOrDefault(table, 1);
        if (copy.get("id") == null) {
            copy.put("id", String.valueOf(next));
        } else {
            copy.put("id", str(copy.get("id")));
            try {
                next = Math.max(next, Integer.parseInt((String) copy.get("id")));
            } catch (NumberFormatException ignored) {
                // non-numeric ids keep the counter
            }
        }
        nextId.put(table, next + 1);
        table(table).add(copy);
        return copy;
    }

    public synchronized List<Map<String, Object>> where(String table, Predicate<Map<String, Object>> test) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> row : table(table)) {
            if (test.test(row)) out.add(row);
        }
        return out;
    }

    public synchronized Map<String, Object> find(String table, String id) {
        for (Map<String, Object> row : table(table)) {
            if (str(row.get("id")).equals(id)) return row;
        }
        return null;
    }

    public synchronized boolean remove(String table, Predicate<Map<String, Object>> test) {
        return table(table).removeIf(test);
    }

    /** A page (1-based) of a list; pagenum or limit that is empty or not a number gives the whole list. */
    public static <T> List<T> page(List<T> all, String pagenum, String limit) {
        int p;
        int l;
        try {
            p = Integer.parseInt(pagenum.trim());
            l = Integer.parseInt(limit.trim());
        } catch (NumberFormatException e) {
            return all;
        }
        int from = Math.max(0, (p - 1) * l);
        if (from >= all.size()) return new ArrayList<>();
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + l)));
    }

    /** The given fields of a row, as strings. */
    public static Map<String, Object> pick(Map<String, Object> row, String... keys) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (String k : keys) m.put(k, str(row.get(k)));
        return m;
    }

    public static List<Map<String, Object>> pick(List<Map<String, Object>> rows, String... keys) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> r : rows) out.add(pick(r, keys));
        return out;
    }

    /** A row from key, value, key, value... */
    public static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    /** Newest first: by the time field, then the later added first. */
    public static List<Map<String, Object>> newest(List<Map<String, Object>> rows, String timeKey) {
        List<Map<String, Object>> out = new ArrayList<>(rows);
        Collections.reverse(out);
        out.sort((a, b) -> str(b.get(timeKey)).compareTo(str(a.get(timeKey))));
        return out;
    }

    /** A field of the user's row (users table), "" when there is no such user. */
    public synchronized String userField(Object userId, String field) {
        Map<String, Object> user = find("users", str(userId));
        return user == null ? "" : str(user.get(field));
    }

    public static String str(Object o) {
        if (o == null) return "";
        if (o instanceof Double && (Double) o == Math.rint((Double) o)) return String.valueOf(((Double) o).longValue());
        return String.valueOf(o);
    }

    public static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    /** Keeps an uploaded file and returns the URL it is served at on the given host. */
    public synchronized String putFile(String filename, byte[] bytes, String host) {
        String name = uploads.size() + 1 + "-" + filename.replaceAll("[^A-Za-z0-9._-]", "_");
        uploads.put("/education/uploads/" + name, new File(typeOf(name), bytes));
        return "http://" + host + "/education/uploads/" + name;
    }

    synchronized File file(String path) {
        File up = uploads.get(path);
        if (up != null) return up;
        if (path.matches("/education/img/[0-9a-fA-F]{6}\\.png")) {
            return new File("image/png", solidPng(path.substring(path.lastIndexOf('/') + 1, path.length() - 4)));
        }
        InputStream in = Store.class.getResourceAsStream("/apiserver/files/" + path.substring(path.lastIndexOf('/') + 1));
        if (in == null) return null;
        try (InputStream r = in) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            r.transferTo(out);
            return new File(typeOf(path), out.toByteArray());
        } catch (IOException e) {
            return null;
        }
    }

    private static String typeOf(String name) {
        String n = name.toLowerCase();
        if (n.endsWith(".png")) return "image/png";
        if (n.endsWith(".jpg") || n.endsWith(".jpeg")) return "image/jpeg";
        if (n.endsWith(".pdf")) return "application/pdf";
        if (n.endsWith(".mp4")) return "video/mp4";
        if (n.endsWith(".mp3")) return "audio/mpeg";
        if (n.endsWith(".wav")) return "audio/wav";
        if (n.endsWith(".html")) return "text/html; charset=utf-8";
        return "application/octet-stream";
    }

    /** A 64x64 PNG of one colour: the picture behind each seeded picture URL. */
    static byte[] solidPng(String hex) {
        int rgb = Integer.parseInt(hex, 16);
        int size = 64;
        byte[] raw = new byte[size * (size * 3 + 1)];
        for (int y = 0; y < size; y++) {
            int o = y * (size * 3 + 1);
            for (int x = 0; x < size; x++) {
                raw[o + 1 + x * 3] = (byte) (rgb >> 16);
                raw[o + 2 + x * 3] = (byte) (rgb >> 8);
                raw[o + 3 + x * 3] = (byte) rgb;
            }
        }
        Deflater deflater = new Deflater();
        deflater.setInput(raw);
        deflater.finish();
        byte[] buf = new byte[raw.length + 64];
        int zlen = deflater.deflate(buf);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.writeBytes(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        chunk(out, "IHDR", new byte[]{0, 0, 0, (byte) size, 0, 0, 0, (byte) size, 8, 2, 0, 0, 0});
        chunk(out, "IDAT", java.util.Arrays.copyOf(buf, zlen));
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) {
        byte[] t = type.getBytes(StandardCharsets.ISO_8859_1);
        out.writeBytes(new byte[]{(byte) (data.length >> 24), (byte) (data.length >> 16), (byte) (data.length >> 8), (byte) data.length});
        out.writeBytes(t);
        out.writeBytes(data);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        long c = crc.getValue();
        out.writeBytes(new byte[]{(byte) (c >> 24), (byte) (c >> 16), (byte) (c >> 8), (byte) c});
    }
}
