package app.shop.navigation

import android.os.Handler
import android.os.Looper
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import com.zalnerix.shop.ui.fragments.CategoriesShopFragment
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChangedBy

/**
 * Hides the progress overlay after each finished refresh, and when a reload was requested also
 * scrolls the list back to its first item.
 */
internal class InitSearchCollector(
    private val fragment: CategoriesShopFragment
) {
    /**
     * Selects the refresh state, used as the key to drop load states whose refresh state did not change.
     */
    class LoadStateSelector : Function1<CombinedLoadStates, LoadState> {

        /**
         * Refresh is the distinctness key, so repeated states that differ only in append or
         * prepend reach neither the filter nor the scroll task.
         */
        override fun invoke(loadStates: CombinedLoadStates): LoadState      = loadStates.refresh

    }

    /**
     * Passes on only the load states whose refresh has finished.
     */
    class FilteredFlow(private val flow: Flow<CombinedLoadStates>) : Flow<CombinedLoadStates> {
        override suspend fun collect(collector: FlowCollector<CombinedLoadStates>) {
            // Loading and Error refresh states are dropped, so the overlay fades only after the
            // data arrives.
            flow.collect { value ->
                if (value.refresh is LoadState.NotLoading) collector.emit(value)
            }
        }
    }

    class SearchScrollTask(
        private val fragment: CategoriesShopFragment
    ) {
        suspend operator fun invoke() {
            // The flag is cleared after the scroll, so the next finished refresh just fades the
            // overlay after 700 ms instead of scrolling again.
            if (fragment.shouldReload.get()) {

                fragment.binding.recyclerView?.g0(0)

                // The 900 ms delay runs past the scroll, so the list is already at the top when
                // the overlay starts fading.
                Handler(Looper.getMainLooper()).postDelayed(
                    { fragment.binding.progressFade.fadeOut(Constants.DELAY_MEDIUM) },
                    900L
                )

                fragment.shouldReload.set(false)

            } else Handler(Looper.getMainLooper()).postDelayed(
                { fragment.binding.progressFade.fadeOut(Constants.DELAY_SHORT) },
                700L
            )
        }
    }

    /**
     * Collects the load states of the shop products and, once a refresh has finished,
     * scrolls to the top of the list if the data had to be reloaded.
     */
    suspend operator fun invoke() {
        // With no adapter nothing is collected and the overlay is never faded out here.
        fragment.adapter?.let { adapter ->

            adapter.loadStateFlow.distinctUntilChangedBy(LoadStateSelector())
                .let(::FilteredFlow)
                .collectLatest { SearchScrollTask(fragment)() }

        }
    }

}
