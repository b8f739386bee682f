/*
 * Passes every observed LiveData value, null included, unchanged to the wrapped function; both
 * flag branches do the same.
 */
package app.listeners

import androidx.lifecycle.Observer

class FunctionObserver2(val function: (Any?) -> Unit, val flag: Int) : Observer<Any?> {
    override fun onChanged(t: Any?) {
        when (flag) {
            0 -> {
                val f = function
                val t1: Any? = t

                f(t1)
            }

            else -> {
                val f = function
                val t1: Any? = t
                f(t1)
            }
        }
    }
}
