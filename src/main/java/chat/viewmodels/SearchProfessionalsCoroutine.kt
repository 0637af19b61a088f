/*
 * Filters the view model's professionals by a search text and posts the matching list to
 * professionalsLiveData, running synchronously on the caller's thread.
 */
package chat.viewmodels

import com.zalnerix.common.entities.uimodel.chat.ProfessionalForNewChat

class SearchProfessionalsCoroutine(
    private val searchText: String?,
    private val viewModel: ProfessionalForNewChatViewModel
) {
    fun execute() {
        if (searchText != null) {
            // Matching ignores case on name or category, so the text "car" matches the category
            // "Cardiology". An empty text posts a copy of the full list, the same as a null text.
            val copy = if (searchText.isNotEmpty()) {
                viewModel.professionals.filter {
                    it.name.contains(
                        searchText,
                        ignoreCase = true
                    ) || it.category.contains(searchText, ignoreCase = true)
                }
            } else {
                viewModel.professionals.map { it }
            }
            viewModel.professionalsLiveData.value = copy

        } else {
            viewModel.professionalsLiveData.value = viewModel.professionals.map { it }
        }
    }
}
