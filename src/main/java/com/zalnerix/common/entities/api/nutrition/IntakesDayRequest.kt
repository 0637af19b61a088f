/*
 * Bundles an access token, a DateData fecha and an idCentro for one intake-day query.
 */
package com.zalnerix.common.entities.api.nutrition

import com.zalnerix.common.entities.api.DateData

data class IntakesDayRequest(val accessToken: String, val fecha: DateData, val idCentro: Int)
