/*
 * Fills one row from IomoneyListBean.DataBean. The getExplain text goes into the name view,
 * getAdd_time into the time view and getNum into the price view.
 */
package com.xn.zhi.education.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.xn.zhi.education.Bean.mineBean.IomoneyListBean;
import com.xn.zhi.education.R;

public class MyMoneyMingXiAdapter extends BaseQuickAdapter<IomoneyListBean.DataBean, BaseViewHolder> {
    Context context;

    public MyMoneyMingXiAdapter(Context context) {
        super(R.layout.item_my_mingxi);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, IomoneyListBean.DataBean item) {
        helper.setText(R.id.item_mingxi_name,item.getExplain());
        helper.setText(R.id.item_mingxi_times,item.getAdd_time());
        // The getNum value is shown as is, without any currency or number formatting.
        helper.setText(R.id.item_mingxi_price,item.getNum());
    }
}
