package app.api.factory

import org.koin.core.scope.Scope
import profile.ChangeProfileAvatarApi
import retrofit2.Retrofit

internal object ChangeProfileAvatarApiFactory: Function2<Scope, wr.a_2, Any> {

	/**
	 * Needs a Retrofit bound in this scope, or the lookup fails before create runs.
	 */
	override fun invoke(scope: Scope, it: wr.a_2): Any {

	    return scope.get<Retrofit>().create(ChangeProfileAvatarApi::class.java)
	}
}
