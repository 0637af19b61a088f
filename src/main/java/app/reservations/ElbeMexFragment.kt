/*
 * Shows the day's bookable schedule in a list and handles the user's booking, favorite,
 * waiting-list, week and filter actions from it. Each action is handed to ElbeMexViewModel, mostly
 * as coroutines in viewModelScope. Results come back through LiveData observers that are attached
 * in onViewCreated and removed in onDestroyView. The data request waits for onStart, after
 * onViewCreated has set viewModel.selectedDate. The list always holds a placeholder at index 0 for
 * a header, so every schedule index from the view model is shifted by one before scrolling.
 */
package app.reservations

import android.app.Activity
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.ProgressBar
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding2.GuidelineRecyclerBinding
import app.booking.ui.TimetableAdapter
import app.callbacks.FragmentCallbackHandler
import app.dialog.DialogConfirmationDataSingleButton
import app.dialog.FeeAndCreditsThreeButtonDialog
import app.dialog.FeeAndCreditsTwoButtonDialog
import app.dialog.LoadingMessageDialog
import app.dialog.ResultScreenFragment
import app.dialog.SingleButtonDialog
import app.questionnaire2.HeaderData
import androidx.lifecycle.viewModelScope
import app.timetable.viewmodel.BookingPlacesCoroutine
import app.timetable.viewmodel.CancelToWaitingListCoroutine
import app.timetable.viewmodel.DeleteFavoriteActivityCoroutine2
import app.timetable.viewmodel.ElbeMexViewModel
import app.timetable.viewmodel.addToWaitingList
import app.timetable.viewmodel.assignFavoriteActivity
import kotlinx.coroutines.launch
import booking.realtime.BookingException
import app.booking.listener.BookingListener
import app.booking.listener.QueueAction
import com.google.firebase.analytics.FirebaseAnalytics
import com.proyecto.fitnessone.R
import com.zalnerix.common.entities.api.booking.Schedule
import com.zalnerix.common.entities.uimodel.commons.LevelResultScreen
import com.zalnerix.common.entities.uimodel.commons.ResultData
import com.zalnerix.common.entities.uimodel.commons.TypeResultScreen
import com.zalnerix.common.entities.uimodel.elbemex.FeeAndCreditsDialogData
import com.zalnerix.common.entities.uimodel.elbemex.ElbeMexAction
import org.koin.androidx.viewmodel.ext.android.viewModel
import schedule.dialog.ScheduleDescriptionDialog
import schedule.dialog.WaitingListOptionsDialog
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Locale

class ElbeMexFragment : Fragment(),
	BookingListener {

	/**
	 * The Koin-provided view model holds the selected date, filters, repositories and the realtime
	 * client that this fragment starts and tears down.
	 */
	val viewModel: ElbeMexViewModel by viewModel()

	lateinit var navController: NavController

	lateinit var binding: GuidelineRecyclerBinding

	var progressBar: ProgressBar? = null
	/**
	 * Row index of the last item acted on. It is overwritten by the favorite, booking-request and
	 * reserve callbacks and starts at DEFAULT_POSITION.
	 */
	@JvmField var position = DEFAULT_POSITION
	/**
	 * Created lazily by the first updateAdapterItems call and reused after that, so later data
	 * only replaces its items.
	 */
	@JvmField var adapter: TimetableAdapter? = null

	val scheduleListObserver = ElbeMexObserver(this, 0)
	val errorObserver = ReservationObserver(this, 0)
	val loadingObserver = BookingObserver(this, 0)

	val dialogObserver = FragmentCallbackHandler(this, 10)
	val resultObserver = HeaderData(this, 7)
	val messageObserver = ElbeMexObserver(this, 1)
	val progressObserver = ReservationObserver(this, 1)
	val queueObserver = BookingObserver(this, 1)

	@JvmField var bookingListener: LoadingMessageDialog.MessageDialogListener? = null
	/**
	 * When set, it supplies both the date to open on and the schedule to highlight and scroll to;
	 * when null, today is used.
	 */
	@JvmField var timetableAction: ElbeMexAction? = null

	/**
	 * Stores the text as the search filter, re-filters, and hides the keyboard for whichever view
	 * has focus. After 100 ms it scrolls so row 1, the first row after the header, is at the top.
	 */
	override fun hideKeyboardAndScroll(date: String) {
		viewModel.searchText = date
		viewModel.filterActivities()
		val v = this.activity?.currentFocus
		v?.let { view ->
			val imm = requireContext()
				.getSystemService(Activity.INPUT_METHOD_SERVICE) as? InputMethodManager

			imm?.hideSoftInputFromWindow(view.windowToken, 0)
		}

		Handler(Looper.getMainLooper()).postDelayed(
			{ ((binding.recyclerView as RecyclerView).layoutManager as LinearLayoutManager)
				.scrollToPositionWithOffset(1, 0) }, 100
		)
	}

	/**
	 * The request uses the date already set in onViewCreated, because onViewCreated runs before
	 * onStart. The list stays hidden until the observers call hideLoading.
	 */
	override fun onStart() {
		super.onStart()
		showLoading()
		viewModel.signalRClient?.listener = viewModel
		viewModel.requestBookingDataList(viewModel.selectedDate, timetableAction)
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		navController = findNavController()

		viewModel.run {
			calendarList.observe(viewLifecycleOwner, scheduleListObserver)
			placeReservationInfoList.observe(viewLifecycleOwner, errorObserver)
			messageResId.observe(viewLifecycleOwner, resultObserver)
			bookingResult.observe(viewLifecycleOwner, loadingObserver)
			updateFavoriteResult.observe(viewLifecycleOwner, dialogObserver)
			validateAccessResult.observe(viewLifecycleOwner, messageObserver)
			sendCalendarData.observe(viewLifecycleOwner, queueObserver)
			validationResult.observe(viewLifecycleOwner, progressObserver)
		}

		setupRecyclerView()

		// Falls back to today formatted as yyyy-MM-dd, for example 2024-03-05, in the default
		// locale.
		viewModel.selectedDate = timetableAction?.date ?: SimpleDateFormat(
			"yyyy-MM-dd", Locale.getDefault()
		).format(Calendar.getInstance().time)
	}

	private fun setupRecyclerView() {
		val layoutManager = LinearLayoutManager(context)
		(binding.recyclerView as RecyclerView).layoutManager = layoutManager
		(binding.recyclerView as RecyclerView).setHasFixedSize(true)
	}

	/**
	 * The caller's list is changed in place, because a placeholder Any() is inserted at index 0
	 * for the header row. On the first call it builds the adapter and picks a scroll target. On
	 * later calls it swaps the adapter's items, clears selectedIds and redraws everything.
	 */
	fun updateAdapterItems(items: ArrayList<Any>) {
		if (adapter == null) {
			items.add(0, Any())
			adapter = TimetableAdapter(
				listReservations = items,
				listener = this,
				settings = viewModel.settingsRepository.loadRegionalConfiguration(),
				selectedId = timetableAction?.idSchedule,
				date = viewModel.selectedDate,
				permission = viewModel.permission
			)
			(binding.recyclerView as RecyclerView).adapter = adapter

			timetableAction?.let { timetableAction ->
				// Shifted by one because of the header item at index 0
				val scrollPosition = viewModel.getSchedulePosition(timetableAction.idSchedule) + 1
				// A position of -1 from the view model becomes 0 here and no scroll happens; a
				// position of 4 becomes row 5. The 300 ms delay posts the scroll after the adapter
				// has been attached.
				if (scrollPosition > 0) {
					Handler(Looper.getMainLooper()).postDelayed(
						{ ((binding.recyclerView as RecyclerView).layoutManager as LinearLayoutManager)
							.scrollToPositionWithOffset(scrollPosition, 0) }, 300
					)
				}
			} ?: run {
				// Both dates are parsed at day precision with the same format, so comparing their
				// millisecond values tests whether they fall on the same calendar day.
				val dateFormat: DateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
				// Only scroll to the next activity when the selected day is today
				if (dateFormat.parse(viewModel.selectedDate).time ==
					dateFormat.parse(dateFormat.format(Calendar.getInstance().time)).time
				) {
					val scrollPosition = viewModel.getNextSchedulePosition() + 1
					if (scrollPosition > 0) {
						Handler(Looper.getMainLooper()).postDelayed(
							{ ((binding.recyclerView as RecyclerView).layoutManager as LinearLayoutManager)
								.scrollToPositionWithOffset(scrollPosition, 0) }, 300
						)
					}
				}
			}
		} else {
			// adapter is non-null in this branch because it was checked above.
			with(adapter!!) {
				items.add(0, Any())
				this.items.clear()
				this.items.addAll(items)
				selectedIds.clear()
				notifyDataSetChanged()
			}
		}
	}

	companion object {
		const val DEFAULT_POSITION: Int = 0
	}

	/**
	 * Loading and content are shown one at a time: the guideline view stands for loading and the
	 * recycler view for content.
	 */
	fun showLoading() {
		binding.recyclerView.visibility = View.GONE
		binding.guideline.visibility = View.VISIBLE
	}

	fun hideLoading() {
		binding.guideline.visibility = View.GONE
		binding.recyclerView.visibility = View.VISIBLE
	}

	/**
	 * A non-null start date reloads the list for that week. A null one only logs an analytics
	 * event chosen by onNext, with no reload.
	 */
	override fun onWeekChanged(startDate: String?, onNext: Boolean) {
		startDate?.let {
			showLoading()
			viewModel.requestBookingDataList(it, null)
		} ?: run {
			FirebaseAnalytics.getInstance(requireContext()).logEvent(
				when (onNext) {
					true -> "Evnt_Btn_horarioScreen_SemanaPrevia"
					else -> "Evnt_Btn_horarioScreen_SemanaSiguiente"
				},
				null
			)
		}
	}

	/**
	 * True assigns the favorite and false deletes it. Both run in viewModelScope, so the work
	 * belongs to the view model's lifetime, not the view's.
	 */
	override fun onFavoriteChanged(idActivity: Int, isFavorite: Boolean, position: Int) {
		this.position = position
		with(viewModel) {
			viewModelScope.launch {
				when (isFavorite) {
					true -> assignFavoriteActivity(idActivity)
					else -> DeleteFavoriteActivityCoroutine2(this@with, idActivity).execute()
				}
			}
		}
	}

	/**
	 * The pending message dialog listener is cancelled first, then access validation runs
	 * asynchronously. Its outcome returns through validateAccessResult.
	 */
	override fun onValidateAccess(schedule: Schedule) {
		bookingListener?.onCancel()
		viewModel.viewModelScope.launch { viewModel.validateAccess(schedule) }
	}

	/**
	 * The row's progress bar is kept so the booking result observer can find it after
	 * BookingPlacesCoroutine finishes.
	 */
	override fun onBookingRequested(schedule: Schedule, position: Int, progressBar: ProgressBar) {
		this.position = position
		this.progressBar = progressBar
		viewModel.viewModelScope.launch { BookingPlacesCoroutine(viewModel, schedule).execute() }
	}

	override fun onReserve(schedule: Schedule, position: Int, codeCouponReservation: Int?) {
		this.position = position
		bookingListener?.onCancel()
		viewModel.reserveActivity(schedule, codeCouponReservation, false)
	}

	override fun showDescription(schedule: Schedule) {
		val scheduleDescriptionDialog = ScheduleDescriptionDialog()
		scheduleDescriptionDialog.schedule = schedule
		scheduleDescriptionDialog.show(childFragmentManager, "SCHEDULE_DESCRIPTION_TAG")
	}

	/**
	 * Only two sets of error codes open a dialog: the first set gets the two-button dialog with
	 * PaymentNavigatorV2, the second the three-button dialog with PaymentNavigator. A null
	 * exception or any other code shows nothing.
	 */
	fun showCreditsDialog(exception: BookingException?) {
		val errorCode = exception?.code
		if (errorCode == 7033 || errorCode == 1120 || errorCode == 1122 ||
			errorCode == 1124 || errorCode == 1126 || errorCode == 1128 ||
			errorCode == 1130
		) {
			exception?.let {
				val dialog = FeeAndCreditsTwoButtonDialog()
				dialog.feeAndCreditsData = FeeAndCreditsDialogData(
					title = getString(R.string.txt_attention),
					message = it.msg,
					errorCode = it.code,
					actionFee = it.actionFee,
					actionCredits = it.actionCredits,
					listener = PaymentNavigatorV2(this)
				)
				dialog.show(childFragmentManager, "")
			}
		} else if (errorCode == 1121 || errorCode == 1123 ||
			errorCode == 1125 || errorCode == 1127 ||
			errorCode == 1129 || errorCode == 1131
		) {
			exception?.let {
				val dialog = FeeAndCreditsThreeButtonDialog()
				dialog.feeAndCreditsData = FeeAndCreditsDialogData(
					title = getString(R.string.txt_attention),
					message = it.msg,
					errorCode = it.code,
					actionFee = it.actionFee,
					actionCredits = it.actionCredits,
					listener = PaymentNavigator(this)
				)
				dialog.show(childFragmentManager, "")
			}
		}
	}

	/**
	 * Confirmation is handled by BookingConfirmListener, which receives the schedule and the
	 * notify value. Choosing no only closes the dialog.
	 */
	override fun showCancelBookingDialog(schedule: Schedule, notify: Int) {
		val data = ResultData().apply {
			title = getString(R.string.txt_warning)
			subtitle = getString(R.string.txt_question_cancel_reservation)
			text1 = getString(R.string.txt_cancel_external_activity_msg)
			textButton1 = getString(R.string.btn_txt_yes)
			textButton2 = getString(R.string.btn_txt_no)
			type = TypeResultScreen.DOUBLE_BUTTON_TEXT
			level = LevelResultScreen.WARNING
			listener1 = BookingConfirmListener(this@ElbeMexFragment, notify, schedule)
		}

		val dialog = ResultScreenFragment()
		dialog.resultData = data
		dialog.show(childFragmentManager, "CANCEL_BOOKING_ACTIVITY_DIALOG")
	}

	override fun onWaitingQueueAction(schedule: Schedule, action: QueueAction) {
		when (action) {
			QueueAction.SUBSCRIBE -> {
				// Subscribing is offered only when the member's notification preference allows it;
				// otherwise a single-button dialog explains it can't be done. If permission is
				// null, both options default to false and minutes to 0.
				if (viewModel.settingsRepository.loadMemberPreferences().notifications.wantPreference) {
					val scheduleInfo = WaitingListOptionsDialog.WaitingListOptionsData(
						schedule = schedule,
						sendNotification =
						(viewModel.permission?.isActiveWaitQueueNotification ?: false),
						automaticBooking =
						(viewModel.permission?.isActiveWaitQueueAutomatic ?: false),
						minutes =
						(viewModel.permission?.amountMinutesFromActivityWaitQueue ?: 0)
					)
					val dialog = WaitingListOptionsDialog()

					dialog.scheduleDialog = scheduleInfo
					// The guideline view is made visible as a loading state before the
					// waiting-list request starts.
					dialog.onOptionSelected = { type ->
						binding.guideline.visibility = View.VISIBLE
						viewModel.viewModelScope.launch { viewModel.addToWaitingList(type, schedule) }
					}

					dialog.show(childFragmentManager, "SUBSCRIBE_WAIT_QUEUE")
				} else {
					val data = DialogConfirmationDataSingleButton(
						title = getString(R.string.txt_cant_inscribe_queue_title),
						message = getString(R.string.txt_cant_inscribe_queue_body),
						acceptText = getString(R.string.btn_txt_accept),
						listener = null
					)
					val dialog = SingleButtonDialog()
					dialog.confirmationData = data
					dialog.show(childFragmentManager, "CANT_INSCRIBE_QUEUE")
				}
			}
			QueueAction.UNSUBSCRIBE -> {
				val data = ResultData().apply {
					title = getString(R.string.txt_warning)
					subtitle = getString(R.string.txt_confirm_cancel_queue_title)
					text1 = getString(R.string.txt_confirm_cancel_queue_description)
					textButton1 = getString(R.string.txt_confirm_title_button)
					textButton2 = getString(R.string.btn_txt_no)
					type = TypeResultScreen.DOUBLE_BUTTON_TEXT
					level = LevelResultScreen.WARNING
					// Only the confirm button has an action: it shows the loading state and
					// cancels the waiting-list entry asynchronously.
					listener1 = object : ResultScreenFragment.ActionCallback {
						override fun onAction() {
							binding.guideline.visibility = View.VISIBLE
							viewModel.viewModelScope.launch { CancelToWaitingListCoroutine(viewModel, schedule).execute() }
						}
					}
				}

				val dialog = ResultScreenFragment()
				dialog.resultData = data
				dialog.show(childFragmentManager, "CANCEL_BOOKING_ACTIVITY_DIALOG")
			}
		}
	}

	/**
	 * The flag must be set before filterActivities runs, because the filter reads it.
	 */
	override fun onFavoritesOnlyChanged(favoritesOnly: Boolean) {
		viewModel.run {
			this.favoritesOnly = favoritesOnly
			filterActivities()
		}
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		FirebaseAnalytics.getInstance(requireContext())
			.logEvent("Evnt_Btn_HorarioScreen_Listado", null)
	}

	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?
	): View {
		// binding is assigned here, and setupRecyclerView, the loading toggles and the scroll
		// callbacks depend on it, so none of them can run before this point.
		val view = GuidelineRecyclerBinding.inflateTimetable(
			layoutInflater
		)
		binding = view
		return binding.root
	}

	override fun onDestroyView() {
		viewModel.signalRClient?.apply {
			// Stop errors are caught and printed so that the client reset and observer removal
			// below still run.
			try {
				connection?.apply {
					stop()
					connection = null
				}
			} catch (e: Exception) {
				e.printStackTrace()
			}
		}

		// The client is dropped here, so the listener assignment in onStart does nothing until
		// another client is set on the view model.
		if (viewModel.signalRClient != null) {
			viewModel.signalRClient = null
		}

		// Each LiveData registered in onViewCreated has its observer removed here, one for one.
		viewModel.run {
			calendarList.removeObserver(scheduleListObserver)
			placeReservationInfoList.removeObserver(errorObserver)
			messageResId.removeObserver(resultObserver)
			bookingResult.removeObserver(loadingObserver)
			updateFavoriteResult.removeObserver(dialogObserver)
			validateAccessResult.removeObserver(messageObserver)
			sendCalendarData.removeObserver(queueObserver)
			validationResult.removeObserver(progressObserver)
		}
		super.onDestroyView()
	}
}
