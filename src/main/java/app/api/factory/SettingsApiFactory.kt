package app.api.factory

import api.SettingsApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import retrofit2.Retrofit

internal object SettingsApiFactory: Function2<Scope, ParametersHolder, Any> {

	/**
	 * Result is typed Any; callers must cast it to SettingsApi.
	 */
	override fun invoke(scope: Scope, it: ParametersHolder): Any{
	    return scope.get<Retrofit>().create(SettingsApi::class.java)
	}
}
