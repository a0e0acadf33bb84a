/*
 * Builds a full-width, wrap-height popup from popup_grade with six grids of grade items, one grid
 * per list passed to the constructor. Each grid is a four-column RecyclerView backed by its own
 * PopupWindowAdapter. A child click in any grid reaches the one shared listener with the grid's
 * group number and the item's position inside that grid, so callers tell the groups apart only by
 * num.
 */
package com.xn.zhi.education.utils;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.xn.zhi.education.Bean.ClassesListBean;
import com.xn.zhi.education.Bean.ItemClassBean;
import com.xn.zhi.education.R;
import com.xn.zhi.education.adapter.PopupWindowAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择年级的弹窗：六组年级（小学、初中、高中、大学、大专、研究生），点一个年级回调 onClick(v, 组 1..6, 行)。
 */
public class PopupWindow extends android.widget.PopupWindow {

    /**
     * Called for a picked item: num is the group from 1 to 6 in constructor order, and pos is the
     * index within that group's list.
     */
    public interface setOnDialogClickListener {
        void onClick(View v, int num, int pos);
    }

    public PopupWindow(Context context,
                       List<ClassesListBean.DataBean.SMALLBean> small,
                       List<ClassesListBean.DataBean.JUNBean> jun,
                       List<ClassesListBean.DataBean.HIGHTBean> hight,
                       List<ClassesListBean.DataBean.UNIBean> uni,
                       List<ClassesListBean.DataBean.COLLBean> coll,
                       List<ClassesListBean.DataBean.GRADBean> grad,
                       setOnDialogClickListener listener) {
        // The content view is inflated with no parent, so the popup's own MATCH_PARENT width and
        // WRAP_CONTENT height decide its size.
        super(LayoutInflater.from(context).inflate(R.layout.popup_grade, null),
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        View view = getContentView();
        initGroup(context, view.findViewById(R.id.pw_rv_small), small, 1, listener);
        initGroup(context, view.findViewById(R.id.pw_rv_jun), jun, 2, listener);
        initGroup(context, view.findViewById(R.id.pw_rv_hight), hight, 3, listener);
        initGroup(context, view.findViewById(R.id.pw_rv_uni), uni, 4, listener);
        initGroup(context, view.findViewById(R.id.pw_rv_coll), coll, 5, listener);
        initGroup(context, view.findViewById(R.id.pw_rv_grad), grad, 6, listener);
    }

    /**
     * The list is copied into a new ArrayList of the common supertype ItemClassBean so that one
     * adapter type serves all six groups; a null list throws from the ArrayList constructor.
     */
    private void initGroup(Context context, RecyclerView rv, List<? extends ItemClassBean> list,
                           final int num, final setOnDialogClickListener listener) {
        rv.setLayoutManager(new GridLayoutManager(context, 4));
        PopupWindowAdapter adapter = new PopupWindowAdapter(context);
        rv.setAdapter(adapter);
        adapter.setNewData(new ArrayList<ItemClassBean>(list));
        // Only item-child clicks are forwarded, not plain item clicks; num is captured per grid,
        // so a tap on the third item of the third grid gives num 3 and pos 2.
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                listener.onClick(view, num, position);
            }
        });
    }
}
