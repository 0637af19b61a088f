/*
 * Shows the details of one booked video call taken from the navigation arguments, and switches a
 * single action button between cancelling the booking and joining the call. bindData fills the
 * views from navArgs.bookingAction, formats the booking time in the zone stored in
 * viewModel.settings, and compares that time with the current UTC time to choose the button's
 * colour, text and click listener. It runs from onViewCreated and again on every onResume, each
 * time followed by configureListeners. scheduleRefresh sets a one-shot Timer that runs
 * ScheduledVideoCallTimerTask after 30 seconds. Pausing, destroying the view, destroying the
 * fragment and showing the join state all cancel that timer.
 */
package com.zalnerix.chat.ui.fragments

import android.annotation.SuppressLint
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.findNavController
import androidx.navigation.fragment.navArgs

import app.chat.navigation.ScheduledVideoCallFragmentArgs
import app.chat.navigation.ScheduledVideoCallListener
import app.chat.navigation.ScheduledVideoCallTimerTask
import app.center.ui.ClickHandler
import app.events.DispatchingClickListener
import app.format.DateUtils
import app.format.TimeUtils
import app.listeners.NavigationClickListener
import databinding.FragmentScheduledVideoCallBinding
import app.ui.dispatch.CallbackDispatcher
import chat.viewmodels.ScheduledVideoCallViewModel

import com.proyecto.fitnessone.R

import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone
import java.util.Timer

import org.koin.androidx.viewmodel.ext.android.viewModel

class ScheduledVideoCallFragment : Fragment() {
    val viewModel by viewModel<ScheduledVideoCallViewModel>()

    private lateinit var navController: NavController
    lateinit var binding: FragmentScheduledVideoCallBinding

    /**
     * Holds the single pending refresh; scheduleRefresh cancels the previous timer before
     * replacing it, so at most one timer from this field is live.
     */
    private var refreshTimer: Timer? = null

    val navArgs: ScheduledVideoCallFragmentArgs by navArgs()
    /**
     * The observers are kept as fields so that onDestroy removes the same instances that
     * configureListeners registered.
     */
    private val dataObserver = ScheduledVideoCallListener(this@ScheduledVideoCallFragment)
    private val statusObserver = CallbackDispatcher(this, 5)

    /**
     * Rebinding here updates the button for time that passed while paused, since onPause cancelled
     * the timer.
     */
    override fun onResume() {
        bindData()
        configureListeners()
        super.onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        navController = view.findNavController()
        bindData()
        configureListeners()

        // bindData may already have armed the timer, but scheduleRefresh cancels before it
        // reschedules, so only one timer remains.
        scheduleRefresh()
    }

    @SuppressLint("StringFormatMatches")
    fun bindData() {
        // Null when the booking carries no date.
        val date = navArgs.bookingAction.date?.let {
            SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.getDefault()).parse(it)
        }
        // The current time is rendered as an ISO string in UTC and then parsed with the same
        // pattern as the booking date, so both dates go through the same parsing before they are
        // compared.
        val otherDate = with(DateUtils) {
            with(TimeUtils) { TimeZone.getTimeZone("UTC").nowIsoInZone() }
                .parseDateWithFormat("yyyy-MM-dd'T'HH:mm:ss'Z'")
        }

        val initialFormat = "%s:%s"

        // Formatted with the "%s:%s" pattern in the IANA zone loaded from settings; this string
        // feeds both the hour label and the instructions text.
        val startDate = navArgs.bookingAction.date?.let {
            with(DateUtils) {
                it.formatTime(initialFormat, viewModel.settings.loadTimeZoneData().zoneIana)
            }
        }

        with(binding) {
            // Clears the loading overlay and the swipe spinner, because a swipe refresh also ends
            // by rebinding.
            frameLoading.visibility = View.GONE
            swipeScheduledVideocall.isRefreshing = false

            headerDoubleText.headerDoubleTextBinding.titleView.text = requireContext().getString(
                R.string.txt_videocall_scheduled_for
            )
            headerDoubleText.headerDoubleTextBinding.subtitleView.text = navArgs.bookingAction.name

            // The section is hidden when there is no description, so text from an earlier bind
            // never stays on screen.
            navArgs.bookingAction.description?.let {
                contentScheduledVideocallDescription.visibility = View.VISIBLE
                tvScheduledVideocallDescription.text = it
            } ?: run { contentScheduledVideocallDescription.visibility = View.GONE }

            tvScheduledVideocallDate.text = requireContext().getString(
                R.string.txt_booking_asigned_msg,
                navArgs.bookingAction.date?.let {
                    with(DateUtils) {
                        it.formatDateWithMonths(
                            requireContext().getString(R.string.txt_format_date),
                            TimeUtils.monthNames(requireContext()),
                            viewModel.settings.loadTimeZoneData().zoneIana
                        )
                    }
                }
            )

            tvScheduledVideocallHour.text = startDate
            tvScheduledVideocallRoom.text = navArgs.bookingAction.staff
            tvScheduledVideocallType.text = requireContext().getString(R.string.txt_videocall_online)
            tvScheduledVideocallStaffName.text = navArgs.bookingAction.staff
            tvScheduledVideocallDuration.text = requireContext().getString(
                R.string.txt_time_minutes,
                navArgs.bookingAction.duration.toString()
            )
            // Passes "10" as the first format argument and the formatted start time as the second.
            tvScheduledVideocallInstructions.text = requireContext().getString(
                R.string.txt_videocall_access_instructions_msg,
                "10",
                startDate
            )

            // The result chooses between the cancel state and the join state below.
            val isAtLeastTenMinutesAppart = with(TimeUtils) { date!!.isAtLeastTenMinutesApart(otherDate) }

            // While cancelling is still offered, the 30-second timer is armed again so that
            // another refresh follows.
            if (isAtLeastTenMinutesAppart) {
                btnCancelScheduledVideocallReserved.backgroundTintList =
                    ColorStateList.valueOf(
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.background_booking_button_cancel
                        )
                    )
                btnCancelScheduledVideocallReserved.text = requireContext().getString(R.string.txt_btn_cancel_reservation)
                btnCancelScheduledVideocallReserved.setOnClickListener(
                    NavigationClickListener(this@ScheduledVideoCallFragment, 2)
                )
                scheduleRefresh()
            } else {
                // In the join state the timer is stopped and the click listener is replaced, so
                // only the join action stays attached.
                refreshTimer?.cancel()
                btnCancelScheduledVideocallReserved.backgroundTintList =
                    ColorStateList.valueOf(
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.corporate_color
                        )
                    )

                btnCancelScheduledVideocallReserved.text = requireContext().getString(R.string.btn_txt_videocall_access)
                btnCancelScheduledVideocallReserved.setOnClickListener(DispatchingClickListener(this@ScheduledVideoCallFragment, 3))
            }
        }
    }

    /**
     * This runs on every resume; LiveData ignores a second observe call that uses the same
     * observer and the same owner.
     */
    private fun configureListeners() {
        with(binding) {
            toolbarComponent.toolbarBinding.ivBack.setOnClickListener(
                ClickHandler(this@ScheduledVideoCallFragment, 3)
            )

            // A new listener instance is created here, separate from the dataObserver field.
            swipeScheduledVideocall.setOnRefreshListener(ScheduledVideoCallListener(this@ScheduledVideoCallFragment))
            viewModel.cancelResultLiveData.observe(viewLifecycleOwner, dataObserver)
            viewModel.dataAccessLiveData.observe(viewLifecycleOwner, statusObserver)
            swipeScheduledVideocall.setColorSchemeColors(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.corporate_color
                )
            )
        }
    }

    /**
     * A cancelled Timer cannot schedule again, so a fresh one is created each time and fires once
     * after 30,000 ms.
     */
    private fun scheduleRefresh() {
        refreshTimer?.cancel()
        refreshTimer = Timer()
        refreshTimer?.schedule(
            ScheduledVideoCallTimerTask(fragment = this@ScheduledVideoCallFragment),
            30_000
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding is inflated from the fragment's own layoutInflater and is not attached to
        // the container.
        val binding = FragmentScheduledVideoCallBinding.inflate(layoutInflater)

        this.binding = binding

        return binding.root
    }

    /**
     * Removes the two observers registered in configureListeners and makes sure no refresh runs
     * after destruction.
     */
    override fun onDestroy() {
        viewModel.cancelResultLiveData.removeObserver(dataObserver)
        viewModel.dataAccessLiveData.removeObserver(statusObserver)
        refreshTimer?.cancel()
        super.onDestroy()
    }

    /**
     * Stops the refresh once the view is gone, because the timer task receives this fragment.
     */
    override fun onDestroyView() {
        refreshTimer?.cancel()
        super.onDestroyView()
    }

    /**
     * Paused screens are not refreshed; onResume rebinds and rearms the timer when needed.
     */
    override fun onPause() {
        refreshTimer?.cancel()
        super.onPause()
    }

    companion object {
        const val INITIAL_VALUE = 0
    }
}
