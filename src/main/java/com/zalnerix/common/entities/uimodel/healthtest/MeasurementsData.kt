/*
 * Wraps a list of MeasurementsInfo entries, each holding one muscle group's readings.
 */
package com.zalnerix.common.entities.uimodel.healthtest

data class MeasurementsData(
    var info: ArrayList<MeasurementsInfo>,
)
