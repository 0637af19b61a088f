/*
 * Creates the DataDownloadSettingsApi proxy from the scope's Retrofit; callers receive Any and
 * must cast it.
 */
package app.api.factory

import app.api2.DataDownloadSettingsApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import retrofit2.Retrofit

internal object DataDownloadSettingsApiFactory: Function2<Scope, ParametersHolder, Any> {

	override fun invoke(scope: Scope, it: ParametersHolder): Any {
	    return scope.get<Retrofit>().create(DataDownloadSettingsApi::class.java)
	}
}
