/*
 * Registers with Koin how to build the booking repositories and the reservation view models, so
 * that callers receive them by type instead of constructing them. Each get() resolves one
 * constructor parameter by its declared type from the Koin graph. Every definition here therefore
 * relies on definitions for those parameter types being loaded with this module, and a missing one
 * fails only when that instance is first requested.
 */
package app.di3

import app.timetable.viewmodel.MyReservationsViewModel
import app.timetable.viewmodel.MyReservationsViewModelFactory
import app.timetable.viewmodel.ElbeMexViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import repository.booking.AssignFavoriteActivitiesRepository
import repository.booking.BookActivityRepository
import repository.booking.BookingPlacesRepository
import repository.booking.CalendarAppRepository
import repository.booking.DeleteBookingRepository
import repository.booking.DeleteFavoriteActivitiesRepository
import repository.booking.FavoriteActivitiesRepository
import repository.booking.ReservationHistoryRepository
import repository.booking.ValidateAccessRepository
import repository.booking.WaitingListRepository

val appModule = module {

    //Classes para sección Book Activities

    factory {
        CalendarAppRepository(
            get(),
            get()
        )
    }
    factory {
        BookingPlacesRepository(
            get(),
            get()
        )
    }
    factory {
        FavoriteActivitiesRepository(
            get(),
            get()
        )
    }
    factory {
        DeleteFavoriteActivitiesRepository(
            get(),
            get()
        )
    }
    factory {
        AssignFavoriteActivitiesRepository(
            get(),
            get())
    }
    factory {
        DeleteBookingRepository(
            get(),
            get())
    }
    factory {
        BookActivityRepository(
            get(),
            get())
    }
    // Three get() calls are needed here because this constructor takes three parameters, one more
    // than most repositories above.
    factory {
        ReservationHistoryRepository(
            get(),
            get(),
            get(),
        )
    }
    factory {
        ValidateAccessRepository(
            get(),
            get(),
            get(),
        )
    }

    factory {
        WaitingListRepository(
            get(),
            get()
        )
    }

    // Declared with viewModel, so the instance belongs to the requesting ViewModelStoreOwner and
    // survives configuration changes instead of being rebuilt.
    viewModel {
        MyReservationsViewModelFactory(
            get()
        )
    }

    // Koin matches each of the eleven get() calls to a constructor parameter by type inference, so
    // a new constructor parameter without a default value needs another get() here.
    viewModel {
        MyReservationsViewModel(
            get (),
            get (),
            get (),
            get (),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
        )
    }

    // Thirteen dependencies are resolved the same way, so this count must change together with the
    // constructor.
    viewModel {
        ElbeMexViewModel (
            get (),
            get (),
            get (),
            get (),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
        )
    }

}
