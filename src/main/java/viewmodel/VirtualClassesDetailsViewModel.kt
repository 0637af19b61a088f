package viewmodel

import androidx.lifecycle.ViewModel
import app.format.LiveEvent
import com.zalnerix.common.entities.api.Video

/**
 * The virtual class's detail: playing a class hands its video url to the screen, which opens it.
 */
class VirtualClassesDetailsViewModel : ViewModel() {

    /**
     * The url of the video to play; null when the class has none.
     */
    val videoLiveData = LiveEvent<String?>()

    fun loadVideo(video: Video) {
        videoLiveData.value = video.url
    }
}
