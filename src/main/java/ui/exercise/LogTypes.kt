package ui.exercise

/**
 * The kinds of CalendarLogs.type, as CalendarViewModel sets them: 1 a session of the plan, 2 a
 * class, 3 a sport (workout type 13), 4 a gym exercise (workout types 5 to 7).
 */
object LogTypes {
    const val SESSION = 1
    const val CLASSES = 2
    const val SPORT = 3
    const val MEASURE = 4
}
