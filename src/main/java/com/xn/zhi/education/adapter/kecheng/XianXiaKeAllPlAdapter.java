/*
 * Binds offline-course comments into the same row layout the hot-comment adapter uses, filling
 * user name, content, add time and a circular icon loaded through GlideUtil with no placeholder
 * argument.
 */
package com.xn.zhi.education.adapter.kecheng;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.xn.zhi.education.Bean.kecheng.XianXiaKeAllPingLunBean;
import com.xn.zhi.education.R;
import com.xn.zhi.education.utils.Glide.GlideUtil;

public class XianXiaKeAllPlAdapter extends BaseQuickAdapter<XianXiaKeAllPingLunBean.DataBean, BaseViewHolder> {
    Context context;
    public XianXiaKeAllPlAdapter(Context context) {
        // Sharing item_kecheng_hot_layout means the ids tv_com_name, tv_context, tv_time and
        // iv_icon must stay in that layout for both adapters.
        super(R.layout.item_kecheng_hot_layout);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, XianXiaKeAllPingLunBean.DataBean item) {
        helper.setText(R.id.tv_com_name,item.getUser_name());
        helper.setText(R.id.tv_context,item.getContent());
        helper.setText(R.id.tv_time,item.getAdd_time());
        ImageView iv = helper.getView(R.id.iv_icon);
        GlideUtil.ShowCircleImg(context,item.getIcon(),iv);
    }
}
