/*
 * Builds a base dialog that places each subclass's layout inside a shared card on an untitled
 * window with a transparent background. onCreateView inflates the shared frame and adds the
 * subclass's getLayoutId content into its card. onStart then sets the window width to 280 dp, with
 * the height wrapping its content. launch runs coroutine work only while the lifecycle is at least
 * started, and show adds the fragment without throwing if state has already been saved.
 */
package androidx.fragment.app

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.annotation.LayoutRes
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.whenStarted
import app.util.AppUtils
import com.google.android.material.card.MaterialCardView
import com.hlfta.yykcb.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

abstract class BaseDialogFragment : DialogFragment() {
    /**
     * lifecycleScope cancels the job when the lifecycle is destroyed, and whenStarted suspends the
     * block whenever the lifecycle drops below STARTED.
     */
    fun launch(block: suspend CoroutineScope.() -> Unit) = lifecycleScope.launch {
        lifecycle.whenStarted(block)
    }

    @LayoutRes
    protected abstract fun getLayoutId(): Int

    override fun onCreateView(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val view = inflater.inflate(R.layout.fragment_base_dialog, parent, false)
        val cardView = view.findViewById<MaterialCardView>(R.id.base_card_view)

        // Attaching to cardView puts the subclass content inside the card, so it gets the shared
        // framing.
        LayoutInflater.from(context).inflate(
            getLayoutId(), cardView, true
        )
        return view
    }

    // Set here, not in onCreateView: a floating dialog window resets its layout to wrap content
    // when its content view is set.
    override fun onStart() {
        super.onStart()
        // 自定义大小
        dialog?.window?.setLayout(
            (280 * AppUtils.getDisplayMetrics(context!!, "resources").density).toInt(),
            WindowManager.LayoutParams.WRAP_CONTENT
        )
    }

    override fun show(manager: FragmentManager, tag: String?) {
        mDismissed = false
        mShownByMe = true
        val ft = manager.beginTransaction()
        ft.add(this, tag)
        // commitAllowingStateLoss does not throw after state is saved, but this add can be lost if
        // the activity is later restored.
        ft.commitAllowingStateLoss()
    }
}
