/*
 * Robolectric tests of HeaderPositionCalculator on a three-item list whose first two items share a
 * header. The calculator is wired to the same Adapter and HeaderViewCache as the test, so the
 * headers it asks for are the cached views, measured at the list's size. The first test calls the
 * calculator directly with loose views. The second lays out a real 300×100 RecyclerView, scrolls
 * it, and reads the header bounds after each step.
 */
package com.timehop.stickyheadersrecyclerview

import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import com.timehop.stickyheadersrecyclerview.caching.HeaderViewCache
import com.timehop.stickyheadersrecyclerview.calculation.DimensionCalculator
import com.timehop.stickyheadersrecyclerview.util.LinearLayoutOrientationProvider

@RunWith(RobolectricTestRunner::class)
class HeaderCalculatorTest {
    // Items 50 px high with header ids [0,0,1]; headers 40 px high.
    class Adapter : RecyclerView.Adapter<RecyclerView.ViewHolder>(), StickyRecyclerHeadersAdapter<RecyclerView.ViewHolder> {
        private val ids = longArrayOf(0, 0, 1)
        override fun getHeaderId(itemPosition: Int) = ids[itemPosition]
        override fun getItemCount() = ids.size
        /**
         * HeaderViewCache measures the header height as unspecified, which returns this minimum
         * height, so every header is 40 px high.
         */
        override fun onCreateHeaderViewHolder(parent: ViewGroup) = holder(View(parent.context).apply { minimumHeight = 40 })
        override fun onBindHeaderViewHolder(holder: RecyclerView.ViewHolder, headerId: Int) {}
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            holder(View(parent.context).apply { layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 50) })
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {}
        private fun holder(view: View): RecyclerView.ViewHolder = object : RecyclerView.ViewHolder(view) {}
    }

    private val context = RuntimeEnvironment.getApplication()
    private val adapter = Adapter()
    private val orientation = LinearLayoutOrientationProvider()
    /**
     * The calculator and the second test share this cache, so both get the same header view for
     * each header id.
     */
    private val headers = HeaderViewCache(adapter, orientation)
    private val calculator = HeaderPositionCalculator(adapter, headers, orientation, DimensionCalculator())

    @Test
    fun tellsNewHeaderGroupsInBothLayoutOrders() {
        // A group starts where an item's id differs from the item before it, or after it when
        // reversed. Going forward, positions 0 and 2 start groups; reversed, positions 1 and 2 do,
        // and 2 counts because it is the last item.
        assertEquals(listOf(true, false, true), (0..2).map { calculator.hasNewHeader(it, false) })
        assertEquals(listOf(false, true, true), (0..2).map { calculator.hasNewHeader(it, true) })
        // Position 3 lies past the adapter's three items and reports no new header.
        assertFalse(calculator.hasNewHeader(3, false))
        // The first child has its sticky header once its top reaches its top margin (8).
        val child = View(context).apply { layoutParams = ViewGroup.MarginLayoutParams(10, 10).apply { topMargin = 8 } }
        child.layout(0, 8, 10, 18)
        assertTrue(calculator.hasStickyHeader(child, RecyclerView.VERTICAL, 0))
        // At top 20, 12 px below its margin, the child has not reached the sticky point.
        child.layout(0, 20, 10, 30)
        assertFalse(calculator.hasStickyHeader(child, RecyclerView.VERTICAL, 0))
    }

    @Test
    fun pinsTheFirstHeaderThenLetsTheNextPushItUp() {
        // Items sit at 0, 50 and 100 before any scroll, so two of them are fully visible.
        val list = RecyclerView(context).apply { layoutManager = LinearLayoutManager(context); adapter = this@HeaderCalculatorTest.adapter }
        list.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 300, 100)
        // The header is measured at exactly the list's width and an unspecified height, giving a
        // 300×40 view.
        val header = headers.getHeader(list, 0)
        val bounds = Rect()
        fun top(scroll: Int): Int {
            list.scrollBy(0, scroll)
            // Bounds are computed for the first visible child, whose header is the one that
            // sticks; scrolling adds up across calls.
            calculator.initHeaderBounds(bounds, list, header, list.getChildAt(0), true)
            return bounds.top
        }
        assertEquals(0, top(20)) // first item at -20: header pinned, next header (item 2 at 80) just touches it
        assertEquals(-20, top(20)) // item 2 at 60 needs 40 px above it: the header moves up 20
        // The header spans the list's full width because the cache measured it with an exact
        // width.
        assertEquals(300, bounds.width())
    }
}
