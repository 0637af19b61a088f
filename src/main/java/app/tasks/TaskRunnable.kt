/*
 * Packs many small deferred actions into one Runnable: a task id picks the branch in run, and two
 * untyped slots, target and payload, carry the objects that the branch casts back to concrete
 * types. Callers must pair each id with objects of the types its branch expects, or run throws a
 * ClassCastException. The branches rethrow a fragment strict-mode violation, finish a scheduled
 * job, forward audio errors and handler events, push filter text, and start product or activity
 * searches for fragments. Any id without its own branch releases a video renderer's thread.
 */
package app.tasks

import android.app.job.JobParameters
import android.content.Context
import android.text.Editable
import android.util.Log
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.Fragment
import androidx.fragment.app.strictmode.Violation
import androidx.lifecycle.lifecycleScope
import app.reservations.ElbeMexFragment
import app.shop.navigation.SearchShopProductsJob
import app.training.adapter.ActivityFilterHolder
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService
import com.google.android.exoplayer2.audio.AudioRendererEventListener
import com.zalnerix.shop.ui.fragments.CategoriesShopFragment
import java.text.Normalizer
import java.util.concurrent.CountDownLatch
import kotlinx.coroutines.launch
import com.google.firebase.events.Event
import com.google.firebase.events.EventHandler
import tvi.webrtc.VideoFileRenderer

class TaskRunnable private constructor(private val taskId: Int, private val target: Any?, private val payload: Any?) : Runnable {

    /**
     * Same fields as the primary constructor, but the code index comes last.
     */
    constructor(target: Any?, payload: Any?, codeIndex: Int) : this(codeIndex, target, payload)
    /**
     * The query goes into target and the fragment into payload, matching the casts in branches 5
     * and 6.
     */
    constructor(fragment: Fragment, query: String, index: Int) : this(index, query, fragment)

    override fun run() {
        when (taskId) {
            0 -> {
                val event = target as String
                val throwable = payload as Violation
                // Logs and then rethrows the violation, so the failure propagates out of run on
                // whichever thread executes it.
                Log.e("FragmentStrictMode", "Policy violation with PENALTY_DEATH in $event", throwable)
                throw throwable
            }

            1 -> {
                val service = target as JobInfoSchedulerService
                val parameters = payload as JobParameters
                // Passing false to jobFinished tells the scheduler not to reschedule this job.
                service.jobFinished(parameters, false)
            }

            7 -> {
                val holder = target as ActivityFilterHolder
                val editable = payload as Editable?
                holder.filterControl.filterText = editable.toString().trim()
                holder.delegate.onFilterValueChanged(
                    holder.filterControl.filterType,
                    holder.filterControl.subFilterId,
                    // strip combining diacritical marks
                    editable?.toString()?.let {
                        // NFD splits accented letters into a base letter plus combining marks,
                        // which \p{Mn} then removes, so "é" becomes "e".
                        Regex("\\p{Mn}+").replace(Normalizer.normalize(it, Normalizer.Form.NFD), "")
                    } ?: ""
                )
            }

            2 -> {
                val config = target as AudioRendererEventListener.EventDispatcher
                val streamError = payload as Exception
                config.audioCodecError(streamError)
            }

            3 -> {
                val holder = target as AudioRendererEventListener.EventDispatcher
                val error = payload as Exception
                holder.audioSinkError(error)
            }

            4 -> {
                // The entry's key is used as the handler; the entry's value is ignored.
                val mapEntry = target as Map.Entry<*, *>
                val event = payload as Event<Any?>
                (mapEntry.key as EventHandler<Any?>).handle(event)
            }

            5 -> {
                val fragment = payload as CategoriesShopFragment
                val query = target as String
                // Saves the product list's layout state before the loading below changes the list.
                fragment.savedLayoutState = fragment.binding.rvShopProducts.layoutManager?.onSaveInstanceState()
                fragment.view?.let { view ->
                    val inputMethodManager = fragment.requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0)
                }
                fragment.shouldReload.set(true)
                // An empty query calls loadShopProducts and three or more characters start a
                // search; a query such as "ab" only hides the keyboard and sets shouldReload, with
                // no loader shown.
                if (query.isEmpty() || query.length >= 3) fragment.binding.frameLoading.visibility = View.VISIBLE
                if (query.isEmpty()) {
                    fragment.loadShopProducts()
                } else if (query.length >= 3) {
                    // Cancels the previous search job before productsJob is replaced by the new
                    // launch.
                    fragment.productsJob?.cancel(null)
                    fragment.productsJob = fragment.lifecycleScope.launch { SearchShopProductsJob(fragment, query)() }
                }
            }

            6 -> {
                val fragment = payload as ElbeMexFragment
                val query = target as String
                val viewModel = fragment.viewModel
                // searchText is set first so that filterActivities works with the new query.
                viewModel.searchText = query
                viewModel.filterActivities()
            }

            else -> {
                // Any id without its own branch, including negatives and 8 and above, lands here
                // and must carry a renderer and a latch.
                val renderer = target as VideoFileRenderer
                val countDownLatch = payload as CountDownLatch
                renderer.releaseRenderThread(countDownLatch)
            }
        }
    }
}
