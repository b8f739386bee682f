/*
 * Three states for an operation's outcome: success, error or loading.
 */
package edu.fenvefen.mobile.android.utils

enum class Status {
    SUCCESS,
    ERROR,
    LOADING
}
