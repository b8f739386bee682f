package c2

import edu.fenvefen.mobile.android.utils.Util

/**
 * Writes a caught error, after its label, to the debug trace. Nothing is rethrown.
 */
object ErrorLogger {
    fun logError(label: String, error: Throwable, util: Util) {
        util.trace(label + error)
    }
}
