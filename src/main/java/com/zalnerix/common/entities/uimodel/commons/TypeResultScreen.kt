/*
 * Lists the seven kinds of result screen that ResultData can request.
 */
package com.zalnerix.common.entities.uimodel.commons

enum class TypeResultScreen {
    DOUBLE_TEXT, DOUBLE_TEXT_WITH_STAND_OUT, TRIPLE_TEXT, DOUBLE_BUTTON_TEXT, TRIPLE_BUTTON_TEXT, SATISFACTION, ADD_BOOKING_CALENDAR
}
