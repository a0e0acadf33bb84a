/*
 * Inflates item_browselist once for each string entry. convert writes nothing into it, so every
 * row shows the layout's own content as defined.
 */
package com.xn.zhi.education.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.xn.zhi.education.R;

public class BrowseListAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    Context context;

    public BrowseListAdapter(Context context) {
        super(R.layout.item_browselist);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {

    }
}
