/*
 * Binds each collect-list entry into an item_my_shoucang row. Title and add time are copied as
 * given, and the entry's item_type code picks which fixed tag label is shown.
 */
package com.xn.zhi.education.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.xn.zhi.education.Bean.mineBean.CollectListBean;
import com.xn.zhi.education.R;

public class MyShouCangAdapter extends BaseQuickAdapter<CollectListBean.DataBean, BaseViewHolder> {
    Context context;

    public MyShouCangAdapter(Context context) {
        super(R.layout.item_my_shoucang);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, CollectListBean.DataBean item) {
        holder.setText(R.id.item_shoucang_title_tv, item.getTitle());
        // The type checks run one after another rather than as an else-if chain, but the seven
        // codes are distinct, so at most one of them sets the label. item_type must be non-null
        // because equals is called on it. A code outside these seven sets no tag text during this
        // bind.
        if (item.getItem_type().equals("STORE")) {
            holder.setText(R.id.item_shoucang_biaoqian_tv, "商城");
        }
        if (item.getItem_type().equals("GOODS")) {
            holder.setText(R.id.item_shoucang_biaoqian_tv, "商品");
        }
        if (item.getItem_type().equals("KAP")) {
            holder.setText(R.id.item_shoucang_biaoqian_tv, "知识");
        }
        if (item.getItem_type().equals("EXE")) {
            holder.setText(R.id.item_shoucang_biaoqian_tv, "习题");
        }
        if (item.getItem_type().equals("WOR")) {
            holder.setText(R.id.item_shoucang_biaoqian_tv, "试题");
        }
        if (item.getItem_type().equals("RADIO")) {
            holder.setText(R.id.item_shoucang_biaoqian_tv, "广播");
        }
        if (item.getItem_type().equals("LIB")) {
            holder.setText(R.id.item_shoucang_biaoqian_tv, "图书馆");
        }
        holder.setText(R.id.item_shoucang_times, item.getAdd_time());
    }
}
