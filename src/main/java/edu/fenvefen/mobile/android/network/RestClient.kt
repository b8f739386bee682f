/*
 * Builds Retrofit service proxies for several hosts. Each factory creates a new OkHttpClient with
 * 30-second connect, write and read timeouts and basic logging, then a Retrofit instance with an
 * RxJava2 call adapter, so service methods can return Rx types. The factories differ only in base
 * URL and body converter, and createService and createServiceRefreshToken are set up identically.
 * Nothing is cached, so every call allocates a fresh client and its own connection pool.
 */
package edu.fenvefen.mobile.android.network

import java.util.concurrent.TimeUnit

import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory

object RestClient {

    fun <S> createService(serviceClass: Class<S>): S {

        val logging = HttpLoggingInterceptor()
        // BASIC logs the request method and URL plus the response code, size and time, without
        // headers or bodies.
        logging.level = HttpLoggingInterceptor.Level.BASIC

        val httpClient = OkHttpClient.Builder()
            .connectTimeout(30, TimeUnit.SECONDS) // connect timeout
            .writeTimeout(30, TimeUnit.SECONDS) // write timeout
            .readTimeout(30, TimeUnit.SECONDS) // read timeout
            .addInterceptor(logging)
            .build()

        // Only the logging interceptor is attached, so any Authorization header has to come from
        // the service interface or the caller.
        val builder = Retrofit.Builder()
            .baseUrl(NetworkConstants.PINGSSO_REFRESH_TOKEN)
            .client(httpClient)
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        // Retrofit throws IllegalArgumentException if serviceClass is not an interface.
        return builder.build().create(serviceClass)
    }

    fun <S> createServiceAppUpdate(serviceClass: Class<S>): S {
        val logging = HttpLoggingInterceptor()
        logging.level = HttpLoggingInterceptor.Level.BASIC

        val httpClient = OkHttpClient.Builder()
            .connectTimeout(30, TimeUnit.SECONDS) // connect timeout
            .writeTimeout(30, TimeUnit.SECONDS) // write timeout
            .readTimeout(30, TimeUnit.SECONDS) // read timeout
            .addInterceptor(logging)
            .build()

        val builder = Retrofit.Builder()
            .baseUrl(NetworkConstants.baseUrl("https://m2.campus.example"))
            .client(httpClient)
            .addConverterFactory(ScalarsConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        return builder.build().create(serviceClass)
    }

    fun <S> createServiceCanvasRefreshToken(serviceClass: Class<S>): S {
        val logging = HttpLoggingInterceptor()
        logging.level = HttpLoggingInterceptor.Level.BASIC

        val httpClient = OkHttpClient.Builder()
            .connectTimeout(30, TimeUnit.SECONDS) // connect timeout
            .writeTimeout(30, TimeUnit.SECONDS) // write timeout
            .readTimeout(30, TimeUnit.SECONDS) // read timeout
            .addInterceptor(logging)
            .build()

        // This is the host of the token endpoint that TokenAuthenticator calls when OkHttp asks it
        // to authenticate.
        val builder = Retrofit.Builder()
            .baseUrl(NetworkConstants.baseUrl("https://courseroom.campus.example"))
            .client(httpClient)
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        return builder.build().create(serviceClass)
    }

    fun <S> createServiceRefreshToken(serviceClass: Class<S>): S {
        val logging = HttpLoggingInterceptor()
        logging.level = HttpLoggingInterceptor.Level.BASIC

        val httpClient = OkHttpClient.Builder()
            .connectTimeout(30, TimeUnit.SECONDS) // connect timeout
            .writeTimeout(30, TimeUnit.SECONDS) // write timeout
            .readTimeout(30, TimeUnit.SECONDS) // read timeout
            .addInterceptor(logging)
            .build()

        // It uses the same base URL and Gson setup as createService, so either method returns an
        // equivalent proxy.
        val builder = Retrofit.Builder()
            .baseUrl(NetworkConstants.PINGSSO_REFRESH_TOKEN)
            .client(httpClient)
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        return builder.build().create(serviceClass)
    }

    fun <S> createServiceTagAirship(serviceClass: Class<S>): S {
        val logging = HttpLoggingInterceptor()
        logging.level = HttpLoggingInterceptor.Level.BASIC

        val httpClient = OkHttpClient.Builder()
            .connectTimeout(30, TimeUnit.SECONDS) // connect timeout
            .writeTimeout(30, TimeUnit.SECONDS) // write timeout
            .readTimeout(30, TimeUnit.SECONDS) // read timeout
            .addInterceptor(logging)
            .build()
        // Targets the Airship API host; the headers from NetworkHandler are not added here.
        val builder = Retrofit.Builder()
            .baseUrl(NetworkConstants.baseUrl("https://go.urbanairship.com"))
            .client(httpClient)
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        return builder.build().create(serviceClass)
    }
}
