/*
 * Mutable selectable entry: an id, optional title and subtitle, unselected by default.
 */
package com.zalnerix.common.entities.uimodel

data class SelectorItemDataModel(
    var id:String,
    var title:String? = null,
    var subtitle:String? = null,
    var selected:Boolean = false
)
