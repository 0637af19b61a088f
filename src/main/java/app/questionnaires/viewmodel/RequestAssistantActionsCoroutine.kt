/*
 * Fetches the onboarding task list on the IO dispatcher and emits it through assistantActions on
 * the launching context, or emits null on failure.
 */
package app.questionnaires.viewmodel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import result.Result

internal class RequestAssistantActionsCoroutine(
    private val viewModel: BraveVanViewModel
) {

    suspend fun run() {
        when (val response =
            withContext(Dispatchers.IO) { RequestAssistantActionsRequest(viewModel).run() }) {

            is Result.Success -> viewModel.assistantActions.value = response.data
            is Result.Failure -> viewModel.assistantActions.value = null
        }
    }

    class RequestAssistantActionsRequest(
        private val viewModel: BraveVanViewModel
    ) {
        /**
         * Returns the repository's Result unchanged so that run can branch on Success and Failure.
         */
        suspend fun run() =
            viewModel.braveVanRepository.getOnBoardingTasks()
    }
}
