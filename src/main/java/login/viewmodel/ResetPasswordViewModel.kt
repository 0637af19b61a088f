/*
 * Checks an e-mail locally and, if it passes, asks the repository to send a reset-password mail.
 * The form error, a sent flag and the final outcome are published as separate LiveEvent values.
 */
package login.viewmodel

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import result.Result

class ResetPasswordViewModel(
    private val context: android.content.Context,
    private val resetPasswordRepository: app.repository2.ResetPasswordRepository
) : androidx.lifecycle.ViewModel() {
    val emailSent = app.format.LiveEvent<Boolean?>()
    val errorMessage = app.format.LiveEvent<Int?>()
    val emailResult = app.format.LiveEvent<kotlin.Pair<String?, Boolean?>?>()

    fun sendEmailToResetPassword(email: String) {
        val emailPattern =
            "[a-zA-Z0-9._-]+@[a-zA-Z0-9]+[.][a-zA-Z0-9.]{2,}"
        val pattern: java.util.regex.Pattern = java.util.regex.Pattern.compile(emailPattern)
        val matcher: java.util.regex.Matcher = pattern.matcher(email)
        val emailFind = if (matcher.find(0)) matcher.group() else null
        if (emailFind == null || emailFind.isEmpty()) {
            errorMessage.setValue(com.proyecto.fitnessone.R.string.error_email)
        } else {
            errorMessage.setValue(null)
            // emailSent turns true as soon as the request starts, before any answer arrives. The
            // outcome comes later in emailResult as the trimmed address paired with true on
            // success or false on failure.
            emailSent.setValue(true)
            viewModelScope.launch {
                val response = withContext(Dispatchers.IO) {
                    resetPasswordRepository.resetPassword(
                        email.trim(),
                        context.getString(com.proyecto.fitnessone.R.string.idTgCustom)
                    )
                }
                when (response) {
                    is Result.Success -> {
                        emailResult.value = kotlin.Pair(email.trim(), true)
                    }

                    is Result.Failure -> {
                        emailResult.value = kotlin.Pair(email.trim(), false)
                    }
                }
            }
        }
    }
}
