/*
 * Bundles member credit info with subscription data; neither may be null.
 */
package com.zalnerix.common.entities.api.wallet

data class WalletData(
    val memberInfo: WalletMemberInfo,
    val subscription: Subscription
)
