package com.zalnerix.common.entities.api.training.series

/**
 * One series of an exercise as the member records it: when it was done, its distance, duration,
 * load, weight, repetitions, pulse, rest and rhythm.
 */
data class BraroVia(
    var datePerformed: String,
    var distance: Int = 0,
    var duration: Int = 0,
    var id: Int = 0,
    var idDetail: Long = 0L,
    var load: Double = 0.0,
    var weight: Double = 0.0,
    var numberRepetition: String = "",
    var numberSeries: Int = 0,
    var pulse: Int = 0,
    var rest: Int = 0,
    var rhythm: String = ""
)
