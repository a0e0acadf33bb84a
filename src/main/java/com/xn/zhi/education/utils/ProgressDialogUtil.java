package com.xn.zhi.education.utils;

import android.app.ProgressDialog;
import android.content.Context;

/**
 * Shows a new progress dialog with a fixed message; no reference is kept, so only back or an
 * outside tap dismisses it.
 */
public class ProgressDialogUtil {

    public static void showWaitingDialog(Context context) {
        ProgressDialog dialog = new ProgressDialog(context);
        dialog.setMessage("功能开发中，敬请期待...");
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }
}
