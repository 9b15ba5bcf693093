package com.timehop.stickyheadersrecyclerview;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Computes where sticky headers are drawn. The scratch rects are refilled before each read, so a
 * fill must not sit between another fill and its use.
 */
public class O000000o_2 {
    // Adapter supplying header ids and the item count
    private final O00000Oo_2 O000000o;
    // Supplies the layout orientation and whether the layout is reversed
    private final com.timehop.stickyheadersrecyclerview.O00000o.O00000Oo_2 O00000Oo;
    // Supplies the header view for an adapter position
    private final com.timehop.stickyheadersrecyclerview.O000000o.O000000o_2 O00000o0;
    // Fills a rect with the margins of a view
    private final com.timehop.stickyheadersrecyclerview.O00000Oo.O000000o_2 O00000o;

    // Scratch rect for the margins of the measured view
    private final Rect O00000oO = new Rect();
    // Scratch rect for the margins of the current header
    private final Rect O00000oo = new Rect();

    public O000000o_2(O00000Oo_2 adapter, com.timehop.stickyheadersrecyclerview.O000000o.O000000o_2 headerProvider, com.timehop.stickyheadersrecyclerview.O00000o.O00000Oo_2 orientationProvider, com.timehop.stickyheadersrecyclerview.O00000Oo.O000000o_2 decorationHelper) {
        this.O000000o = adapter;
        this.O00000o0 = headerProvider;
        this.O00000Oo = orientationProvider;
        this.O00000o = decorationHelper;
    }

    // Top padding respected by headers when the layout clips to padding
    private int O00000Oo(RecyclerView parent) {
        return parent.getLayoutManager().getClipToPadding() ? parent.getPaddingTop() : 0;
    }

    // Left padding respected by headers when the layout clips to padding
    private int O000000o(RecyclerView parent) {
        return parent.getLayoutManager().getClipToPadding() ? parent.getPaddingLeft() : 0;
    }


    /**
     * True when the first child has reached its top (or left) margin and its item has a header.
     * Example: top 8 with margin 8 gives true, and top 20 gives false.
     */
    public boolean O000000o(View firstChild, int layoutOrientation, int adapterPosition) {
        this.O00000o.O000000o(this.O00000oO, firstChild);
        int firstChildStart = layoutOrientation == RecyclerView.VERTICAL? firstChild.getTop():firstChild.getLeft();
        int firstChildEnd = layoutOrientation == RecyclerView.VERTICAL? this.O00000oO.top:this.O00000oO.left;
        return firstChildStart <= firstChildEnd && this.O000000o.getHeaderId(adapterPosition) >= 0L;
    }

    /**
     * True when the item starts a new header group. The item must be in range and have a
     * non-negative id. It must also be first in layout order (last when reversed) or have an id
     * that differs from the item before it. Example: ids [0,0,1] give true for position 2.
     */
    public boolean O000000o(int adapterPosition, boolean reverseLayout) {
        if (adapterPosition < 0 || adapterPosition >= this.O000000o.getItemCount()) {
            return false;
        }
        long headerId = this.O000000o.getHeaderId(adapterPosition);
        if (headerId < 0L) {
            return false;
        }

        // In a reversed layout the item before this one is at position + 1.
        int previousPosition = adapterPosition + (reverseLayout ? 1 : -1);
        long previousHeaderId = previousPosition >= 0 && previousPosition < this.O000000o.getItemCount() ? this.O000000o.getHeaderId(previousPosition) : -1L;
        return adapterPosition == (reverseLayout ? this.O000000o.getItemCount() - 1 : 0) || headerId != previousHeaderId;
    }


    /**
     * Fills outRect with the header's bounds. Only the first header is pushed aside by the next
     * one.
     */
    public void O000000o(Rect outRect, RecyclerView recyclerView, View header, View firstView, boolean firstHeader) {
        int orientation = ((com.timehop.stickyheadersrecyclerview.O00000o.O000000o_2) this.O00000Oo).O000000o(recyclerView);
        this.O00000o.O000000o(this.O00000oO, header);
        int leftMargin = 0;
        int topMargin = 0;

        ViewGroup.LayoutParams layoutParams = firstView.getLayoutParams();
        if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) layoutParams;
            leftMargin = marginLayoutParams.leftMargin;
            topMargin = marginLayoutParams.topMargin;
        }
        int top = 0;
        int left = 0;
        if (orientation == RecyclerView.VERTICAL) {
            left = firstView.getLeft() - leftMargin + this.O00000oO.left;
            // The max keeps the header from rising past the padding and its top margin. Example:
            // view top 10, header height 40, margins and padding 0 gives max(-30, 0) = 0, so the
            // header stays pinned.
            top = Math.max(firstView.getTop() - topMargin - header.getHeight() - this.O00000oO.bottom, O00000Oo(recyclerView) + this.O00000oO.top);
        } else {
            top = firstView.getTop() - topMargin + this.O00000oO.top;
            left = Math.max(firstView.getLeft() - leftMargin - header.getWidth() - this.O00000oO.right, O000000o(recyclerView) + this.O00000oO.left);
        }
        outRect.set(left, top, left + header.getWidth(), top + header.getHeight());
        if (firstHeader) {
            View nextHeader = this.O000000o(recyclerView, header);
            int nextHeaderPosition = recyclerView.getChildAdapterPosition(nextHeader);
            boolean forceStick = false;
            if (nextHeaderPosition != RecyclerView.NO_POSITION) {
                boolean reverseLayout = ((com.timehop.stickyheadersrecyclerview.O00000o.O000000o_2) this.O00000Oo).O00000Oo(recyclerView);
                // Position 0 is never treated as the next header.
                if (nextHeaderPosition > 0 && O000000o(nextHeaderPosition, reverseLayout)) {
                    View currentChild = ((com.timehop.stickyheadersrecyclerview.O000000o.O00000Oo_2) this.O00000o0).O000000o(recyclerView, nextHeaderPosition);
                    this.O00000o.O000000o(this.O00000oO, currentChild);
                    this.O00000o.O000000o(this.O00000oo, header);
                    if (((com.timehop.stickyheadersrecyclerview.O00000o.O000000o_2) this.O00000Oo).O000000o(recyclerView) == RecyclerView.VERTICAL) {
                        int childStart = nextHeader.getTop() - (this.O00000oO.bottom + currentChild.getHeight() + this.O00000oO.top);
                        int headerStart = recyclerView.getPaddingTop() + header.getBottom() + this.O00000oo.top + this.O00000oo.bottom;
                        if (childStart < headerStart) {
                            forceStick = true;
                        }
                    } else {
                        int childStart = nextHeader.getLeft() - (this.O00000oO.right + currentChild.getWidth() + this.O00000oO.left);
                        int headerStart = recyclerView.getPaddingLeft() + header.getRight() + this.O00000oo.left + this.O00000oo.right;
                        if (childStart < headerStart) {
                            forceStick = true;
                        }
                    }
                }
            }
            if (forceStick) {
                View toMove = this.O000000o(recyclerView, header);
                int moveAdapterPosition = recyclerView.getChildAdapterPosition(toMove);
                View moveHeader = ((com.timehop.stickyheadersrecyclerview.O000000o.O00000Oo_2) this.O00000o0).O000000o(recyclerView, moveAdapterPosition);
                int orientation1 = ((com.timehop.stickyheadersrecyclerview.O00000o.O000000o_2) this.O00000Oo).O000000o(recyclerView);
                this.O00000o.O000000o(this.O00000oO, moveHeader);
                this.O00000o.O000000o(this.O00000oo, header);
                if (orientation1 == RecyclerView.VERTICAL) {
                    int top1 = O00000Oo(recyclerView) + this.O00000oo.top + this.O00000oo.bottom;
                    int bottom = toMove.getTop() - moveHeader.getHeight();
                    // Example: padding and margins 0 give top1 = 0. With toMove top 50 and
                    // moveHeader height 40, bottom is 10. A header height of 40 gives top = -30,
                    // so the header moves up 30 px.
                    top = bottom - this.O00000oO.bottom - this.O00000oO.top - header.getHeight() - top1;
                    if (top < top1) {
                        outRect.top += top;
                    }
                } else {
                    int start1 = O000000o(recyclerView) + this.O00000oo.left + this.O00000oo.right;
                    int end = toMove.getLeft() - moveHeader.getWidth();
                    int offset = end - this.O00000oO.right - this.O00000oO.left - header.getWidth() - start1;
                    if (offset < start1) {
                        outRect.left += offset;
                    }
                }
            }
        }


    }

    /**
     * Returns the first child in layout order that does not still lie under afterView. It returns
     * null when every child does.
     */
    private View O000000o(RecyclerView recyclerView, View afterView) {
        boolean reverseLayout = ((com.timehop.stickyheadersrecyclerview.O00000o.O000000o_2) this.O00000Oo).O00000Oo(recyclerView);
        int searchDirection = reverseLayout ? -1 : 1;
        int start = reverseLayout ? recyclerView.getChildCount() - 1 : 0;

        for(int childCount = recyclerView.getChildCount(); start >= 0 && start <= childCount - 1; start += searchDirection) {
            View child = recyclerView.getChildAt(start);
            int orientation = ((com.timehop.stickyheadersrecyclerview.O00000o.O000000o_2) this.O00000Oo).O000000o(recyclerView);
            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams)child.getLayoutParams();
            this.O00000o.O000000o(this.O00000oO, afterView);
            // True when the child still lies under the header it belongs to
            boolean overlapsHeader = false;
            int position = recyclerView.getChildAdapterPosition(child);
            // The header is compared by reference, so it matches only when the provider returns
            // the same view object for this position.
            if (position != RecyclerView.NO_POSITION && ((com.timehop.stickyheadersrecyclerview.O000000o.O00000Oo_2) this.O00000o0).O000000o(recyclerView, position) == afterView) {
                if (orientation == RecyclerView.VERTICAL) {
                    int firstViewY = child.getTop() - layoutParams.topMargin;
                    int actualHeaderBottom = O00000Oo(recyclerView) + afterView.getBottom() + this.O00000oO.bottom + this.O00000oO.top;
                    overlapsHeader = firstViewY <= actualHeaderBottom;
                } else {
                    int firstViewX = child.getLeft() - layoutParams.leftMargin;
                    int actualHeaderRight = O000000o(recyclerView) + afterView.getRight() + this.O00000oO.right + this.O00000oO.left;
                    overlapsHeader = firstViewX <= actualHeaderRight;
                }
            }

            if (!overlapsHeader) {
                return child;
            }
        }

        return null;
    }

}
