/*
 * Shows each picture of a picture detail item in a row of item_pic_content. The image is loaded
 * from the content's url into pic_iv_content through GlideUtil.
 */
package com.xn.zhi.education.adapter.detailAdapter;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.xn.zhi.education.Bean.detailBean.PictureDetailsBean;
import com.xn.zhi.education.R;
import com.xn.zhi.education.utils.Glide.GlideUtil;

/**
 * 图片详情: one picture of the item per row.
 */
public class PicContentAdapter extends BaseQuickAdapter<PictureDetailsBean.DataBean.ContentBean, BaseViewHolder> {
    Context context;

    public PicContentAdapter(Context context) {
        super(R.layout.item_pic_content);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, PictureDetailsBean.DataBean.ContentBean item) {
        ImageView iv = helper.getView(R.id.pic_iv_content);
        // Each bind reloads the url into the recycled ImageView, so a reused row shows the new
        // item's picture.
        GlideUtil.ShowImage(context, item.getUrl(), iv);
    }
}
