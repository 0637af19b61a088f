/*
 * Extends the product selection callbacks with a separate product action click.
 */
package shop.ui

import shop.ProductSelectionListener

interface ProductActionListener : ProductSelectionListener {
    fun onProductActionClick()
}
