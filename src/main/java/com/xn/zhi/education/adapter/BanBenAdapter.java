/*
 * Shows getVersions_name of each entry in a text chip styled by isVb. The chip is green with white
 * text when the flag is true, and gray with dark text otherwise.
 */
package com.xn.zhi.education.adapter;

import android.content.Context;
import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.xn.zhi.education.Bean.BanBenBean;
import com.xn.zhi.education.R;

public class BanBenAdapter extends BaseQuickAdapter<BanBenBean.DataBean, BaseViewHolder> {
    Context context;

    public BanBenAdapter(Context context) {
        super(R.layout.item_banben_list);
    }

    @Override
    protected void convert(BaseViewHolder helper, BanBenBean.DataBean item) {
        helper.setText(R.id.tv_banben, item.getVersions_name());
        // Both branches set the background and the text color, because rows are recycled and a
        // chip that was green for an earlier item must be turned back to gray.
        if (item.isVb()) {
            helper.setBackgroundRes(R.id.tv_banben, R.drawable.bg_txt_green);
            helper.setTextColor(R.id.tv_banben, Color.parseColor("#ffffff"));
        } else {
            helper.setBackgroundRes(R.id.tv_banben, R.drawable.bg_txt_gray);
            helper.setTextColor(R.id.tv_banben, Color.parseColor("#333333"));
        }
    }
}
