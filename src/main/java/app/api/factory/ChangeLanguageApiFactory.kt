package app.api.factory

import app.api.LanguageApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import retrofit2.Retrofit

internal object ChangeLanguageApiFactory: Function2<Scope, ParametersHolder, Any> {

	/**
	 * Result is typed Any; callers must cast it to LanguageApi.
	 */
	override fun invoke(scope: Scope, it: ParametersHolder): Any {
	    return scope.get<Retrofit>().create(LanguageApi::class.java)
	}
}
