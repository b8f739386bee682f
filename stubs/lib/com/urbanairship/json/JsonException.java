// Stand-in for the Airship SDK (a push/sign-in service that is not rebuilt here).
package com.urbanairship.json;

/** Thrown when text is not valid JSON. */
public class JsonException extends Exception {

    private static final long serialVersionUID = 1L;

    public JsonException(String message) {
        super(message);
    }

    public JsonException(String message, Throwable cause) {
        super(message, cause);
    }
}
