/*
 * Loads the centers a new member can sign up to and checks an e-mail with the sign-up service.
 * Each repository call runs on the IO dispatcher, and the outcome is published on the main thread
 * through read-only LiveData views of the private holders. The centers load and the e-mail check
 * are independent, and the screen reacts to each result on its own.
 */
package login.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import result.Result

class RegisterViewModel(private val signUpRepository: app.signup.SignUpRepository) :
    androidx.lifecycle.ViewModel() {
    /**
     * Holds null both before the first load and after a failed load, so null alone does not tell
     * which happened.
     */
    private val _centersList = MutableLiveData<com.zalnerix.common.entities.api.register.centers.CentersToRegister?>()
    private val _emailValidationState = app.format.LiveEvent<login.viewmodel.LoginErrorType?>()
    val centersList: androidx.lifecycle.LiveData<com.zalnerix.common.entities.api.register.centers.CentersToRegister?> get() = _centersList
    val emailValidationState: androidx.lifecycle.LiveData<login.viewmodel.LoginErrorType?> get() = _emailValidationState
    fun getListCenters() {
        viewModelScope.launch {
            val result = withContext(Dispatchers.IO) {
                signUpRepository.getCenterToSignUp()
            }
            when (result) {
                is Result.Success -> {
                    _centersList.value = result.data
                }

                is Result.Failure -> {
                    _centersList.value = null
                }
            }
        }
    }

    /**
     * A success yields EMAIL_VALIDATE. A failure yields EMAIL_IN_USED only for ErrorData with code
     * 5303, and SERVER_ERROR for any other code or for failure data that is not ErrorData,
     * including null.
     */
    fun validateEmail(email: String, password: String) {
        viewModelScope.launch {
            val result = withContext(Dispatchers.IO) {
                signUpRepository.existsEmail(email, password)
            }
            when (result) {
                is Result.Success -> {
                    _emailValidationState.value = login.viewmodel.LoginErrorType.EMAIL_VALIDATE
                }

                is Result.Failure -> {
                    val errorData = result.data as? com.zalnerix.common.entities.api.ErrorData
                    if (errorData != null) {
                        // 5303: the e-mail is already registered
                        if (errorData.code == 5303) {
                            _emailValidationState.value = login.viewmodel.LoginErrorType.EMAIL_IN_USED
                        } else {
                            _emailValidationState.value = login.viewmodel.LoginErrorType.SERVER_ERROR
                        }
                    }else{
                        _emailValidationState.value = login.viewmodel.LoginErrorType.SERVER_ERROR
                    }
                }
            }
        }
    }
}
