/*
 * Defines the menu option id constants, the list of known ids and a table pairing each id with a
 * drawable resource. getItemMenu scans that table to turn an id into its IconMenu. An id gets an
 * icon only if it has an entry in ICONS_MENU.
 */
package com.zalnerix.common.entities.api

import com.proyecto.fitnessone.R

/**
 * Holds the same twelve ids as ICONS_MENU, but in a different order.
 */
val ID_MENU_OPTIONS = intArrayOf(VIRTUAL_CLASS, RESERVATION, DIET, MY_QUESTIONNAIRE, VIP_ACTIVITIES, OCCUPANCY_LEVEL, SELF_TRAINING, EXTERNAL_APP, EXTERNAL_BOOKING, SERVICE_PREMIUM, NOTIFICATIONS, FEES)

var ICONS_MENU = arrayOf<IconMenu>(
    IconMenu(VIRTUAL_CLASS, R.drawable.ic_play_virtual),
    IconMenu(RESERVATION, R.drawable.ic_clock),
    IconMenu(DIET, R.drawable.ic_diet),
    IconMenu(MY_QUESTIONNAIRE, R.drawable.ic_questionnaire),
    IconMenu(SELF_TRAINING, R.drawable.ic_weight),
    IconMenu(VIP_ACTIVITIES, R.drawable.ic_external_link),
    IconMenu(EXTERNAL_APP, R.drawable.ic_external_link),
    IconMenu(EXTERNAL_BOOKING,R.drawable.ic_clock),
    IconMenu(OCCUPANCY_LEVEL,R.drawable.ic_external_link),
    IconMenu(SERVICE_PREMIUM,R.drawable.ic_clock),
    IconMenu(NOTIFICATIONS,R.drawable.ic_notification),
    IconMenu(FEES,R.drawable.ic_fees)
)

/**
 * Linear scan that returns the first match. For example, 8 gives the ic_diet entry, while 4, which
 * is absent from the table, gives null.
 */
fun getItemMenu(id: Int): IconMenu? {
    for (item in ICONS_MENU) {
        if (item.id == id) {
            return item
        }
    }
    return null
}

const val VIRTUAL_CLASS = 1
const val RESERVATION = 3
const val DIET = 8
const val MY_QUESTIONNAIRE = 9
const val SELF_TRAINING = 2
const val VIP_ACTIVITIES = 12
const val EXTERNAL_APP = -1
const val EXTERNAL_BOOKING = 14
const val SERVICE_PREMIUM = 16
const val OCCUPANCY_LEVEL = 15
const val NOTIFICATIONS = 5
const val FEES = 17
