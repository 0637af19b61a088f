package torrono

import app.ui.openUrl
import com.zalnerix.healthtest.ui.fragments.torrono.TorronoFragment
import healthtest.adapters.ResourceDownloadListener

class TorronoDownloadListener(
    private val fragment: TorronoFragment
) : ResourceDownloadListener {
    override fun onDownload(urlDownload: String) {
        // Each download request opens the URL with the fragment's context.
        fragment.requireContext().openUrl(urlDownload)
    }
}
