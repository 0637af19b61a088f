/*
 * Immutable data record tying one difficulty entry to language and scale ids, with two picture
 * URIs.
 */
package com.zalnerix.common.entities.api.booking

data class ScaleDifficulty(
    val id: Int,
    val idLanguage: Int,
    val idScaleBorg: Int,
    val idScaleDificulty: Int,
    val name: String,
    val uriPicture: String,
    val uriPictureCDN: String
)
