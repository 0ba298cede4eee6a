/*
 * Builds one shared Retrofit ApiService that parses JSON with Gson and returns RxJava 2 types. It
 * is backed by an OkHttp client with 60-second timeouts that stamps a fixed User-Agent on each
 * request.
 */
package com.calvofen.by.wallpaper.module_api.net

import app.api.ApiService
import app.config.AppConfig
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

class Api {
    companion object {
        /**
         * Built once on first access and shared; the client and base URL are fixed from then on,
         * so later changes to AppConfig.getBaseUrl() have no effect.
         */
        val apiService: ApiService by lazy {
            Retrofit.Builder().client(createHttpClient())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .baseUrl(AppConfig.getBaseUrl()).build().create(ApiService::class.java)
        }

        /**
         * Creates a new client on each call; the lazy apiService calls it only once, so these
         * settings stay fixed for the service's lifetime.
         */
        fun createHttpClient(): OkHttpClient {
            return OkHttpClient.Builder().apply {
                connectTimeout(60000, TimeUnit.MILLISECONDS)
                readTimeout(60000, TimeUnit.MILLISECONDS)
                writeTimeout(60000, TimeUnit.MILLISECONDS)
                addInterceptor(UserAgentInterceptor("PixelArtGP/3.1.0"))
                retryOnConnectionFailure(true)
            }.build()
        }

        class UserAgentInterceptor(private val userAgent: String) : Interceptor {
            override fun intercept(chain: Interceptor.Chain): Response {
                // OkHttp's addHeader appends rather than replaces, so a request that already
                // carries a User-Agent ends up with two values.
                return chain.proceed(
                    chain.request().newBuilder().addHeader("User-Agent", userAgent).build()
                )
            }
        }
    }
}
