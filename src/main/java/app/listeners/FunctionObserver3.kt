/*
 * Wraps a function as a LiveData Observer, passing each emitted value, including null, to it
 * unchanged.
 */
package app.listeners

import androidx.lifecycle.Observer

class FunctionObserver3(private val function: (Any?) -> Unit,
                         private val mode: Int
) : Observer<Any?> {

    override fun onChanged(data: Any?) {
        when(mode) {
            0 -> {
                function(data)
            }
            else -> {
                function(data)
            }
        }

    }
}
