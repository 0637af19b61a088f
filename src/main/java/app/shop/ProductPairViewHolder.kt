/*
 * Binds one shop row showing two products side by side, the second one optional. bindProductPair
 * fills the left card from pair.first and, when pair.second is non-null, fills the right card the
 * same way; otherwise the right card is hidden. Each price is the formatted amount with two
 * decimals followed by the holder's currency symbol. When priceBeforeDiscount is positive, the old
 * price also appears struck through. Card clicks hand the product to the listener.
 */
package app.shop

import app.binding2.CardLayoutBinding
import android.widget.TextView
import android.widget.ImageView
import android.graphics.Paint
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.binding2.ProductRowBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.zalnerix.common.entities.api.Currency
import com.zalnerix.common.entities.api.shop.Product
import numbers.PriceFormatter
import shop.ProductSelectionListener

/**
 * currency is fixed per holder, so both cards and every product bound to this holder use the same
 * symbol.
 */
class ProductPairViewHolder(
    private val binding: ProductRowBinding,
    val listener: ProductSelectionListener,
    private val currency: Currency
) : RecyclerView.ViewHolder(binding.constraintLayoutRoot) {

    fun bindProductPair(pair: Pair<Product, Product?>) {
        // The row holds the left card in cardView and the right one in iconView, each a shop
        // product card: image, price, title (name) and the price before the discount.
        val firstCard = binding.cardView as CardLayoutBinding
        val secondCard = binding.iconView as CardLayoutBinding
        // Primer producto del par
        val firstImage = (firstCard.mainLayoutHealthTest as ImageView)
        // A product without urlDefaultImage passes null to load.
        Glide.with(firstImage).load(pair.first.urlDefaultImage?.url)
            .thumbnail(Glide.with(firstImage).load(null as String?))
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .into(firstImage)
        (firstCard.headerHealthTest as TextView).text = pair.first.name
        // Both price views are reset first, so with no price info a recycled holder shows no
        // prices.
        (firstCard.tvHealthTestNotData as TextView).text = ""
        (firstCard.tvHealthTestTitle as TextView).visibility = View.GONE
        // When getPriceProduct returns null, the price views stay as just reset: empty text and a
        // hidden old price.
        pair.first.getPriceProduct()?.let {
            // A zero or negative priceBeforeDiscount counts as no discount. For example, if
            // PriceFormatter gives 19.90 and the symbol is $, the main price view reads 19.90$.
            if (it.priceBeforeDiscount > 0) {
                // The strike-through bit is added to the existing paint flags, and the else branch
                // only hides the view without clearing it.
                (firstCard.tvHealthTestTitle as TextView).paint.flags =
                    (firstCard.tvHealthTestTitle as TextView).paint.flags or Paint.STRIKE_THRU_TEXT_FLAG
                (firstCard.tvHealthTestTitle as TextView).text = "%s%s".format(
                    PriceFormatter.format(
                        it.priceBeforeDiscount,
                        2
                    ),
                    currency.symbol
                )
                (firstCard.tvHealthTestTitle as TextView).visibility = View.VISIBLE
                (firstCard.tvHealthTestNotData as TextView).text = "%s%s".format(
                    PriceFormatter.format(
                        it.price,
                        2
                    ),
                    currency.symbol
                )
            } else {
                (firstCard.tvHealthTestNotData as TextView).text =
                    "%s%s".format(PriceFormatter.format(it.price, 2), currency.symbol)
                (firstCard.tvHealthTestTitle as TextView).visibility = View.GONE
            }
        }
        // The listener is replaced on each bind, so the tap reports the product now shown.
        firstCard.asConstraintLayout().setOnClickListener { listener.onProductSelected(pair.first) }

        // Segundo producto del par (si existe)
        with(pair.second) {
            // Inside with, this is the nullable second product, so the null check decides whether
            // the right card is shown at all.
            if (this != null) {
                val secondImage = (secondCard.mainLayoutHealthTest as ImageView)
                Glide.with(secondImage).load(this.urlDefaultImage?.url)
                    .thumbnail(Glide.with(secondImage).load(null as String?))
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(secondImage)
                (secondCard.headerHealthTest as TextView).text = this.name
                (secondCard.tvHealthTestNotData as TextView).text = ""
                (secondCard.tvHealthTestTitle as TextView).visibility = View.GONE
                // Same price rules as the first card, after the same reset.
                this.getPriceProduct()?.let {
                    if (it.priceBeforeDiscount > 0) {
                        (secondCard.tvHealthTestTitle as TextView).paint.flags =
                            (secondCard.tvHealthTestTitle as TextView).paint.flags or Paint.STRIKE_THRU_TEXT_FLAG
                        (secondCard.tvHealthTestTitle as TextView).text = "%s%s".format(
                            PriceFormatter.format(
                                it.priceBeforeDiscount,
                                2
                            ),
                            currency.symbol
                        )
                        (secondCard.tvHealthTestTitle as TextView).visibility = View.VISIBLE
                        (secondCard.tvHealthTestNotData as TextView).text =
                            "%s%s".format(PriceFormatter.format(it.price, 2), currency.symbol)
                    } else {
                        (secondCard.tvHealthTestNotData as TextView).text =
                            "%s%s".format(PriceFormatter.format(it.price, 2), currency.symbol)
                        (secondCard.tvHealthTestTitle as TextView).visibility = View.GONE
                    }
                }
                secondCard.asConstraintLayout().setOnClickListener { listener.onProductSelected(this) }
                // Visibility is set back to VISIBLE because an earlier bind with no second product
                // may have hidden this card.
                secondCard.asConstraintLayout().visibility = View.VISIBLE
            } else {
                // Only visibility changes here, so the hidden card keeps its previous image, texts
                // and click listener.
                secondCard.asConstraintLayout().visibility = View.GONE
            }
        }
    }
}
