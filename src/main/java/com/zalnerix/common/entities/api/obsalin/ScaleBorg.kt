/*
 * Immutable record of integer ids, an editable flag and five non-null strings; every constructor
 * argument is required.
 */
package com.zalnerix.common.entities.api.obsalin

data class ScaleBorg(
    val idCenter: Int,
    val idLanguage: Int,
    val idPrimaryScaleBorg: Int,
    val idScaleBorg: Int,
    val idScaleDifficulty: Int,
    val isEditable: Boolean,
    val pictureName: String,
    val pictureUrl: String,
    val scaleBorg: String,
    val tag: String
)
