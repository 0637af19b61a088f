/*
 * Holds a form with its translations and blocks; name and completedOn may be null.
 */
package com.zalnerix.common.entities.api

data class Form(
    var id: Int,
    var idStaff: Int,
    var translations: ArrayList<Translation>,
    var name: String? = null,
    var blocks: ArrayList<Block>,
    val completedOn: String? = null
)
