/*
 * Backs the center picker shown after sign-in. It lists the member's saved centers with a name
 * filter, keeps the center the user taps, then loads the member settings and chooses where to
 * navigate next. Settings are fetched on the IO dispatcher, stored through the settings repository
 * and read back to pick a destination or an error text. Navigation targets and error texts are
 * LiveEvent values, and errors can be logged with the selected center's id and name.
 */
package login.viewmodel

import androidx.lifecycle.viewModelScope
import com.proyecto.fitnessone.R
import com.zalnerix.common.entities.api.ErrorData
import com.zalnerix.common.entities.api.SettingsData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import result.Result

class SelectorCenterViewModel(private val context: android.content.Context, val centersRepository: app.repository2.CentersRepository, private val settingsRepository: app.repository2.SettingsRepository) : androidx.lifecycle.ViewModel() {
    private var mSelectedCenter: com.zalnerix.common.entities.api.CentersData? = null
    /**
     * Unfiltered source for filterListCenters; only getCenters sets it, and it is never exposed.
     */
    private val allCenters = app.format.LiveEvent<java.util.ArrayList<com.zalnerix.common.entities.api.CentersData?>?>()
    val filteredCenters = app.format.LiveEvent<java.util.ArrayList<com.zalnerix.common.entities.api.CentersData?>?>()
    internal val navigationTarget = app.format.LiveEvent<app.navigation.NavigationDestination?>()
    val errorMessage = app.format.LiveEvent<String?>()

    /** The center picked in the list, saved by the access button before the settings are loaded. */
    val selectedCenter: com.zalnerix.common.entities.api.CentersData?
        get() = mSelectedCenter

    fun onCenterSelected(center: com.zalnerix.common.entities.api.CentersData?) {
        mSelectedCenter = center
    }

    /** The member's centers, as the sign-in stored them. */
    fun getCenters() {
        // Both events start with the same list instance. Filtering builds a new list each time, so
        // allCenters keeps the full set.
        val centers = ArrayList<com.zalnerix.common.entities.api.CentersData?>(centersRepository.getSavedCenters())
        allCenters.value = centers
        filteredCenters.value = centers
    }

    /** Shows the centers whose name holds the text (all of them for an empty text). */
    fun filterListCenters(text: String) {
        // Does nothing until getCenters has run. Null entries and centers with a null name never
        // match, so even an empty text leaves them out.
        val centers = allCenters.value ?: return
        filteredCenters.value = ArrayList(centers.filter { it?.name?.contains(text, ignoreCase = true) == true })
    }

    fun getUserSettings() {
        viewModelScope.launch {
            val resultSettings = withContext(Dispatchers.IO) {
                settingsRepository.getSettings()
            }
            when (resultSettings) {
                is Result.Success -> {
                    // Settings are saved before the checks below read the member data. The checks
                    // run in order: a temporary password comes before unaccepted terms, which
                    // comes before onboarding. INDUCTION needs onboarding to be active and not yet
                    // answered.
                    settingsRepository.saveSettings(resultSettings.data as SettingsData)
                    if (settingsRepository.loadMemberPermission().isTemporalPassword) {
                        navigationTarget.value = app.navigation.NavigationDestination.CHANGE_PASSWORD
                    } else if (!settingsRepository.loadMemberPreferences().terms.isAcceptedLOPD) {
                        navigationTarget.value = app.navigation.NavigationDestination.TERMS_CONDITION
                    } else if (!settingsRepository.loadMemberPermission().isAnsweredOnBoarding && settingsRepository.loadMemberPermission().isActiveOnBoarding) {
                        navigationTarget.value = app.navigation.NavigationDestination.INDUCTION
                    } else {
                        navigationTarget.value = app.navigation.NavigationDestination.HOME
                    }
                }

                is Result.Failure -> {
                    try {
                        // A null or non-ErrorData payload makes this cast throw, and the catch
                        // turns that into the generic error message.
                        val errorCache = resultSettings.data as ErrorData
                        // 5317: the e-mail has not been verified yet
                        if (errorCache.code == 5317) {
                            navigationTarget.value = app.navigation.NavigationDestination.VERIFY_EMAIL
                        } else {
                            errorMessage.value = context.getString(R.string.txt_generic_error_message)
                        }
                    } catch (e: java.lang.Exception) {
                        errorMessage.value = context.getString(R.string.txt_generic_error_message)
                    }
                }
            }
        }
    }

    /**
     * Attaches the idTgCustom string and the selected center's id and name to the logged error.
     * The id and name are read from the centers repository at call time.
     */
    fun reportError(error: Exception?) {
        val params = mapOf(
            "idTgCustom" to context.getString(R.string.idTgCustom),
            "idCenter" to centersRepository.getSelectedCenterId(),
            "centerName" to centersRepository.getSelectedCenterName()
        )
        app.reporting.ErrorReporter.log(error, params)
    }
}
