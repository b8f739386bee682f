package logging

import edu.fenvefen.mobile.android.utils.Util

/**
 * Writes a caught error, after its label, to the debug trace. Nothing is rethrown.
 */
object ErrorLogger {
    fun log(label: String, error: Throwable, util: Util) {
        util.trace(label + error)
    }

    fun traceError(label: String, error: Throwable, util: Util) {
        util.trace(label + error)
    }
}
