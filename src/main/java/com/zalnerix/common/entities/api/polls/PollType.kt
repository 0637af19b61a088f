/*
 * Groups the poll type codes as compile-time Int constants rather than an enum.
 */
package com.zalnerix.common.entities.api.polls

object PollType {
    const val ATTENTION_RECEIVED = 33
    const val TODAY_CLASS = 32
    const val OUR_CENTER = 35
    const val CUSTOM_POLL = 0
}
