/*
 * Pairs a user's integer point balance with the name given to those points.
 */
package com.zalnerix.common.entities.api.loyalty

data class PointsRewards(val userPoints : Int, val pointsName : String)
