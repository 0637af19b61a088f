/*
 * Fetches the seat layout of an activity and converts seat items into reservation states.
 * getBookingPlaces returns the raw BookingPlaces. flattenSubLists merges a list of sub-lists into
 * one item list, and toReservationInfos maps each item's numeric state to a PlaceReservationState.
 * Both converters first clear a list field owned by the repository, fill it and return that same
 * list, so each call replaces the contents a caller received from the previous call.
 */
package repository.booking

import android.content.Context
import api.booking.BookingPlacesService
import com.proyecto.fitnessone.R
import com.zalnerix.common.entities.api.booking.BookingPlaces
import com.zalnerix.common.entities.api.booking.BookingPlacesSubList
import com.zalnerix.common.entities.api.booking.BookingPlacesSubListItem
import com.zalnerix.common.entities.api.booking.PlaceReservationInfo
import com.zalnerix.common.entities.api.booking.PlaceReservationState
import result.Result
import kotlin.coroutines.cancellation.CancellationException

class BookingPlacesRepository(
    private val context: Context,
    private val bookingPlacesApi: BookingPlacesService
) {
    private val _bookingPlacesSubListItems = arrayListOf<BookingPlacesSubListItem>()
    private val _placeReservationInfos = arrayListOf<PlaceReservationInfo>()

    suspend fun getBookingPlaces(difActivityId: Int): Result<BookingPlaces> =
        try {
            Result.Success(
                data = bookingPlacesApi.getBookingPlaces(
                    url = context.resources.getString(R.string.url_base_booking) +
                            context.resources.getString(
                                R.string.endpoint_get_booking_places,
                                difActivityId
                            )
                ).await()
            )
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            // Failures other than cancellation are returned, not thrown, so callers must check the
            // Result.
            Result.Failure(exception = e)
        }

    fun toReservationInfos(data: ArrayList<BookingPlacesSubListItem>): ArrayList<PlaceReservationInfo> {
        _placeReservationInfos.clear()

        data.forEach {
            // Only states 0, 1 and 2 produce an entry, as a free place, an occupied place and the
            // user's own place respectively. Any other value is skipped, so items with states 0, 2
            // and 7 yield two infos and the third seat is dropped.
            when (it.state) {
                0 -> {
                    _placeReservationInfos.add(
                        PlaceReservationInfo(
                            state = PlaceReservationState.FREE_PLACE,
                            numberPlace = it.seat
                        )
                    )
                }
                1 -> {
                    _placeReservationInfos.add(
                        PlaceReservationInfo(
                            state = PlaceReservationState.OCCUPIED_PLACE,
                            numberPlace = it.seat
                        )
                    )
                }
                2 -> {
                    _placeReservationInfos.add(
                        PlaceReservationInfo(
                            state = PlaceReservationState.YOUR_PLACE,
                            numberPlace = it.seat
                        )
                    )
                }
            }
        }

        return _placeReservationInfos
    }

    fun flattenSubLists(data: ArrayList<BookingPlacesSubList>): ArrayList<BookingPlacesSubListItem> {
        _bookingPlacesSubListItems.clear()

        // Items are appended in sub-list order without deduplication, so sub-lists holding a, b
        // and c flatten to a, b, c.
        data.forEach { bookingPlacesSubList ->
            bookingPlacesSubList.forEach {
                _bookingPlacesSubListItems.add(it)
            }
        }

        return _bookingPlacesSubListItems
    }

}
