/*
 * Checks four AppUtils helpers. getDisplayMetrics returns the resources' metrics, or throws with
 * the given name when the context has none. mapRange returns 10 for one fixed set of arguments.
 * checkAllNotNull names the first null in its value and name pairs. struct writes a date in basic
 * or extended form, with or without the time.
 */
package app.util

import android.content.ContextWrapper
import android.content.res.Resources
import biweekly.io.O00000Oo.O00000Oo.O000O0Oo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.util.Calendar
import java.util.GregorianCalendar

@RunWith(RobolectricTestRunner::class)
class AppUtilsTest {
    @Test
    fun displayMetricsComeFromResourcesOrNameTheMissingOne() {
        val app = RuntimeEnvironment.getApplication()
        assertEquals(app.resources.displayMetrics.density, AppUtils.getDisplayMetrics(app, "resources").density, 0f)
        val noResources = object : ContextWrapper(app) {
            // A context with no resources triggers the IllegalStateException path.
            override fun getResources(): Resources? = null
        }
        assertEquals("resources", assertThrows(IllegalStateException::class.java) { AppUtils.getDisplayMetrics(noResources, "resources") }.message)
    }

    @Test
    fun mapsRangeAndReportsTheFirstNull() {
        assertEquals(10f, AppUtils.mapRange(5f, 2f, 3f, 1f), 0f)
        AppUtils.checkAllNotNull(1, "a", 2, "b", 3, "c")
        // Arguments alternate value then name. With nulls in the second and third pairs, the
        // message is b, so the first null is the one reported.
        assertEquals("b", assertThrows(IllegalArgumentException::class.java) { AppUtils.checkAllNotNull(1, "a", null, "b", null, "c") }.message)
    }

    @Test
    fun structWritesTheDateInEachFormat() {
        val date = GregorianCalendar(2021, Calendar.MARCH, 5, 14, 7, 9).time
        // The date goes through O000O0Oo.O000000o_2 before struct formats it. The two flags give
        // four combinations, and each is asserted below.
        fun write(time: Boolean, extended: Boolean) = AppUtils.struct(O000O0Oo.O000000o_2(date), time, extended)
        assertEquals("20210305", write(false, false))
        assertEquals("20210305T140709", write(true, false))
        assertEquals("2021-03-05", write(false, true))
        assertEquals("2021-03-05T14:07:09", write(true, true))
    }
}
