/*
 * Fills each adapter_knowledge_video row with a video entry's title and its cover image, which
 * GlideUtil loads into the row's image view with rounded corners.
 */
package com.xn.zhi.education.adapter.studyspace;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.xn.zhi.education.Bean.studysapcebean.VideoListBEan;
import com.xn.zhi.education.R;
import com.xn.zhi.education.utils.Glide.GlideUtil;

public class VideoAdapter extends BaseQuickAdapter<VideoListBEan.DataBean, BaseViewHolder> {
    Context context;

    /**
     * The context kept here is the one convert hands to GlideUtil for every cover load.
     */
    public VideoAdapter(Context context) {
        super(R.layout.adapter_knowledge_video);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, VideoListBEan.DataBean dataBean) {
        holder.setText(R.id.item_tv_title, dataBean.getTitle());
        ImageView img = holder.getView(R.id.item_img_cover);
        GlideUtil.ShowRoundCornerImg(context, dataBean.getCover(), 5, img);

    }
}
