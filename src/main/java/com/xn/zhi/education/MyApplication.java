package com.xn.zhi.education;

import android.app.Application;

import com.xn.zhi.education.utils.SharedPreferenceUtils;

public class MyApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        SharedPreferenceUtils.init(this);
    }
}
