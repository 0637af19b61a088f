/*
 * Koin factory that builds the app's Retrofit. It takes the base URL from a string resource and
 * uses the Koin-provided OkHttpClient, a coroutine call adapter and Gson conversion.
 * NetworkModules registers it as a single.
 */
package app.api.factory

import android.content.Context
import com.jakewharton.retrofit2.adapter.kotlin.coroutines.CoroutineCallAdapterFactory
import com.proyecto.fitnessone.R
import okhttp3.OkHttpClient
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object RetrofitProvider : Function2<Scope, ParametersHolder, Retrofit> {
    override fun invoke(scope: Scope, params: ParametersHolder): Retrofit {
        val context = scope.get<Context>()
        val okHttpClient = scope.get<OkHttpClient>()
        // baseUrl throws IllegalArgumentException if the resource value does not end in a slash.
        return Retrofit.Builder()
            .baseUrl(context.getString(R.string.url_base_members))
            .client(okHttpClient)
            .addCallAdapterFactory(CoroutineCallAdapterFactory())
            .addConverterFactory(GsonConverterFactory.create())
            .build()
    }
}
