/*
 * Opens a tracing resource's download URL through the fragment's activity; requireActivity throws
 * if the fragment is not attached.
 */
package app.tracing

import app.ui.openUrl
import com.zalnerix.healthtest.ui.fragments.tracing.TracingFragment
import healthtest.adapters.ResourceDownloadListener

class TracingDownloadListener(
	private val fragment: TracingFragment,
) : ResourceDownloadListener {
	override fun onDownload(urlDownload: String) {
		fragment.requireActivity().openUrl(urlDownload)
	}
}
