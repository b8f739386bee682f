/*
 * Wraps a function as an RxJava Consumer that hands each item to it; kinds 0, 1 and 2 and any
 * other value all make the same call.
 */
package app.ui.callbacks

import io.reactivex.functions.Consumer

class SwitchedFunctionConsumer(val function: (p1: Any) -> Unit, val kind: Int) :
    Consumer<Any> {
    override fun accept(t: Any) {
        when (kind) {
            0 -> {
                function(t)
            }

            1 -> {
                function(t)
            }

            2 -> {
                function(t)

            }

            else -> {
                function(t)
            }
        }
    }
}
