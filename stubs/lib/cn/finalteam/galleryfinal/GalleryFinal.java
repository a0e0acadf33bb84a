/*
 * Stand-in for GalleryFinal (cn.finalteam.galleryfinal): openGallerySingle starts PhotoSelectActivity,
 * which lets the user choose one picture in the system picker (ACTION_GET_CONTENT, image/*), copies
 * it into the app's cache and hands its path to the callback.
 */
package cn.finalteam.galleryfinal;

import android.content.Intent;

import cn.finalteam.galleryfinal.model.PhotoInfo;

import java.util.ArrayList;
import java.util.List;

public class GalleryFinal {

    public interface OnHanlderResultCallback {
        void onHanlderSuccess(int reqeustCode, List<PhotoInfo> resultList);

        void onHanlderFailure(int requestCode, String errorMsg);
    }

    private static CoreConfig coreConfig;
    private static int requestCode;
    private static OnHanlderResultCallback callback;

    public static void init(CoreConfig config) {
        coreConfig = config;
    }

    public static void openGallerySingle(int requestCode, OnHanlderResultCallback callback) {
        if (coreConfig == null) {
            if (callback != null) {
                callback.onHanlderFailure(requestCode, "打开相册失败");
            }
            return;
        }
        GalleryFinal.requestCode = requestCode;
        GalleryFinal.callback = callback;
        Intent intent = new Intent(coreConfig.getContext(), PhotoSelectActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        coreConfig.getContext().startActivity(intent);
    }

    static void deliverSuccess(String path) {
        OnHanlderResultCallback c = callback;
        callback = null;
        if (c != null) {
            PhotoInfo info = new PhotoInfo();
            info.setPhotoPath(path);
            List<PhotoInfo> list = new ArrayList<>();
            list.add(info);
            c.onHanlderSuccess(requestCode, list);
        }
    }

    static void deliverFailure(String message) {
        OnHanlderResultCallback c = callback;
        callback = null;
        if (c != null) {
            c.onHanlderFailure(requestCode, message);
        }
    }

    static void cancel() {
        callback = null;
    }
}
