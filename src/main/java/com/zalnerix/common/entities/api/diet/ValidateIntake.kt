package com.zalnerix.common.entities.api.diet

/**
 * Body that marks diet intakes as done or not done.
 */
class ValidateIntake : ArrayList<ValidateIntakeItem>()
