/*
 * Lists the body-composition metrics shown in the weight details, pairing each with an icon
 * drawable and a label string resource. WeightDataMapper builds one row per constant, in this
 * declaration order.
 */
package com.zalnerix.common.entities.uimodel.health.weight

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.proyecto.fitnessone.R

/**
 * Both properties are Android resource ids, checked by the DrawableRes and StringRes annotations.
 */
enum class WeightDataDetailsType(
    @DrawableRes var resourceIcon: Int,
    @StringRes var resourceText: Int
) {
    WEIGHT(R.drawable.ic_weight_bascule, R.string.txt_weight_text_label),
    BODY_FAT(R.drawable.ic_body_fat, R.string.txt_body_fat_label),
    MUSCLE_MASS(R.drawable.ic_muscle, R.string.txt_muscle_mass_label),
    IMC(R.drawable.ic_imc, R.string.txt_imc_label),
    VISCERAL_FAT(R.drawable.ic_visceral_fat, R.string.txt_visceral_fat_label),
    BASAL_METABOLISM(R.drawable.ic_basal_metabolism, R.string.txt_basal_metabolism_label),
    BONE_MASS(R.drawable.ic_bone_mass, R.string.txt_bone_mass_label),
    PORCENTAGE_WATER(R.drawable.ic_water, R.string.txt_percentage_water_label),
    PROTEIN(R.drawable.ic_protein, R.string.txt_protein_label)
}
