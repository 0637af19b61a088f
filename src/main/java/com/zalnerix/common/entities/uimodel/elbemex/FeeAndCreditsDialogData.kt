/*
 * Bundles a title, an optional message, an error code, two optional action labels and an optional
 * ThreeButtonListener for one dialog.
 */
package com.zalnerix.common.entities.uimodel.elbemex

import app.dialog.ThreeButtonListener

data class FeeAndCreditsDialogData(
    var title: String,
    var message: String?,
    var errorCode: Int,
    var actionFee: String? = null,
    var actionCredits: String? = null,
    var listener: ThreeButtonListener? = null
)
