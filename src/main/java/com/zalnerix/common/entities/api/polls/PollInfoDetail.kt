/*
 * Pairs a display text with the kind of poll detail it describes.
 */
package com.zalnerix.common.entities.api.polls

data class PollInfoDetail(var info: String, var type: PollInfoDetailType)
