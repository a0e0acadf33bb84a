/*
 * Reuses JuZiFrament and overrides only its two hooks: ReadartAdapter draws the rows and
 * articleType() returns "KNOWLEDGE". Everything else is inherited unchanged.
 */
package com.xn.zhi.education.frament;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.xn.zhi.education.Bean.studysapcebean.KnowledgeListBean;
import com.xn.zhi.education.adapter.studyspace.ReadartAdapter;

/**
 * 知识点：知识列表里 article_type 为 KNOWLEDGE 的条目，与句子页同样加载
 */
public class ZhiShiDianFrament extends JuZiFrament {

    @Override
    BaseQuickAdapter<KnowledgeListBean.DataBean, BaseViewHolder> newAdapter() {
        return new ReadartAdapter(getContext());
    }

    @Override
    String articleType() {
        return "KNOWLEDGE";
    }
}
