/*
 * Stand-in for Umeng sharing (com.umeng.socialize), whose share service can't be had: the share API an activity
 * hands its results to.
 */
package com.umeng.socialize;

import android.content.Context;
import android.content.Intent;

public class UMShareAPI {
    private static UMShareAPI instance;

    private UMShareAPI() {
    }

    public static synchronized UMShareAPI get(Context context) {
        if (instance == null) instance = new UMShareAPI();
        return instance;
    }

    /** The library hands a platform app's answer to the waiting share; the stand-in's shares answer at once, so none waits. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
