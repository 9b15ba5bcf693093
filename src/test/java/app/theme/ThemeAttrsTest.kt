/*
 * Checks that obtainStyledAttr reads colorPrimary as the platform's resolveAttribute does, both on
 * the main thread and on a plain worker thread.
 */
package app.theme

import android.util.TypedValue
import android.view.ContextThemeWrapper
import app.theme.ThemeAttrs.obtainStyledAttr
import com.hlfta.yykcb.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ThemeAttrsTest {
    @Test
    fun readsTheThemesAttributeOnAndOffTheMainThread() {
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)
        // Reads index 0 of the one-attribute array, then recycles the TypedArray.
        fun read() = context.obtainStyledAttr(R.attr.colorPrimary).run { getColor(0, 0).also { recycle() } }
        val expected = TypedValue().also { context.theme.resolveAttribute(R.attr.colorPrimary, it, true) }.data
        // A non-zero value keeps getColor's default 0 from passing by accident.
        assertNotEquals(0, expected)
        assertEquals(expected, read())
        var offMain = 0
        // join waits for the thread, so offMain is set before the assert.
        Thread { offMain = read() }.apply { start(); join() }
        assertEquals(expected, offMain)
    }
}
