package com.zalnerix.common.entities.api.training.series

/**
 * The series of one exercise.
 */
class BraroViaList : ArrayList<BraroVia>()
