/*
 * Wraps shop API calls in Result values. Each suspend method builds a full URL by joining a
 * base-URL string resource with an endpoint resource, awaits the matching shopApi call and returns
 * Result.Success with the response. Any exception becomes Result.Failure, whose second argument is
 * null except when the token call reads a token out of an HTTP error body. The public shopApi
 * field is also read directly by the paging-source providers.
 */
package app.shop3

import android.content.Context
import app.shop4.ShopApi
import com.google.gson.Gson
import com.proyecto.fitnessone.R
import com.zalnerix.common.entities.api.shop.CustomerAccessErrorArray
import com.zalnerix.common.entities.api.shop.ProductsRecomended
import com.zalnerix.common.entities.api.shop.ShopHighlightsProducts
import com.zalnerix.common.entities.api.shop.ShopProductDetails
import com.zalnerix.common.entities.api.shop.categories.ShopCategoryItemDto
import result.Result
import retrofit2.HttpException
import kotlin.coroutines.cancellation.CancellationException

class ShopRepository(
    val context: Context,
    val shopApi: ShopApi
) {

    /**
     * Returns the customer access token of the shop. On an HTTP error the token
     * found in the error body, if any, is passed along with the failure.
     */
    @Suppress("TooGenericExceptionCaught")
    suspend fun getCustomerAccessToken(): Result<String> = try {
        // The base URL comes first, so the endpoint resource is taken as a suffix of it.
        val completeUrl = context.getString(R.string.url_base_tg_center) +
                context.getString(R.string.endpoint_customer_access_token_shop)
        val response = shopApi.getCustomerAccessToken(completeUrl).await()
        val token = response.token?.let {
            Result.Success(it)
        } ?: Result.Failure(Throwable(), null)
        token
    } catch (ex: HttpException) {
        // Stays null unless the error body parses and its first error carries data.
        var errorMessage: String? = null
        try {
            val gson = Gson()
            val response = ex.response()
            // A null or empty body leaves Gson with nothing to build, so the next lines throw and
            // the inner catch takes over.
            val errorResponse: String? = response?.errorBody()?.string()
            val errors = gson.fromJson<CustomerAccessErrorArray>(
                errorResponse,
                CustomerAccessErrorArray::class.java
            )
            // An empty errors array throws here, and the inner catch then leaves the token null.
            errorMessage = errors.errors[0].data.token
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            // Unreadable error body: fail without a token
        }
        // The original HttpException is kept, so callers can still see the HTTP failure along with
        // any token from the body.
        Result.Failure(ex, errorMessage)
    } catch (ex: Exception) {
        // Failures other than HTTP errors never carry a token.
        Result.Failure(ex, null)
    }

    @Suppress("TooGenericExceptionCaught")
    suspend fun getProductsRecommended(): Result<ProductsRecomended> {
        return try {
            val completeUrl = context.getString(
                R.string.url_base_tg_center
            ) + context.getString(
                R.string.endpoint_shop_products_recommended
            )
            val response = shopApi.getRecommendedProducts(
                usefulLink = completeUrl,
            ).await()
            Result.Success(response)
        } catch (ex: Exception) {
            Result.Failure(ex, null)
        }
    }

    @Suppress("TooGenericExceptionCaught")
    suspend fun getShopCategories(): Result<List<ShopCategoryItemDto>> {
        return try {
            val completeUrl = context.getString(
                R.string.url_base_tg_center
            ) + context.getString(
                R.string.endpoint_shop_categories
            )
            val response = shopApi.getShopCategories(
                url = completeUrl,
            ).await()
            // Only categories whose ids are in this fixed list are returned. For example, id 8
            // with children is kept, id 8 with no children is dropped, and id 5 is always dropped.
            val filterList: List<Int>? = listOf(3, 8, 131, 48, 132)

            // Both tests must pass, so a category in the list with a null or empty children list
            // is left out.
            val list = response.filter { x ->
                !x.children.isNullOrEmpty() && x.id in filterList.orEmpty()
            }
            Result.Success(list)
        } catch (ex: Exception) {
            Result.Failure(ex, null)
        }
    }

    @Suppress("TooGenericExceptionCaught")
    suspend fun getShopHighlightsProductsByCategory(categoryId: List<Int>): Result<ShopHighlightsProducts> {
        return try {
            val completeUrl = context.getString(
                R.string.url_base_tg_center
            ) + context.getString(
                R.string.endpoint_search_highlights_products
            )
            // Asks for the first page of ten results, starting at offset 0, sorted ascending on
            // column 1, restricted to the given category ids.
            val response = shopApi.getHighlightsProducts(
                url = completeUrl,
                params = mapOf(
                    "iDisplayStart" to "0",
                    "iDisplayLength" to "10",
                    "sSortDir_0" to "asc",
                    "iSortCol_0" to "1",
                ),
                filters = categoryId
            ).await()
            Result.Success(response)
        } catch (ex: Exception) {
            Result.Failure(ex, null)
        }
    }

    @Suppress("TooGenericExceptionCaught")
    suspend fun getShopHighlightsProductsGeneric(): Result<ShopHighlightsProducts> {
        return try {
            val completeUrl = context.getString(
                R.string.url_base_tg_center
            ) + context.getString(
                R.string.endpoint_search_highlights_products
            )
            // Same endpoint and paging parameters as the by-category call, but with no category
            // filter.
            val response = shopApi.getFilteredHighlights(
                url = completeUrl,
                params = mapOf(
                    "iDisplayStart" to "0",
                    "iDisplayLength" to "10",
                    "sSortDir_0" to "asc",
                    "iSortCol_0" to "1",
                )
            ).await()
            Result.Success(response)
        } catch (ex: Exception) {
            Result.Failure(ex, null)
        }
    }

    @Suppress("TooGenericExceptionCaught")
    suspend fun getShopProductDetails(id: Int): Result<ShopProductDetails> {
        return try {
            // The id fills a format placeholder in the endpoint resource, so the resource must
            // hold exactly one argument slot that takes an Int.
            val completeUrl =
                context.getString(R.string.url_base_tg_center) + context.getString(
                    R.string.endpoint_search_product_details,
                    id
                )
            val response = shopApi.getProductDetails(completeUrl).await()
            Result.Success(response)
        } catch (ex: Exception) {
            Result.Failure(ex, null)
        }
    }
}
