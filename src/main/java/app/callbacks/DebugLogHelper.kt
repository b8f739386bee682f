package app.callbacks

import edu.fenvefen.mobile.android.utils.Util

/**
 * Writes a label and a value (a response bean, or null) to the debug trace.
 */
object DebugLogHelper {
    fun log(label: String, value: Any?, util: Util) {
        util.trace(label + value)
    }
}
