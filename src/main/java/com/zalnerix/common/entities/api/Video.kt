/*
 * Describes a video entry; image and type are required, and every other field is optional.
 */
package com.zalnerix.common.entities.api

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class Video(
    val description: String?=null,
    val idVideoUrl: String?=null,
    val image: Image,
    val imageSecondary: Image?=null,
    val isFree: Boolean = true,
    val title: String?=null,
    val type: Int,
    val url: String?=null
):Parcelable
