/*
 * Builds one shared Retrofit on an OkHttp client that RetrofitUrlManager wraps, with 10-second
 * timeouts, a cookie jar and AuthInterceptor. initRetrofit must run before the one-argument
 * getService, which otherwise throws. The two-argument getService builds a separate Retrofit for
 * the given base URL on every call.
 */
package com.valdato.libcommon.net

import me.jessyan.retrofiturlmanager.RetrofitUrlManager
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import cookie.CookieJarImpl2
import kotlin.UninitializedPropertyAccessException

object RetrofitManager {
    private var retrofit: Retrofit? = null

    val instance: RetrofitManager get() = this

    /**
     * Every client built from this builder shares the same cookie jar and AuthInterceptor
     * instances, including those made in the two-argument getService.
     */
    private val clientBuilder = OkHttpClient.Builder()
        .callTimeout(10, java.util.concurrent.TimeUnit.SECONDS)
        .connectTimeout(10, java.util.concurrent.TimeUnit.SECONDS)
        .readTimeout(10, java.util.concurrent.TimeUnit.SECONDS)
        .writeTimeout(10, java.util.concurrent.TimeUnit.SECONDS)
        .retryOnConnectionFailure(true)
        .followRedirects(true)
        .cookieJar(CookieJarImpl2())
        .addInterceptor(AuthInterceptor())

    private val client =
        RetrofitUrlManager.getInstance().with(clientBuilder).build()

    fun <T> getService(serviceClass: Class<T>): T {
        return retrofit?.create(serviceClass)
            ?: throw UninitializedPropertyAccessException("Retrofit必须初始化")
    }

    fun initRetrofit(): RetrofitManager {
        retrofit = Retrofit.Builder()
            .baseUrl("https://api.example")
            .client(client)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
        return this
    }

    fun <T> getService(serviceClass: Class<T>, baseUrl: String): T {
        return Retrofit.Builder()
            .client(clientBuilder.build())
            .addConverterFactory(GsonConverterFactory.create())
            .baseUrl(baseUrl)
            .build()
            .create(serviceClass)
    }
}
