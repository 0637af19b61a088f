/*
 * Flattens one WeightData into the ordered rows of the weight details UI.
 * getListWeightDetailsBascule reads nine of the measurement fields, tags each with its
 * WeightDataDetailsType and a description string resource, and returns them in the enum's
 * declaration order; calories, adiposity and date are not carried over.
 */
package com.zalnerix.common.entities.uimodel.health.weight

import com.proyecto.fitnessone.R
import java.util.ArrayList

/**
 * Convierte un WeightData en la lista de detalles que muestra la UI.
 */
object WeightDataMapper {

    /**
     * Returns a new nine-element ArrayList on each call, so callers may change it without
     * affecting other calls; fields still at the WeightData default of zero still produce rows.
     */
    fun getListWeightDetailsBascule(data: WeightData): ArrayList<WeightDataDetails> {
        // The description resource is passed by position as the third argument after the named
        // type and value, which Kotlin allows because it sits in its declared position.
        return arrayListOf(
            WeightDataDetails(
                type = WeightDataDetailsType.WEIGHT,
                value = data.weight,
                R.string.txt_description_weight
            ),
            WeightDataDetails(
                type = WeightDataDetailsType.BODY_FAT,
                value = data.bodyFat,
                R.string.txt_fat_description
            ),
            WeightDataDetails(
                type = WeightDataDetailsType.MUSCLE_MASS,
                value = data.muscleMass,
                R.string.txt_mass_muscle_description
            ),
            WeightDataDetails(
                type = WeightDataDetailsType.IMC,
                value = data.imc,
                R.string.txt_imc_description
            ),
            WeightDataDetails(
                type = WeightDataDetailsType.VISCERAL_FAT,
                value = data.visceralFat,
                R.string.txt_adiposity_description
            ),
            WeightDataDetails(
                type = WeightDataDetailsType.BASAL_METABOLISM,
                value = data.basalMetabolism,
                R.string.txt_tmb_description
            ),
            WeightDataDetails(
                type = WeightDataDetailsType.BONE_MASS,
                value = data.boneMass,
                R.string.txt_mass_bone_description
            ),
            WeightDataDetails(
                type = WeightDataDetailsType.PORCENTAGE_WATER,
                value = data.percentageWater,
                R.string.txt_water_description
            ),
            WeightDataDetails(
                type = WeightDataDetailsType.PROTEIN,
                value = data.proteins,
                R.string.txt_description_protein
            )
        )
    }

}
