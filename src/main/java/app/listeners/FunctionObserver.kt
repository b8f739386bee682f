package app.listeners

import androidx.lifecycle.Observer

/**
 * Wraps a plain function so it can be registered wherever a LiveData observer is expected.
 */
class FunctionObserver(
        private val function: (Any?) -> Unit,
        private val kind: Int
) : Observer<Any?> {
    // Every kind forwards the observed value to the wrapped handler.
    override fun onChanged(o: Any?) {
        when (kind) {
            0 -> function(o)
            else -> function(o)
        }
    }
}
