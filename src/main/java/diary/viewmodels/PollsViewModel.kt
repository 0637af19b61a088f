/*
 * Keeps a local queue of polls fetched from the repository and publishes its head through
 * currentPoll. requestSearchPollActive fills the queue, and answerPoll and skipPoll report to the
 * repository and, on success, drop that poll by id through removePoll. removePoll then advances to
 * the next head or signals noMorePolls. Each repository call runs on Dispatchers.IO, and the
 * outcome is handled after resuming in viewModelScope.
 */
package diary.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.format.LiveEvent
import app.polls.repository.PollsRepository
import com.zalnerix.common.entities.api.polls.ParamsAnswerPoll
import com.zalnerix.common.entities.api.polls.PollDataItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import result.Result

class PollsViewModel(private val pollsRepositoryImpl: PollsRepository) : ViewModel() {

    /**
     * Set to the id given to the latest skipPoll call before its request starts.
     */
    var skipPollId = 0
    var answerParams: ParamsAnswerPoll? = null

    val currentPoll = LiveEvent<PollDataItem?>()
    /**
     * Polls waiting to be shown, in arrival order; whenever the queue changes here, index 0 is
     * what currentPoll receives.
     */
    private var pollQueue = ArrayList<PollDataItem>()

    val answerPollFailed = LiveEvent<Boolean>()
    val skipPollFailed = LiveEvent<Boolean>()
    val wantPollsUpdated = LiveEvent<Boolean>()
    val noMorePolls = LiveEvent<Boolean>()

    /**
     * Removes only the first queued poll with this id, and the break stops iterating the list
     * right after it changes. An unknown id removes nothing but still republishes the head: with
     * queue [5, 7], removePoll(9) sets currentPoll to 5 again.
     */
    fun removePoll(idPoll: Int) {
        for (item in pollQueue) {
            if (item.idPoll == idPoll) {
                pollQueue.remove(item)
                break
            }
        }
        if (pollQueue.size > 0) {
            currentPoll.value = pollQueue[0]
        } else {
            // Once the last poll is gone, currentPoll keeps its previous value and completion is
            // reported only through noMorePolls.
            noMorePolls.value = true
        }
    }

    fun answerPoll(params: ParamsAnswerPoll) {
        answerParams = params
        viewModelScope.launch {
            // The repository call runs on the IO dispatcher, and the when below runs after
            // resuming in viewModelScope, where the LiveEvent values are set.
            val result = withContext(Dispatchers.IO) {
                pollsRepositoryImpl.answerPoll(params)
            }
            when (result) {
                is Result.Success -> {
                    // A successful answer advances the queue the same way a successful skip does.
                    removePoll(params.idPoll)
                }

                is Result.Failure -> {
                    answerPollFailed.value = false
                }
            }
        }
    }

    fun skipPoll(id: Int) {
        skipPollId = id
        viewModelScope.launch {
            val result = withContext(Dispatchers.IO) {
                pollsRepositoryImpl.skipPoll(id)
            }
            when (result) {
                is Result.Success -> {
                    removePoll(id)
                }

                is Result.Failure -> {
                    skipPollFailed.value = false
                }
            }
        }
    }

    fun requestSearchPollActive() {
        viewModelScope.launch {
            val result = withContext(Dispatchers.IO) {
                pollsRepositoryImpl.searchPollActive()
            }
            when (result) {
                is Result.Success -> {
                    if (result.data.size > 0) {
                        // Results are appended, skipping polls that are already queued.
                        pollQueue.addAll(result.data.filter { new -> pollQueue.none { it.idPoll == new.idPoll } })
                        // The head stays the earlier poll when the queue already held one: queue
                        // [3] with results [3, 4] becomes [3, 4], and currentPoll is 3 again.
                        currentPoll.value = pollQueue[0]
                    } else {
                        // An empty search and a failed search both publish null, even if older
                        // polls are still queued.
                        currentPoll.value = null
                    }
                }

                is Result.Failure -> {
                    currentPoll.value = null
                }
            }
        }
    }

    fun requestChangeWantPolls(wantPolls: Boolean) {
        viewModelScope.launch {
            val result = withContext(Dispatchers.IO) {
                pollsRepositoryImpl.changeWantPolls(wantPolls)
            }
            when (result) {
                is Result.Success -> {
                    // Persist the new preference locally once the server accepted it
                    val settings = pollsRepositoryImpl.settingsPreferences
                    // apply() saves the preference without blocking, and wantPollsUpdated is set
                    // immediately without waiting for the write.
                    settings.preferences.edit().putBoolean(settings.wantPollsKey, wantPolls).apply()
                    wantPollsUpdated.value = true
                }

                is Result.Failure -> {
                    wantPollsUpdated.value = false
                }
            }

        }
    }

}
