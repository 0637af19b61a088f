/*
 * Callback that receives the Product a user has picked.
 */
package shop

import com.zalnerix.common.entities.api.shop.Product

interface ProductSelectionListener {
    fun onProductSelected(product: Product)
}
