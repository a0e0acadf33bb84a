/*
 * Inflates item_my_address for each string entry and fills its name, phone, address and
 * default-label views with fixed literals. The item string is not read, so every row looks the
 * same whatever the data.
 */
package com.xn.zhi.education.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.xn.zhi.education.R;

public class MyAddressAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    Context context;

    public MyAddressAdapter(Context context) {
        super(R.layout.item_my_address);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.addmanage_name, "name");
        helper.setText(R.id.addmanage_phone, "1313");
        helper.setText(R.id.addmanage_address_tv, "石家庄");
        helper.setText(R.id.addmanage_moren_tv, "设为默认");
    }
}
