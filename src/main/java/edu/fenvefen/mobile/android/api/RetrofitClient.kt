/*
 * Builds the APIInterface service for the main host. Its client adds request logging, has
 * EncodingInterceptor rewrite every response, retries on connection failure, uses 60-second
 * timeouts and sets a custom TLSSocketFactory.
 */
package edu.fenvefen.mobile.android.api

import edu.fenvefen.mobile.android.network.NetworkConstants
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

class RetrofitClient {

    companion object {

        fun getAPIService(): APIInterface {

            val interceptor = HttpLoggingInterceptor()
            interceptor.level = HttpLoggingInterceptor.Level.BASIC
        // A constructor call never returns null, so the !! below cannot throw. The trust manager
        // comes from this same factory instance.
        val builder1ConTimeOut: TLSSocketFactory? = TLSSocketFactory()

            // Interceptors wrap each other in the order they are added. The logger sees the
            // request first, and sees the response only after EncodingInterceptor has rewritten
            // it.
            val client: OkHttpClient = OkHttpClient.Builder()
                    .addInterceptor(interceptor)
                    .addInterceptor(EncodingInterceptor())
                    .retryOnConnectionFailure(true)
                    .readTimeout(60, TimeUnit.SECONDS)
                    .connectTimeout(60, TimeUnit.SECONDS)
                    .sslSocketFactory(
                        builder1ConTimeOut!!,
                        builder1ConTimeOut.getTrustManager()
                    )
                    .build()


            // Gson parses the rewritten body. Each call to getAPIService builds a fresh client and
            // service.
            val retrofit: Retrofit = Retrofit.Builder()
                .baseUrl(NetworkConstants.baseUrl("https://m2.school.example"))
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .build()

            return retrofit.create(APIInterface::class.java)
        }
    }
}
