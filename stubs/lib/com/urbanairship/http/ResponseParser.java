// Stand-in for the Airship SDK (a push/sign-in service that is not rebuilt here).
package com.urbanairship.http;

import java.util.Map;

/** Turns an HTTP response into a result. */
public interface ResponseParser<T> {

    T parseResponse(int status, Map<String, String> headers, String responseBody) throws Exception;
}
