package app.api.factory

import onboarding.api.OnboardingApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import retrofit2.Retrofit

/**
 * Builds the OnboardingApi client from the Retrofit instance resolved in this scope.
 */
val BraveVanApiFactory = { scope: Scope, parametersHolder: ParametersHolder ->
    val retrofit : Retrofit=scope.get(Retrofit::class, null, null)
    retrofit.create(OnboardingApi::class.java)
}
