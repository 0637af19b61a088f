/*
 * Moves a list of category trees through a Parcel by hand. writeToParcel stores the count and then
 * each item in order. CREATOR reads the count back and rebuilds exactly that many items, so both
 * sides must keep the same order.
 */
package com.zalnerix.common.entities.api.shop.categories

import android.os.Parcel
import android.os.Parcelable

data class ShopCategoriesDto(
    val categories: List<ShopCategoryItemDto>,
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Size first, then each category written in place
        parcel.writeInt(categories.size)
        for (category in categories) {
            category.writeToParcel(parcel, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ShopCategoriesDto> =
            object : Parcelable.Creator<ShopCategoriesDto> {
                override fun createFromParcel(parcel: Parcel): ShopCategoriesDto {
                    // A parcel written with no categories gives size 0 and an empty list.
                    val size = parcel.readInt()
                    val list = ArrayList<ShopCategoryItemDto>(size)
                    repeat(size) {
                        // Each item also reads its own nested children, which leaves the parcel at
                        // the next sibling.
                        list.add(ShopCategoryItemDto.CREATOR.createFromParcel(parcel))
                    }
                    return ShopCategoriesDto(list)
                }

                override fun newArray(size: Int): Array<ShopCategoriesDto?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
