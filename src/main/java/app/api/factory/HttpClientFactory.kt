/*
 * Builds the OkHttpClient from the scope's header interceptor, logging interceptor and Context,
 * adding a 5 MiB disk cache in the app cache directory and a cache-control interceptor, with
 * 20-second connect, read and write timeouts.
 */
package app.api.factory

import android.content.Context
import java.util.concurrent.TimeUnit
import network.HeaderInterceptor
import okhttp3.Cache
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Interceptors run in the order added, so the logger sees headers already added; each scope.get
 * throws before building if its dependency is missing.
 */
val HttpClientFactory = { scope: Scope, parametersHolder: ParametersHolder ->
    val headerInterceptor : HeaderInterceptor = scope.get(HeaderInterceptor::class, null, null)
    val logging : HttpLoggingInterceptor = scope.get(HttpLoggingInterceptor::class, null, null)
    val context : Context = scope.get(Context::class, null, null)
    val cacheSize = 5 * 1024 * 1024.toLong() // 5 MiB
    val myCache = Cache(context.cacheDir, cacheSize)
    OkHttpClient().newBuilder()
        .addInterceptor(headerInterceptor)
        .addInterceptor(logging)
        .cache(myCache)
        .addInterceptor(CacheControlInterceptor(context))
        .connectTimeout(20L, TimeUnit.SECONDS)
        .readTimeout(20L, TimeUnit.SECONDS)
        .writeTimeout(20L, TimeUnit.SECONDS)
        .build()
}
