/*
 * Adapts MechanismListBean.DataBean rows, each holding a horizontally scrolling RecyclerView fed
 * from that row's child list through MechanismFragmentAdapter2. Binding a row builds a fresh inner
 * adapter with a fade-and-stretch load animation and a click listener, then hands it the child
 * list. A click reads the child's item type and opens one of five detail activities, passing the
 * child's id as the "id" extra.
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
import com.xn.zhi.education.Bean.MechanismListBean;
import com.xn.zhi.education.R;
import com.xn.zhi.education.activity.listitem.xiangqing.jigou.ArtTypeActivity;
import com.xn.zhi.education.activity.listitem.xiangqing.jigou.FileTypeActivity;
import com.xn.zhi.education.activity.listitem.xiangqing.jigou.PicTypeActivity;
import com.xn.zhi.education.activity.listitem.xiangqing.jigou.SVidTypeActivity;
import com.xn.zhi.education.activity.listitem.xiangqing.jigou.VidTypeActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * The context field is used to start activities, while the inner adapters are built with the base
 * adapter's mContext.
 */
public class MechanismFragmentAdapter extends BaseQuickAdapter<MechanismListBean.DataBean, BaseViewHolder> {
    Context context;
    List<MechanismListBean.DataBean.ChildListBean> clist = new ArrayList<>();

    public MechanismFragmentAdapter(Context context) {
        super(R.layout.item_mechanis_adapter);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, MechanismListBean.DataBean item) {
        // Every bind gives the inner list a new horizontal layout manager and a new adapter, so a
        // recycled row never keeps the previous item's children or click targets.
        RecyclerView rv = helper.getView(R.id.item_rv);
        rv.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        MechanismFragmentAdapter2 adapter = new MechanismFragmentAdapter2(mContext);
        // Inner rows are animated in from half opacity and half width along x, both growing to
        // full size together.
        adapter.openLoadAnimation(new BaseAnimation() {
            @Override
            public Animator[] getAnimators(View view) {
                return new Animator[]{
                        ObjectAnimator.ofFloat(view, "alpha", 0.5f, 1f),
                        ObjectAnimator.ofFloat(view, "scaleX", 0.5f, 1f)
                };
            }
        });
        rv.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes item.getChild_list(), the same list handed to the inner
                // adapter below, so it matches the clicked child. Type strings must match exactly
                // and are case-sensitive. A type outside the five cases starts nothing, and a null
                // type makes the string switch throw NullPointerException.
                switch (item.getChild_list().get(position).getItem_type())  {
                    case "ART":
                        context.startActivity(new Intent(context, ArtTypeActivity.class)
                                .putExtra("id", item.getChild_list().get(position).getId()));
                        break;
                    case "VID":
                        context.startActivity(new Intent(context, VidTypeActivity.class)
                                .putExtra("id", item.getChild_list().get(position).getId()));
                        break;
                    case "SVID":
                        context.startActivity(new Intent(context, SVidTypeActivity.class)
                                .putExtra("id", item.getChild_list().get(position).getId()));
                        break;
                    case "FILE":
                        context.startActivity(new Intent(context, FileTypeActivity.class)
                                .putExtra("id", item.getChild_list().get(position).getId()));
                        break;
                    case "PIC":
                        context.startActivity(new Intent(context, PicTypeActivity.class)
                                .putExtra("id", item.getChild_list().get(position).getId()));
                        break;
                }
            }
        });
        // Supplies the same child list that the click handler indexes into. It is set after the
        // adapter and listener are attached to the RecyclerView.
        adapter.setNewData(item.getChild_list());
    }
}
