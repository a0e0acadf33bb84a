/*
 * Fills each adapter_translate row with one translation entry from a NewWordsBean, putting the
 * entry's part text and means text into two text views.
 */
package com.xn.zhi.education.adapter.studyspace;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.xn.zhi.education.Bean.studysapcebean.NewWordsBean;
import com.xn.zhi.education.R;

public class TranListAdapter extends BaseQuickAdapter<NewWordsBean.DataBean.TranslateBean.TransBean, BaseViewHolder> {
    Context context;
    /**
     * The context is stored but convert never reads it; the row layout passed to super decides
     * what each item looks like.
     */
    public TranListAdapter(Context context) {
        super(R.layout.adapter_translate);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, NewWordsBean.DataBean.TranslateBean.TransBean item) {
        helper.setText(R.id.adapter_tv_trans,item.getPart());
        helper.setText(R.id.adapter_tv_translate,item.getMeans());

    }
}
