/*
 * Refills the shared category list from the chat repository and returns false when the load fails
 * or returns nothing.
 */
package chat.viewmodels

import result.Result

internal suspend fun loadProfessionalCategories(viewModel: MyChatViewModel): Boolean {
    var result = viewModel.chatRepository.getProfessionalCategories()
    viewModel.professionalCategories.clear()
    if (result is Result.Success)
        viewModel.professionalCategories.addAll(result.data)

    return viewModel.professionalCategories.isNotEmpty()
}
