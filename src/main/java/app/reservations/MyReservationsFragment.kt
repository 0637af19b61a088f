/*
 * Lists the user's reservations, grouped by key, in a RecyclerView and sends each row action from
 * ReservationsAdapter to MyReservationsViewModel. Every request launches a view-model extension in
 * viewModelScope. Results come back through the LiveData observers registered in onViewCreated,
 * which rebuild the list, fill in a row's places, open loading dialogs or show
 * ResultScreenFragment errors. onStart attaches the view model to signalRConnection and reloads,
 * while onStop stops and drops that connection. onPlacesRequested stores the selected schedule,
 * position and spinner, and placesObserver applies each places reply to whatever those fields hold
 * when it arrives.
 */
package app.reservations

import app.booking.ui.ReservationsAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.proyecto.fitnessone.R
import com.proyecto.fitnessone.databinding.FragmentMyReservationsBinding
import com.zalnerix.common.entities.api.booking.BookingResult
import com.zalnerix.common.entities.api.booking.PlaceReservationInfo
import com.zalnerix.common.entities.api.booking.UpdateFavoriteActivity
import com.zalnerix.common.entities.api.booking.Schedule
import com.zalnerix.common.entities.uimodel.commons.LevelResultScreen
import com.zalnerix.common.entities.uimodel.commons.ResultData
import com.zalnerix.common.entities.uimodel.commons.TypeResultScreen
import app.dialog.LoadingMessageDialog
import app.dialog.ResultScreenFragment
import reservations.ReservationListener
import org.koin.androidx.viewmodel.ext.android.viewModel
import schedule.dialog.ScheduleDescriptionDialog
import app.timetable.viewmodel.MyReservationsViewModel
import app.timetable.viewmodel.assignFavoriteActivity
import app.timetable.viewmodel.deleteFavoriteActivity
import app.timetable.viewmodel.getBookingPlaces
import app.timetable.viewmodel.requestReservationsData
import app.timetable.viewmodel.validateAccess
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class MyReservationsFragment :
    Fragment(),
    ReservationListener {
    val viewModel: MyReservationsViewModel by viewModel()
    lateinit var binding: FragmentMyReservationsBinding
    /**
     * Holds the listener of the last loading dialog opened by messageObserver, so that
     * onValidateAccess can close that dialog before opening a new one.
     */
    @JvmField var messageDialogListener: LoadingMessageDialog.MessageDialogListener? = null
    @JvmField var adapter: ReservationsAdapter? = null
    /**
     * Starts at DEFAULT_POSITION. placesObserver acts on it only while it lies in 0 until the
     * adapter's itemCount.
     */
    var selectedPosition: Int = DEFAULT_POSITION
    @JvmField var selectedSchedule: Schedule? = null
    @JvmField var selectedProgressBar: ProgressBar? = null

    lateinit var navController: NavController

    /**
     * Each emission builds a fresh adapter instead of updating the old one. A null list becomes an
     * empty adapter, so the spinner still hides and the list still becomes visible.
     */
    private val reservationsObserver = Observer<ArrayList<Pair<String, ArrayList<Schedule>>>?> { schedules ->
        hideLoading()
        adapter = ReservationsAdapter(schedules ?: arrayListOf(), this)
        binding.rvMyReservations.adapter = adapter
        binding.rvMyReservations.visibility = View.VISIBLE
    }

    private val bookingObserver = Observer<BookingResult> { bookingResult ->
        val success = bookingResult.result
        // message is an optional string resource id, turned into text here.
        val message = bookingResult.message?.let { getString(it) }
        // On success the whole list is reloaded rather than a single row.
        if (success) {
            loadBookings()
        } else {
            val resultScreenData = ResultData().apply {
                title = getString(R.string.txt_ops)
                subtitle = getString(R.string.txt_something_didnt_go_well)
                // Without message text the screen shows the connection hint with a try-again
                // label. With text it shows that message with an acknowledge label.
                if (message.isNullOrEmpty()) {
                    text1 = getString(R.string.msg_remember_connection_status)
                    textButton1 = getString(R.string.btn_txt_try_again)
                } else {
                    text1 = message
                    textButton1 = getString(R.string.understood)
                }
                level = LevelResultScreen.ERROR
            }
            ResultScreenFragment().apply {
                this.resultData = resultScreenData
            }.show(
                parentFragmentManager,
                "RESULT_SCREEN_TAG",
            )
        }
    }

    private val placesObserver = Observer<ArrayList<PlaceReservationInfo>> { places ->
        adapter?.let { reservationsAdapter ->
            if (selectedPosition in 0 until reservationsAdapter.itemCount) {
                selectedSchedule?.places = places
                selectedProgressBar?.visibility = View.INVISIBLE
                reservationsAdapter.notifyItemChanged(selectedPosition)
            }
        }
    }

    /**
     * Each emitted resource id opens a new LoadingMessageDialog, and that dialog's listener
     * replaces the one kept before.
     */
    private val messageObserver = Observer<Int> { messageResId ->
        LoadingMessageDialog.newInstance(getString(messageResId)).also { loadingDialog ->
            messageDialogListener = loadingDialog.messageListener
            loadingDialog.show(parentFragmentManager, "LOADING_TAG")
        }
    }

    private val favoriteObserver = Observer<UpdateFavoriteActivity> { update ->
        // A failed update redraws the list so it shows the previous favourite state
        if (!update.result) {
            adapter?.notifyDataSetChanged()
        }
    }

    /** An online class's access: its stream opens in the web view. */
    private val accessObserver = ReservationsObserver(this, 1)

    /**
     * Only a true result reloads the list; false leaves it as it is.
     */
    private val resultObserver = Observer<Boolean> { cancelled ->
        if (cancelled) {
            loadBookings()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = FragmentMyReservationsBinding
        .inflate(inflater)
        .also { binding = it }
        .root

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        // Observers are bound to viewLifecycleOwner here, so they pause while the view is stopped
        // and are removed with it.
        super.onViewCreated(view, savedInstanceState)

        navController = findNavController()

        binding.rvMyReservations.layoutManager = LinearLayoutManager(context)
        // This tells RecyclerView that adapter changes never change its own size, so it can skip a
        // relayout when rows change.
        binding.rvMyReservations.setHasFixedSize(true)

        viewModel.reservationsList.observe(viewLifecycleOwner, reservationsObserver)
        viewModel.messageResId.observe(viewLifecycleOwner, messageObserver)
        viewModel.bookingResult.observe(viewLifecycleOwner, bookingObserver)
        viewModel.updateFavoriteResult.observe(viewLifecycleOwner, favoriteObserver)
        viewModel.placesResult.observe(viewLifecycleOwner, placesObserver)
        viewModel.cancelBookingResult.observe(viewLifecycleOwner, resultObserver)
        viewModel.validateAccessResult.observe(viewLifecycleOwner, accessObserver)
    }

    override fun onStart() {
        super.onStart()
        // This runs before loadBookings, so connection events during the reload reach the view
        // model. If onStop has already cleared signalRConnection, nothing is attached.
        viewModel.signalRConnection?.listener = viewModel
        loadBookings()
    }

    override fun onStop() {
        viewModel.signalRConnection?.run {
            // Stopping may throw. The exception is printed and the view model's reference is still
            // dropped below.
            try {
                connection?.stop()
                connection = null
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        if (viewModel.signalRConnection != null) viewModel.signalRConnection = null
        super.onStop()
    }

    /**
     * Hides the list and title and shows the spinner, then empties groupedSchedules before
     * launching requestReservationsData. reservationsObserver hides the spinner when the result
     * arrives.
     */
    fun loadBookings() {
        binding.rvMyReservations.visibility = View.GONE
        binding.title.visibility = View.GONE
        binding.progressBarLoading.visibility = View.VISIBLE
        viewModel.groupedSchedules.clear()
        viewModel.viewModelScope.launch { viewModel.requestReservationsData() }
    }

    fun hideLoading() {
        binding.progressBarLoading.visibility = View.GONE
    }

    /**
     * Opens a yes/no warning screen. Its first button is bound to a BookingConfirmAction built
     * from this fragment, the row position and the schedule.
     */
    override fun onCancelBooking(
        schedule: Schedule,
        position: Int,
    ) {
        val resultScreenData = ResultData().apply {
            title = getString(R.string.txt_warning)
            subtitle = getString(R.string.txt_question_cancel_reservation)
            text1 = getString(R.string.txt_cancel_external_activity_msg)
            textButton1 = getString(R.string.btn_txt_yes)
            textButton2 = getString(R.string.btn_txt_no)
            type = TypeResultScreen.DOUBLE_BUTTON_TEXT
            level = LevelResultScreen.WARNING
            listener1 = BookingConfirmAction(this@MyReservationsFragment, position, schedule)
        }
        ResultScreenFragment().apply {
            this.resultData = resultScreenData
        }.show(
            parentFragmentManager,
            "CANCEL_MY_BOOKINGS_ACTIVITY_DIALOG",
        )
    }

    /**
     * Any loading dialog still open is closed first. Posting txt_generic_loading then makes
     * messageObserver open a new one before validateAccess runs.
     */
    override fun onValidateAccess(schedule: Schedule) {
        messageDialogListener?.onCancel()
        viewModel.messageResId.value = R.string.txt_generic_loading
        viewModel.viewModelScope.launch { viewModel.validateAccess(schedule) }
    }

    override fun onShowDescription(schedule: Schedule) {
        ScheduleDescriptionDialog().apply {
            this.schedule = schedule
            show(parentFragmentManager, "SCHEDULE_DESCRIPTION_TAG")
        }
    }

    /**
     * isFavorite chooses between assigning and deleting the favourite, both keyed by row position.
     * If the update fails, favoriteObserver redraws the list.
     */
    override fun onFavoriteChanged(
        position: Int,
        isFavorite: Boolean,
        typeRecycler: Int,
    ) {
        if (isFavorite) {
            viewModel.viewModelScope.launch { viewModel.assignFavoriteActivity(position) }
        } else {
            viewModel.viewModelScope.launch { viewModel.deleteFavoriteActivity(position) }
        }
    }

    /**
     * The row, schedule and spinner are stored for every request, but places are fetched only when
     * the booking uses numbered seats.
     */
    override fun onPlacesRequested(
        schedule: Schedule,
        position: Int,
        progressBar: ProgressBar,
    ) {
        selectedSchedule = schedule
        selectedPosition = position
        selectedProgressBar = progressBar
        if (schedule.bookingInfo.isNumberedSeat) {
            viewModel.viewModelScope.launch { viewModel.getBookingPlaces(schedule) }
        }
    }

    companion object {
        /**
         * The starting selectedPosition of 0 becomes valid as soon as the adapter holds one item.
         */
        const val DEFAULT_POSITION = 0
    }
}
