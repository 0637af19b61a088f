/*
 * Carries a center's plan and promotion details, including price and premium status.
 */
package com.zalnerix.common.entities.api.wallet

/**
 * No field has a default, so callers must supply all eleven values.
 */
data class SubscriptionCenter(
    val descriptionPromotion: String,
    val idCenter: Int,
    val idPlan: String,
    val imagePlan: String,
    val imagePlanUrl: String,
    val imagePromotion: String,
    val imagePromotionUrl: String,
    val isActiveServicePremium: Boolean,
    val subscriptionPrice: Double,
    val subtitlePromotion: String,
    val titlePromotion: String
)
