/*
 * One dated reading holding systoticPressure, diastoticPressure and fcr as integers.
 */
package com.zalnerix.common.entities.uimodel.healthtest

data class BloodPressureValue(
    var systoticPressure: Int,
    var diastoticPressure: Int,
    var fcr: Int,
    var date: String
)
