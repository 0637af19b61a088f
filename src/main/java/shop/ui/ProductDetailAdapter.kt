/*
 * Feeds a RecyclerView with one product's detail header followed by rows of paired related
 * products. Position 0 is always the header, bound from productSelected. Every later position p
 * shows highlightsProducts[p - 1], so 3 pairs give 4 rows. getItemViewType, onCreateViewHolder and
 * onBindViewHolder agree on this split through view type 0 versus 1 and through the holder class.
 * The listener and currency are handed to each holder it creates.
 */
package shop.ui

import android.graphics.Paint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.shop.ProductPairViewHolder
import com.proyecto.fitnessone.R
import com.zalnerix.common.entities.api.Currency
import com.zalnerix.common.entities.api.shop.Product
import numbers.PriceFormatter
import app.binding2.ProductRowBinding
import shopproduct.ProductBinding

class ProductDetailAdapter(
    private val productSelected: Product,
    private val highlightsProducts: ArrayList<Pair<Product, Product?>>,
    private val listener: ProductActionListener,
    private val currency: Currency
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is ProductImagesViewHolder -> {
                // The related-products label and separator in the header are shown only when at
                // least one pair follows it.
                val hasRelated = highlightsProducts.isNotEmpty()
                with(holder) {
                    binding.tvShopNameProduct.text = productSelected.name
                    // Visibility is set in both branches so the header never keeps a state from an
                    // earlier bind; a null or empty description hides the separator, label and
                    // text together.
                    if (!productSelected.description.isNullOrEmpty()) {
                        binding.separatorDescription.isVisible = true
                        binding.tvShopDescriptionLabel.isVisible = true
                        binding.tvShopProductDescription.isVisible = true
                        binding.tvShopProductDescription.text = productSelected.description
                    } else {
                        binding.separatorDescription.isVisible = false
                        binding.tvShopDescriptionLabel.isVisible = false
                        binding.tvShopProductDescription.isVisible = false
                    }
                    // When getPriceProduct returns null, neither price view is touched, so both
                    // keep whatever the layout or a previous bind left.
                    productSelected.getPriceProduct()?.let {
                        // Only a positive priceBeforeDiscount counts as a discount: the old price
                        // is then shown struck through beside the current one, while zero or a
                        // negative value shows the current price alone.
                        if (it.priceBeforeDiscount > .0) {
                            binding.tvShopPriceBeforeDiscountProduct.apply {
                                // OR-ing the flag keeps the paint's other flags; the else branch
                                // never removes it and hides the view instead.
                                paint.flags = paint.flags or Paint.STRIKE_THRU_TEXT_FLAG
                                // The currency symbol follows the amount directly, with no space.
                                text = String.format(
                                    "%s%s",
                                    PriceFormatter.format(it.priceBeforeDiscount, 2),
                                    currency.symbol
                                )
                                isVisible = true
                            }
                            binding.tvShopPriceProduct.text = String.format(
                                "%s%s",
                                PriceFormatter.format(it.price, 2),
                                currency.symbol
                            )
                        } else {
                            binding.tvShopPriceProduct.text = String.format(
                                "%s%s",
                                PriceFormatter.format(it.price, 2),
                                currency.symbol
                            )
                            binding.tvShopPriceBeforeDiscountProduct.isVisible = false
                        }

                    }
                    binding.separatorRelated.isVisible = hasRelated
                    binding.tvShopRelatedLabel.isVisible = hasRelated
                }
            }
            is ProductPairViewHolder -> {
               // Row 0 is the header, so row 1 binds highlightsProducts[0].
               holder.bindProductPair(highlightsProducts[position - 1])
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        if (viewType == 0) {
            ProductImagesViewHolder(
                binding = ProductBinding.bind(
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.header_shop_product, parent, false)
                ),
                product = productSelected,
                delegate = listener,
                currency = currency
            )
        } else {
            ProductPairViewHolder(
                ProductRowBinding.inflate(LayoutInflater.from(parent.context), parent),
                listener,
                currency
            )
        }

    override fun getItemCount(): Int {
        // The extra row is the header, so an empty related list still shows the product.
        return highlightsProducts.size + 1
    }

    override fun getItemViewType(position: Int): Int {
        return if (position == 0) 0 else 1
    }
}
