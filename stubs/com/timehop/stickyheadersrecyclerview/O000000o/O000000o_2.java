// Stands in for the sticky-headers library's header provider (obfuscated, served by no registry):
// the header view for an adapter position.
package com.timehop.stickyheadersrecyclerview.O000000o;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public interface O000000o_2 {
    View O000000o(RecyclerView parent, int position);
}
