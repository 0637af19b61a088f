/*
 * Pairs each diary action kind with a fixed integer id, one through five.
 */
package com.zalnerix.common.entities.api.home

enum class DiaryActivityActions(val id: Int) {
    SERVICE(1),
    INDUCTION_TASK(2),
    ACTIVITY(3),
    ACTIVITY_TO_WEB(4),
    VIDEO_CALL_DIARY(5)
}
