/*
 * Creates the PersonalDataApi proxy from the Retrofit in the scope and hands it back as Any.
 */
package app.api.factory

import app.api2.PersonalDataApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import retrofit2.Retrofit

internal object PersonalDataApiFactory: Function2<Scope, ParametersHolder, Any> {

	override fun invoke(scope: Scope, it: ParametersHolder): Any{
	    return scope.get<Retrofit>().create(PersonalDataApi::class.java)
	}
}
