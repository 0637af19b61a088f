/*
 * Dialog that lists the questions of one poll in a vertical list and routes the adapter's actions
 * back through the callbacks carried in pollData. pollData must be set before the view is created.
 * If pollData is null, no adapter is attached and no receiver is registered. While the view
 * exists, the adapter's answer receiver listens for a broadcast, and it is unregistered in
 * onDestroyView.
 */
package app.diary.ui2

import android.content.IntentFilter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.proyecto.fitnessone.R
import com.zalnerix.common.entities.api.polls.ParamsAnswerPoll
import com.zalnerix.common.entities.api.polls.QuestionAndAnswer
import com.zalnerix.common.entities.api.polls.ResultPollData
import databinding.DialogCustomPollBinding
import diary.PollAdapter

class PollDialogFragment : DialogFragment() {

    private lateinit var binding: DialogCustomPollBinding
    /**
     * Set by the caller before the dialog is shown. It holds the poll item and the close, send and
     * skip callbacks.
     */
    var pollData: ResultPollData? = null
    private var pollAdapter: PollAdapter? = null

    /**
     * Behaviour by action: CLOSE and SKIP_POLLS always dismiss the dialog. SEND_POLL dismisses it
     * only when answers were collected. DISABLE_POLLS does nothing.
     */
    private val actionListener = object : CustomPollActions {
        override fun onAction(action: PollAction) {
            when (action) {
                PollAction.CLOSE -> {
                    // A missing poll id is reported to the close callback as -1.
                    pollData?.onClickClose?.onClick(pollData?.pollDataItem?.idPoll ?: -1)
                    dismiss()
                }
                PollAction.SEND_POLL -> {
                    // Answers are gathered only when the adapter's canSend flag is true. If the
                    // adapter or its answer map is null, the return exits onAction itself, so
                    // nothing is sent and the dialog stays open.
                    val canSend = pollAdapter?.canSend?.get()
                    val answers = if (canSend == true) {
                        ArrayList<QuestionAndAnswer>().apply {
                            addAll(pollAdapter?.answersByQuestion?.values ?: return)
                        }
                    } else null
                    if (answers != null) {
                        val poll = ParamsAnswerPoll(
                            pollData?.pollDataItem?.idPoll ?: -1,
                            answers
                        )
                        pollData?.onClickSendCustomPoll?.onSendCustomPoll(poll)
                        dismiss()
                    }
                }
                PollAction.DISABLE_POLLS -> {}
                PollAction.SKIP_POLLS -> {
                    // Unlike CLOSE, the skip callback is not called when the id is null. The
                    // dialog still dismisses.
                    pollData?.pollDataItem?.idPoll?.let { idPoll ->
                        pollData?.onClickSkipPoll?.onClickSkipPoll(idPoll)
                    }
                    dismiss()
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.Theme_MyApp)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding =
            DialogCustomPollBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.recyclerCustomPoll.setHasFixedSize(true)
        binding.recyclerCustomPoll.apply {
            layoutManager =
                LinearLayoutManager(requireActivity(), RecyclerView.VERTICAL, false)
        }
        // The adapter is created only here, so every action and the receiver depend on pollData
        // being present at this point.
        pollData?.let {
            pollAdapter = PollAdapter(
                it,
                actionListener
            )
            binding.recyclerCustomPoll.adapter = pollAdapter
            // Registered as not exported, so only broadcasts from within this app reach the
            // adapter's receiver.
            ContextCompat.registerReceiver(
                requireContext(),
                pollAdapter!!.answerReceiver,
                IntentFilter("com.Zaltalin.TgApp.CHECK_POLL"),
                ContextCompat.RECEIVER_NOT_EXPORTED
            )
        }
    }

    override fun onDestroyView() {
        // Unregisters only when an adapter was created, which mirrors the conditional registration
        // in onViewCreated.
        pollAdapter?.let { requireContext().unregisterReceiver(it.answerReceiver) }
        super.onDestroyView()
    }
}
