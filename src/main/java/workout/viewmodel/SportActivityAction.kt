/*
 * Names three actions on a sport or activity entry.
 */
package workout.viewmodel

enum class SportActivityAction {
    EDIT,
    ADD,
    DELETE
}
