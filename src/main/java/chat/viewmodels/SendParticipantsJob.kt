/*
 * Works out the participant layout from the number of remote participants and posts the resulting
 * events, all on the IO dispatcher. When the layout changes, it posts a LayoutChange and stores
 * the new layout. After short pauses it posts the local video track and then the participant
 * lists. In GRID_OF_THREE_PARTICIPANT the first remote participant becomes mainParticipant and is
 * split off from the list. Any exception is logged and swallowed.
 */
package chat.viewmodels

import android.util.Log
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import chat.viewmodels.VideoCallViewModel as VideoCallGroupViewModel
import chat.viewmodels.VideoCallViewModel.LayoutChange
import chat.viewmodels.VideoCallViewModel.LayoutEvent
import chat.viewmodels.VideoCallViewModel.ParticipantEvent
import chat.viewmodels.VideoCallViewModel.VideoTrackEvent

internal suspend fun VideoCallGroupViewModel.sendParticipants() {
    withContext(Dispatchers.IO) {
        try {
            // Two remote participants map to GRID_OF_THREE_PARTICIPANT and three map to
            // GRID_OF_FOUR_PARTICIPANT. Zero, one, or four and more fall back to
            // TWO_OR_MORE_THAN_FOUR.
            val changeParticipantLayout: VideoCallGroupViewModel.ParticipantLayout =
                when (remoteParticipants.size) {
                    2 -> VideoCallGroupViewModel.ParticipantLayout.GRID_OF_THREE_PARTICIPANT
                    3 -> VideoCallGroupViewModel.ParticipantLayout.GRID_OF_FOUR_PARTICIPANT
                    else -> VideoCallGroupViewModel.ParticipantLayout.TWO_OR_MORE_THAN_FOUR
                }
            if (participantLayout != changeParticipantLayout) {
                // Leaving GRID_OF_THREE_PARTICIPANT posts Removed for the previous
                // mainParticipant; mainParticipant itself is not cleared here.
                if (participantLayout == VideoCallGroupViewModel.ParticipantLayout.GRID_OF_THREE_PARTICIPANT) {
                    mainParticipant?.let {
                        participantEvent.postValue(ParticipantEvent.Removed(it))
                    }
                }
                layoutChange.postValue(
                    LayoutChange(
                        current = participantLayout,
                        change = changeParticipantLayout
                    )
                )
                // Assigned only after posting, so the LayoutChange carries the old layout as
                // current and the new one as change.
                participantLayout = changeParticipantLayout
            }
            delay(200)
            localVideoTrack?.let {
                // Uses participantLayout, which by now already holds the new layout.
                videoTrackEvent.postValue(VideoTrackEvent(participantLayout, it))
            }
            delay(200)
            when (changeParticipantLayout) {
                VideoCallGroupViewModel.ParticipantLayout.GRID_OF_THREE_PARTICIPANT -> {
                    val participant = remoteParticipants.firstOrNull()
                    // Changed reports the previous mainParticipant alongside its replacement
                    // before the field is overwritten.
                    participantEvent.postValue(
                        ParticipantEvent.Changed(
                            participantLayout,
                            mainParticipant,
                            participant
                        )
                    )
                    mainParticipant = participant
                    // Example: with remote participants A and B, A becomes mainParticipant, and
                    // only [B] goes into this event and into updateParticipants.
                    layoutEvent.postValue(
                        LayoutEvent.Participants(
                            participantLayout,
                            layoutParticipants.toList(),
                            remoteParticipants.toList()
                                .subList(1, remoteParticipants.size)
                        )
                    )
                    updateParticipants(
                        remoteParticipants.toList()
                            .subList(1, remoteParticipants.size)
                    )
                }
                else -> {
                    // Every other layout passes the full remote list, with no main participant
                    // split off.
                    layoutEvent.postValue(
                        LayoutEvent.Participants(
                            participantLayout,
                            layoutParticipants.toList(),
                            remoteParticipants.toList()
                        )
                    )
                    updateParticipants(remoteParticipants.toList())
                }
            }
        } catch (error: Exception) {
            // Errors are only logged at debug level; any events not yet posted are skipped.
            Log.d("EXCEPTION", error.message ?: "")
        }
    }
}
