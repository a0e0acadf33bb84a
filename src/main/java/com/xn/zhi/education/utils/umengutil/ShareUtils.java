/*
 * Builds a UMWeb card and opens the share board with only two platforms listed, WEIXIN and
 * WEIXIN_CIRCLE. Every end state of the share is reported to the user as a toast through
 * ToastUtils, using the activity that opened the board.
 */
package com.xn.zhi.education.utils.umengutil;

import android.app.Activity;
import android.text.TextUtils;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.xn.zhi.education.utils.ToastUtils;

/**
 * Sharing through Umeng's share board (WeChat and WeChat Moments).
 */
public class ShareUtils {

    /**
     * Shares a web link with its title and description. The thumb is the picture at imageUrl, or the
     * resource thumbRes when imageUrl is empty. The outcome is toasted.
     */
    public static void shareWeb(final Activity activity, String webUrl, String title, String imageUrl,
                                String description, int thumbRes) {
        UMWeb web = new UMWeb(webUrl);
        web.setTitle(title);
        web.setDescription(description);
        // TextUtils.isEmpty treats both null and an empty string as missing, so the card always
        // gets a thumb.
        if (TextUtils.isEmpty(imageUrl)) {
            web.setThumb(new UMImage(activity, thumbRes));
        } else {
            web.setThumb(new UMImage(activity, imageUrl));
        }
        // activity must be final because the anonymous listener closes over it to show the toasts.
        new ShareAction(activity)
                .withMedia(web)
                .setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE)
                .setCallback(new UMShareListener() {
                    // The start of a share gets no feedback; only success, error and cancel are
                    // toasted.
                    @Override
                    public void onStart(SHARE_MEDIA platform) {
                    }

                    @Override
                    public void onResult(SHARE_MEDIA platform) {
                        ToastUtils.showShortToast(activity, "分享成功");
                    }

                    @Override
                    public void onError(SHARE_MEDIA platform, Throwable t) {
                        // The throwable's message is appended after a colon only when a throwable
                        // is passed; otherwise just the failure text is shown.
                        ToastUtils.showShortToast(activity, "分享失败" + (t != null ? "：" + t.getMessage() : ""));
                    }

                    @Override
                    public void onCancel(SHARE_MEDIA platform) {
                        ToastUtils.showShortToast(activity, "分享已取消");
                    }
                })
                .open();
    }
}
