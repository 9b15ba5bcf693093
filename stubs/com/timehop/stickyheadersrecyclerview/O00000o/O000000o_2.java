// Stands in for the sticky-headers library's orientation provider implementation (obfuscated,
// served by no registry): reads both values from the RecyclerView's LinearLayoutManager.
package com.timehop.stickyheadersrecyclerview.O00000o;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class O000000o_2 implements O00000Oo_2 {
    @Override
    public int O000000o(RecyclerView recyclerView) {
        return ((LinearLayoutManager) recyclerView.getLayoutManager()).getOrientation();
    }

    @Override
    public boolean O00000Oo(RecyclerView recyclerView) {
        return ((LinearLayoutManager) recyclerView.getLayoutManager()).getReverseLayout();
    }
}
