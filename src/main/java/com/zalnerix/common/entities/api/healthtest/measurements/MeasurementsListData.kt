package com.zalnerix.common.entities.api.healthtest.measurements

/**
 * The member's body measurements.
 */
class MeasurementsListData : ArrayList<MeasurementsDataItem>()
