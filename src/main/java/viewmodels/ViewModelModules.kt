package viewmodels

import login.viewmodel.SelectorCountryPhoneCodeViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/** View models of the sign-up steps that no other module holds. */
object ViewModelModules {

    val viewModelModule = module {
        viewModel { SelectorCountryPhoneCodeViewModel() }
    }
}
