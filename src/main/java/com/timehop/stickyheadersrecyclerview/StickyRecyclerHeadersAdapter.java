package com.timehop.stickyheadersrecyclerview;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public interface StickyRecyclerHeadersAdapter<VH extends RecyclerView.ViewHolder> {
    /**
     * A negative id means the item has no header. Items with equal ids next to each other share
     * one header.
     */
    long getHeaderId(int itemPosition);

    /**
     * 这里仅返回 header的holder
     * @param parent recycler view
     * @return holder
     */
    VH onCreateHeaderViewHolder(ViewGroup parent);

    /**
     * 绑定holder
     * @param holder view holder
     */
    void onBindHeaderViewHolder(VH holder, int headerId);

    /**
     * Bounds the positions passed to getHeaderId.
     */
    int getItemCount();
}
