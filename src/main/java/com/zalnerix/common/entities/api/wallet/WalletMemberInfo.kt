/*
 * Holds a member's amount of credits as a single integer.
 */
package com.zalnerix.common.entities.api.wallet

data class WalletMemberInfo(
    val amountCredits: Int
)
