/*
 * Shows each textbook as a title and a cover image in adapter_textbook rows. The cover url is
 * loaded through GlideUtil.ShowRoundCornerImg, and each bind sets both views again.
 */
package com.xn.zhi.education.adapter.studyspace;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.xn.zhi.education.Bean.studysapcebean.TextbookListBean;
import com.xn.zhi.education.R;
import com.xn.zhi.education.utils.Glide.GlideUtil;

/**
 * 课本列表：封面 + 书名
 */
public class TextbookAdapter extends BaseQuickAdapter<TextbookListBean.DataBean, BaseViewHolder> {
    Context context;

    public TextbookAdapter(Context context) {
        super(R.layout.adapter_textbook);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, TextbookListBean.DataBean item) {
        helper.setText(R.id.adapter_book_title, item.getTitle());
        ImageView img = helper.getView(R.id.adapter_book_cover);
        // The 5 is handed through unchanged to GlideUtil.ShowRoundCornerImg.
        GlideUtil.ShowRoundCornerImg(context, item.getCover(), 5, img);
    }
}
