package elbevel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import viewmodel.VirtualClassViewState
import app.format.LiveEvent
import app.repository2.CentersRepository
import app.repository2.LoginRepository
import app.repository2.VirtualRepositoryImpl as VirtualRepository
import com.zalnerix.common.entities.api.Category
import com.zalnerix.common.entities.api.Video

/**
 * RequestDalvoTixCoroutine reads virtualRepository and the LiveEvents from here.
 */
class DalvoTixViewModel(
    val loginRepository: LoginRepository,
    val centersRepository: CentersRepository,
    val virtualRepository: VirtualRepository,
) : ViewModel() {
    /**
     * Null until the first successful request.
     */
    var categories: ArrayList<Category>? = null
    val categoriesLiveData = LiveEvent<ArrayList<Category>>()
    val videosLiveData = LiveEvent<ArrayList<Video>>()
    /**
     * Receives the exception message of a failed request.
     */
    val errorLiveData = LiveEvent<String>()

    /**
     * The categories as the virtual classes screen shows them.
     */
    val itemsLiveData: LiveData<VirtualClassViewState> = categoriesLiveData.map { VirtualClassViewState(it) }

    /**
     * A failed load: the screen stops its progress on it and shows the message.
     */
    val stateLiveData: LiveData<String> get() = errorLiveData
    val messageEvent: LiveData<String> get() = errorLiveData

    /**
     * The videos matching the search text, in category order.
     */
    val filteredVideos: MutableLiveData<ArrayList<Video>> get() = videosLiveData

    /**
     * The member and the selected center, for the payments page a premium class sends to.
     */
    val companyId: Lazy<Int> = lazy { loginRepository.getUserId() }
    val centerId: Lazy<String> = lazy { centersRepository.getSelectedCenterId() }

    suspend fun loadDalvoTix() {
        RequestDalvoTixCoroutine(this).requestDalvoTix()
    }
}
