/*
 * Exposes setCurrent, whose body is empty, so the string is ignored.
 */
package edu.fenvefen.mobile.android.network

object AppEnvironment {
    fun setCurrent(env: String) {
    }
}
