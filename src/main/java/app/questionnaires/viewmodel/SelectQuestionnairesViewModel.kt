/*
 * Exposes the login and questionnaire repositories that RequestListCoroutine reads, and the
 * questionnairesState it fills. requestList launches that coroutine in viewModelScope, so a
 * pending load is cancelled when the view model is cleared.
 */
package app.questionnaires.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import app.format.LiveEvent
import app.questionnaire.repository.QuestionnaireRepository
import app.repository2.LoginRepository
import com.zalnerix.common.entities.api.questionnaire.StateQuestionnaire

class SelectQuestionnairesViewModel(
    val loginRepository: LoginRepository,
    val questionnaireRepository: QuestionnaireRepository
) : ViewModel() {

    val questionnairesState = LiveEvent<StateQuestionnaire>()

    /**
     * Loads the questionnaire list into questionnairesState.
     */
    fun requestList() {
        viewModelScope.launch { RequestListCoroutine(this@SelectQuestionnairesViewModel)() }
    }

}
