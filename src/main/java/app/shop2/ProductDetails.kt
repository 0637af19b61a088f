package app.shop2

import com.zalnerix.common.entities.api.shop.Product
import java.util.ArrayList

/**
 * Pairs the shown product with highlighted products grouped two per entry.
 * Holds one product and its highlights already paired two per row; the second entry is null only
 * in the last row.
 */
data class ProductDetails(
    val productDetails: Product,
    val productsHighlights: ArrayList<Pair<Product, Product?>>
)
