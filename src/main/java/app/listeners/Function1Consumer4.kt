/*
 * Adapts a Kotlin lambda to RxJava's Consumer and passes each item straight to it.
 */
package app.listeners

import io.reactivex.functions.Consumer

class Function1Consumer4(val callback: (Any) -> Unit) : Consumer<Any> {

    override fun accept(t: Any) {
        callback(t)
    }
}
