package center.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.t_2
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

internal class CenterViewModel(

    private val settings: SettingsRepository,

    private val loginRepository: LoginRepository,

    private val centerSelectedRepository: CentersRepository,

    val optionsMenuRepositoryImpl: OptionsMenuRepository,

    private val contactDetailsCenterRepositoryImpl: ContactDetailsCenterRepository,
    private val externalAppsRepository: ExternalAppRepository,
    private val virtualRepository: VirtualRepository,
    private val accountSelectorRepository: AccountSelectorRepository,

    ) : ViewModel() {

    /**
     * True only when the virtual-classes session returned a non-empty result.
     */
    var optionsLoaded: Boolean = false

    val optionsMenuLiveData: t_2<OptionsMenu?> = t_2<OptionsMenu?>()
    val centerContactsLiveData: t_2<ArrayList<CenterContactData>?> = t_2<ArrayList<CenterContactData>?>()

    val centerLoadedEvent: LiveEvent<Boolean> = LiveEvent()
    val externalAppLiveData: LiveEvent<ExternalApp?> = LiveEvent()
    val messageEvent: LiveEvent<String> = LiveEvent()

    /**
     * Atomic so the request coroutine and other callers can set and read the flag without racing.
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
     * Both flags must be true, so whichever of request and data finishes last triggers the single
     * centerLoadedEvent.
     */
    fun notifyIfReady() {
        if (requestFinished.get() && dataReady.get()) {
            centerLoadedEvent.k(true)
        }
    }


}
