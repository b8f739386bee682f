/*
 * Passes every value the observed data emits straight to the callback; both kind branches do the
 * same.
 */
package app.listeners

import androidx.lifecycle.Observer

class CallbackObserver(val callback: (Any?) -> Unit,private val kind: Int): Observer<Any?> {

    override fun onChanged(t: Any?) {
        when(kind){
            0 -> {
                callback(t)
            }
            else -> {
                callback(t)
            }
        }
    }
}
