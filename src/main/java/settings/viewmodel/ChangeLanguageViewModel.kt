/*
 * Backs the language screen. Load and save run as actions in viewModelScope that read and write
 * this class's fields, while row taps change the selection in place. The list action fills
 * languages and selectedCode, and the save action reads them, so saving before loading sends a
 * null selection and no list.
 */
package settings.viewmodel

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.format.LiveEvent
import app.language.LanguageSelectionListener
import app.repository2.ChangeLanguageRepository
import app.repository2.SettingsRepository
import com.zalnerix.common.entities.api.LanguageDataSettings
import kotlinx.coroutines.launch

class ChangeLanguageViewModel(
    val context: Context,
    val changeLanguageRepository: ChangeLanguageRepository,
    val settingsRepository: SettingsRepository
) : ViewModel(), LanguageSelectionListener {

    val languagesState: LiveEvent<ArrayList<LanguageDataSettings>> = LiveEvent()
    val errorMessage: LiveEvent<String> = LiveEvent()
    val hasChanges: LiveEvent<Boolean> = LiveEvent()
    val saveSuccess: LiveEvent<Boolean> = LiveEvent()

    /**
     * The list posted to languagesState is this same object, and the selected flags are changed on
     * it in place.
     */
    var languages: ArrayList<LanguageDataSettings>? = null
    var selectedCode: String? = null

    fun loadLanguages() {
        viewModelScope.launch { LanguageListAction(this@ChangeLanguageViewModel)() }
    }

    fun saveLanguage() {
        viewModelScope.launch { SaveLanguageAction(this@ChangeLanguageViewModel)() }
    }

    /**
     * A tap on a language row: the same as [onLanguageSelected].
     */
    fun toggleLanguageSelection(code: String) = onLanguageSelected(code)

    override fun onLanguageSelected(code: String) {
        // selectedCode changes even when no list is loaded; in that case no flag is set and
        // hasChanges is not posted.
        selectedCode = code
        languages?.let { list ->
            for (i in list.indices) {
                list[i].selected = list[i].codeLanguage == code
            }
            // Compares against the stored current language, not the previous tap: with current
            // "es", tapping "en" posts true and tapping "es" again posts false.
            hasChanges.value = changeLanguageRepository.getCurrentLanguage() != selectedCode
        }
    }
}
