/*
 * Fills one child-entry card in the nested horizontal teacher list. It shows a rounded cover
 * image, a circular icon, the title, publish time, share and collect counts, and a category title
 * only when one exists.
 */
package com.xn.zhi.education.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.xn.zhi.education.Bean.TeacherListBean;
import com.xn.zhi.education.R;
import com.xn.zhi.education.utils.Glide.GlideCircleTransform;
import com.xn.zhi.education.utils.Glide.GlideUtil;

public class TeacherFragmentAdapter2 extends BaseQuickAdapter<TeacherListBean.DataBean.ChildListBean, BaseViewHolder> {
    Context context;

    public TeacherFragmentAdapter2(Context context) {
        super(R.layout.item_teacher_adapter2);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, TeacherListBean.DataBean.ChildListBean item) {
        ImageView iv_dapic = helper.getView(R.id.iv_dapic);
        ImageView pic = helper.getView(R.id.pic);
        GlideUtil.ShowRoundCornerImg(context, item.getCover(), 5, iv_dapic);
        // The icon is center-cropped, then clipped round by GlideCircleTransform.
        // DiskCacheStrategy.SOURCE stores the original fetched data on disk, not the transformed
        // bitmap.
        Glide.with(context).load(item.getIcon()).centerCrop().transform(new GlideCircleTransform(context)).diskCacheStrategy(DiskCacheStrategy.SOURCE).into(pic);
        helper.setText(R.id.tv_title, item.getTitle());
        helper.setText(R.id.tv_time, item.getPub_time());
        helper.setText(R.id.tv_Fenxiang, item.getShare_num());
        helper.setText(R.id.tv_zan, item.getCollect_num());
        // A null or empty category name hides the title view with GONE so it takes no space.
        // Otherwise the view is explicitly made VISIBLE, since a recycled row may still be hidden
        // from a previous entry.
        if (TextUtils.isEmpty(item.getCategory_name())) {
            helper.getView(R.id.teacher_fenlei_title).setVisibility(View.GONE);
        }else {
            helper.getView(R.id.teacher_fenlei_title).setVisibility(View.VISIBLE);
            helper.setText(R.id.teacher_fenlei_title,item.getCategory_name());
        }
    }

}
