package app.api.factory

import app.api2.SettingApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import retrofit2.Retrofit

internal object SettingsApiFactory: Function2<Scope, ParametersHolder, Any> {

	/**
	 * Result is typed Any; callers must cast it to SettingApi.
	 */
	override fun invoke(scope: Scope, it: ParametersHolder): Any{
	    return scope.get<Retrofit>().create(SettingApi::class.java)
	}
}
