package app.api.factory

import account.ChangeLanguageApi
import org.koin.core.scope.Scope
import retrofit2.Retrofit

internal object ChangeLanguageApiFactory: Function2<Scope, wr.a_2, Any> {

	/**
	 * Result is typed Any; callers must cast it to ChangeLanguageApi.
	 */
	override fun invoke(scope: Scope, it: wr.a_2): Any {
	    return scope.get<Retrofit>().create(ChangeLanguageApi::class.java)
	}
}
