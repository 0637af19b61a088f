/*
 * Links one activity id to one member id.
 */
package com.zalnerix.common.entities.api.booking

data class FavoriteActivitiesItem(
    val idActivity: Int,
    val idMember: Int
)
