/*
 * Renders each teacher-list group as a row containing a horizontal RecyclerView of the group's
 * child entries, which TeacherFragmentAdapter2 draws. Each bind creates a new layout manager and
 * nested adapter with a fade-and-stretch load animation. It registers a click handler that sends
 * the tapped child's id, under the "id" extra, to the teacher detail activity matching its
 * item_type. The group's child list is supplied only after the adapter and listener are attached.
 */
package com.xn.zhi.education.adapter;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.animation.BaseAnimation;
import com.xn.zhi.education.Bean.TeacherListBean;
import com.xn.zhi.education.R;
import com.xn.zhi.education.activity.listitem.xiangqing.laoshi.TecArtTypeActivity;
import com.xn.zhi.education.activity.listitem.xiangqing.laoshi.TecFileTypeActivity;
import com.xn.zhi.education.activity.listitem.xiangqing.laoshi.TecPicTypeActivity;
import com.xn.zhi.education.activity.listitem.xiangqing.laoshi.TecSVidTypeActivity;
import com.xn.zhi.education.activity.listitem.xiangqing.laoshi.TecVidTypeActivity;

public class TeacherFragmentAdapter extends BaseQuickAdapter<TeacherListBean.DataBean, BaseViewHolder> {
    /**
     * Used by the click handler to start teacher detail activities, while the layout manager and
     * nested adapter are built from the base class's mContext.
     */
    Context context;

    public TeacherFragmentAdapter(Context context) {
        super(R.layout.item_teacher_adapter);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, TeacherListBean.DataBean item) {
        RecyclerView rv = helper.getView(R.id.item_rv);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rv.setLayoutManager(linearLayoutManager);
        TeacherFragmentAdapter2 adapter = new TeacherFragmentAdapter2(mContext);
        // Children appear by growing from alpha 0.5 and scaleX 0.5 to 1, with both animators
        // playing at once.
        adapter.openLoadAnimation(new BaseAnimation() {
            @Override
            public Animator[] getAnimators(View view) {
                return new Animator[]{
                        ObjectAnimator.ofFloat(view, "alpha", 0.5f, 1f),
                        ObjectAnimator.ofFloat(view, "scaleX", 0.5f, 1f),
                };
            }
        });
        rv.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes the same child list given to setNewData below, so it picks
                // the tapped child. Types other than ART, VID, SVID, FILE and PIC start nothing. A
                // null type throws, as any String switch on null does.
                switch (item.getChild_list().get(position).getItem_type()) {
                    case "ART":
                        context.startActivity(new Intent(context, TecArtTypeActivity.class).putExtra("id", item.getChild_list().get(position).getId()));
                        break;
                    case "VID":
                        context.startActivity(new Intent(context, TecVidTypeActivity.class).putExtra("id", item.getChild_list().get(position).getId()));
                        break;
                    case "SVID":
                        context.startActivity(new Intent(context, TecSVidTypeActivity.class).putExtra("id", item.getChild_list().get(position).getId()));
                        break;
                    case "FILE":
                        context.startActivity(new Intent(context, TecFileTypeActivity.class).putExtra("id", item.getChild_list().get(position).getId()));
                        break;
                    case "PIC":
                        context.startActivity(new Intent(context, TecPicTypeActivity.class).putExtra("id", item.getChild_list().get(position).getId()));
                        break;
                }
            }
        });
        // The group's children replace the empty contents of the newly built nested adapter.
        adapter.setNewData(item.getChild_list());
    }
}
