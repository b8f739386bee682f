package textutils

/**
 * String comparisons for the Java input filters.
 */
object StringChecks {

    /** True when both are null or equal, ignoring case when ignoreCase is set. */
    @JvmStatic
    fun equals(first: String?, second: String?, ignoreCase: Boolean): Boolean = first.equals(second, ignoreCase)
}
