/*
 * Lists two server identifiers: mobilefeed first, then airship, in ordinal order.
 */
package edu.fenvefen.mobile.android.network

enum class Server {
    mobilefeed,
    airship
}
