/*
 * Binds each hot-comment item into item_kecheng_hot_layout. The commenter's icon is loaded through
 * Glide, center-cropped and clipped to a circle. The name, comment text and time are then written
 * into their text views, and convert runs for every row the list binds.
 */
package com.xn.zhi.education.adapter.kecheng;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.xn.zhi.education.Bean.kecheng.KeChengHotPingLunBean;
import com.xn.zhi.education.R;
import com.xn.zhi.education.utils.Glide.GlideCircleTransform;

public class KeChengHotAdapter extends BaseQuickAdapter<KeChengHotPingLunBean.DataBean, BaseViewHolder> {
    Context context;

    public KeChengHotAdapter(Context context) {
        super(R.layout.item_kecheng_hot_layout);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, KeChengHotPingLunBean.DataBean item) {
        ImageView iv = helper.getView(R.id.iv_icon);
        // Caching the source image on disk lets a recycled row reuse the downloaded file instead
        // of fetching it again.
        Glide.with(context)
                .load(item.getIcon())
                .centerCrop()
                .transform(new GlideCircleTransform(context))
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .into(iv);
        // Concatenation turns the value into a String for setText, so a null name or time is shown
        // as the word null.
        helper.setText(R.id.tv_com_name,item.getCom_name()+"");
        helper.setText(R.id.tv_context,item.getContent());
        helper.setText(R.id.tv_time,item.getAdd_time()+"");


    }
}
