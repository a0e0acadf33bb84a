/*
 * Reuses MechanismFragment's list screen, request and parsing unchanged, only swapping in
 * StudentFragmentAdapter for the rows and sending "STU" as pub_type.
 */
package com.xn.zhi.education.frament;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.xn.zhi.education.Bean.MechanismListBean;
import com.xn.zhi.education.adapter.StudentFragmentAdapter;

/**
 * 商城 - 学生发布列表
 */
public class StudentFragment extends MechanismFragment {

    @Override
    BaseQuickAdapter<MechanismListBean.DataBean, BaseViewHolder> newAdapter() {
        return new StudentFragmentAdapter(getActivity());
    }

    @Override
    String pubType() {
        return "STU";
    }
}
