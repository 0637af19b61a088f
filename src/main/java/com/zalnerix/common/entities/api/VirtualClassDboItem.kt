/*
 * Wraps a java.util.ArrayList of Category values in one data object.
 */
package com.zalnerix.common.entities.api

import java.util.ArrayList

data class VirtualClassDboItem(
    val categories: ArrayList<Category>
)
