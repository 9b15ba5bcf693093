// Stands in for the sticky-headers library's orientation provider (the served library is built on
// the Support Library's RecyclerView, not AndroidX's): the layout orientation and reverse flag that
// HeaderPositionCalculator reads for a RecyclerView.
package com.timehop.stickyheadersrecyclerview.util;

import androidx.recyclerview.widget.RecyclerView;

public interface OrientationProvider {
    // RecyclerView.VERTICAL or RecyclerView.HORIZONTAL
    int getOrientation(RecyclerView recyclerView);

    // True when the layout is reversed
    boolean isReverseLayout(RecyclerView recyclerView);
}
