/*
 * Shows one bank card per row: bank name, account holder name and card number as text, and the
 * bank logo loaded through GlideUtil as a circular image.
 */
package com.xn.zhi.education.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.xn.zhi.education.Bean.mineBean.BankCardListBean;
import com.xn.zhi.education.R;
import com.xn.zhi.education.utils.Glide.GlideUtil;

public class MyMoneyBankAdapter extends BaseQuickAdapter<BankCardListBean.DataBean, BaseViewHolder> {
    Context context;

    public MyMoneyBankAdapter(Context context) {
        super(R.layout.item_my_banks);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, BankCardListBean.DataBean item) {
        // The three text values are shown as the bean returns them, with no formatting or checks.
        helper.setText(R.id.item_mybank_bankname,item.getBank_name());
        helper.setText(R.id.item_mybank_username,item.getUser_name());
        helper.setText(R.id.item_mybank_bank_number,item.getBank_card());
        ImageView logo = helper.getView(R.id.item_mybank_banklogo);
        // Glide loads the logo asynchronously into the recycled ImageView, and a new load on the
        // same view replaces the earlier one, so the image follows the latest bind.
        GlideUtil.ShowCircleImg(context,item.getLogo(),logo);
        LinearLayout bankpic = helper.getView(R.id.item_mybank_bankpic);
    }
}
