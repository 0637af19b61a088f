/*
 * Pairs an integer id with an integer icon value.
 */
package com.zalnerix.common.entities.api

data class IconMenu(
    val id: Int,
    val icon: Int
)
