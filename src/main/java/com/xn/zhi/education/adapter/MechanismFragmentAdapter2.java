/*
 * Fills one child card of the horizontal list. The card shows a cover image through GlideUtil, a
 * circular icon, the title, the publish time, the share and collect counts, and a category label
 * that is hidden when there is no category.
 */
package com.xn.zhi.education.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.xn.zhi.education.Bean.MechanismListBean;
import com.xn.zhi.education.R;
import com.xn.zhi.education.utils.Glide.GlideCircleTransform;
import com.xn.zhi.education.utils.Glide.GlideUtil;

public class MechanismFragmentAdapter2 extends BaseQuickAdapter<MechanismListBean.DataBean.ChildListBean, BaseViewHolder> {
    Context context;

    public MechanismFragmentAdapter2(Context context) {
        super(R.layout.item_mechanis_adapter2);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, MechanismListBean.DataBean.ChildListBean item) {
        ImageView pic = helper.getView(R.id.jigou_iv_dapic);
        ImageView headpic = helper.getView(R.id.jigou_pic);
        // The cover goes through the shared GlideUtil helper with argument 5. The icon is loaded
        // with Glide directly, center-cropped before the circle transform so the crop fills the
        // circle, and its source data is cached on disk.
        GlideUtil.ShowRoundCornerImg(context, item.getCover(), 5, pic);
        Glide.with(context).load(item.getIcon()).centerCrop().transform(new GlideCircleTransform(context)).diskCacheStrategy(DiskCacheStrategy.SOURCE).into(headpic);
        helper.setText(R.id.jigou_tv_title, item.getTitle());
        helper.setText(R.id.jigou_tv_time, item.getPub_time());
        helper.setText(R.id.jigou_tv_zhuanfa, item.getShare_num());
        helper.setText(R.id.jigou_tv_zan, item.getCollect_num());
        // TextUtils.isEmpty treats null and an empty string alike, so a missing category hides the
        // label with GONE, which also frees its space. The else branch has to set VISIBLE again
        // because a recycled card may have been hidden for an earlier item.
        if (TextUtils.isEmpty(item.getCategory_name())) {
            TextView fenleitv = helper.getView(R.id.jigou_fenlei_title);
            fenleitv.setVisibility(View.GONE);
        } else {
            helper.getView(R.id.jigou_fenlei_title).setVisibility(View.VISIBLE);
            helper.setText(R.id.jigou_fenlei_title, item.getCategory_name());
        }
    }
}
