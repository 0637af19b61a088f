package schedule

import app.drabetra.DrabeTraFragment

/**
 * A delayed task of the release build's merged kinds, posted by the search watchers; kind 5
 * filters the center picker's list by the searched text.
 */
class ScheduleViewHolder(
    private val target: Any,
    private val argument: Any?,
    private val kind: Int,
) : Runnable {

    override fun run() {
        when (kind) {
            5 -> (target as DrabeTraFragment).filterCenters(argument.toString())
        }
    }
}
