/*
 * Callback that ResourceDownloadAdapter calls with a tapped row's path.
 */
package healthtest.adapters

interface ResourceDownloadListener {

    fun onDownload(downloadLink: String)
}
