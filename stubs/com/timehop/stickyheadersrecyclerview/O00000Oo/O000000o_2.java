// Stands in for the sticky-headers library's dimension calculator (obfuscated, served by no
// registry): fills a rect with a view's margins (all 0 when it has no margin layout params).
package com.timehop.stickyheadersrecyclerview.O00000Oo;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

public class O000000o_2 {
    public void O000000o(Rect margins, View view) {
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) layoutParams;
            margins.set(marginLayoutParams.leftMargin, marginLayoutParams.topMargin, marginLayoutParams.rightMargin, marginLayoutParams.bottomMargin);
        } else {
            margins.set(0, 0, 0, 0);
        }
    }
}
