/*
 * Binds each ZhangJieNumBean entry to an item_zhangjie_layout row that shows only its title.
 */
package com.xn.zhi.education.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.xn.zhi.education.Bean.ZhangJieNumBean;
import com.xn.zhi.education.R;

public class ZhangJieAdapter extends BaseQuickAdapter<ZhangJieNumBean.DataBean, BaseViewHolder> {
    Context context;
    public ZhangJieAdapter(Context context) {
        super(R.layout.item_zhangjie_layout);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ZhangJieNumBean.DataBean item) {
        // Only the entry's title is read, and it goes into the videio_tv_title view.
        helper.setText(R.id.videio_tv_title, item.getTitle());
    }
}
