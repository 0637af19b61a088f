/*
 * Creates the ProfileAvatarApi proxy from the scope's Retrofit and returns it typed as
 * ProfileAvatarApi rather than Any.
 */
package app.api.factory

import app.profile.api.ProfileAvatarApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import retrofit2.Retrofit

internal object ChangeProfileAvatarApiFactory: Function2<Scope, ParametersHolder, ProfileAvatarApi> {

	override fun invoke(scope: Scope, it: ParametersHolder): ProfileAvatarApi {

	    return scope.get<Retrofit>().create(ProfileAvatarApi::class.java)
	}
}
