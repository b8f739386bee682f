/*
 * Iterates a BooleanArray front to back, with index holding the position of the next element.
 */
package app.daltaro

import java.util.NoSuchElementException
import kotlin.collections.BooleanIterator

class BooleanArrayIterator(
    val array: BooleanArray
) : BooleanIterator() {
    var index: Int = 0

    override fun hasNext(): Boolean {
        return index < array.size
    }

    override fun nextBoolean(): Boolean {
        try {
            return array[index++]
        } catch (e: ArrayIndexOutOfBoundsException) {
            // Undoes the increment made before the failed read, so index stays at array.size and
            // hasNext stays false.
            index--
            val message = e.message
            throw NoSuchElementException(message)
        }

    }
}
