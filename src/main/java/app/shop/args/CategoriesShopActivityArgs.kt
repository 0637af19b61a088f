/*
 * Rebuilds the shop category screen arguments from a Bundle. Both the selected category and the
 * full category list are required and non-null. A missing key or a null value throws
 * IllegalArgumentException. A type that is neither Parcelable nor Serializable throws
 * UnsupportedOperationException.
 */
package app.shop.args

import android.os.Bundle
import android.os.Parcelable
import com.zalnerix.common.entities.api.shop.categories.ShopCategoriesDto
import com.zalnerix.common.entities.api.shop.categories.ShopCategoryItemDto
import java.io.Serializable
import androidx.navigation.NavArgs

data class CategoriesShopActivityArgs(
  val categorySelected: ShopCategoryItemDto,
  val categories: ShopCategoriesDto
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): CategoriesShopActivityArgs {
      // The class loader is set first so that custom Parcelable values in the Bundle can be
      // unmarshalled.
      bundle.setClassLoader(CategoriesShopActivityArgs::class.java.classLoader)
      val __categorySelected : ShopCategoryItemDto?
      if (bundle.containsKey("categorySelected")) {
        // The check runs on the declared class, not on the stored value, so it fails the same way
        // for every bundle if the DTO implements neither interface.
        if (Parcelable::class.java.isAssignableFrom(ShopCategoryItemDto::class.java) ||
            Serializable::class.java.isAssignableFrom(ShopCategoryItemDto::class.java)) {
          __categorySelected = bundle.get("categorySelected") as ShopCategoryItemDto?
        } else {
          throw UnsupportedOperationException(ShopCategoryItemDto::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A key that is present but holds null is rejected the same way as an absent key.
        if (__categorySelected == null) {
          throw IllegalArgumentException("Argument \"categorySelected\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"categorySelected\" is missing and does not have an android:defaultValue")
      }
      val __categories : ShopCategoriesDto?
      if (bundle.containsKey("categories")) {
        if (Parcelable::class.java.isAssignableFrom(ShopCategoriesDto::class.java) ||
            Serializable::class.java.isAssignableFrom(ShopCategoriesDto::class.java)) {
          __categories = bundle.get("categories") as ShopCategoriesDto?
        } else {
          throw UnsupportedOperationException(ShopCategoriesDto::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__categories == null) {
          throw IllegalArgumentException("Argument \"categories\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"categories\" is missing and does not have an android:defaultValue")
      }
      // Both values are already proven non-null here, so they pass to the non-null constructor
      // parameters.
      return CategoriesShopActivityArgs(__categorySelected, __categories)
    }
  }
}
