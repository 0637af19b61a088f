/*
 * Actions that the poll adapter reports to the poll dialog's action listener.
 */
package app.diary.ui2

enum class PollAction {
    CLOSE, SEND_POLL, DISABLE_POLLS, SKIP_POLLS
}
