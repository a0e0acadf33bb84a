/*
 * Reuses MechanismFragment's list screen, request and parsing unchanged, only swapping in
 * TeacherFragmentAdapter for the rows and sending "TEA" as pub_type.
 */
package com.xn.zhi.education.frament;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.xn.zhi.education.Bean.MechanismListBean;
import com.xn.zhi.education.adapter.TeacherFragmentAdapter;

/**
 * 商城 - 老师发布列表
 */
public class TeacherFragment extends MechanismFragment {

    @Override
    BaseQuickAdapter<MechanismListBean.DataBean, BaseViewHolder> newAdapter() {
        return new TeacherFragmentAdapter(getActivity());
    }

    @Override
    String pubType() {
        return "TEA";
    }
}
