/*
 * Presents a Kotlin Random as a java.util.Random by forwarding each value method to impl, so
 * inherited methods such as nextGaussian, which calls nextDouble, also draw from impl.
 */
package app.random

import kotlin.random.Random

internal class KotlinRandomAdapter(val impl: Random) : java.util.Random() {

    private var seedSet = false

    override fun next(bits: Int): Int = impl.nextBits(bits)

    override fun nextBoolean(): Boolean = impl.nextBoolean()

    override fun nextBytes(bytes: ByteArray) {
        impl.nextBytes(bytes)
    }

    override fun nextDouble(): Double = impl.nextDouble()

    override fun nextFloat(): Float = impl.nextFloat()

    override fun nextInt(): Int = impl.nextInt()

    override fun nextInt(bound: Int): Int = impl.nextInt(bound)

    override fun nextLong(): Long = impl.nextLong()

    /**
     * The seed never reaches impl, so the sequence does not change; once seedSet is true, any
     * further call throws UnsupportedOperationException.
     */
    override fun setSeed(seed: Long) {
        if (seedSet)
            throw UnsupportedOperationException("Setting seed is not supported.")
        seedSet = true
    }

    companion object {
        private const val serialVersionUID: Long = 0L
    }
}
