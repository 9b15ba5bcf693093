// Stands in for the sticky-headers library's header view cache (obfuscated, served by no
// registry): creates, binds and measures one header view per header id through the adapter, and
// returns that same view for every position of the group.
package com.timehop.stickyheadersrecyclerview.O000000o;

import android.util.LongSparseArray;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class O00000Oo_2 implements O000000o_2 {
    private final com.timehop.stickyheadersrecyclerview.O00000Oo_2 adapter;
    private final com.timehop.stickyheadersrecyclerview.O00000o.O00000Oo_2 orientationProvider;
    private final LongSparseArray<View> headers = new LongSparseArray<>();

    public O00000Oo_2(com.timehop.stickyheadersrecyclerview.O00000Oo_2 adapter, com.timehop.stickyheadersrecyclerview.O00000o.O00000Oo_2 orientationProvider) {
        this.adapter = adapter;
        this.orientationProvider = orientationProvider;
    }

    @Override
    public View O000000o(RecyclerView parent, int position) {
        long headerId = adapter.getHeaderId(position);
        View header = headers.get(headerId);
        if (header == null) {
            RecyclerView.ViewHolder holder = adapter.onCreateHeaderViewHolder(parent);
            adapter.onBindHeaderViewHolder(holder, (int) headerId);
            header = holder.itemView;
            // A vertical header spans the list's width and wraps its height; a horizontal one the reverse.
            boolean vertical = orientationProvider.O000000o(parent) == RecyclerView.VERTICAL;
            header.measure(View.MeasureSpec.makeMeasureSpec(parent.getWidth(), vertical ? View.MeasureSpec.EXACTLY : View.MeasureSpec.UNSPECIFIED),
                    View.MeasureSpec.makeMeasureSpec(parent.getHeight(), vertical ? View.MeasureSpec.UNSPECIFIED : View.MeasureSpec.EXACTLY));
            header.layout(0, 0, header.getMeasuredWidth(), header.getMeasuredHeight());
            headers.put(headerId, header);
        }
        return header;
    }
}
