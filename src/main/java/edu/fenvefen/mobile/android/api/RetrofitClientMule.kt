/*
 * Builds a Retrofit instance with full-body logging, retries, 60-second timeouts and a custom
 * TLSSocketFactory. getAPIService wraps it as APIInterface, and getClient lets callers create
 * other interfaces on the same setup.
 */
package edu.fenvefen.mobile.android.api

import edu.fenvefen.mobile.android.network.NetworkConstants
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

class RetrofitClientMule {
    companion object {
        fun getAPIService(): APIInterface {
            return getClient().create(APIInterface::class.java)
        }

        fun getClient(): Retrofit {
            val interceptor = HttpLoggingInterceptor()
            interceptor.level = HttpLoggingInterceptor.Level.BODY

            // Declared non-null, so unlike the other builders no !! is needed below.
            val builder = TLSSocketFactory()
            val client: OkHttpClient = OkHttpClient.Builder()
                    .addInterceptor(interceptor)
                    .retryOnConnectionFailure(true)
                    .readTimeout(60, TimeUnit.SECONDS)
                    .connectTimeout(60, TimeUnit.SECONDS)
                    .sslSocketFactory(
                            builder,
                            builder.getTrustManager()
                    )
                    .build()




            // NotificationNetworkService targets this same host but builds its own client, with
            // 30-second timeouts and the RxJava adapter.
            val retrofit: Retrofit = Retrofit.Builder()
                    .baseUrl(NetworkConstants.baseUrl("https://rtf.school.example"))

                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build()
            return retrofit
        }
    }
}
