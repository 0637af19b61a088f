package app.questionnaires.viewmodel

import android.content.BroadcastReceiver
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import app.format.LiveEvent
import app.questionnaire.repository.QuestionnaireRepository
import com.zalnerix.common.entities.uimodel.questionnaires.FormMapper

class QuestionnaireFormViewModel(
    val questionnaireRepository: QuestionnaireRepository
) : ViewModel() {

    lateinit var form: FormMapper.CompleteForm
    /**
     * Starts at zero; nothing here bounds it against the number of pages in form.
     */
    var currentPage: Int = 0

    val formResult: LiveEvent<FormMapper.CompleteForm> = LiveEvent()
    val formValidity: LiveEvent<Boolean> = LiveEvent()
    val submitResult: LiveEvent<Boolean> = LiveEvent()

    /**
     * Lazy so registering and unregistering use the same receiver instance.
     */
    val formCheckReceiver: Lazy<BroadcastReceiver> = lazy { QuestionnaireFormCheckReceiver(this) }

    /**
     * The questionnaire last requested, the one sendForm saves.
     */
    var questionnaireId: Int = 0

    /**
     * The loaded form, under the names the page callback and the validity observer read.
     */
    val formLiveData: LiveData<FormMapper.CompleteForm> get() = formResult
    val completeForm: LiveData<FormMapper.CompleteForm> get() = formResult

    /**
     * Whether every required question is answered; the save button follows it.
     */
    val saveEnabled: LiveData<Boolean> get() = formValidity

    /**
     * Loads the questionnaire (with its answers when completed) into formResult.
     */
    fun requestQuestionnaire(questionnaireId: Int, completed: Boolean) {
        this.questionnaireId = questionnaireId
        viewModelScope.launch { RequestQuestionnaireCoroutine(completed, this@QuestionnaireFormViewModel, questionnaireId)() }
    }

    /**
     * Saves (or updates, when completed) the answers; the result goes to submitResult.
     */
    @JvmOverloads
    fun sendForm(questionnaireId: Int = this.questionnaireId) {
        viewModelScope.launch { SaveFormCoroutine(this@QuestionnaireFormViewModel, questionnaireId)() }
    }
}
