package app.nutrition

import android.content.Intent
import android.net.Uri
import com.zalnerix.healthtest.ui.fragments.nutritionalanalysis.NutritionalAnalysisFragment
import healthtest.adapters.ResourceDownloadListener

/**
 * Opens the download URL of a nutrition resource in the app that views it.
 */
class NutritionDownloadListener(
    val fragment: NutritionalAnalysisFragment
) : ResourceDownloadListener {
    override fun onDownload(urlDownload: String) {
        fragment.requireContext().startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(urlDownload)))
    }
}
