/*
 * Lists knowledge articles with the title, the content rendered from HTML and the publish time.
 * Tapping the sound icon passes the content, with its HTML markup turned into plain text, to
 * TTSUtils.du.
 */
package com.xn.zhi.education.adapter.studyspace;

import android.content.Context;
import android.text.Html;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.xn.zhi.education.Bean.studysapcebean.KnowledgeListBean;
import com.xn.zhi.education.R;
import com.xn.zhi.education.utils.TTSUtils;

/**
 * 阅读文章 / 知识点列表：标题、正文、时间，喇叭朗读正文
 */
public class ReadartAdapter extends BaseQuickAdapter<KnowledgeListBean.DataBean, BaseViewHolder> {
    Context context;

    public ReadartAdapter(Context context) {
        super(R.layout.adapter_read_article);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, final KnowledgeListBean.DataBean item) {
        helper.setText(R.id.adapter_read_title, item.getTitle());
        helper.setText(R.id.adapter_read_body, Html.fromHtml(item.getContent()));
        helper.setText(R.id.adapter_read_time, item.getPub_time());
        // The listener is set again on each bind and holds the final item, so a recycled row reads
        // out the article it now shows.
        helper.setOnClickListener(R.id.adapter_read_sound, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The content is parsed from HTML again and turned into a String, so the speech
                // text carries no markup.
                TTSUtils.du(context, String.valueOf(Html.fromHtml(item.getContent())));
            }
        });
    }
}
