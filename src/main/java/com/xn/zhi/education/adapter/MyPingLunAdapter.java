/*
 * Binds each comment-list entry from CommentListBean into an item_my_pinglun row. The title,
 * content and add time come from the entry, and the tag view gets a fixed label.
 */
package com.xn.zhi.education.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.xn.zhi.education.Bean.mineBean.CommentListBean;
import com.xn.zhi.education.R;

public class MyPingLunAdapter extends BaseQuickAdapter<CommentListBean.DataBean, BaseViewHolder> {
    Context context;

    public MyPingLunAdapter(Context context) {
        super(R.layout.item_my_pinglun);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, CommentListBean.DataBean item) {
        holder.setText(R.id.item_pinglun_title_tv, item.getTitle());
        holder.setText(R.id.item_pinglun_content_tv, item.getContent());
        // The tag text is a constant that does not depend on the entry, so every row shows the
        // same label whatever its source.
        holder.setText(R.id.item_pinglun_biaoqian_tv, "商城");
        holder.setText(R.id.item_pinglun_times, item.getAdd_time());
    }
}
