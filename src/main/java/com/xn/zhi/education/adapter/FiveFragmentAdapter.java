/*
 * Inflates item_fivefragment_adapter once for each string entry. convert sets nothing, so the rows
 * show the layout unchanged whatever the strings hold.
 */
package com.xn.zhi.education.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.xn.zhi.education.R;

public class FiveFragmentAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    Context context;

    public FiveFragmentAdapter(Context context) {
        super(R.layout.item_fivefragment_adapter);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {

    }
}
