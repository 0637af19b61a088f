package app.diary.ui2

/**
 * What a poll's buttons ask for (close, send, skip, opt out), handled by the screen showing the poll.
 */
interface CustomPollActions {
    fun onAction(action: PollAction)
}
