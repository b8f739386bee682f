/*
 * Adapts a Kotlin function into an RxJava Consumer, passing each value straight through.
 */
package app.listeners

import io.reactivex.functions.Consumer

class FunctionConsumer3(
    private val callback: (Any) -> Unit
) : Consumer<Any> {

    override fun accept(input: Any) {
        callback(input)
    }
}
