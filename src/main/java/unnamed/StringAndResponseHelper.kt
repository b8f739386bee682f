package unnamed

import androidx.constraintlayout.core.state.Interpolator
import androidx.constraintlayout.core.state.Transition
import com.urbanairship.http.ResponseParser

/**
 * Shared no-op response parser, interpolator and string building helpers.
 */
class StringAndResponseHelper : ResponseParser<Unit>, Interpolator {
    /**
     * Ignores the HTTP response.
     *
     * @param status The HTTP status code.
     * @param headers Response headers.
     * @param body Response body.
     */
    override fun parseResponse(status: Int, headers: Map<String, String>, body: String?) {
    }

    override fun getInterpolation(input: Float): Float {
        return Transition.b(input)
    }

    companion object {
        @JvmStatic
        fun concat(first: String, second: Any?): String {
            // A null second argument is appended as the text "null", never skipped.
            return first + second
        }

        /**
         * Both shared instances hold no state, so either can be passed wherever a parser or
         * interpolator is expected.
         */
        @JvmField
        val instance = StringAndResponseHelper()
        @JvmField
        val secondaryInstance = StringAndResponseHelper()

        @JvmStatic
        fun newStringBuilder(first: String): StringBuilder {
            return StringBuilder().append(first)
        }

    }


}
