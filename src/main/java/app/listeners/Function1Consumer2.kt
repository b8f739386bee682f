/*
 * Adapts a Kotlin function to an RxJava Consumer by passing each value on to handler.
 */
package app.listeners

import io.reactivex.functions.Consumer

class Function1Consumer2(val handler: (Any) -> Unit) : Consumer<Any> {
    override fun accept(it: Any) {
        handler(it)
    }
}
