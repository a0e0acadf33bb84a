/*
 * Runs at process start, before any activity, to set up SharedPreferenceUtils with the application
 * context and GalleryFinal with a default theme configuration.
 */
package com.xn.zhi.education;

import android.app.Application;

import com.xn.zhi.education.utils.SharedPreferenceUtils;

import cn.finalteam.galleryfinal.CoreConfig;
import cn.finalteam.galleryfinal.GalleryFinal;
import cn.finalteam.galleryfinal.ThemeConfig;

public class MyApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        SharedPreferenceUtils.init(this);
        GalleryFinal.init(new CoreConfig.Builder(this, null, ThemeConfig.DEFAULT).build());
    }
}
