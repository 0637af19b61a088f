/*
 * Returns the repository's assistant progress result unchanged; its data is cast by the caller.
 */
package diary.viewmodels

import result.Result

class YourAssistantFetchCoroutine(private val viewModel: YourAssistantViewModel){

    suspend operator fun invoke(): Result<*> {
        return viewModel.assistantProgressDataRepository.getAssistantProgressData()
    }
}
