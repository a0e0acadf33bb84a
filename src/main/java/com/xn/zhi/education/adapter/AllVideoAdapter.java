/*
 * Binds each ZhangJieNumBean.DataBean to the JCVideoPlayerStandard in its row. The item's content
 * is passed to setUp as the video source and its title as the caption, using the player's normal,
 * non-fullscreen layout.
 */
package com.xn.zhi.education.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.xn.zhi.education.Bean.ZhangJieNumBean;
import com.xn.zhi.education.R;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard;

public class AllVideoAdapter extends BaseQuickAdapter<ZhangJieNumBean.DataBean, BaseViewHolder> {
    Context context;

    public AllVideoAdapter(Context context) {
        super(R.layout.item_allvideo_layout);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ZhangJieNumBean.DataBean item) {
        JCVideoPlayerStandard player = helper.getView(R.id.item_all_video);
        // setUp runs on every bind, so a recycled player is pointed at the current item's source.
        player.setUp(item.getContent(), JCVideoPlayerStandard.SCREEN_LAYOUT_NORMAL, item.getTitle());
    }
}
