package com.zalnerix.common.entities.api.healthtest.strengthtest

/**
 * The member's strength test results.
 */
class StrengthTestData : ArrayList<StrengthTestDataItem>()
