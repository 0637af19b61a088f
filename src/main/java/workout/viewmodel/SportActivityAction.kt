package workout.viewmodel

/**
 * Which change the user is making to a sport or activity entry.
 */
internal enum class SportActivityAction {
    EDIT,
    ADD,
    DELETE
}
