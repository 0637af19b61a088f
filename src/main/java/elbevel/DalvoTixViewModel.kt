package elbevel

import androidx.lifecycle.ViewModel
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
}
