/*
 * Stand-in for GalleryFinal's CoreConfig (cn.finalteam.galleryfinal): the context GalleryFinal
 * starts its picker from, given to GalleryFinal.init.
 */
package cn.finalteam.galleryfinal;

import android.content.Context;

public class CoreConfig {
    private final Context context;

    private CoreConfig(Builder builder) {
        this.context = builder.context.getApplicationContext();
    }

    public Context getContext() {
        return context;
    }

    public static class Builder {
        private final Context context;

        /** The image loader and theme style the library's own gallery; the system picker needs neither. */
        public Builder(Context context, ImageLoader imageLoader, ThemeConfig themeConfig) {
            this.context = context;
        }

        public CoreConfig build() {
            return new CoreConfig(this);
        }
    }
}
