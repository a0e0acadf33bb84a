/*
 * Fills each row of item_publish_pl with one comment: the user name, the content and the add time
 * as text. The icon url is loaded into a round avatar through GlideUtil.ShowCircleImg.
 */
package com.xn.zhi.education.adapter.detailAdapter;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.xn.zhi.education.Bean.detailBean.HotPlBean;
import com.xn.zhi.education.R;
import com.xn.zhi.education.utils.Glide.GlideUtil;

/**
 * 热门评论 / 全部评论: one comment per row (avatar, name, content, time).
 */
public class PublishAdapter extends BaseQuickAdapter<HotPlBean.DataBean, BaseViewHolder> {
    Context context;

    public PublishAdapter(Context context) {
        super(R.layout.item_publish_pl);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, HotPlBean.DataBean item) {
        // Each bind sets all three texts, so a recycled row keeps nothing from the comment it
        // showed before.
        helper.setText(R.id.pl_tv_name, item.getUser_name());
        helper.setText(R.id.pl_tv_content, item.getContent());
        helper.setText(R.id.pl_tv_time, item.getAdd_time());
        ImageView iv = helper.getView(R.id.pl_iv_icon);
        GlideUtil.ShowCircleImg(context, item.getIcon(), iv);
    }
}
