/*
 * Adapts Airship HTTP responses to JsonValue: a status outside the success range returns
 * JsonValue.NULL without reading the body, and a success body is parsed, so malformed JSON raises
 * JsonException.
 */
package app.parser

import com.urbanairship.http.ResponseParser
import com.urbanairship.json.JsonException
import com.urbanairship.json.JsonValue
import com.urbanairship.util.UAHttpStatusUtil

object JsonResponseParser : ResponseParser<JsonValue> {
    @Throws(JsonException::class)
    override fun parseResponse(status: Int, headers: Map<String, String>, responseBody: String?): JsonValue {
        // For example, a 404 or 500 response returns NULL at once, and headers are never used.
        return if (!UAHttpStatusUtil.inSuccessRange(status)) {
            JsonValue.NULL
        } else {
            JsonValue.parseString(responseBody)
        }
    }
}
