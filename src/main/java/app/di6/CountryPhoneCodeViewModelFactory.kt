/*
 * Creates a CountryPhoneCodeViewModel with no dependencies. The Koin scope and parameters go
 * unused, so every invocation returns a fresh, independent instance.
 */
package app.di6

import login.viewmodel.CountryPhoneCodeViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object CountryPhoneCodeViewModelFactory : Function2<Scope, ParametersHolder, CountryPhoneCodeViewModel> {
    override fun invoke(scope: Scope, params: ParametersHolder): CountryPhoneCodeViewModel {
        return CountryPhoneCodeViewModel()
    }
}
