/*
 * Assigns each diary component a fixed numeric code from 1 to 7.
 */
package com.zalnerix.common.entities.uimodel.diary

enum class DiaryComponentEnum(val value: Int) {
    ASSISTANT(1),
    DIARY(2),
    TRAINING(3),
    WEIGHT(4),
    DIET(5),
    CHAT(6),
    SHOP(7)
}
