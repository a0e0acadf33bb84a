/*
 * Shows each ItemClassBean as a single pow_tv text row holding its class name.
 */
package com.xn.zhi.education.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.xn.zhi.education.Bean.ItemClassBean;
import com.xn.zhi.education.R;

public class PopupWindowAdapter extends BaseQuickAdapter<ItemClassBean, BaseViewHolder> {
    public PopupWindowAdapter(Context context) {
        super(R.layout.pow_tv);
    }

    @Override
    protected void convert(BaseViewHolder helper, ItemClassBean item) {
        helper.setText(R.id.pw_tv, item.getClass_name());
        // Registering pw_tv as a child click view sends taps on it to the adapter's item-child
        // click listener instead of handling them here.
        helper.addOnClickListener(R.id.pw_tv);
    }
}
