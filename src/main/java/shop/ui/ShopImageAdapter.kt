/*
 * Displays a list of product images, one centre-cropped Glide load per row inflated from
 * item_image_product. Each ShopImageViewHolder remembers the URL it last loaded in boundUrl.
 * onBindViewHolder checks against it, so rebinding a row to the same image issues no new request.
 */
package shop.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.layouts.DialogCustomPollBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.proyecto.fitnessone.R
import com.zalnerix.common.entities.api.shop.UrlImage

internal class ShopImageAdapter(
        private val images: ArrayList<UrlImage>
) : RecyclerView.Adapter<ShopImageViewHolder>() {

    override fun onBindViewHolder(holder: ShopImageViewHolder, position: Int) {
        val url = images[position].url

        // Skip reloading when this holder already shows the image
        if (holder.boundUrl == url) {
            return
        }

        Glide.with(holder.binding.ivShopImageProduct)
                .load(url)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .centerCrop()
                .into(holder.binding.ivShopImageProduct)

        // Recorded after the request starts, so the next bind of this holder with the same URL
        // returns early.
        holder.boundUrl = url
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ShopImageViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_image_product, parent, false)

        return ShopImageViewHolder(DialogCustomPollBinding.bind(view))
    }

    override fun getItemCount() = images.size
}
