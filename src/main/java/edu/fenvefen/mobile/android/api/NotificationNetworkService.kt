/*
 * Declares a paged notifications request and a factory that builds its client. getEvents returns
 * an RxJava Single, which does nothing until subscribed. The RxJava2 call adapter added in
 * getService makes that return type possible, and Gson turns the body into
 * GetAllNotificationListbean.
 */
package edu.fenvefen.mobile.android.api

import edu.fenvefen.mobile.android.network.NetworkConstants
import edu.fenvefen.mobile.android.repository.model.GetAllNotificationListbean
import io.reactivex.Single
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.Query
import java.util.concurrent.TimeUnit

interface NotificationNetworkService {
    /**
     * The caller's map supplies the headers on each call. startIndex and endIndex bound the
     * requested page.
     */
    @GET("/mobile-ext/notifications")
    fun getEvents(@HeaderMap headers: java.util.HashMap<String, Any>?,@Query("startIndex") page: Int,
                  @Query("endIndex") pageSize: Int): Single<GetAllNotificationListbean>

    companion object {
        // Builds a new client and service on every call, so callers should keep the result rather
        // than call this per request.
        fun getService(): NotificationNetworkService {
            val log = HttpLoggingInterceptor()
            // BODY level logs the full headers and bodies of every notification exchange.
            log.level = HttpLoggingInterceptor.Level.BODY

            // Connect, write and read each wait at most 30 seconds.
            val client: OkHttpClient = OkHttpClient.Builder()
                    .connectTimeout(30, TimeUnit.SECONDS)
                    .writeTimeout(30, TimeUnit.SECONDS)
                    .readTimeout(30, TimeUnit.SECONDS)
                    .addInterceptor(log)
                    .build()

            val retrofit = Retrofit.Builder()
                    .baseUrl(NetworkConstants.baseUrl("https://rtf.school.example"))
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .addConverterFactory(GsonConverterFactory.create())
                    .client(client)
                    .build()
            return retrofit.create(NotificationNetworkService::class.java)
        }
    }
}
