package app.api.factory

import api.SettingsApi
import org.koin.core.scope.Scope
import retrofit2.Retrofit

internal object SettingsApiFactory: Function2<Scope, wr.a_2, Any> {

	/**
	 * Result is typed Any; callers must cast it to SettingsApi.
	 */
	override fun invoke(scope: Scope, it: wr.a_2): Any{
	    return scope.get<Retrofit>().create(SettingsApi::class.java)
	}
}
