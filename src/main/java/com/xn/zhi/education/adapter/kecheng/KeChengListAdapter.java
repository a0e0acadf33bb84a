/*
 * Binds course rows into item_kecheng_layout: course name, company name, circular icon, add time
 * and price. The price view is registered as a child click target, so taps on it reach whatever
 * item-child click listener the adapter's owner sets, together with the row position.
 */
package com.xn.zhi.education.adapter.kecheng;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.xn.zhi.education.Bean.kecheng.KeChengListBean;
import com.xn.zhi.education.R;
import com.xn.zhi.education.utils.Glide.GlideUtil;

public class KeChengListAdapter extends BaseQuickAdapter<KeChengListBean.DataBean, BaseViewHolder> {
    Context context;

    public KeChengListAdapter(Context context) {
        super(R.layout.item_kecheng_layout);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, KeChengListBean.DataBean item) {
        helper.setText(R.id.tv_Name,item.getCurriculum_name());
        helper.setText(R.id.tv_com_name,item.getCom_name());
        ImageView iv = helper.getView(R.id.iv_icon);
        GlideUtil.ShowCircleImg(context,item.getIcon(),R.mipmap.zanwu,iv);
        helper.setText(R.id.tv_add_time,item.getAdd_time()+"");
        // The price is shown after a yuan sign, for example a price of 99 appears as ¥99.
        helper.setText(R.id.tv_price,"¥"+item.getPrice());
        // This only marks the view as clickable; the tap is delivered through the adapter's
        // item-child click callback, not handled here.
        helper.addOnClickListener(R.id.tv_price);
    }
}
