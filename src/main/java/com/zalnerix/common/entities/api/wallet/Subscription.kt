/*
 * Groups center and member subscription details; either or both may be null.
 */
package com.zalnerix.common.entities.api.wallet

data class Subscription(
    val subscriptionCenter: SubscriptionCenter? = null,
    val subscriptionMember: SubscriptionMember? = null
)
