package torrono

import androidx.activity.k_2
import com.zalnerix.healthtest.ui.fragments.torrono.TorronoFragment
import healthtest.adapters.ResourceDownloadListener

class TorronoDownloadListener(
    private val fragment: TorronoFragment
) : ResourceDownloadListener {
    override fun onDownload(urlDownload: String) {
        // Each download request passes fragment.Q1() and the URL to k_2.G0.
        k_2.G0(fragment.Q1(), urlDownload)
    }
}
