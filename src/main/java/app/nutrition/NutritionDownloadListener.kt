package app.nutrition

import androidx.activity.k_2
import com.zalnerix.healthtest.ui.fragments.nutritionalanalysis.NutritionalAnalysisFragment
import healthtest.adapters.ResourceDownloadListener

/**
 * Passes the download URL of a nutrition resource on to k_2.G0, together with the fragment's Q1().
 */
class NutritionDownloadListener(
    val fragment: NutritionalAnalysisFragment
) : ResourceDownloadListener {
    override fun onDownload(urlDownload: String) {
        k_2.G0(fragment.Q1(), urlDownload)
    }
}
