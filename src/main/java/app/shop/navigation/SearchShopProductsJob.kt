package app.shop.navigation

import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import app.shop3.ShopProductDetailsProvider
import com.zalnerix.common.entities.api.shop.Product
import com.proyecto.fitnessone.R
import com.zalnerix.shop.ui.fragments.CategoriesShopFragment
import kotlinx.coroutines.flow.FlowCollector

/**
 * This class is used to search for shop products based on a given query and display the results in a RecyclerView.
 *
 * @param query The search query.
 */
internal class SearchShopProductsJob(
    private val fragment: CategoriesShopFragment,
    private val query: String,
) {

    /**
     * This class is used to collect the paged data and submit it to the adapter.
     */
    class PagingDataCollector(
        private val fragment: CategoriesShopFragment
    ) : FlowCollector<PagingData<Pair<Product, Product?>>> {
        override suspend fun emit(value: PagingData<Pair<Product, Product?>>) {
            fragment.adapter?.submitData(value)
        }
    }

    /**
     * This function is used to search for shop products based on a given query and display the results in a RecyclerView.
     */
    suspend operator fun invoke() {
        // The selected category id is read but the search uses only the query, not the category.
        val categorySelected = fragment.categorySelected
        val categoryId = categorySelected.category?.id
        val shopViewModel = fragment.viewModel
        val shopRepository = shopViewModel.shopRepository
        // The endpoint URL is the base URL resource followed directly by the search endpoint
        // resource, with no separator added.
        val urlProducts = shopRepository.context.getString(R.string.url_base_tg_center) + shopRepository.context.getString(
            R.string.endpoint_search_doofinder)

        // Pages hold 20 items; Paging builds a new source through the factory on every
        // invalidation.
        val dataSearchResult = Pager(
            config = PagingConfig(
                pageSize = 20
            ),
            pagingSourceFactory = {
                ShopProductDetailsProvider(
                    title = urlProducts,
                    repository = shopRepository,
                    productId = query
                )()
            }
        ).flow.cachedIn(shopViewModel.viewModelScope)

        // Suspends while the cached flow keeps emitting, so this job ends only when its coroutine
        // is cancelled.
        dataSearchResult.collect(PagingDataCollector(fragment))
    }

}
