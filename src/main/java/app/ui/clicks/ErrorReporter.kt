package app.ui.clicks

import edu.fenvefen.mobile.android.utils.Util

/**
 * Writes a caught error, after its label, to the debug trace. Nothing is rethrown.
 */
object ErrorReporter {
    fun logError(label: String, error: Throwable, util: Util) {
        util.trace(label + error)
    }
}
