/*
 * Returns the favourites repository's result unchanged.
 */
package app.timetable.viewmodel

internal class FavoriteActivitiesResultCoroutine(
    private val viewModel: ElbeMexViewModel,
) {
    suspend fun execute() =
        viewModel.favoriteActivitiesRepository.getFavoriteActivities()
}
