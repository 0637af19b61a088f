/*
 * Picks the screen shown after launch by signing in with stored credentials and then loading
 * member settings. autoLogin calls the login repository on the IO dispatcher and writes the first
 * center's user id, token and language to login preferences. It then either stores the center list
 * and asks the user to choose a center, or saves the single center and calls getSettings.
 * getSettings saves the fetched settings and picks the next screen from them. Both methods report
 * their outcome only by posting to stepEvent or messageEvent.
 */
package launch.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.format.LiveEvent
import app.onboarding.LoginScreen
import app.repository2.CentersRepository
import app.repository2.LoginRepository
import app.repository2.LogoutRepository
import app.repository2.SettingsRepository
import com.google.gson.Gson
import com.zalnerix.common.entities.api.CentersData
import com.zalnerix.common.entities.api.CentersDataAutoLogin
import com.zalnerix.common.entities.api.ErrorData
import com.zalnerix.common.entities.api.SettingsData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import result.Result

class LaunchViewModel internal constructor(
        val loginRepository: LoginRepository,
        val centersRepository: CentersRepository,
        private val settingsRepository: SettingsRepository,
        private val logoutRepository: LogoutRepository
) : ViewModel() {

    /**
     * Observers get the next screen here, while messageEvent carries error text to show without
     * navigating.
     */
    val stepEvent = LiveEvent<LoginScreen>()
    val messageEvent = LiveEvent<String>()

    /**
     * If the result is neither Success nor Failure, no event is posted.
     */
    fun autoLogin(email: String, password: String) {
        viewModelScope.launch {
            val result = withContext(Dispatchers.IO) {
                loginRepository.autoLoginApp(
                        email, password
                )
            }
            if (result is Result.Success) {
                try {
                    // Session values always come from the first center, even when several are
                    // returned; an empty list throws IndexOutOfBoundsException here, before any
                    // preference is written.
                    val center = ((result.data).listCenters[0] as CentersDataAutoLogin)
                    loginRepository.loginPreferences.setSocioId(center.userId)
                    loginRepository.loginPreferences.setAccessToken(center.accessToken)
                    loginRepository.loginPreferences.setLanguage(center.codeLanguage)

                    // With two or more centers, every entry is converted to CentersData and stored
                    // for the selection screen, and settings are not loaded yet. With exactly one,
                    // that center is saved directly and settings load at once.
                    if (result.data.listCenters.size > 1) {
                        val centersList: ArrayList<CentersData> = ArrayList()
                        for (data in result.data.listCenters) {
                            data as CentersDataAutoLogin
                            centersList.add(
                                    CentersData(
                                            data.idCenter,
                                            data.nameCenter,
                                            data.addressCenter,
                                            data.publicToken
                                    )
                            )
                        }
                        // Stored as a JSON array string, so three centers give a three-element
                        // array.
                        loginRepository.loginPreferences.setCenters(Gson().toJson(centersList))
                        stepEvent.postValue(LoginScreen.SELECT_CENTER)
                    } else {
                        (result.data.listCenters[0] as CentersDataAutoLogin).let {centerData->
                            centersRepository.saveCenter(
                                data = CentersData(
                                    id =  centerData.idCenter,
                                    name = centerData.nameCenter,
                                    address = centerData.addressCenter,
                                    publicToken = centerData.publicToken
                                )
                            )
                        }
                        // Starts its own coroutine, so this one ends without posting, and the next
                        // screen comes from getSettings.
                        getSettings()
                    }
                } catch (e: IndexOutOfBoundsException){
                    // Sin centros se vuelve a la pantalla de login
                    stepEvent.postValue(LoginScreen.LOGIN)
                }
            } else if (result is Result.Failure) {
                stepEvent.postValue(LoginScreen.LOGIN)
            }
        }
    }

    fun getSettings() {
        viewModelScope.launch {
            val result = withContext(Dispatchers.IO) {
                // Runs on the IO dispatcher; the result is handled back in the viewModelScope
                // coroutine.
                settingsRepository. getSettings()
            }
            if (result is Result.Success) {
                settingsRepository.saveSettings(result.data as SettingsData)
                // Branch order sets priority: a temporary password wins over unaccepted terms,
                // which win over pending onboarding. For example, a member with both a temporary
                // password and unaccepted terms goes to PASSWORD.
                when {
                    settingsRepository.loadMemberPermission().isTemporalPassword -> stepEvent.postValue(
                            LoginScreen.PASSWORD
                    )
                    !settingsRepository.loadMemberPreferences().terms.isAcceptedLOPD -> stepEvent.postValue(
                            LoginScreen.TERMS_CONDITIONS
                    )
                    // Onboarding is chosen only when it is both active and not yet answered.
                    !settingsRepository.loadMemberPermission().isAnsweredOnBoarding &&
                            settingsRepository.loadMemberPermission().isActiveOnBoarding -> stepEvent.postValue(
                            LoginScreen.INDUCTION
                    )
                    else -> stepEvent.postValue(LoginScreen.HOME)
                }
            } else if (result is Result.Failure) {
                // If the failure payload is not ErrorData, the cast throws and the catch falls
                // back to LOGIN.
                try {
                    val error = result.data as ErrorData
                    when (error.code) {
                        // These codes post no step event; only the server message is shown.
                        10, 1125 -> messageEvent.postValue(error.message)
                        5317 -> stepEvent.postValue(LoginScreen.VERIFY_EMAIl)
                        else -> stepEvent.postValue(LoginScreen.LOGIN)
                    }
                } catch (e: Exception) {
                    stepEvent.postValue(LoginScreen.LOGIN)
                }
            }
        }
    }
}
