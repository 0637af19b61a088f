/*
 * Parcelable record of a questionnaire's id, optional name and answered status.
 */
package com.zalnerix.common.entities.uimodel.questionnaires

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class QuestionnaireInfo(
    var id: String,
    var name: String? = null,
    var answered: Boolean = false
) : Parcelable
