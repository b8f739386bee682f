package app.daltaro

import java.util.NoSuchElementException

/**
 * Generic iterator over an Array<T> in order, with index marking the next element.
 */
class ObjectArrayIterator<T>(
    val array: Array<T>
) : Iterator<T> {
    var index: Int = 0

    override fun hasNext(): Boolean {
        return index < array.size
    }

    override fun next(): T {
        try {
            return array[index++]
        } catch (e: ArrayIndexOutOfBoundsException) {
            // Resets index after the failed read past the end, then reports exhaustion as
            // NoSuchElementException.
            index--
            val message = e.message
            throw NoSuchElementException(message)
        }

    }
}
