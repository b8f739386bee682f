package app.listeners

import io.reactivex.functions.Consumer

/**
 *  Passes each value received by this io.reactivex.functions.Consumer on to the given function.
 */
class FunctionConsumerAdapter(private val callback: (Any?) -> Unit) : Consumer<Any?> {
    override fun accept(o: Any?) = callback(o)
}
