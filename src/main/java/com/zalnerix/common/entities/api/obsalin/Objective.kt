/*
 * Objective record with ids, text labels, a Borg scale value and two optional image URLs, one of
 * which is picked for display.
 */
package com.zalnerix.common.entities.api.obsalin

data class Objective(
    val backgroundPictureUrl: String? = null,
    val description: String,
    val descriptionTag: String,
    val idCenter: Int,
    val idFamily: Int,
    val idLanguage: Int,
    val idObjective: Int,
    val idPrimaryObjective: Int,
    val idScaleBorg: Int,
    val isEditable: Boolean,
    val objective: String,
    val pictureName: String,
    val pictureUrl: String? = null,
    val scaleBorg: String,
    val tag: String
) {
    /**
     * Prefers backgroundPictureUrl and falls back to pictureUrl; returns null only when both are
     * null.
     */
    fun getUrlPhoto(): String? {
        return backgroundPictureUrl ?: pictureUrl
    }
}
