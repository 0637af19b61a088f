/*
 * Supplies Koin with a new OkHttp logging interceptor on each call.
 */
package app.api.factory

import okhttp3.logging.HttpLoggingInterceptor
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object LoggingInterceptorFactory: Function2<Scope, ParametersHolder, HttpLoggingInterceptor> {

	override fun invoke(scope: Scope, it: ParametersHolder): HttpLoggingInterceptor {
	    return HttpLoggingInterceptor().apply {
	        // BASIC logs only the request and response lines, not headers or bodies.
	        level = HttpLoggingInterceptor.Level.BASIC
	    }
	}
}
