/*
 * Retrofit interface for the shop endpoints. Every method is a GET whose full address is passed at
 * call time through @Url, and each returns a Deferred that the caller awaits from a coroutine. Map
 * entries become query parameters. Each element of a List passed to @Query("filter") becomes its
 * own repeated filter parameter.
 */
package app.shop4

import com.zalnerix.common.entities.api.shop.CustomerAccessToken
import com.zalnerix.common.entities.api.shop.ProductsRecomended
import com.zalnerix.common.entities.api.shop.ShopHighlightsProducts
import com.zalnerix.common.entities.api.shop.ShopProductDetails
import com.zalnerix.common.entities.api.shop.ShopProducts
import com.zalnerix.common.entities.api.shop.ShopProductsDooSearch
import com.zalnerix.common.entities.api.shop.categories.ShopCategoryItemDto
import kotlinx.coroutines.Deferred
import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.QueryMap
import retrofit2.http.Url

interface ShopApi {

    /**
     * A null centerId list leaves out the filter parameter; [3, 7] sends filter=3&filter=7.
     */
    @GET
    fun getShopProducts(
        @Url url: String,
        @QueryMap params: Map<String, @JvmSuppressWildcards String?>,
        @Query("filter") centerId: List<Int>?
    ): Deferred<ShopProducts>

    @GET
    fun getHighlightsProducts(
        @Url url: String,
        @QueryMap params: Map<String, @JvmSuppressWildcards String>,
        @Query("filter") filters: List<Int>
    ): Deferred<ShopHighlightsProducts>

    /**
     * Sends the search text as query and the page as page, added to the given URL.
     */
    @GET
    fun searchProducts(
        @Url url: String,
        @Query("query") searchText: String,
        @Query("page") pageNumber: Int
    ): Deferred<ShopProductsDooSearch>


    @GET
    fun getRecommendedProducts(
        @Url usefulLink: String
    ) : Deferred<ProductsRecomended>

    @GET
    fun getFilteredHighlights(
        @Url url: String,
        @QueryMap params: Map<String, @JvmSuppressWildcards String>
    ) : Deferred<ShopHighlightsProducts>

    @GET
    fun getProductDetails(
        @Url usefulLInk: String
    ) : Deferred<ShopProductDetails>

    @GET
    fun getShopCategories(
        @Url url: String
    ) : Deferred<List<ShopCategoryItemDto>>


    /**
     * The token request also depends only on the URL the caller builds.
     */
    @GET
    fun getCustomerAccessToken(
        @Url url: String
    ): Deferred<CustomerAccessToken>

}
