/*
 * Adapts a Kotlin function to an RxJava Consumer by forwarding each emitted value to callback.
 */
package app.actions

import io.reactivex.functions.Consumer
import kotlin.Function1

class PingSsoRefreshCallbackConsumer(val callback: Function1<Any?, Unit>):Consumer<Any?>{
    override fun accept(t: Any?) {
        return callback(t)
    }
}
