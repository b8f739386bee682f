/*
 * OkHttp interceptor that lets the request go through unchanged, then rebuilds the response with a
 * body decoded as UTF-8 and an added Content-Type header.
 */
package edu.fenvefen.mobile.android.api

import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import java.io.IOException
import java.io.InputStreamReader
import java.nio.charset.Charset

class EncodingInterceptor : Interceptor {
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val request: Request = chain.request()
        var response = chain.proceed(request)
        // Re-reads the body as UTF-8, appending the lines without separators
        var bodyString = ""
        // This consumes the original body stream, so the response has to be rebuilt with the new
        // body. A null body gives a null stream, and the InputStreamReader constructor rejects a
        // null stream.
        InputStreamReader(response.body?.byteStream(), Charset.forName("UTF-8")).forEachLine {
            bodyString += it
        }


        // toResponseBody() with no media type gives a body without a content type. addHeader
        // appends rather than replaces, so any existing Content-Type header also stays.
        response = response.newBuilder().addHeader("Content-Type", "application/x-www-form-urlencoded; charset=utf-8")
                .body(bodyString.toResponseBody()).build()
        return response
    }
}
