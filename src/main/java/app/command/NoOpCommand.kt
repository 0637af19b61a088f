package app.command

/**
 * Implements Command, but run never returns normally, so callers must avoid running it.
 */
class NoOpCommand : Command {

    // Always fails when run.
    override fun run() {
        throw NullPointerException()
    }
}
