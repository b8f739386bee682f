/*
 * Adapts a Kotlin (String?) -> Unit function into an RxJava Consumer that passes each value
 * straight to it.
 */
package app.listeners

import io.reactivex.functions.Consumer

class FunctionConsumer(private val function:  (String?) -> Unit) : Consumer<String?> {
    override fun accept(data: String?) {
        function(data)
    }
}
