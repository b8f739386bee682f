/*
 * Adapts a Kotlin function to an RxJava Consumer, passing each value straight through.
 */
package app.listeners

import io.reactivex.functions.Consumer

class Function1Consumer(private val function: (Any?) -> Unit) : Consumer<Any?> {
    override fun accept(o: Any?) {
        function.invoke(o)

    }
}
