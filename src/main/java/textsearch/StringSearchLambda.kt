package textsearch

import kotlin.jvm.internal.Lambda
import kotlin.text.findAnyOf

// Finds the first of the given strings at or after the offset and yields its index and length.
class StringSearchLambda(val strings: List<String>, val ignoreCase: Boolean) : Lambda<kotlin.Pair<Int, Int>?>(2), kotlin.jvm.functions.Function2<CharSequence, Int, kotlin.Pair<Int, Int>?> {
    /**
     * Returns null when no string occurs; at each index, the earliest matching list entry wins.
     */
    override fun invoke(charSeq: CharSequence, offset: Int): kotlin.Pair<Int, Int>? =
            charSeq.findAnyOf(strings, offset, ignoreCase)?.let { it.first to it.second.length }
}
