/*
 * Holds the induction assistant's state: the loaded form, the LiveEvent and LiveData outputs the
 * screen observes, and a lazily built receiver that revalidates the form. Each public action
 * launches a helper coroutine in viewModelScope. That coroutine does its repository work on the IO
 * dispatcher and writes results back into these fields, and all such work is cancelled when the
 * view model is cleared.
 */
package app.questionnaires.viewmodel

import android.content.BroadcastReceiver
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import app.format.LiveEvent
import app.induction.BraveVanRepository
import app.preferences.BraveVanPreferences
import app.questionnaire.repository.InductionQuestionnaireRepository
import com.zalnerix.common.entities.api.onboarding.OnBoardingTaskList
import com.zalnerix.common.entities.uimodel.questionnaires.FormMapper
import settings.CheckPropertyPermissionRepository

class BraveVanViewModel(
    internal val braveVanPreferences: BraveVanPreferences,
    internal val checkPropertyPermissionRepository: CheckPropertyPermissionRepository,
    internal val inductionQuestionnaireRepository: InductionQuestionnaireRepository,
    internal val braveVanRepository: BraveVanRepository
) : ViewModel() {

    /**
     * Set only by a successful fetch; reading it before then, as the form check receiver and the
     * send coroutine do, throws UninitializedPropertyAccessException.
     */
    lateinit var form: FormMapper.CompleteForm

    val formResult: LiveEvent<FormMapper.CompleteForm> = LiveEvent()
    val formValidity: MutableLiveData<Boolean> = MutableLiveData()
    val sendResult: LiveEvent<Boolean> = LiveEvent()
    val assistantActions: LiveEvent<OnBoardingTaskList> = LiveEvent()

    /**
     * Lazy, so the receiver is built once on first access and the same instance can be both
     * registered and unregistered.
     */
    val formCheckReceiver: Lazy<BroadcastReceiver> = lazy { AssistantFormCheckReceiver(this) }

    /**
     * Loads the induction survey into [formResult].
     */
    fun fetchInductionForm() {
        viewModelScope.launch { FetchInductionFormCoroutine(this@BraveVanViewModel).run() }
    }

    /**
     * Sends the answered survey; [sendResult] tells whether it was saved.
     */
    fun sendInductionFormCoroutine() {
        viewModelScope.launch { SendInductionFormCoroutine(this@BraveVanViewModel).run() }
    }

    /**
     * Stores whether the induction assistant is complete.
     */
    fun markAsCompleteAssistant(complete: Boolean) {
        braveVanPreferences.preferences.edit().putBoolean(braveVanPreferences.completeAssistantKey, complete).apply()
    }
}
