/*
 * Read-only grouping of videos under a title and an image.
 */
package com.zalnerix.common.entities.api

import java.util.ArrayList

data class Category (
    val image: Image,
    val title : String,
    val videos : ArrayList<Video>
)
