/*
 * Records the answer chosen for one question and makes it Parcelable, so it can travel in Android
 * Bundles or Intents, writing and reading its three fields by hand.
 */
package com.zalnerix.common.entities.api.polls

import android.os.Parcel
import android.os.Parcelable

data class QuestionAndAnswer(
    val answer: String,
    val idAnswer: Int,
    val idQuestion: Int
) : Parcelable {
    override fun describeContents(): Int = 0

    /**
     * The fields are written as answer, idAnswer and then idQuestion, and createFromParcel must
     * read them back in this same order.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(answer)
        out.writeInt(idAnswer)
        out.writeInt(idQuestion)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<QuestionAndAnswer> = object : Parcelable.Creator<QuestionAndAnswer> {
            override fun createFromParcel(parcel: Parcel): QuestionAndAnswer {
                // Kotlin evaluates arguments left to right, so the first readInt yields idAnswer
                // and the second yields idQuestion; the !! throws if the parcel holds a null
                // string there.
                return QuestionAndAnswer(parcel.readString()!!, parcel.readInt(), parcel.readInt())
            }

            override fun newArray(size: Int): Array<QuestionAndAnswer?> {
                return arrayOfNulls(size)
            }
        }
    }
}
