/*
 * Builds the service for the version-check calls: an OkHttp client with body logging, retries and
 * 60-second timeouts, wrapped by Retrofit with a scalars converter.
 */
package edu.fenvefen.mobile.android.api

import edu.fenvefen.mobile.android.network.NetworkConstants
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.scalars.ScalarsConverterFactory
import java.util.concurrent.TimeUnit

class RetrofitClientAppUpdate {

    companion object {
        fun getAPIService(): APIInterfaceAppverionUpdate {
            // Creates a new Retrofit instance and client on every call.
            return getClient().create(APIInterfaceAppverionUpdate::class.java)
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

            // ScalarsConverterFactory lets APIInterfaceAppverionUpdate return the response as a
            // plain String. Without it, those String return types would have no converter.
            return Retrofit.Builder()
                     .baseUrl(NetworkConstants.baseUrl("https://m2.school.example"))
                    .client(client)
                    .addConverterFactory(ScalarsConverterFactory.create()).build()

        }
    }
}
