/*
 * Holds an initialization vector and encrypted data text, both reassignable.
 */
package edu.fenvefen.mobile.android.utils

class SecureStore(
    var iv: ByteArray,
    var encryptedData: String
) {

}
