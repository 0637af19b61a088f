/*
 * Creates a PostResponseService proxy from the scope's Retrofit; the parameters holder is ignored
 * and Any returned.
 */
package app.api.factory

import api.booking.PostResponseService
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import retrofit2.Retrofit

internal object ValidateAccessApiFactory: Function2<Scope, ParametersHolder, Any> {

	override fun invoke(scope: Scope, it: ParametersHolder): Any{
	    return scope.get<Retrofit>().create(PostResponseService::class.java)
	}
}
