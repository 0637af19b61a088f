/*
 * Shows a poll dialog for a ResultPollData that the caller assigns to pollResult, and optionally
 * timeZoneData, before the view is created. onCreateView inflates the layout by hand, checks each
 * required child and packs them into binding. starViews and all of onViewCreated depend on that
 * binding being set first. onViewCreated fills the header, question and class name and attaches
 * click listeners to the close icon, the five stars and the send and skip controls. It also builds
 * one detail row for each available date, time range, room and staff value, and without pollResult
 * the dialog dismisses itself.
 */
package garrorio

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBindings
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.DialogFragment
import com.proyecto.fitnessone.R
import com.zalnerix.common.component.HeaderDoubleText
import com.zalnerix.common.entities.api.TimeZoneData
import com.zalnerix.common.entities.api.polls.PollInfoDetail
import com.zalnerix.common.entities.api.polls.PollInfoDetailType
import com.zalnerix.common.entities.api.polls.ResultPollData
import com.zalnerix.common.ui.ToolbarComponent
import com.zalnerix.common.ui.TrainigymLabel
import ih.BloodPressureLegendBinding
import java.util.TimeZone
import app.ui.clicks.FeatureClickDispatcher
import app.events.DispatchingClickListener
import app.format.DateUtils

class PollDialogFragment : DialogFragment() {

    /**
     * Set only in onCreateView; reading it earlier, including through starViews, throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: BloodPressureLegendBinding

    var selectedIndex = -1

    /**
     * Built on first access from binding, so it must not be touched before onCreateView; the stars
     * are listed in order 1 to 5.
     */
    val starViews: ArrayList<ImageView> by lazy {
        arrayListOf(
            binding.ivStart1 as ImageView,
            binding.ivStart2 as ImageView,
            binding.ivStart3 as ImageView,
            binding.ivStart4 as ImageView,
            binding.ivStart5 as ImageView
        )
    }

    /**
     * One listener instance, created with the fragment, is shared by all five star views in
     * onViewCreated.
     */
    private val starClickListener = DispatchingClickListener(this, 12)

    /**
     * Must be assigned before onViewCreated runs; when it is null there, the dialog dismisses
     * itself without wiring anything.
     */
    var pollResult: ResultPollData? = null

    /**
     * Optional; when it is null, or its IANA lookup gives null, the time strings are formatted in
     * TimeZone.getDefault().
     */
    var timeZoneData: TimeZoneData? = null

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        // setStyle has to run before the dialog is created, which is why it is called in onCreate
        // rather than in a later callback.
        setStyle(STYLE_NORMAL, R.style.Theme_MyApp)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        group: ViewGroup?,
        bundle: Bundle?
    ): View {
        // Uses the fragment's own layoutInflater rather than the inflater argument, and inflates
        // without a parent, so the root gets no layout params from a container.
        val view = layoutInflater.inflate(
            R.layout.dialog_layout_poll_face_block_with_details,
            null,
            false
        )
        // Each required child is looked up by id; the first one that is absent ends creation
        // through missingView, which reports that view's resource name.
        val sendButton = ViewBindings.findChildViewById<Button>(view, R.id.btn_diary_dialog_with_details_send_poll)
            ?: missingView(view, R.id.btn_diary_dialog_with_details_send_poll)
        val skipButton = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.btn_diary_dialog_with_details_skip_poll)
            ?: missingView(view, R.id.btn_diary_dialog_with_details_skip_poll)
        // frame_content is only checked for presence; the view itself is not kept in binding.
        ViewBindings.findChildViewById<FrameLayout>(view, R.id.frame_content)
            ?: missingView(view, R.id.frame_content)
        val headerComponent = ViewBindings.findChildViewById<HeaderDoubleText>(view, R.id.headerComponent)
            ?: missingView(view, R.id.headerComponent)
        val ivStart1 = ViewBindings.findChildViewById<ImageView>(view, R.id.iv_start_1)
            ?: missingView(view, R.id.iv_start_1)
        val ivStart2 = ViewBindings.findChildViewById<ImageView>(view, R.id.iv_start_2)
            ?: missingView(view, R.id.iv_start_2)
        val ivStart3 = ViewBindings.findChildViewById<ImageView>(view, R.id.iv_start_3)
            ?: missingView(view, R.id.iv_start_3)
        val ivStart4 = ViewBindings.findChildViewById<ImageView>(view, R.id.iv_start_4)
            ?: missingView(view, R.id.iv_start_4)
        val ivStart5 = ViewBindings.findChildViewById<ImageView>(view, R.id.iv_start_5)
            ?: missingView(view, R.id.iv_start_5)
        val lyPollDetailContent = ViewBindings.findChildViewById<LinearLayout>(view, R.id.ly_poll_detail_content)
            ?: missingView(view, R.id.ly_poll_detail_content)
        val nestedScrollView = ViewBindings.findChildViewById<NestedScrollView>(view, R.id.nestedScrollView)
            ?: missingView(view, R.id.nestedScrollView)
        val toolbarComponent = ViewBindings.findChildViewById<ToolbarComponent>(view, R.id.toolbar_component)
            ?: missingView(view, R.id.toolbar_component)
        val trainigymLabel = ViewBindings.findChildViewById<TrainigymLabel>(view, R.id.trainigymLabel)
            ?: missingView(view, R.id.trainigymLabel)
        val className = ViewBindings.findChildViewById<TextView>(view, R.id.tv_diary_dialog_with_details_class_name)
            ?: missingView(view, R.id.tv_diary_dialog_with_details_class_name)
        val itemQuestion = ViewBindings.findChildViewById<TextView>(view, R.id.tv_diary_dialog_with_details_item_question)
            ?: missingView(view, R.id.tv_diary_dialog_with_details_item_question)
        // The layout's root must be a CoordinatorLayout, otherwise this cast throws
        // ClassCastException.
        val root = view as CoordinatorLayout
        // Arguments follow the constructor's order: root, send and skip controls, header, stars 1
        // to 5, then detail container, scroll view, toolbar, label, class name and question.
        this.binding = BloodPressureLegendBinding(
            root,
            sendButton,
            skipButton,
            headerComponent,
            ivStart1,
            ivStart2,
            ivStart3,
            ivStart4,
            ivStart5,
            lyPollDetailContent,
            nestedScrollView,
            toolbarComponent,
            trainigymLabel,
            className,
            itemQuestion
        )
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        // Copied to a local so the null check smart-casts it for the listeners below.
        val pollResultData = pollResult

        if (pollResultData != null) {

            (binding.toolbarComponent as ToolbarComponent).toolbarBinding.ivClose
                .setOnClickListener(app.dialog.DispatchingClickListener(pollResultData, this, 4))

            val headerDoubleTextBinding =
                (binding.headerComponent as HeaderDoubleText).headerDoubleTextBinding
            // Only typePoll values 32 and 33 change the header; any other value leaves the title
            // and subtitle as the layout defines them.
            if (pollResultData.pollDataItem.typePoll == 32) {
                headerDoubleTextBinding.titleView.text = getString(R.string.txt_comment_on)
                headerDoubleTextBinding.subtitleView.text = getString(R.string.txt_today_class)
            } else if (pollResultData.pollDataItem.typePoll == 33) {
                headerDoubleTextBinding.titleView.text = getString(R.string.txt_comment_on)
                headerDoubleTextBinding.subtitleView.text = getString(R.string.txt_attention_received)
            }

            // The question text is set to the feedback string for every poll type.
            binding.tvDiaryDialogWithDetailsItemQuestion.text =
                getString(R.string.txt_feedback)

            for (imageView in starViews) {
                imageView.setOnClickListener(starClickListener)
            }

            (binding.button as Button)
                .setOnClickListener(app.center.ui.DispatchingClickListener(pollResultData, this, 8))

            (binding.tvDiaryDialogWithDetailsSkipPoll as AppCompatTextView)
                .setOnClickListener(FeatureClickDispatcher(pollResultData, this, 6))

            // A null infoDetail or name leaves the class name text as inflated.
            pollResult?.pollDataItem?.infoDetail?.name?.let { name ->
                binding.tvDiaryDialogWithDetailsClassName.text = name
            }

            // Times use HH:mm and the date uses dd-MM-yyyy, all in the same time zone, and the
            // date is taken from dateStart. For example, a start and end that format to 09:00 and
            // 10:00 give the duration row "09:00 - 10:00".
            val dateStart = pollResult?.pollDataItem?.infoDetail?.dateStart?.let { startDate ->
                with(DateUtils) { startDate.reformat("HH:mm", timeZoneData?.getTimeZoneByIana() ?: TimeZone.getDefault()) }
            }
            val dateEnd = pollResult?.pollDataItem?.infoDetail?.dateEnd?.let { endDate ->
                with(DateUtils) { endDate.reformat("HH:mm", timeZoneData?.getTimeZoneByIana() ?: TimeZone.getDefault()) }
            }
            val dateItem = pollResult?.pollDataItem?.infoDetail?.dateStart?.let { startDate ->
                with(DateUtils) { startDate.reformat("dd-MM-yyyy", timeZoneData?.getTimeZoneByIana() ?: TimeZone.getDefault()) }
            }

            // There are always four entries in fixed order: date, duration, room, staff. Missing
            // values stay as null placeholders so the positions don't shift, and the loop below
            // skips them.
            val pollAdapterItems: ArrayList<PollInfoDetail?> = arrayListOf(
                dateItem?.let {
                    PollInfoDetail(it, PollInfoDetailType.POLL_INFO_DATE)
                },
                if (dateStart != null && dateEnd != null) {
                    // The duration row needs both dateStart and dateEnd; without either it is
                    // left out.
                    PollInfoDetail(
                        "$dateStart - $dateEnd",
                        PollInfoDetailType.POLL_INFO_DURATION
                    )
                } else null,
                pollResult?.pollDataItem?.infoDetail?.roomName?.let {
                    PollInfoDetail(it, PollInfoDetailType.POLL_INFO_ROOM)
                },
                pollResult?.pollDataItem?.infoDetail?.staff?.let {
                    PollInfoDetail(it, PollInfoDetailType.POLL_INFO_TECHNICAL)
                }
            )

            // Null when the fragment has no context; addView then falls back to the separator layout's
            // own or default params.
            val layoutParamsForSeparator = context?.resources?.let { resources ->
                LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    resources.getDimension(R.dimen.distance_item_booking_separator).toInt()
                )
            }

            // Clears whatever the container holds before adding rows, so only the rows built here
            // remain.
            binding.lyPollDetailContent.removeAllViews()
            for (index in pollAdapterItems.indices) {
                val detail = pollAdapterItems[index]
                if (detail != null) {
                    // Each row is inflated without a parent and gets its layout params from
                    // addView.
                    val itemView = LayoutInflater.from(requireContext())
                        .inflate(R.layout.item_poll_detail_data, null, false)
                    val ivDiaryItemPollDetailDataIcon = ViewBindings.findChildViewById<AppCompatImageView>(
                        itemView,
                        R.id.iv_diary_item_poll_detail_data_icon
                    ) ?: missingView(itemView, R.id.iv_diary_item_poll_detail_data_icon)
                    ViewBindings.findChildViewById<LinearLayout>(itemView, R.id.linearLayout)
                        ?: missingView(itemView, R.id.linearLayout)
                    val tvDiaryItemPollDetailDataInfo = ViewBindings.findChildViewById<AppCompatTextView>(
                        itemView,
                        R.id.tv_diary_item_poll_detail_data_info
                    ) ?: missingView(itemView, R.id.tv_diary_item_poll_detail_data_info)
                    val tvDiaryItemPollDetailDataTitle = ViewBindings.findChildViewById<AppCompatTextView>(
                        itemView,
                        R.id.tv_diary_item_poll_detail_data_title
                    ) ?: missingView(itemView, R.id.tv_diary_item_poll_detail_data_title)
                    val itemRoot = itemView as ConstraintLayout
                    // The title and icon come from the row's type; the info text comes from the
                    // detail itself.
                    tvDiaryItemPollDetailDataTitle.text =
                        itemRoot.context.getString(detail.type.resourceString)
                    tvDiaryItemPollDetailDataInfo.text =
                        detail.info
                    ivDiaryItemPollDetailDataIcon.setImageResource(
                        detail.type.resourceImage
                    )
                    // The row is added before the separator check, so a separator always follows
                    // its own row.
                    binding.lyPollDetailContent.addView(itemRoot)

                    // Every row except the last non-null item gets a separator after it, so
                    // null trailing entries (for example no staff) leave no trailing separator.
                    if (index != pollAdapterItems.indexOfLast { it != null }) {
                        // Worked example: with room and staff null, the last non-null index is 1.
                        // Only the date row at index 0 gets a separator, and the duration row at
                        // index 1 ends the list.
                        binding.lyPollDetailContent.addView(
                            View.inflate(requireContext(), R.layout.item_separator, null),
                            layoutParamsForSeparator
                        )
                    }
                }
            }
        }

        // Runs after the setup above, so with no poll data the dialog closes with no listener
        // attached and no rows built.
        if (pollResultData == null) {
            dismiss()
        }
    }

    // Same failure a generated view binding reports when a required child view is absent.
    private fun missingView(root: View, id: Int): Nothing {
        // Returning Nothing lets every elvis fallback above keep the lookup's type non-null.
        throw NullPointerException(
            "Missing required view with ID: " + root.resources.getResourceName(id)
        )
    }

    companion object {
        const val INITIAL_RATING = 0
    }

}
