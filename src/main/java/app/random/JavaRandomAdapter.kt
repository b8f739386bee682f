/*
 * Presents a java.util.Random as a Kotlin Random; nextBits keeps the top bitCount bits of
 * impl.nextInt() and returns 0 when the count is zero.
 */
package app.random

import java.io.Serializable
import java.util.Random

internal class JavaRandomAdapter(val impl: Random): kotlin.random.Random(), Serializable {
    override fun nextBits(bitCount: Int): Int = impl.nextInt().ushr(32 - bitCount) and (-bitCount).shr(31)

    companion object {
        private const val serialVersionUID: Long = 0L
    }
}
