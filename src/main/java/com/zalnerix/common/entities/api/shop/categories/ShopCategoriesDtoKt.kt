/*
 * Recursive walks over a category tree: one finds nodes by id, and the other flattens all
 * descendants into an id-to-name map.
 */
package com.zalnerix.common.entities.api.shop.categories

/**
 * This is depth-first: completion runs for each matching node, and a match's own children are not
 * searched.
 */
fun ShopCategoryItemDto.getCategory(id: Int, completion: (ShopCategoryItemDto) -> Unit) {
    return when {
        this.id == id -> completion(this)
        children.isNullOrEmpty() -> return
        else -> this.children.forEach {
            it.getCategory(id, completion)
        }
    }
}

fun ShopCategoryItemDto.getChildren(filters: MutableMap<Int, String>) {
    children?.let { children ->
        children.forEach {
            // A missing name is stored as an empty string, a duplicate id overwrites the earlier
            // entry, and the root itself is never added.
            filters[it.id] = it.name.orEmpty()
            it.getChildren(filters)
        }
    }
}
