/*
 * Adapts a Kotlin function into an RxJava Consumer by calling it with each value.
 */
package app.listeners

import io.reactivex.functions.Consumer

class Function1Consumer3<T : Any?>(@JvmField val function: Function1<T, Unit>) : Consumer<T> {
    override fun accept(o: T) {
        function(o)
    }
}
