/*
 * Describes one language option that Gson fills from the JSON keys id, languageName and
 * codeLanguage.
 */
package com.zalnerix.common.entities.api

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Only selected is mutable, and it starts false.
 */
data class LanguageDataSettings(
    @SerializedName("id")
    val id: Int,
    @SerializedName("languageName")
    val languageName: String,
    @SerializedName("codeLanguage")
    val codeLanguage: String,
    @Expose var selected: Boolean = false
)
