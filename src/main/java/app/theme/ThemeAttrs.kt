package app.theme

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.TypedArray
import androidx.annotation.AttrRes
import app.thread.MainLooperHolder

object ThemeAttrs {
    /**
     * Written only from the main thread, so it needs no lock.
     */
    private val mainThreadAttrs = IntArray(1)
    private val sharedAttrs = IntArray(1)

    @SuppressLint("Recycle") // Caller must call recycle() on returned TypedArray
    fun Context.obtainStyledAttr(@AttrRes attr: Int): TypedArray {
        // The main thread reuses its own array without locking; other threads share a locked one
        return if (MainLooperHolder.mainThread === Thread.currentThread()) {
            mainThreadAttrs[0] = attr
            this.obtainStyledAttributes(mainThreadAttrs)
        } else {
            // The lock is held through obtainStyledAttributes so another thread cannot overwrite
            // index 0 before it is read.
            synchronized(sharedAttrs) {
                sharedAttrs[0] = attr
                this.obtainStyledAttributes(sharedAttrs)
            }
        }
    }
}
