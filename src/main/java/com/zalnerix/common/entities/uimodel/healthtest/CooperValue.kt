/*
 * One dated integer value; it holds no unit, which CooperData carries.
 */
package com.zalnerix.common.entities.uimodel.healthtest

data class CooperValue(
    var date: String,
    var value: Int,
)
