/*
 * Fetches the language list on an IO thread and stores it with the current language code in the
 * view model. It marks the matching row selected before posting the list, and a failure posts a
 * generic error text instead.
 */
package settings.viewmodel

import com.proyecto.fitnessone.R
import com.zalnerix.common.entities.api.LanguageDataSettings
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import result.Result

class LanguageListAction(
    private val viewModel: ChangeLanguageViewModel
) {
    suspend operator fun invoke() {
        val result = withContext(Dispatchers.IO) {
            viewModel.changeLanguageRepository.getLanguages()
        }
        if (result is Result.Success) {
            @Suppress("UNCHECKED_CAST")
            viewModel.languages = result.data as ArrayList<LanguageDataSettings>?
            viewModel.selectedCode = viewModel.changeLanguageRepository.getCurrentLanguage()
            viewModel.languages?.let { list ->
                for (i in list.indices) {
                    // If the current code matches no row, every row ends up unselected.
                    list[i].selected = viewModel.selectedCode == list[i].codeLanguage
                }
                viewModel.languagesState.value = list
            }
        } else if (result is Result.Failure) {
            viewModel.errorMessage.value = viewModel.context.getString(R.string.txt_generic_error_message)
        }
    }
}
