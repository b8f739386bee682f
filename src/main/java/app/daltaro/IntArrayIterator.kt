/*
 * Walks an IntArray from the start, returning one element per nextInt call.
 */
package app.daltaro

import java.util.NoSuchElementException
import kotlin.collections.IntIterator

class IntArrayIterator(
    val array: IntArray
) : IntIterator() {
    var index: Int = 0

    override fun hasNext(): Boolean {
        return index < array.size
    }

    override fun nextInt(): Int {
        try {
            return array[index++]
        } catch (e: ArrayIndexOutOfBoundsException) {
            // For an empty array the first call reads index 0, fails, and index goes back to 0.
            index--
            val message = e.message
            throw NoSuchElementException(message)
        }

    }
}
