package app.api.factory

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import profile.ChangeProfileAvatarApi
import retrofit2.Retrofit

internal object ChangeProfileAvatarApiFactory: Function2<Scope, ParametersHolder, Any> {

	/**
	 * Needs a Retrofit bound in this scope, or the lookup fails before create runs.
	 */
	override fun invoke(scope: Scope, it: ParametersHolder): Any {

	    return scope.get<Retrofit>().create(ChangeProfileAvatarApi::class.java)
	}
}
