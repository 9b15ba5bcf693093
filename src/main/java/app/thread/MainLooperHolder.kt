/*
 * Caches the main looper and its thread so other code can check whether it is running on the main
 * thread.
 */
package app.thread

import android.os.Looper

object MainLooperHolder {
    val mainLooper: Looper = Looper.getMainLooper()!!
    val mainThread: Thread = mainLooper.thread
}
