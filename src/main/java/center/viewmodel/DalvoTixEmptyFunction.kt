/*
 * Reports true unless the first item from the virtual repository has a category containing videos.
 */
package center.viewmodel

import result.Result

internal class DalvoTixEmptyFunction(private val viewModel: CenterViewModel) {

    suspend operator fun invoke(): Boolean {
        val result = viewModel.virtualRepository.getVirtual()
        var empty = true
        // Only data[0] is inspected; failure, an empty list, or null or empty categories all leave
        // empty as true.
        if (result is Result.Success && result.data.isNotEmpty()) {
            val categories = result.data[0].categories
            if (!categories.isNullOrEmpty()) {
                if (categories.any { it.videos.isNotEmpty() } == true) {
                    empty = false
                }
            }
        }
        return empty
    }

}
