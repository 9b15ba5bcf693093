// Stands in for the sticky-headers library's header provider (the served library is built on the
// Support Library's RecyclerView, not AndroidX's): the header view for an adapter position.
package com.timehop.stickyheadersrecyclerview.caching;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public interface HeaderProvider {
    View getHeader(RecyclerView parent, int position);
}
