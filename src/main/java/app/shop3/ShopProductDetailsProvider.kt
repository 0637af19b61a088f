/*
 * A factory that builds a new ShopProductsPagingSource for one product id, with no sort order or
 * id list.
 */
package app.shop3

internal class ShopProductDetailsProvider(
    private val title: String,
    private val repository: ShopRepository,
    private val productId: String?

) : () -> ShopProductsPagingSource {
    /**
     * Each call yields a new, separate paging source.
     */
    override fun invoke() = ShopProductsPagingSource(
        providerType = title,
        shopApi = repository.shopApi,
        productId = productId,
        sortOrderProducts = null,
        productIds = null
    )
}
