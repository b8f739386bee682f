/*
 * Adapts a Kotlin function into an RxJava Consumer that forwards each value.
 */
package app.listeners

import io.reactivex.functions.Consumer

class AnnouncementFunctionConsumer<T>(val function: Function1<T, Unit>) : Consumer<T> {

    override fun accept(value: T) {
        function.invoke(value)
    }

}
