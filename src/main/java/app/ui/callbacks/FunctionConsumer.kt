/*
 * Wraps a function as an RxJava Consumer that passes each item to it; every kind value makes the
 * same call.
 */
package app.ui.callbacks

import io.reactivex.functions.Consumer

class FunctionConsumer(val function: (p1: Any) -> Unit, val kind: Int) : Consumer<Any> {
    override fun accept(t: Any) {
        when (kind) {
            0 -> {
                function(t)
            }

            else -> {
                function(t)
            }
        }
    }
}
