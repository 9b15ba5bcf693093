/*
 * Checks that a BaseDialogFragment subclass shows its layout inside the base card, gives its
 * window a 280 dp width and no title, and runs a launch block only once the dialog is shown, not
 * when it is queued. Showing goes through the activity's fragment manager, and idling the main
 * looper runs the pending transaction.
 */
package androidx.fragment.app

import android.os.Looper
import android.view.Window
import androidx.appcompat.app.AppCompatActivity
import com.google.android.material.card.MaterialCardView
import com.hlfta.yykcb.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class BaseDialogFragmentTest {
    /**
     * Its layout is the platform list item, whose single TextView has the id text1, which the card
     * must hold as its first child.
     */
    class ListItemDialog : BaseDialogFragment() {
        override fun getLayoutId() = android.R.layout.simple_list_item_1
    }

    @Test
    fun showsItsLayoutInA280dpCardAndLaunchesOnceStarted() {
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        // The theme has to be set before setup creates the activity's views.
        controller.get().setTheme(R.style.AppTheme)
        val activity = controller.setup().get()
        val fragment = ListItemDialog()
        var runs = 0
        fragment.launch { runs++ }
        // Nothing runs while the fragment is not yet shown.
        assertEquals(0, runs)

        fragment.show(activity.supportFragmentManager, "dialog")
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(1, runs)
        val card = fragment.requireView().findViewById<MaterialCardView>(R.id.base_card_view)!!
        assertEquals(android.R.id.text1, card.getChildAt(0).id)
        val window = fragment.dialog!!.window!!
        // 280 dp in pixels, truncated as toInt does.
        assertEquals((280 * activity.resources.displayMetrics.density).toInt(), window.attributes.width)
        assertTrue(window.hasFeature(Window.FEATURE_NO_TITLE))
        assertTrue(fragment.dialog!!.isShowing)
    }
}
