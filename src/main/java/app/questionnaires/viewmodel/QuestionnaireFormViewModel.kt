package app.questionnaires.viewmodel

import androidx.lifecycle.ViewModel
import app.format.LiveEvent
import app.questionnaire.repository.QuestionnaireRepository
import com.zalnerix.common.entities.uimodel.questionnaires.FormMapper

internal class QuestionnaireFormViewModel(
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
    val formCheckReceiver by lazy { QuestionnaireFormCheckReceiver(this) }
}
