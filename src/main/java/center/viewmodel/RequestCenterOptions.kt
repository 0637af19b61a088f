/*
 * Loads the center options menu into CenterViewModel and then marks its request finished, so
 * notifyIfReady can emit.
 */
package center.viewmodel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext
import result.Result

internal suspend fun requestCenterOptions(viewModel: CenterViewModel) = coroutineScope {
    // Awaited immediately, so this step finishes before the menu fetch starts.
    val optionsAsync = async { !DalvoTixEmptyFunction(viewModel)() }
    val optionsResult = optionsAsync.await()
    viewModel.optionsLoaded = optionsResult

    // withContext returns to the caller's dispatcher afterwards, so setValue runs there; a Failure
    // leaves the LiveData unchanged but still counts as finished.
    when (val optionsMenu = withContext(Dispatchers.IO) {
        viewModel.optionsMenuRepositoryImpl.getOptionsMenu()
    }) {
        is Result.Success -> viewModel.optionsMenuLiveData.setValue(optionsMenu.data)
        is Result.Failure -> {
            //Empty
        }
    }
    viewModel.setRequestFinished(true)
    viewModel.notifyIfReady()
}
