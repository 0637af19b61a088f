/*
 * Binds a fixed list of Product objects into RecyclerView rows inflated from item_product and
 * wrapped in CardLayoutBinding. onCreateViewHolder hands the adapter's listener to each holder.
 * onBindViewHolder loads the product image with Glide, fills the price, pre-discount price and
 * name fields, and wires a row click back to that listener with the bound product.
 */
package shop.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.binding2.CardLayoutBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.proyecto.fitnessone.R
import com.zalnerix.common.entities.api.shop.Product
import shop.ProductSelectionListener

internal class ProductAdapter(
        private val products: List<Product>,
        private val listener: ProductSelectionListener
) : RecyclerView.Adapter<ProductViewHolder>() {

    override fun onBindViewHolder(holder: ProductViewHolder, position: Int) {
        val itemData = products[position]

        // Disk caching ALL keeps both the source and the transformed image, so a row scrolled back
        // into view can load from cache; a product without a default image passes a null URL to
        // load.
        Glide.with((holder.binding.mainLayoutHealthTest as ImageView))
                .load(itemData.urlDefaultImage?.url)
                .thumbnail(Glide.with((holder.binding.mainLayoutHealthTest as ImageView)).load(null as String?))
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into((holder.binding.mainLayoutHealthTest as ImageView))

        // A product without a price shows empty text in both price fields.
        (holder.binding.headerHealthTest as TextView).text = itemData.getPriceProduct()?.price?.toString().orEmpty()
        (holder.binding.tvHealthTestNotData as TextView).text = itemData.getPriceProduct()?.priceBeforeDiscount?.toString().orEmpty()
        (holder.binding.tvHealthTestTitle as TextView).text = itemData.name

        // Each bind replaces the click listener a recycled row held, so a click reports the
        // product bound last.
        holder.binding.root.setOnClickListener {
            holder.listener.onProductSelected(product = itemData)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProductViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val view = inflater.inflate(R.layout.item_product, parent, false)
        return ProductViewHolder(CardLayoutBinding.bind(view), listener)
    }

    override fun getItemCount(): Int = products.size
}
