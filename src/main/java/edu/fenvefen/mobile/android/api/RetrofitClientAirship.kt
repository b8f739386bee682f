/*
 * Builds Retrofit services for its own host. getClient assembles an OkHttp client with full-body
 * logging, retries and 60-second timeouts, and getAPIService wraps that client as an APIInterface.
 */
package edu.fenvefen.mobile.android.api

import edu.fenvefen.mobile.android.network.NetworkConstants
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

class RetrofitClientAirship {

    companion object {
        fun getAPIService(): APIInterface {
            // Every call rebuilds the whole client. Unlike the other APIInterface builders, this
            // one sets no TLSSocketFactory, so OkHttp's default TLS setup applies.
            return getClient().create(APIInterface::class.java)
        }

        fun getClient(): Retrofit {
            val interceptor = HttpLoggingInterceptor()
            interceptor.level = HttpLoggingInterceptor.Level.BODY
            val client: OkHttpClient = OkHttpClient.Builder()
                    .addInterceptor(interceptor)
                    .retryOnConnectionFailure(true)
                    .readTimeout(60, TimeUnit.SECONDS)
                    .connectTimeout(60, TimeUnit.SECONDS)
                    .build()
            // Gson converts the bodies, and APIInterface endpoints resolve against this base URL.
            return Retrofit.Builder()
                    .baseUrl(NetworkConstants.baseUrl("https://go.urbanairship.com"))
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build()
        }
    }
}
