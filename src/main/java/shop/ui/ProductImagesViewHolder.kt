package shop.ui

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayoutMediator
import com.proyecto.fitnessone.R
import com.zalnerix.common.entities.api.Currency
import com.zalnerix.common.entities.api.shop.Product
import com.zalnerix.common.entities.api.shop.UrlImage
import shopproduct.ProductBinding

/**
 * View holder for product images with ViewPager2
 */
// view holder de las images
// si tengo 1 o ninguna no no tengo tabbar
// depende del numero de imagenes
private const val ZERO = 0

/**
 * The pager shows the default image first, then the extra images. The indicator tabs appear only
 * when there are at least two images.
 */
class ProductImagesViewHolder internal constructor(
    val binding: ProductBinding,
    private val product: Product,
    val delegate: ProductActionListener,
    private val currency: Currency
) : RecyclerView.ViewHolder(binding.root) {

    init {
        with(binding) {
            // Set up image samples in ViewPager
            imagesPager.orientation = ViewPager2.ORIENTATION_HORIZONTAL

            // Crear una lista con las imágenes del producto
            val productImages = ArrayList<UrlImage>()

            // A null default image is skipped, so the list may hold only the extra images, or
            // nothing at all.
            product.urlDefaultImage?.let { productImages.add(it) }

            product.urlImages?.apply {
                if (isNotEmpty()) { productImages.addAll(this) }
            }

            imagesPager.adapter = ShopImageAdapter(
                productImages
            )

            // Configurar TabLayout si hay más de una imagen
            if (productImages.size > 1) {
                imagesIndicator.visibility = View.VISIBLE
                // The tab configurator is empty because the tabs act only as page dots with no
                // labels.
                TabLayoutMediator(imagesIndicator, imagesPager) { _, _ -> }.attach()
                // The pager returns to the first page without animation after the mediator is
                // attached.
                imagesPager.setCurrentItem(ZERO, false)
            } else {
                imagesIndicator.visibility = View.GONE
            }

            // Establecer listener para el botón de retroceso
            toolbar.findViewById<View>(R.id.iv_back)!!.setOnClickListener { delegate.onProductActionClick() }
        }
    }
}
