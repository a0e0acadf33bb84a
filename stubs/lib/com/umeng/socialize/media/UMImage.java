/*
 * Stand-in for Umeng sharing (com.umeng.socialize): a share's picture, from a bitmap, a drawable resource or a web address.
 */
package com.umeng.socialize.media;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

public class UMImage {
    private final Context context;
    private final Bitmap bitmap;
    private final int resId;
    private final String url;

    public UMImage(Context context, Bitmap bitmap) {
        this(context, bitmap, 0, null);
    }

    public UMImage(Context context, int resId) {
        this(context, null, resId, null);
    }

    public UMImage(Context context, String url) {
        this(context, null, 0, url);
    }

    private UMImage(Context context, Bitmap bitmap, int resId, String url) {
        this.context = context;
        this.bitmap = bitmap;
        this.resId = resId;
        this.url = url;
    }

    /** The picture (a resource is decoded); null for a web picture. */
    public Bitmap asBitmap() {
        if (bitmap == null && resId != 0) {
            return BitmapFactory.decodeResource(context.getResources(), resId);
        }
        return bitmap;
    }

    /** The web address of a web picture; null otherwise. */
    public String toUrl() {
        return url;
    }
}
