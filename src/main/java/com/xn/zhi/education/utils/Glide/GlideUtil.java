/*
 * Static helpers that load a URL into an ImageView through Glide: plain center-crop, circular via
 * GlideCircleTransform, or rounded corners via RoundTransform. The circle and rounded-corner
 * variants that set DiskCacheStrategy.SOURCE keep the downloaded source on disk, so other
 * transformations of the same URL can reuse it.
 */
package com.xn.zhi.education.utils.Glide;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;

public class GlideUtil {

    public static void ShowImage(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).centerCrop().into(imageView);
    }

    public static void ShowCircleImg(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).centerCrop().transform(new GlideCircleTransform(context))
                .diskCacheStrategy(DiskCacheStrategy.SOURCE).into(imageView);
    }

    public static void ShowCircleImg(Context context, String url, int placeholder, ImageView imageView) {
        // The same resource is shown while loading and when the load fails.
        Glide.with(context).load(url).placeholder(placeholder).error(placeholder)
                .transform(new GlideCircleTransform(context)).into(imageView);
    }

    public static void ShowRoundCornerImg(Context context, String url, int radius, ImageView imageView) {
        // CenterCrop runs first, so the corners are rounded on the bitmap already cropped to the
        // target size.
        Glide.with(context).load(url).transform(new CenterCrop(context), new RoundTransform(context, radius))
                .diskCacheStrategy(DiskCacheStrategy.SOURCE).into(imageView);
    }

    /** Rounds the corners of a picture by the given radius in dp. */
    static class RoundTransform extends BitmapTransformation {
        private final float radius;

        RoundTransform(Context context, int radiusDp) {
            super(context);
            // Uses the system display density; for example, density 2.0 and radiusDp 8 give 16
            // pixels.
            radius = Resources.getSystem().getDisplayMetrics().density * radiusDp;
        }

        @Override
        protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
            // The result has the input's size; pixels outside the rounded rectangle stay
            // transparent.
            Bitmap result = Bitmap.createBitmap(toTransform.getWidth(), toTransform.getHeight(), Bitmap.Config.ARGB_8888);
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setShader(new BitmapShader(toTransform, BitmapShader.TileMode.CLAMP, BitmapShader.TileMode.CLAMP));
            new Canvas(result).drawRoundRect(new RectF(0, 0, result.getWidth(), result.getHeight()), radius, radius, paint);
            return result;
        }

        @Override
        public String getId() {
            // The radius is part of the id, so different radii get separate cache entries, for
            // example "RoundTransform16.0".
            return "RoundTransform" + radius;
        }
    }
}
