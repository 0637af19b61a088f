/*
 * When invoked, clears the manager's delegate, which disposes any delegate it currently holds.
 */
package app.imageloader2

class DisposeCoroutine(
    private val manager: ViewTargetRequestManager,
) {

    suspend operator fun invoke() {
        manager.setDelegate(null)
    }

}
