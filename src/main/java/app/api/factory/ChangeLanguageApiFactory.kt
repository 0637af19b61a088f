package app.api.factory

import account.ChangeLanguageApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import retrofit2.Retrofit

internal object ChangeLanguageApiFactory: Function2<Scope, ParametersHolder, Any> {

	/**
	 * Result is typed Any; callers must cast it to ChangeLanguageApi.
	 */
	override fun invoke(scope: Scope, it: ParametersHolder): Any {
	    return scope.get<Retrofit>().create(ChangeLanguageApi::class.java)
	}
}
