/*
 * Computes where sticky headers are drawn over a RecyclerView: which adapter positions start a
 * header group, whether the first visible child needs a stuck header, and which rect a header
 * occupies. initHeaderBounds pins a header at the list start or just before its first item. For
 * the top header it also checks the first child not lying under it, and when the next group's
 * header would collide, it shifts the rect back so the next header pushes it out. All margin
 * lookups go through the dimension calculator into two shared scratch rects that each call
 * overwrites.
 */
package com.timehop.stickyheadersrecyclerview;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.timehop.stickyheadersrecyclerview.caching.HeaderProvider;
import com.timehop.stickyheadersrecyclerview.calculation.DimensionCalculator;
import com.timehop.stickyheadersrecyclerview.util.OrientationProvider;

public class HeaderPositionCalculator {
    // Adapter supplying header ids and the item count
    private final StickyRecyclerHeadersAdapter adapter;
    // Supplies the layout orientation and whether the layout is reversed
    private final OrientationProvider orientationProvider;
    // Supplies the header view for an adapter position
    private final HeaderProvider headerProvider;
    // Fills a rect with the margins of a view
    private final DimensionCalculator dimensionCalculator;

    // Scratch rect for the margins of the measured view
    private final Rect viewMargins = new Rect();
    // Scratch rect for the margins of the current header
    private final Rect headerMargins = new Rect();

    public HeaderPositionCalculator(StickyRecyclerHeadersAdapter adapter, HeaderProvider headerProvider, OrientationProvider orientationProvider, DimensionCalculator dimensionCalculator) {
        this.adapter = adapter;
        this.headerProvider = headerProvider;
        this.orientationProvider = orientationProvider;
        this.dimensionCalculator = dimensionCalculator;
    }

    // Top padding respected by headers when the layout clips to padding
    private int getListTop(RecyclerView parent) {
        return parent.getLayoutManager().getClipToPadding() ? parent.getPaddingTop() : 0;
    }

    // Left padding respected by headers when the layout clips to padding
    private int getListLeft(RecyclerView parent) {
        return parent.getLayoutManager().getClipToPadding() ? parent.getPaddingLeft() : 0;
    }


    /**
     * True when the first child has reached the list start and its item has a header, comparing
     * its top (or left) with its own start margin. For example, a top margin of 8 and a child top
     * of 8 gives true, while a child top of 20 gives false.
     */
    public boolean hasStickyHeader(View firstChild, int layoutOrientation, int adapterPosition) {
        this.dimensionCalculator.initMargins(this.viewMargins, firstChild);
        int firstChildStart = layoutOrientation == RecyclerView.VERTICAL? firstChild.getTop():firstChild.getLeft();
        int firstChildEnd = layoutOrientation == RecyclerView.VERTICAL? this.viewMargins.top:this.viewMargins.left;
        return firstChildStart <= firstChildEnd && this.adapter.getHeaderId(adapterPosition) >= 0L;
    }

    public boolean hasNewHeader(int adapterPosition, boolean reverseLayout) {
        // Out-of-range positions and items with a negative header id never start a group.
        if (adapterPosition < 0 || adapterPosition >= this.adapter.getItemCount()) {
            return false;
        }
        long headerId = this.adapter.getHeaderId(adapterPosition);
        if (headerId < 0L) {
            return false;
        }

        // In a reversed layout the item shown before position p is p + 1, otherwise it is p - 1; a
        // neighbour outside the adapter counts as id -1, which always differs from a valid id.
        int previousPosition = adapterPosition + (reverseLayout ? 1 : -1);
        long previousHeaderId = previousPosition >= 0 && previousPosition < this.adapter.getItemCount() ? this.adapter.getHeaderId(previousPosition) : -1L;
        // For example, with ids [1, 1, 2] and no reversal, position 2 differs from its neighbour
        // and starts a group, while position 1 does not; the first item in layout order (0, or the
        // last index when reversed) always starts one.
        return adapterPosition == (reverseLayout ? this.adapter.getItemCount() - 1 : 0) || headerId != previousHeaderId;
    }


    public void initHeaderBounds(Rect outRect, RecyclerView recyclerView, View header, View firstView, boolean firstHeader) {
        int orientation = this.orientationProvider.getOrientation(recyclerView);
        // viewMargins holds the header's own margins here, and later steps reuse the same rect for
        // other views.
        this.dimensionCalculator.initMargins(this.viewMargins, header);
        int leftMargin = 0;
        int topMargin = 0;

        ViewGroup.LayoutParams layoutParams = firstView.getLayoutParams();
        // Only MarginLayoutParams carry margins; other params leave the first view's margins at 0.
        if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) layoutParams;
            leftMargin = marginLayoutParams.leftMargin;
            topMargin = marginLayoutParams.topMargin;
        }
        int top = 0;
        int left = 0;
        if (orientation == RecyclerView.VERTICAL) {
            left = firstView.getLeft() - leftMargin + this.viewMargins.left;
            // The header sits just above the first view but never above the list top plus its own
            // top margin. For example, with view top 50, header height 40 and zero margins and
            // padding, max(10, 0) = 10; a view top of 20 gives max(-20, 0) = 0, so the header
            // sticks.
            top = Math.max(firstView.getTop() - topMargin - header.getHeight() - this.viewMargins.bottom, getListTop(recyclerView) + this.viewMargins.top);
        } else {
            top = firstView.getTop() - topMargin + this.viewMargins.top;
            left = Math.max(firstView.getLeft() - leftMargin - header.getWidth() - this.viewMargins.right, getListLeft(recyclerView) + this.viewMargins.left);
        }
        outRect.set(left, top, left + header.getWidth(), top + header.getHeight());
        // Only when firstHeader is set does the code check whether the next group's header is
        // about to collide with this one.
        if (firstHeader) {
            View nextHeader = this.getFirstViewUnobscuredByHeader(recyclerView, header);
            int nextHeaderPosition = recyclerView.getChildAdapterPosition(nextHeader);
            boolean forceStick = false;
            if (nextHeaderPosition != RecyclerView.NO_POSITION) {
                boolean reverseLayout = this.orientationProvider.isReverseLayout(recyclerView);
                // Position 0 cannot be the next group, and a child that does not start a group has
                // no header of its own to collide with.
                if (nextHeaderPosition > 0 && hasNewHeader(nextHeaderPosition, reverseLayout)) {
                    View currentChild = this.headerProvider.getHeader(recyclerView, nextHeaderPosition);
                    this.dimensionCalculator.initMargins(this.viewMargins, currentChild);
                    this.dimensionCalculator.initMargins(this.headerMargins, header);
                    if (this.orientationProvider.getOrientation(recyclerView) == RecyclerView.VERTICAL) {
                        // childStart is where the next group's header would begin, given its
                        // height and margins above nextHeader; headerStart is where the current
                        // header ends. Any overlap sets forceStick.
                        int childStart = nextHeader.getTop() - (this.viewMargins.bottom + currentChild.getHeight() + this.viewMargins.top);
                        int headerStart = recyclerView.getPaddingTop() + header.getBottom() + this.headerMargins.top + this.headerMargins.bottom;
                        if (childStart < headerStart) {
                            forceStick = true;
                        }
                    } else {
                        int childStart = nextHeader.getLeft() - (this.viewMargins.right + currentChild.getWidth() + this.viewMargins.left);
                        int headerStart = recyclerView.getPaddingLeft() + header.getRight() + this.headerMargins.left + this.headerMargins.right;
                        if (childStart < headerStart) {
                            forceStick = true;
                        }
                    }
                }
            }
            if (forceStick) {
                View toMove = this.getFirstViewUnobscuredByHeader(recyclerView, header);
                int moveAdapterPosition = recyclerView.getChildAdapterPosition(toMove);
                View moveHeader = this.headerProvider.getHeader(recyclerView, moveAdapterPosition);
                int orientation1 = this.orientationProvider.getOrientation(recyclerView);
                this.dimensionCalculator.initMargins(this.viewMargins, moveHeader);
                this.dimensionCalculator.initMargins(this.headerMargins, header);
                if (orientation1 == RecyclerView.VERTICAL) {
                    int top1 = getListTop(recyclerView) + this.headerMargins.top + this.headerMargins.bottom;
                    int bottom = toMove.getTop() - moveHeader.getHeight();
                    // top is the gap left between the end of the current header and the start of
                    // the next one, and a gap below top1 moves the rect up by that amount. For
                    // example, with list top and margins 0, toMove top 70 and both headers 40
                    // high, bottom is 30 and top is -10, so the rect moves up 10 px; toMove top
                    // 100 gives 20 and no move.
                    top = bottom - this.viewMargins.bottom - this.viewMargins.top - header.getHeight() - top1;
                    if (top < top1) {
                        outRect.top += top;
                    }
                } else {
                    int start1 = getListLeft(recyclerView) + this.headerMargins.left + this.headerMargins.right;
                    int end = toMove.getLeft() - moveHeader.getWidth();
                    int offset = end - this.viewMargins.right - this.viewMargins.left - header.getWidth() - start1;
                    if (offset < start1) {
                        outRect.left += offset;
                    }
                }
            }
        }


    }

    /**
     * Walks the children in layout order, starting from the last index when reversed, and returns
     * the first one not lying under afterView, or null if every child does. A child counts as
     * under it only when headerProvider maps its position to that very header instance and its
     * start edge, less its margin, is at or before the header's end plus list padding and header
     * margins. Children of other groups, or children without an adapter position, are returned at
     * once.
     */
    private View getFirstViewUnobscuredByHeader(RecyclerView recyclerView, View afterView) {
        boolean reverseLayout = this.orientationProvider.isReverseLayout(recyclerView);
        int searchDirection = reverseLayout ? -1 : 1;
        int start = reverseLayout ? recyclerView.getChildCount() - 1 : 0;

        for(int childCount = recyclerView.getChildCount(); start >= 0 && start <= childCount - 1; start += searchDirection) {
            View child = recyclerView.getChildAt(start);
            int orientation = this.orientationProvider.getOrientation(recyclerView);
            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams)child.getLayoutParams();
            this.dimensionCalculator.initMargins(this.viewMargins, afterView);
            // True when the child still lies under the header it belongs to
            boolean overlapsHeader = false;
            int position = recyclerView.getChildAdapterPosition(child);
            if (position != RecyclerView.NO_POSITION && this.headerProvider.getHeader(recyclerView, position) == afterView) {
                if (orientation == RecyclerView.VERTICAL) {
                    int firstViewY = child.getTop() - layoutParams.topMargin;
                    int actualHeaderBottom = getListTop(recyclerView) + afterView.getBottom() + this.viewMargins.bottom + this.viewMargins.top;
                    overlapsHeader = firstViewY <= actualHeaderBottom;
                } else {
                    int firstViewX = child.getLeft() - layoutParams.leftMargin;
                    int actualHeaderRight = getListLeft(recyclerView) + afterView.getRight() + this.viewMargins.right + this.viewMargins.left;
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
