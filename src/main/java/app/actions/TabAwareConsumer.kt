/*
 * Consumer that forwards each value to callback; every branch of the tab switch makes the same
 * call, so tab does not change the result.
 */
package app.actions

import io.reactivex.functions.Consumer
import kotlin.jvm.functions.Function1

class TabAwareConsumer(val callback: Function1<Any?, Unit>, val tab: Int) : Consumer<Any?> {

    override fun accept(t: Any?) {
        when (tab) {
            0 -> {
                callback(t)
            }
            1 -> {
                callback(t)
            }
            else -> {
                callback(t)
            }
        }
    }
}
