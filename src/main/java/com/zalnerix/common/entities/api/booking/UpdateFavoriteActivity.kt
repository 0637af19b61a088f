/*
 * Pairs an activity id with favorite-change, result and filter flags.
 */
package com.zalnerix.common.entities.api.booking

data class UpdateFavoriteActivity(
    val idActivity: Int,
    val isAddFavorite: Boolean,
    val result: Boolean,
    val filterActive: Boolean
)
