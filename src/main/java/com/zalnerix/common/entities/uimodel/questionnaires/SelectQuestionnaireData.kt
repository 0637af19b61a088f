/*
 * Parcelable wrapper that carries a list of questionnaires as a single parcel.
 */
package com.zalnerix.common.entities.uimodel.questionnaires

import android.os.Parcelable

import java.util.ArrayList

import kotlinx.parcelize.Parcelize

@Parcelize
data class SelectQuestionnaireData(
    var listQuestionnaires: ArrayList<QuestionnaireInfo>
) : Parcelable
