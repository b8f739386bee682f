package app.random

import java.io.Serializable
import java.util.Random
import kotlin.random.AbstractPlatformRandom

/**
 * Exposes a java.util.Random as a Kotlin Random; every draw goes to impl.
 */
internal class JavaRandomAdapter(override val impl: Random): AbstractPlatformRandom(), Serializable {

    companion object {
        private const val serialVersionUID: Long = 0L
    }
}
