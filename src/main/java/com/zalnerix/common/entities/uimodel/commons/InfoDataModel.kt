/*
 * Holds the optional texts and listener for an info dialog; every field is mutable and defaults to
 * null.
 */
package com.zalnerix.common.entities.uimodel.commons

import app.dialog.InfoDialogFragment
import java.io.Serializable

data class InfoDataModel(
    var title: String? = null,
    var subtitle: String? = null,
    var message: String? = null,
    var textButton: String? = null,
    var listener: InfoDialogFragment.InfoDialogListener? = null
) : Serializable
