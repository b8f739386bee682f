/*
 * Callback interface whose four methods do nothing by default, so implementers override only what
 * they need.
 */
package edu.fenvefen.mobile.android.interfaces

interface EventListener {
    fun update() {}

    fun confirm() {}
    fun cancleUpdate() {}

    fun cancel() {}
}
