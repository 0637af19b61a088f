package com.zalnerix.common.entities.uimodel.healthtest

import android.os.Parcel
import android.os.Parcelable
import com.zalnerix.common.entities.uimodel.profile.ProgressProfileOptionsType

/**
 * A data class representing the arguments for a health test.
 *
 * This class holds the name of the test and the specific type of health profile option it pertains to.
 * It implements the [Parcelable] interface to be able to be sent between Android components.
 *
 * @property nameTest The name of the health test.
 * @property typeHealthTest The type of health profile option associated with this test.
 */
data class HealthTestArguments(
    val nameTest: String? = null,
    val typeHealthTest: ProgressProfileOptionsType
) : Parcelable {
    /**
     * Reads fields in the same order writeToParcel writes them; typeHealthTest must be present or
     * valueOf fails on the non-null assertion.
     */
    companion object CREATOR : Parcelable.Creator<HealthTestArguments> {
        override fun createFromParcel(parcel: Parcel): HealthTestArguments {
            return HealthTestArguments(
                nameTest = parcel.readString(),
                typeHealthTest = ProgressProfileOptionsType.valueOf(parcel.readString()!!)
            )
        }

        override fun newArray(size: Int): Array<HealthTestArguments?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Stores the enum by name, so renaming a ProgressProfileOptionsType constant breaks parcels
     * written before the rename.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(nameTest)
        dest.writeString(typeHealthTest.name)
    }
}
