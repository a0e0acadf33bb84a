/*
 * Inflates item_my_class once for each string entry. convert sets nothing, so each row shows only
 * what the layout itself defines.
 */
package com.xn.zhi.education.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.xn.zhi.education.R;

public class MyClassAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    Context context;

    public MyClassAdapter(Context context) {
        super(R.layout.item_my_class);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {

    }
}
