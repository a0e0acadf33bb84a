/*
 * Resolves a picker Uri to a readable local path and returns an empty string instead of throwing
 * whenever no path can be produced. getPath tries the cheap answers first and falls back to
 * copying the content, and query does its single-column lookups.
 */
package com.xn.zhi.education.utils;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.provider.OpenableColumns;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 把选择器返回的 Uri 转成本地文件的绝对路径。
 * file:// 直接取路径；content:// 先查媒体库的 _data 列，查不到（或文件不可读）就把内容复制到缓存目录。
 */
public class UriUtils {

    public static String getPath(Context context, Uri uri) {
        if (uri == null) {
            return "";
        }
        if ("file".equalsIgnoreCase(uri.getScheme())) {
            return uri.getPath();
        }
        String data = query(context, uri, MediaStore.MediaColumns.DATA);
        // The media column may name a file this process cannot read, so the path is used only when
        // canRead passes.
        if (data != null && new File(data).canRead()) {
            return data;
        }
        String name = query(context, uri, OpenableColumns.DISPLAY_NAME);
        if (name == null || name.isEmpty()) {
            name = uri.getLastPathSegment();
        }
        // getName keeps only the last segment, so a name such as a/b.jpg becomes b.jpg in the
        // cache dir; a null name gives a file named null, and picks with the same name overwrite
        // each other.
        File out = new File(context.getCacheDir(), new File(String.valueOf(name)).getName());
        try (InputStream in = context.getContentResolver().openInputStream(uri);
             OutputStream os = new FileOutputStream(out)) {
            // openInputStream may return null; by this point the output file has already been
            // created empty.
            if (in == null) {
                return "";
            }
            byte[] buf = new byte[8192];
            int n;
            // Copies in 8 KB chunks until read returns -1 at the end of the stream.
            while ((n = in.read(buf)) > 0) {
                os.write(buf, 0, n);
            }
            return out.getAbsolutePath();
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Returns the column from the first row, or null when there are no rows, the column is absent
     * or the query throws; the cursor is closed in every case.
     */
    private static String query(Context context, Uri uri, String column) {
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(uri, new String[]{column}, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                int index = cursor.getColumnIndex(column);
                return index < 0 ? null : cursor.getString(index);
            }
        } catch (Exception e) {
            return null;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return null;
    }
}
