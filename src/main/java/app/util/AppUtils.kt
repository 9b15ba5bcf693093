/*
 * Collects stateless helpers: display-metrics lookups that fail with a message supplied by the
 * caller, a linear range mapping, and shortcuts for concatenating strings and building
 * StringBuilder values. The object holds no fields, so each helper works on its own and can be
 * called in any order.
 */
package app.util

import android.content.Context
import android.util.DisplayMetrics
import android.view.View
import biweekly.io.O00000Oo.O00000Oo.O000O0Oo

object AppUtils {
    // The message arguments name the checked expressions for the failure messages
    fun getDisplayMetrics(context: Context, message: String): DisplayMetrics {
        // If getResources() returns null, checkNotNull throws IllegalStateException with the given
        // message. BaseDialogFragment passes "resources" as that message.
        return checkNotNull(context.getResources()) { message }
            .displayMetrics
    }

    fun View.getDisplayMetrics(contextMessage: String, resourcesMessage: String): DisplayMetrics {
        // The view's context and its resources are each checked separately, so the message shows
        // which of the two was null.
        val viewContext = checkNotNull(context) { contextMessage }
        return checkNotNull(viewContext.getResources()) { resourcesMessage }
            .displayMetrics
    }

    /**
     * Passes firstFlag to O000000o and secondFlag to O00000o0 before calling the no-argument
     * O000000o, so the returned string is read only after both flags are applied.
     */
    fun struct(builder: O000O0Oo.O000000o_2, firstFlag: Boolean, secondFlag: Boolean): String {
        builder.O000000o(firstFlag)
        builder.O00000o0(secondFlag)
        return builder.O000000o()
    }

    /**
     * value 5, start1 2, scale 3, start2 1 gives (5-2)*3+1 = 10.
     */
    fun mapRange(value: Float, start1: Float, scale: Float, start2: Float): Float {
        return (value - start1) * scale + start2
    }

    fun concatStrings(str: String, str1: String): String {
        return str + str1
    }

    fun concatIntAndDiscard(prefix: String, num: Int) {
        prefix + num
    }

    fun concatObjectAndDiscard(prefix: String, obj: Any?) {
        prefix + obj
    }

    fun concatFour(a: String, b: Any?, c: String, d: Any?): String {
        // A null b or d is written as the text "null", so ("id=", null, ",n=", 3) gives
        // "id=null,n=3".
        return a + b + c + d
    }

    fun concatInt(str: String, num: Int): String {
        return str + num
    }

    fun concatObject(str: String, obj: Any?): String {
        return str + obj
    }

    fun concatObjectAndSuffix(prefix: String, obj: Any?, suffix: String): String {
        return prefix + obj + suffix
    }

    fun concatThree(a: String, b: String, s: String): String {
        return a + b + s
    }

    // StringBuilder helpers
    fun newBuilderWithStrings(a: String, b: String): StringBuilder {
        // These builders return the StringBuilder rather than a String, so callers can keep
        // appending before they call toString.
        return StringBuilder().append(a).append(b)
    }

    fun newBuilderWithObjectAndString(prefix: String, obj: Any?, suffix: String): StringBuilder {
        return StringBuilder().append(prefix).append(obj).append(suffix)
    }

    fun newBuilderWithIntAndString(prefix: String, num: Int, suffix: String): StringBuilder {
        return StringBuilder().append(prefix).append(num).append(suffix)
    }

    fun newBuilderWithString(str: String): StringBuilder {
        return StringBuilder().append(str)
    }

    fun newBuilderWithChar(c: Char): StringBuilder {
        return StringBuilder().append(c)
    }

    fun appendTwoStrings(sb: StringBuilder, a: String, b: String): String {
        // This changes the StringBuilder passed in, and the returned string includes everything sb
        // held before the call.
        return sb.append(a).append(b).toString()
    }

    fun appendObjectAndString(sb: StringBuilder, obj: Any?, str: String): String {
        return sb.append(obj).append(str).toString()
    }

    fun appendIntAndString(sb: StringBuilder, num: Int, str: String): String {
        return sb.append(num).append(str).toString()
    }

    fun appendObjectAndChar(sb: StringBuilder, obj: Any?, c: Char): String {
        return sb.append(obj).append(c).toString()
    }

    fun checkAllNotNull(a: Any?, msgA: String, b: Any?, msgB: String, c: Any?, msgC: String) {
        // The checks run in the order a, b, c, and requireNotNull throws IllegalArgumentException
        // with the message for the first null value it finds.
        requireNotNull(a) { msgA }
        requireNotNull(b) { msgB }
        requireNotNull(c) { msgC }
    }
}
