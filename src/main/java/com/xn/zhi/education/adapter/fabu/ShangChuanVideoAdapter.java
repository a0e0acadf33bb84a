/*
 * Lists the chosen videos of a series as numbered chapters. Each row shows the video's file name
 * and an EditText whose text is written straight back into that row's TestMode.neirong, so the
 * list itself holds the chapter titles. The delete icon reports the row's current position to the
 * listener. Each ViewHolder keeps one TextWatcher for its whole life, and binding repoints the
 * item that watcher writes to.
 */
package com.xn.zhi.education.adapter.fabu;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.xn.zhi.education.Bean.fabu.TestMode;
import com.xn.zhi.education.R;

import java.io.File;
import java.util.List;

/**
 * 系列视频的章节列表：每行一个已选视频，输入框填章节标题（写回 TestMode.neirong），iv_delt 删除。
 */
public class ShangChuanVideoAdapter extends RecyclerView.Adapter<ShangChuanVideoAdapter.ViewHolder> {
    private List<TestMode> list;
    private Context context;
    private OnItemClickListener onItemClickListener;

    public ShangChuanVideoAdapter(List<TestMode> list, Context context) {
        this.list = list;
        this.context = context;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_fabu_video, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        TestMode item = list.get(position);
        // Rows are numbered from 1, so position 0 with the path /x/v.mp4 shows "1. v.mp4".
        // Appending "" turns a null url into the text "null" instead of passing null to File.
        holder.tvName.setText((position + 1) + ". " + new File(item.getShipinurl() + "").getName());
        // When a holder is recycled, setText fires the watcher. With item cleared first, the new
        // row's title is not written into the TestMode of the row this holder showed before.
        holder.item = null;
        holder.etTitle.setText(item.getNeirong());
        // The item is attached only after the text is set, so from here on only the user's edits
        // reach it.
        holder.item = item;
        holder.ivDelt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    // This is the position at tap time, so deleting a row above does not shift
                    // which row is reported. It is -1 while the row is being removed.
                    onItemClickListener.onItemClick(v, holder.getAdapterPosition());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvName;
        EditText etTitle;
        ImageView ivDelt;
        /**
         * This is the TestMode that the title watcher writes to. It is null during binding so
         * programmatic setText calls are ignored.
         */
        TestMode item;

        ViewHolder(View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tv_video_name);
            etTitle = itemView.findViewById(R.id.et_zhangjie_title);
            ivDelt = itemView.findViewById(R.id.iv_delt);
            // The watcher is added once, in the constructor. Adding it in onBindViewHolder would
            // stack a new one on each rebind.
            etTitle.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    if (item != null) {
                        item.setNeirong(s.toString());
                    }
                }
            });
        }
    }
}
