/*
 * Wraps a mutable list of progress options that defaults to null, not empty.
 */
package com.zalnerix.common.entities.uimodel.profile

import java.util.ArrayList

data class ProgressProfileData (
        var listOptionsProgress: ArrayList<ProgressProfileOptions>? = null,
)
