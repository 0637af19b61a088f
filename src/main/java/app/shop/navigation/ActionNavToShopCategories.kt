/*
 * Describes the navigation action to the shop categories screen, carrying the selected category
 * and the full category set as a Bundle. Each argument is written as Parcelable if its class
 * implements it, otherwise as Serializable, otherwise the getter throws.
 */
package app.shop.navigation

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.proyecto.fitnessone.R
import com.zalnerix.common.entities.api.shop.categories.ShopCategoriesDto
import com.zalnerix.common.entities.api.shop.categories.ShopCategoryItemDto
import java.io.Serializable

/**
 * As a data class, equality and copy compare both DTO properties.
 */
data class ActionNavToShopCategories(
    val categorySelected: ShopCategoryItemDto,
    val categories: ShopCategoriesDto,
) : NavDirections {
    override val actionId = R.id.action_nav_to_shop_categories

    /**
     * A new Bundle holding both entries is built on every read of this property.
     */
    override val arguments : Bundle
        get() {
            val result = Bundle()
            // The check is on the declared class rather than the instance, so every object takes
            // the same branch.
            if (Parcelable::class.java.isAssignableFrom(ShopCategoryItemDto::class.java)) {
                result.putParcelable("categorySelected", this.categorySelected as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(ShopCategoryItemDto::class.java)) {
                result.putSerializable("categorySelected", this.categorySelected as Serializable)
            } else {
                throw UnsupportedOperationException(ShopCategoryItemDto::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
            }
            if (Parcelable::class.java.isAssignableFrom(ShopCategoriesDto::class.java)) {
                result.putParcelable("categories", this.categories as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(ShopCategoriesDto::class.java)) {
                result.putSerializable("categories", this.categories as Serializable)
            } else {
                throw UnsupportedOperationException(ShopCategoriesDto::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
            }
            return result
        }
}
