/*
 * Shows one induction booking action and loads its slots or detail from the view model.
 * onViewCreated reads bookingAction from the navigation arguments and picks one of three loads: by
 * staff assignment id, by calendar day for BOOK_APPOINTMENT, or by member group task.
 * bookingsLiveData feeds the slot list through calendarObserver. bookingCancelledLiveData drives
 * statusObserver, which opens the result screen on true and shows a toast on false. Picking a
 * calendar week reloads the slots for the chosen day, and both observers are attached in
 * onViewCreated and detached in onDestroyView.
 */
package com.zalnerix.bravevan.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import bj.FragmentInductionBookingDetailBinding
import com.google.firebase.analytics.FirebaseAnalytics
import com.proyecto.fitnessone.R
import com.zalnerix.common.entities.uimodel.elbemex.BookingActionType
import app.induction.nav.InductionBookingDetailFragmentArgs
import app.bravevan.booking.InductionBookingDetailViewModel
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.events.StringListener
import app.format.TimeUtils
import app.callback.DispatchCallback
import android.widget.Toast

class InductionBookingDetailFragment : Fragment() {

    /**
     * Assigned in onCreateView, so any use before that, including a listener callback, throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentInductionBookingDetailBinding
    val navArgs: InductionBookingDetailFragmentArgs by navArgs()
    val viewModel: InductionBookingDetailViewModel by viewModel()

    /**
     * The navigation arguments, under the name the dispatcher reads.
     */
    val args: InductionBookingDetailFragmentArgs get() = navArgs

    /**
     * Hides the list and the empty view and shows the spinner before reloading, so old slots are
     * not shown while the new day loads. It is only registered in the BOOK_APPOINTMENT branch.
     */
    private val calendarListener = object : StringListener {
        override fun onValue(value: String) {
            binding.run {
                rvBookingDetailList.visibility = View.GONE
                tvInductionBookingFrameNotData.visibility = View.GONE
                progressBarLoading.visibility = View.VISIBLE
            }
            val bookingAction = navArgs.bookingAction

            // A null idTask is sent as 0, and value is the day string handed over by the calendar
            // component.
            viewModel.loadBookingOptions(bookingAction.idTask ?: 0, value)
        }
    }

    // Region Observers
    // The day's slots: DispatchCallback's case 20 fills the list (BookingDetailAdapter with
    // BookingActionListener) or shows the empty view.
    private val calendarObserver = DispatchCallback(this, 20)

    /**
     * Both navigation arguments fall back to empty strings. If toGMTTimeZone returns null,
     * bookingText is the name followed by a single space, and a failed parse leaves bookingDate as
     * "".
     */
    private val statusObserver = Observer<Boolean> { success ->
        if (success) {
            navArgs.bookingAction.run {
                val timeZoneDate =
                    TimeUtils
                        .toGMTTimeZone(date)?.let { TimeUtils.dateToString(it, Constants.TIME) }
                        .orEmpty()

                findNavController().navigate(
                    InductionBookingDetailFragmentDirections.actionGlobalInductionBookingResultFragment(
                        bookingText = "$name $timeZoneDate",
                        bookingDate = TimeUtils.safeParseDate(
                            date,
                            Constants.CALENDAR_DATE_TIME_FORMAT
                        ).orEmpty()
                    )
                )
            }
        } else {
            showErrorToast(getString(R.string.txt_error_cancel_booking_flow_not_active))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs once per fragment instance, so returning to a recreated view does not log it again.
        FirebaseAnalytics.getInstance(requireContext()).logEvent("View_InductionTaskSchedule", null)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflates with the fragment's own layoutInflater and no parent; the inflater and
        // container parameters are unused.
        binding = FragmentInductionBookingDetailBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.headerDoubleText.headerDoubleTextBinding.tvFirstText.text = getString(R.string.txt_come_on)
        binding.headerDoubleText.headerDoubleTextBinding.tvSecondaryText.text = navArgs.bookingAction.name
        // A null description hides the body text instead of leaving it blank.
        navArgs.bookingAction.description?.let { description ->
            binding.tvInductionBookingDetailBodyText.apply {
                text = description
            }
        } ?: run { binding.tvInductionBookingDetailBodyText.visibility = View.GONE }

        binding.rvBookingDetailList.apply {
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(this@InductionBookingDetailFragment.context)
        }

        // Back, as the system's: to the task list, or out of the assistant when the detail opened first.
        binding.toolbarComponent.toolbarBinding.btnBack.setOnClickListener {
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }

        viewModel.bookingsLiveData.observe(viewLifecycleOwner, calendarObserver)

        viewModel.bookingCancelledLiveData.observe(viewLifecycleOwner, statusObserver)

        // A staff assignment id takes priority over the action type: the calendar is hidden and
        // the detail is loaded by that id.
        navArgs.bookingAction.idStaffAssignTask?.toInt()?.let { idStaffAssignTask ->
            binding.componentCalendarBookingDetail.visibility = View.GONE
            viewModel.loadBookingDetailById(
                duration = navArgs.bookingAction.duration,
                idTask = idStaffAssignTask
            )

        } ?: run {
            if (navArgs.bookingAction.type == BookingActionType.BOOK_APPOINTMENT) {
                // A null context skips only the calendar setup, while the text and the initial
                // load below still run.
                context?.let { ctx ->
                    val initialDay =
                        if (viewModel.regionalConfiguration().firstWeekDay == 7) 2 else 1
                    val letterDays = ArrayList<String>().apply { addAll(TimeUtils.weekdayLetters(ctx)) }
                    val monthNames = ArrayList<String>().apply { addAll(TimeUtils.monthNames(ctx)) }
                    binding.componentCalendarBookingDetail.apply {
                        setCalendarWeekSelectorListener(calendarListener)
                        setArrayLetterDays(letterDays)
                        setArrayMonthsName(monthNames)
                        setSelectedDate(TimeUtils.now(), initialDay)
                    }
                }

                binding.tvInductionBookingDetailActionText.text =
                    getString(R.string.txt_booking_date_msg)
                // Current time in UTC as the initial booking day
                val simpleDateFormat: DateFormat =
                    SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US)
                // Without this the device zone would be formatted while the literal 'Z' still
                // claims UTC.
                simpleDateFormat.timeZone = TimeZone.getTimeZone("UTC")
                val currentCalendarDay = simpleDateFormat.format(Date())
                viewModel.loadBookingOptions(
                    navArgs.bookingAction.idTask ?: 0,
                    currentCalendarDay
                )
            } else {
                // The remaining types load by member group task with no day choice, and null ids
                // are sent as 0.
                binding.componentCalendarBookingDetail.visibility = View.GONE
                viewModel.loadInductionBookingDetail(
                    duration = navArgs.bookingAction.duration,
                    idMemberGroupTask = navArgs.bookingAction.idMemberGroupTask ?: 0,
                    idTask = navArgs.bookingAction.idTask ?: 0
                )
            }
        }
    }

    override fun onDestroyView() {
        viewModel.run {
            // Removes the same field instances registered in onViewCreated, so a recreated view
            // re-registers identical observer objects.
            bookingsLiveData.removeObserver(calendarObserver)
            bookingCancelledLiveData.removeObserver(statusObserver)
        }
        super.onDestroyView()
    }

    /**
     * requireContext throws if the fragment is no longer attached when the false result arrives.
     */
    private fun showErrorToast(message: String) {
        Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
    }
}
