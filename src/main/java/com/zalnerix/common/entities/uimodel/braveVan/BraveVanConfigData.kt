/*
 * Carries optional settings as a Parcelable; every field has a default, so an instance built with
 * no arguments is valid.
 */
package com.zalnerix.common.entities.uimodel.braveVan

import android.os.Parcelable
import com.zalnerix.common.entities.api.onboarding.OnBoardingTask
import com.zalnerix.common.entities.uimodel.elbemex.BookingAction
import kotlinx.parcelize.Parcelize

@Parcelize
data class BraveVanConfigData(
    val openHomeActivity: Boolean = false,
    val bookingAction: BookingAction? = null,
    val onBookingActionList: ArrayList<OnBoardingTask>? = null,
): Parcelable
