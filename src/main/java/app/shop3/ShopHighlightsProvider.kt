/*
 * Wraps the stored title, sort order and product id list into a factory whose every call builds a
 * new ShopProductsPagingSource with no single product id.
 */
package app.shop3

import app.format.ResultState

internal class ShopHighlightsProvider(
    private val title: String,
    private val repository: ShopRepository,
    private val sortOrder: ResultState?,
    private val productIds: List<Int>?
) : () -> ShopProductsPagingSource {
    /**
     * Each call yields a new, separate paging source.
     */
    override fun invoke() = ShopProductsPagingSource(
        providerType = title,
        shopApi = repository.shopApi,
        productId = null,
        sortOrderProducts = sortOrder,
        productIds = productIds
    )
}
