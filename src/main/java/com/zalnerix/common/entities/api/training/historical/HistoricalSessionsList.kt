package com.zalnerix.common.entities.api.training.historical

/**
 * The series of the earlier sessions of one exercise, as the historical endpoint returns them.
 */
class HistoricalSessionsList : ArrayList<HistoricalSession>()
