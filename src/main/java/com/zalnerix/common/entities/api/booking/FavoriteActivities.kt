package com.zalnerix.common.entities.api.booking

/**
 * The member's favourite activities.
 */
class FavoriteActivities : ArrayList<FavoriteActivitiesItem>()
