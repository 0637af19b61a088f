package viewmodels

import app.bascule.ManualRegisterWeightViewModel
import login.viewmodel.SelectorCountryPhoneCodeViewModel
import login.viewmodel.SignUpSelectorCenterViewModel
import login.viewmodel.SignUpTermsConditionsViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/** View models of the sign-up steps and the manual weight register that no other module holds. */
object ViewModelModules {

    val viewModelModule = module {
        viewModel { SelectorCountryPhoneCodeViewModel() }
        viewModel { SignUpSelectorCenterViewModel() }
        viewModel { SignUpTermsConditionsViewModel(get(), get(), get(), get()) }
        viewModel { ManualRegisterWeightViewModel(get(), get()) }
    }
}
