/*
 * Stand-in for Umeng sharing (com.umeng.socialize), whose share service can't be had. A plain share board: open()
 * takes the first platform of the display list as chosen; share() keeps what was handed over in
 * ShareAction.lastShared and reports success to the listener.
 */
package com.umeng.socialize;

import android.app.Activity;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.utils.ShareBoardlistener;

public class ShareAction {
    /** The last share handed to a platform. */
    public static volatile ShareAction lastShared;

    private final Activity activity;
    private SHARE_MEDIA[] displayList = new SHARE_MEDIA[0];
    private ShareBoardlistener boardListener;
    private UMWeb web;
    private SHARE_MEDIA platform;
    private UMShareListener listener;

    public ShareAction(Activity activity) {
        this.activity = activity;
    }

    public ShareAction setDisplayList(SHARE_MEDIA... list) {
        this.displayList = list == null ? new SHARE_MEDIA[0] : list;
        return this;
    }

    public ShareAction setShareboardclickCallback(ShareBoardlistener listener) {
        this.boardListener = listener;
        return this;
    }

    public ShareAction withMedia(UMWeb web) {
        this.web = web;
        return this;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction setCallback(UMShareListener listener) {
        this.listener = listener;
        return this;
    }

    /** Opens the share board; the first platform of the display list (WeChat when none) is chosen. */
    public void open() {
        SHARE_MEDIA chosen = displayList.length > 0 ? displayList[0] : SHARE_MEDIA.WEIXIN;
        if (boardListener != null) {
            boardListener.onclick(chosen.toSnsPlatform(), chosen);
        } else {
            setPlatform(chosen).share();
        }
    }

    /** Hands the media to the platform and reports the outcome to the listener. */
    public void share() {
        if (platform == null || web == null) {
            if (listener != null) listener.onError(platform, new Throwable("分享内容或平台为空"));
            return;
        }
        lastShared = this;
        if (listener != null) {
            listener.onStart(platform);
            listener.onResult(platform);
        }
    }

    public SHARE_MEDIA getPlatform() {
        return platform;
    }

    public UMWeb getMedia() {
        return web;
    }
}
