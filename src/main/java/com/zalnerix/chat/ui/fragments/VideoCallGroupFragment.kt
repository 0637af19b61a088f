/*
 * Shows a group video call: the fragment starts the call task on creation, joins the room with the
 * navigation argument's token once the view exists, connects on every resume and disconnects on
 * every pause. Each participant list from the view model picks a layout. An empty list shows the
 * waiting frame, exactly three participants fill three fixed video tiles, and more than three go
 * to a vertical RecyclerView. Video is drawn by adding each participant's first remote video track
 * as a sink on a tile chosen by list position. Observers are fields so onDestroyView can detach
 * them after releasing the view model.
 */
package com.zalnerix.chat.ui.fragments

import app.adapter.click.ParticipantAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import com.proyecto.fitnessone.R
import com.twilio.video.RemoteParticipant
import app.ui.binding.FragmentVideoCallGroupBinding
import app.chat.navigation.VideoCallGroupFragmentArgs
import org.koin.androidx.viewmodel.ext.android.viewModel
import chat.viewmodels.VideoCallViewModel.RoomState
import chat.viewmodels.VideoCallViewModel

class VideoCallGroupFragment : Fragment() {

	companion object {
		const val INITIAL_INDEX = 0
	}

	/**
	 * Supplies roomToken, which onViewCreated passes to join.
	 */
	private val args: VideoCallGroupFragmentArgs by navArgs()
	val viewModel: VideoCallViewModel by viewModel()
	/**
	 * Assigned in onCreateView; every observer and helper reads it, so calling any of them before
	 * then throws.
	 */
	lateinit var binding: FragmentVideoCallGroupBinding

	/**
	 * Cleared by clearParticipants and replaced only in the branch for more than three
	 * participants.
	 */
	var participantsAdapter: ParticipantAdapter? = null

	// Observers are kept as fields so that onDestroyView can remove exactly these instances
	private val loadingObserver = Observer<Boolean?> { isLoading ->
		binding.frameLoading.run {
			// Null and false both hide the frame, and only true shows it; visibility is written
			// only when it would change.
			when {
				isLoading == true -> if (visibility != View.VISIBLE) visibility = View.VISIBLE
				visibility != View.GONE -> visibility = View.GONE
			}
		}
	}

	/**
	 * Only Connected acts, handing its list to addVideoSinks; any other state leaves the screen as
	 * it is.
	 */
	private val stateObserver = Observer<RoomState> { state ->
		when (state) {
			is RoomState.Connected -> {
				addVideoSinks(state.list)
			}
			else -> {}
		}
	}

	private val participantsObserver = Observer<List<RemoteParticipant>> { participants ->
		when {
			// Branches are tried in order, so a size of 2 takes the second branch, 3 takes the
			// third and 4 or more the else branch.
			participants.isEmpty() -> {
				val background = R.color.colorText
				binding.layoutContentThreeParticipants.visibility = View.GONE
				binding.layoutContentTwoOMoreThanThreeParticipants.visibility = View.VISIBLE
				binding.rvVideocallOtherParticipants.visibility = View.VISIBLE
				binding.rvVideocallOtherParticipants.adapter = null
				binding.rvVideocallOtherParticipants.layoutManager = null
				binding.rvVideocallOtherParticipants.visibility = View.GONE
				clearParticipants()
				binding.frameWaitOtherParticipants.visibility = View.VISIBLE
				binding.layoutContentThreeParticipants.setBackgroundResource(background)
				binding.layoutContentTwoOMoreThanThreeParticipants.setBackgroundResource(
					background
				)
			}
			// With one or two participants the tile layout is shown, but their sinks are removed
			// and the waiting frame stays visible.
			participants.toList().size in 1..2 -> {
				binding.layoutContentThreeParticipants.visibility = View.VISIBLE
				binding.layoutContentTwoOMoreThanThreeParticipants.visibility = View.GONE
				binding.rvVideocallOtherParticipants.visibility = View.GONE
				binding.frameWaitOtherParticipants.visibility = View.VISIBLE
				binding.rvVideocallOtherParticipants.adapter = null
				binding.rvVideocallOtherParticipants.layoutManager = null
				removeVideoSinks(participants)
				clearParticipants()
			}
			// After the earlier branches this matches only a list of exactly three, one per tile.
			participants.size <= 3 -> {
				binding.frameWaitOtherParticipants.visibility = View.GONE
				binding.layoutContentThreeParticipants.visibility = View.VISIBLE
				binding.layoutContentTwoOMoreThanThreeParticipants.visibility = View.GONE
				addVideoSinks(participants)
				clearParticipants()
			}
			else -> {
				binding.frameWaitOtherParticipants.visibility = View.GONE
				binding.layoutContentThreeParticipants.visibility = View.GONE
				binding.layoutContentTwoOMoreThanThreeParticipants.visibility = View.VISIBLE
				binding.rvVideocallOtherParticipants.visibility = View.VISIBLE
				binding.rvVideocallOtherParticipants.adapter = null
				binding.rvVideocallOtherParticipants.layoutManager = null
				// Detaches the first three participants from the tiles before they move into the
				// list.
				removeVideoSinks(participants)
				// The three tiles are hidden here, so every participant goes to the list.
				binding.rvVideocallOtherParticipants.apply {
					setHasFixedSize(true)
					layoutManager =
						LinearLayoutManager(
							requireContext(),
							LinearLayoutManager.VERTICAL,
							false
						)
						// The adapter was set to null just above, so the cast yields null and a
						// new ParticipantAdapter is created and attached; the reuse path runs only
						// when an adapter is present.
						participantsAdapter =
							(adapter as?  ParticipantAdapter)?.apply {
								// The list shows every participant.
								this.participants.clear()
								this.participants.addAll(participants)
								notifyDataSetChanged()
							}
							?: ParticipantAdapter(participants).also {
								adapter = it
							}
				}
			}
		}
	}

	/**
	 * Any emitted value, null included, leaves this screen.
	 */
	private val callEndObserver = Observer<Any?> {
		findNavController().navigateUp()
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		// Runs once per fragment instance, before any view exists; joining happens later in
		// onViewCreated.
		viewModel.callStartTask().start(viewModel.CallStartListener())
	}

	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?
	): View {
		// Inflating with no parent means the container's layout params aren't applied to the root;
		// binding is stored before the root is returned.
		return FragmentVideoCallGroupBinding.bind(
			inflater.inflate(
				R.layout.fragment_video_call_group,
				null,
				false
			)
		).also { binding = it }.root
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

		viewModel.participantsEvent.observe(viewLifecycleOwner, participantsObserver)

		viewModel.stateEvent.observe(viewLifecycleOwner, stateObserver)
		viewModel.loadingEvent.observe(viewLifecycleOwner, loadingObserver)

		viewModel.callEndEvent.observe(viewLifecycleOwner, callEndObserver)

		binding.btnMuteAudio.setOnClickListener {
			viewModel.muteAudio()
		}

		binding.btnMuteCamera.setOnClickListener {
			viewModel.muteCamera()
		}

		// Disconnects first so the call ends before navigation leaves the fragment.
		binding.btnHang.setOnClickListener{
			viewModel.disconnect()
			findNavController().navigateUp()
		}

		// Observers are registered above, so emissions caused by joining reach them.
		viewModel.join(args.roomToken, requireContext())
	}

	/**
	 * Resets only the list and its adapter; the video tiles and their sinks are untouched.
	 */
	private fun clearParticipants() {
		participantsAdapter = null
		binding.rvVideocallOtherParticipants.adapter = null
		binding.rvVideocallOtherParticipants.layoutManager = null
		binding.rvVideocallOtherParticipants.visibility = View.GONE
	}

	override fun onResume() {
		super.onResume()
		// Paired with disconnect in onPause, so the connection lasts only while the fragment is
		// resumed.
		viewModel.connect(requireContext())
	}

	private fun addVideoSinks(list: List<RemoteParticipant>) {
		// Position picks the tile: indexes 0, 1 and 2 go to the three tiles and index 3 or higher
		// is ignored; a participant with no video track is skipped by the safe calls.
		list.forEachIndexed { index, remoteParticipant ->
			when(index) {
				0 -> remoteParticipant.remoteVideoTracks.firstOrNull()?.remoteVideoTrack?.addSink(
					binding.videoLayoutThreeRemoteOne
				)
				1 -> remoteParticipant.remoteVideoTracks.firstOrNull()?.remoteVideoTrack?.addSink(
					binding.videoLayoutThreeRemoteTwo
				)
				2 -> {
					remoteParticipant.remoteVideoTracks.firstOrNull()?.remoteVideoTrack?.addSink(
						binding.videoLayoutThreeRemoteThree
					)
					binding.cvLayoutThreeParticipantsRemoteThree.visibility = View.VISIBLE
				}
			}
		}
	}

	/**
	 * Mirrors addVideoSinks by index, and hides the third tile's card when a third participant is
	 * present.
	 */
	private fun removeVideoSinks(list: List<RemoteParticipant>) {
		list.forEachIndexed { index, remoteParticipant ->
			when(index) {
				0 -> remoteParticipant.remoteVideoTracks.firstOrNull()?.remoteVideoTrack?.removeSink(
					binding.videoLayoutThreeRemoteOne
				)
				1 -> remoteParticipant.remoteVideoTracks.firstOrNull()?.remoteVideoTrack?.removeSink(
					binding.videoLayoutThreeRemoteTwo
				)
				2 -> {
					remoteParticipant.remoteVideoTracks.firstOrNull()?.remoteVideoTrack?.removeSink(
						binding.videoLayoutThreeRemoteThree
					)
					binding.cvLayoutThreeParticipantsRemoteThree.visibility = View.GONE
				}
			}
		}
	}

	override fun onDestroyView() {
		// Releases the view model before the observers are detached.
		viewModel.release()
		viewModel.run {
			participantsEvent.removeObserver(participantsObserver)
			stateEvent.removeObserver(stateObserver)
			loadingEvent.removeObserver(loadingObserver)
			callEndEvent.removeObserver(callEndObserver)
		}
		super.onDestroyView()
	}

	override fun onPause() {
		super.onPause()
		viewModel.disconnect()
	}

	/**
	 * Room state changes (DispatchCallback case 9): the main participant's video takes the first
	 * tile.
	 */
	fun showMainParticipant(participant: RemoteParticipant?) {
		// A null participant is ignored; the one-element list always maps to index 0, the first
		// tile.
		participant?.let { addVideoSinks(listOf(it)) }
	}

	/**
	 * The grid's participants fill the tiles in order.
	 */
	fun showGridParticipants(participants: List<RemoteParticipant>) {
		// Only the first three entries get a tile.
		addVideoSinks(participants)
	}

	/**
	 * Everyone else has left: the screen shows the same state as an empty participant list.
	 */
	fun onParticipantsLeft() {
		// Runs the observer directly on the caller's thread, so binding must already exist.
		participantsObserver.onChanged(emptyList())
	}
}
