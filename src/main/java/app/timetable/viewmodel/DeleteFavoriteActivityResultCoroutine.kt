/*
 * Asks the repository to delete the favourite whose activity id is bookingId and returns its
 * result.
 */
package app.timetable.viewmodel

internal class DeleteFavoriteActivityResultCoroutine(
    private val viewModel: ElbeMexViewModel,
    private val bookingId: Int,
) {
    suspend fun execute() =
        viewModel.deleteFavoriteActivitiesRepository.deleteFavoriteActivities(
            activityId = bookingId,
        )
}
