/*
 * Shows the products of a ShopHighlightsProducts in RecyclerView rows inflated from
 * item_highlight_product. Each holder is created with the adapter's currency. onBindViewHolder
 * fills the title and short description, loads the image with Glide, then picks one of three price
 * layouts from the product's price data. Clicking a row passes the bound product to the listener.
 * Both the positions and the item count come from highlights.productsHighlights.
 */
package shop.ui

import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.AssistantConfigBinding
import numbers.PriceFormatter
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.proyecto.fitnessone.R
import com.zalnerix.common.entities.api.Currency
import com.zalnerix.common.entities.api.shop.ShopHighlightsProducts
import shop.ProductSelectionListener

internal class ShopHighlightsAdapter(
        private val highlights: ShopHighlightsProducts,
        val listener: ProductSelectionListener,
        private val currency: Currency
) : RecyclerView.Adapter<ShopHighlightViewHolder>() {

    override fun onBindViewHolder(holder: ShopHighlightViewHolder, position: Int) {
        val itemData = highlights.productsHighlights[position]

        holder.binding.tvShopHighlightProductTitle.text = itemData.name
        holder.binding.tvShopHighlightProductDescription.text =
                itemData.descriptionShort

        // Uses the same Glide setup as the product list, with full disk caching, and a product
        // without a default image passes a null URL straight to load.
        Glide.with(holder.binding.ivShopHighlightProduct)
                .load(itemData.urlDefaultImage?.url)
                .thumbnail(Glide.with(holder.binding.ivShopHighlightProduct).load(null as String?))
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(holder.binding.ivShopHighlightProduct)

        // When the price is null the price text is cleared and the pre-discount view hidden, so a
        // recycled row shows no prices of whatever product it showed before.
        val priceProduct = itemData.getPriceProduct()
        if (priceProduct != null) {
            // Only a positive pre-discount price counts as a discount. With priceBeforeDiscount 20
            // and price 15, both show and the 20 is struck through; with 0 or less, only the price
            // shows.
            if (priceProduct.priceBeforeDiscount > 0) {
                // Show the price before discount struck through
                holder.binding.tvShopHighlightProductBeforeDiscount.paint.flags = holder.binding.tvShopHighlightProductBeforeDiscount.paint.flags or Paint.STRIKE_THRU_TEXT_FLAG
                // The "%s%s" pattern joins the PriceFormatter output and the currency symbol with
                // nothing between them, so the symbol sits right after the amount.
                holder.binding.tvShopHighlightProductBeforeDiscount.text = String.format(
                        "%s%s",
                        PriceFormatter.format(priceProduct.priceBeforeDiscount, 2),
                        holder.currency.symbol
                )
                // Set visible explicitly because a recycled holder may have hidden this view while
                // it showed an undiscounted product.
                holder.binding.tvShopHighlightProductBeforeDiscount.visibility = View.VISIBLE
                holder.binding.tvShopHighlightProductPrice.text = String.format(
                        "%s%s",
                        PriceFormatter.format(
                                priceProduct.price,
                                2
                        ),
                        holder.currency.symbol
                )
            } else {
                holder.binding.tvShopHighlightProductPrice.text = String.format(
                        "%s%s",
                        PriceFormatter.format(
                                priceProduct.price,
                                2),
                        holder.currency.symbol
                )
                holder.binding.tvShopHighlightProductBeforeDiscount.visibility =
                        View.GONE
            }
        } else {
            holder.binding.tvShopHighlightProductPrice.text = ""
            holder.binding.tvShopHighlightProductBeforeDiscount.visibility = View.GONE
        }

        // itemView is binding.root, so the whole row is clickable, and the listener is replaced on
        // every bind.
        holder.itemView.setOnClickListener {
            listener.onProductSelected(itemData)
        }
    }

    /**
     * Every holder gets the adapter's single currency, which onBindViewHolder then reads back
     * through holder.currency.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ShopHighlightViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_highlight_product, parent, false)

        return ShopHighlightViewHolder(AssistantConfigBinding.bind(view),
                currency)
    }

    override fun getItemCount() = highlights.productsHighlights.size
}
