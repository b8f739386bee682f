package edu.fenvefen.mobile.android.api

import edu.fenvefen.mobile.android.network.NetworkConstants
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory
import java.util.concurrent.TimeUnit

/**
 * Client of the Ping SSO (PingFederate) sign-on server. The credentials body of authUserCode is
 * JSON text built by the caller, so strings go out as they are (scalars converter first) and the
 * answers are read with Gson.
 */
class RetrofitClientPing {
    companion object {

        fun getAPIService(): APIInterfacePing {

            val interceptor = HttpLoggingInterceptor()
            interceptor.level = HttpLoggingInterceptor.Level.BASIC

            val builder1: TLSSocketFactory? = TLSSocketFactory()

            val client: OkHttpClient = OkHttpClient.Builder()
                    .addInterceptor(interceptor)
                    .retryOnConnectionFailure(true)
                    .readTimeout(60, TimeUnit.SECONDS)
                    .connectTimeout(60, TimeUnit.SECONDS)
                    .sslSocketFactory(
                            builder1!!,
                            builder1.getTrustManager()
                    )
                    .build()


            val retrofit: Retrofit = Retrofit.Builder()
                    .baseUrl(NetworkConstants.baseUrl("https://signon.school.example/"))
                    .client(client)
                    .addConverterFactory(ScalarsConverterFactory.create())
                    .addConverterFactory(GsonConverterFactory.create())
                    .build()

            return retrofit.create(APIInterfacePing::class.java)
        }
    }
}
