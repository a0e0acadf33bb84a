/*
 * Fills a message row from MessageListBean.DataBean: the title goes into the title view, the
 * content into the label view and the add time into the time view.
 */
package com.xn.zhi.education.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.xn.zhi.education.Bean.mineBean.MessageListBean;
import com.xn.zhi.education.R;

public class MessageListAdapter extends BaseQuickAdapter<MessageListBean.DataBean, BaseViewHolder> {
    Context context;

    public MessageListAdapter(Context context) {
        super(R.layout.item_messagelist);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, MessageListBean.DataBean item) {
        helper.setText(R.id.item_msg_title_tv, item.getTitle());
        helper.setText(R.id.item_msg_biaoqian_tv, item.getContent());
        // The time string is shown exactly as received, without any formatting.
        helper.setText(R.id.item_msg_times_tv, item.getAdd_time());
    }
}
