/*
 * Registers a user for a chosen center and, on success, stores the returned session and makes that
 * center the selected one; signUpResult always receives whether registration succeeded.
 */
package login.viewmodel

import com.google.gson.Gson
import com.zalnerix.common.entities.api.register.RegisterData
import com.zalnerix.common.entities.api.register.centers.CenterRegisterInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import result.Result

class SignUpData(
    private val viewModel: SignUpTermsConditionsViewModel,
    private val center: CenterRegisterInfo,
    private val data: RegisterData
) {
    suspend operator fun invoke() {
        // Preferences are cleared before the request, so a failed sign-up still leaves them
        // cleared.
        viewModel.logoutRepositoryImpl.clearAllPreferences()
        val result = withContext(Dispatchers.IO) {
            viewModel.signUpRepository.signUp(data, center.publicToken)
        }
        val signUpSuccessful = result is Result.Success
        if (signUpSuccessful) {
            val registerResponse = (result as Result.Success).data
            viewModel.loginRepository.loginPreferences.apply {
                setSocioId(registerResponse.idUser)
                setAccessToken(registerResponse.token)
                setLanguage(registerResponse.codeLanguage)
                // The centers are stored as a Gson JSON string.
                setCenters(Gson().toJson(registerResponse.signUpCenters))
            }
            viewModel.centersRepository.selectedCenterPreferences.apply {
                // For example, a center id of 42 is stored as "42".
                setCenterId(center.id.toString())
                setCenterName(center.name)
            }
        }
        viewModel.signUpResult.value = signUpSuccessful
    }
}
