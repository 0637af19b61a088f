/*
 * Names the kinds of reward a screen can list.
 */
package app.timetable.ui

enum class RewardType() {
    LOYALTY,
    PLANS_CREDITS
}
