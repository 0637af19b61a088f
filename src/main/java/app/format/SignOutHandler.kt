package app.format

/**
 * Told when the member signs out from the settings screen.
 */
fun interface SignOutHandler {
    fun onSignOut()
}
