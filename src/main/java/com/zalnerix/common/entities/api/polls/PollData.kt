package com.zalnerix.common.entities.api.polls

/**
 * The polls active for the member.
 */
class PollData : ArrayList<PollDataItem>()
