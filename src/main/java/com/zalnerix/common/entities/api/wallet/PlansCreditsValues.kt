/*
 * Pairs a credit count with a mutable list of plan subscriptions.
 */
package com.zalnerix.common.entities.api.wallet

import java.util.ArrayList

data class PlansCreditsValues(
    val credits: Int,
    val plans: ArrayList<PlanSubscription>
)
