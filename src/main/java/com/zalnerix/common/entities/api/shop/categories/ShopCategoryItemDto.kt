/*
 * Represents one category node with an optional name, description and children, and parcels the
 * whole subtree by hand. writeToParcel writes id, name and description, then a children flag and,
 * when children exist, their count and each child in turn. createFromParcel reads the same fields
 * in the same order.
 */
package com.zalnerix.common.entities.api.shop.categories

import android.os.Parcel
import android.os.Parcelable

data class ShopCategoryItemDto(
    val id: Int,
    val name: String? = null,
    val description: String? = null,
    val children: List<ShopCategoryItemDto>? = null,
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(name)
        parcel.writeString(description)
        // Flag 0 means null children and 1 means a count and list follow, so an empty list comes
        // back empty rather than null.
        if (children == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(children.size)
            for (child in children) {
                child.writeToParcel(parcel, flags)
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ShopCategoryItemDto> =
            object : Parcelable.Creator<ShopCategoryItemDto> {
                override fun createFromParcel(parcel: Parcel): ShopCategoryItemDto {
                    return ShopCategoryItemDto(
                        id = parcel.readInt(),
                        name = parcel.readString(),
                        description = parcel.readString(),
                        children = if (parcel.readInt() == 0) null else {
                            val size = parcel.readInt()
                            ArrayList<ShopCategoryItemDto>(size).apply {
                                repeat(size) {
                                    // Recursion through CREATOR restores each child's whole
                                    // subtree before it reads the next sibling.
                                    add(CREATOR.createFromParcel(parcel))
                                }
                            }
                        }
                    )
                }

                override fun newArray(size: Int): Array<ShopCategoryItemDto?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
