// Stands in for the sticky-headers library's orientation provider (obfuscated, served by no
// registry): the layout orientation and reverse flag that O000000o_2 reads for a RecyclerView.
package com.timehop.stickyheadersrecyclerview.O00000o;

import androidx.recyclerview.widget.RecyclerView;

public interface O00000Oo_2 {
    // RecyclerView.VERTICAL or RecyclerView.HORIZONTAL
    int O000000o(RecyclerView recyclerView);

    // True when the layout is reversed
    boolean O00000Oo(RecyclerView recyclerView);
}
