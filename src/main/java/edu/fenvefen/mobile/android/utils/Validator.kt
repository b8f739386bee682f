/*
 * Checks strings for null, blank text or the literal text null.
 */
package edu.fenvefen.mobile.android.utils

object Validator {

    /**
     * Returns false for null, for text that trims to empty, or for text that trims to null in any
     * letter case. For example, " NULL " gives false and " a " gives true.
     */
    fun checkEmptyString(string: String?): Boolean {
        if (string != null && string.trim { it <= ' ' }.subSequence(0, string.trim { it <= ' ' }.length)
                .toString().equals("null", true)) {
            return false
        } else if (string != null && string.trim { it <= ' ' }.subSequence(0, string.trim { it <= ' ' }.length)
                .toString() == "") {
            return false
        }
        return string != null
    }



    fun isBlank(str: String?): Boolean {
        // A null value counts as blank.
        val string = str ?: return true
        return string.trim().toString().isEmpty()
    }

}
