/*
 * Pages shop products for Paging 3 in one of two modes. When productId is set, it searches by text
 * with page-number keys starting at 1. Otherwise it lists products with offset keys starting at 0,
 * asking for 24 per request with sort and id filters. Each page's products are grouped into pairs,
 * and the last pair may lack a second item.
 */
package app.shop3

import androidx.paging.PagingSource
import androidx.paging.PagingState
import app.shop4.ShopApi
import com.zalnerix.common.entities.api.shop.Product
import com.zalnerix.common.entities.api.shop.mapToProduct
import app.format.ResultState
import kotlin.coroutines.cancellation.CancellationException

/**
 * providerType is passed as the url in search mode and as the first argument of getShopProducts
 * otherwise; productIds is used only in listing mode.
 */
class ShopProductsPagingSource(
    private val providerType: String,
    private val shopApi: ShopApi,
    private val productId: String?,
    private val sortOrderProducts: ResultState?,
    private val productIds: List<Int>?
) : PagingSource<Int, Pair<Product, Product?>>() {

    override fun getRefreshKey(state: PagingState<Int, Pair<Product, Product?>>): Int? {
        // Resumes at the anchor's page using the neighbour page's key, shifted by one page: one
        // page number for the search, 24 products for the offsets, never below offset 0.
        val step = if (productId != null) 1 else 24
        // In offset mode, a page loaded at offset 48 has prevKey 24, which gives a refresh key of
        // 48; a first page has no prevKey, so its nextKey of 24 minus 24 gives 0.
        return state.anchorPosition?.let { anchorPosition ->
            state.closestPageToPosition(anchorPosition)?.prevKey?.plus(step) ?: state.closestPageToPosition(
                anchorPosition
            )?.nextKey?.minus(step)?.coerceAtLeast(0)
        }
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Pair<Product, Product?>> {
        return if (productId != null) {
            try {
                // Keys are 1-based page numbers, and the next keys come from response.page, so the
                // server's reported page drives navigation.
                val currentPage = (params.key ?: 1)
                val response = shopApi.searchProducts(url = providerType, searchText = productId, pageNumber = currentPage).await()
                // Paging ends only at a page with no results; for example, page 3 with results
                // gives prevKey 2 and nextKey 4.
                LoadResult.Page(
                    data = response.results.map { it.mapToProduct() }.chunked(2) { Pair(it[0], it.getOrNull(1)) },
                    prevKey = if (response.page > 1) response.page - 1 else null,
                    nextKey = if (response.results.isEmpty()) null else response.page + 1
                )


            } catch (e: CancellationException) {
                // Cancellation is rethrown in both modes so that it is not turned into an error
                // page.
                throw e
            } catch (e: Exception) {
                LoadResult.Error(e)
            }
        } else {
            try {
                // Start refresh at offset 0 if undefined.
                val nextPageNumber = params.key ?: 0
                // With no sort order, the direction is null and the column becomes the string
                // "null".
                val map = mapOf(
                    "iDisplayStart" to nextPageNumber.toString(),
                    "iDisplayLength" to "24",
                    "sSortDir_0" to sortOrderProducts?.direction,
                    "iSortCol_0" to sortOrderProducts?.column.toString()
                )
                val response = shopApi.getShopProducts(providerType, map, productIds).await()
                val products = response.products
                // Products are grouped in pairs; the last one may have no partner.
                val allPairs = mutableListOf<Pair<Product, Product?>>()
                for (i in products.indices step 2) {
                    val first = products[i]
                    val second = products.getOrNull(i + 1)
                    allPairs.add(Pair(first, second))
                }

                // The next offset adds the count actually returned; for example, key 48 with 24
                // products gives prevKey 24 and nextKey 72, key 10 gives prevKey 0, and key 0
                // gives no prevKey.
                LoadResult.Page(
                    data = allPairs,
                    prevKey = if (nextPageNumber >= 1) (nextPageNumber - 24).coerceAtLeast(0) else null,
                    nextKey = if (response.products.isEmpty()) null else response.products.size + nextPageNumber
                )

            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                LoadResult.Error(e)
            }
        }
    }
}
