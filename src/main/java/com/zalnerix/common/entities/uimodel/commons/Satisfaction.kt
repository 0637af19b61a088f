/*
 * Pairs each satisfaction rating with a label string resource, an icon drawable and a numeric id.
 */
package com.zalnerix.common.entities.uimodel.commons

import com.proyecto.fitnessone.R

enum class Satisfaction(
    val resourceString: Int,
    val resourceImage: Int,
    val id: Int,
) {
    /**
     * The ids run 0, 1, 2 in declaration order, so each id equals the constant's ordinal.
     */
    VERY_DIFFICULT(R.string.txt_very_difficult, R.drawable.ic_very_difficult, 0),
    FINE(R.string.txt_fine, R.drawable.ic_fine, 1),
    VERY_EASY(R.string.txt_very_easy, R.drawable.ic_very_easy, 2)
}
