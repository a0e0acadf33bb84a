/*
 * Shows getSubject_name of each entry in a text chip styled by isB. The chip is green with white
 * text when the flag is true, and gray with dark text when it is false.
 */
package com.xn.zhi.education.adapter;

import android.content.Context;
import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.xn.zhi.education.Bean.KeMuBean;
import com.xn.zhi.education.R;

public class KeMuAdapter extends BaseQuickAdapter<KeMuBean.DataBean, BaseViewHolder> {
    Context context;

    public KeMuAdapter(Context context) {
        super(R.layout.item_kemu_list);
    }

    @Override
    protected void convert(BaseViewHolder helper, KeMuBean.DataBean item) {
        helper.setText(R.id.tv_kemu, item.getSubject_name());
        // Each branch resets both the background and the color, so a recycled chip never keeps the
        // look of the item it showed before.
        if (item.isB()) {
            helper.setBackgroundRes(R.id.tv_kemu, R.drawable.bg_txt_green);
            helper.setTextColor(R.id.tv_kemu, Color.parseColor("#ffffff"));
        } else {
            helper.setBackgroundRes(R.id.tv_kemu, R.drawable.bg_txt_gray);
            helper.setTextColor(R.id.tv_kemu, Color.parseColor("#333333"));
        }
    }
}
