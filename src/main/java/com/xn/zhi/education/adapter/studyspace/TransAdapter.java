/*
 * Fills each adapter_translate row with one TranslateBean entry, putting its part text and means
 * text into two text views, on the same row layout as TranListAdapter.
 */
package com.xn.zhi.education.adapter.studyspace;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.xn.zhi.education.Bean.studysapcebean.TranslateBean;
import com.xn.zhi.education.R;

public class TransAdapter extends BaseQuickAdapter<TranslateBean.DataBean.TransBean, BaseViewHolder> {
    Context context;
    /**
     * The stored context is not read by convert; only the layout id given to super shapes each
     * row.
     */
    public TransAdapter(Context context) {
        super(R.layout.adapter_translate);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, TranslateBean.DataBean.TransBean item) {
        helper.setText(R.id.adapter_tv_trans,item.getPart());
        helper.setText(R.id.adapter_tv_translate,item.getMeans());


    }
}
