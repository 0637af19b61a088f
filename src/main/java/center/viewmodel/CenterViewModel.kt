/*
 * Backs a center screen by holding its repositories and the LiveData and one-shot events the UI
 * observes. Each public action launches a coroutine in viewModelScope that runs a separate
 * top-level function, and those functions write their results back into this object's fields.
 * centerLoadedEvent is gated on two flags, so that event fires only after both the request and the
 * data are marked done.
 */
package center.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.accountselector.AccountSelectorRepository
import app.format.LiveEvent
import app.repository2.CentersRepository
import app.repository2.ContactDetailsCenterRepositoryImpl as ContactDetailsCenterRepository
import app.repository2.ExternalAppRepository
import app.repository2.LoginRepository
import app.repository2.OptionsMenuRepository
import app.repository2.SettingsRepository
import app.repository2.VirtualRepositoryImpl as VirtualRepository
import com.zalnerix.common.entities.api.CenterContactData
import com.zalnerix.common.entities.api.ExternalApp
import com.zalnerix.common.entities.api.OptionsMenu
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.launch

internal class CenterViewModel(

    val settings: SettingsRepository,

    val loginRepository: LoginRepository,

    val centerSelectedRepository: CentersRepository,

    val optionsMenuRepositoryImpl: OptionsMenuRepository,

    val contactDetailsRepository: ContactDetailsCenterRepository,
    val externalAppsRepository: ExternalAppRepository,
    val virtualRepository: VirtualRepository,
    val accountSelectorRepository: AccountSelectorRepository,

    ) : ViewModel() {

    /**
     * Written by requestCenterOptions as the negation of DalvoTixEmptyFunction's result.
     */
    var optionsLoaded: Boolean = false

    val optionsMenuLiveData: MutableLiveData<OptionsMenu?> = MutableLiveData<OptionsMenu?>()
    val centerContactsLiveData: MutableLiveData<ArrayList<CenterContactData>?> = MutableLiveData<ArrayList<CenterContactData>?>()

    val centerLoadedEvent: LiveEvent<Boolean> = LiveEvent()
    val externalAppLiveData: LiveEvent<ExternalApp?> = LiveEvent()
    val messageEvent: LiveEvent<String> = LiveEvent()

    /**
     * Set from the loading functions and read together by notifyIfReady.
     */
    private var requestFinished: AtomicBoolean = AtomicBoolean(false)
    fun setRequestFinished(value: Boolean) {
        requestFinished.set(value)
    }
    private var dataReady: AtomicBoolean = AtomicBoolean(false)
    fun setDataReady(value: Boolean) {
        dataReady.set(value)
    }

    /**
     * Must be called again after the second flag flips. For example, requestFinished true and
     * dataReady false emits nothing, but once dataReady becomes true a later call emits. Neither
     * flag is reset here, so every further call keeps emitting true.
     */
    fun notifyIfReady() {
        if (requestFinished.get() && dataReady.get()) {
            centerLoadedEvent.setValue(true)
        }
    }

    fun obtainOptionsMenu() {
        // Each call starts an independent coroutine, so repeated calls can overlap; all of them
        // are cancelled when the ViewModel is cleared.
        viewModelScope.launch { requestCenterOptions(this@CenterViewModel) }
    }

    fun obtainCenterUi() {
        viewModelScope.launch { RequestCenterContactFunction(this@CenterViewModel)() }
    }

    fun actionClickExternalApp(externalAppId: String) {
        viewModelScope.launch { ActionClickExternalAppFunction(this@CenterViewModel, externalAppId)() }
    }


}
