/*
 * Shows each remote video-call participant as a RecyclerView row. The row renders the
 * participant's first video track in its VideoTextureView when that track is subscribed, and shows
 * the CardView placeholder otherwise. onCreateViewHolder inflates and binds the row layout.
 * onBindViewHolder attaches the track as a sink and records the participant on the holder.
 * onViewRecycled reads that recorded participant to detach the sink again.
 */
package app.adapter.click

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.viewbinding.ViewBindings
import androidx.cardview.widget.CardView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.RecyclerView
import app.binding2.AddElementBinding
import com.proyecto.fitnessone.R
import com.twilio.video.RemoteParticipant
import com.twilio.video.RemoteVideoTrackPublication
import com.twilio.video.VideoTextureView

class ParticipantAdapter(listParticipantsInit: List<RemoteParticipant>) :
    RecyclerView.Adapter<ParticipantViewHolder>() {
    /**
     * A separate list filled from the constructor argument, so later changes to the caller's list
     * do not change the rows.
     */
    val participants: ArrayList<RemoteParticipant>

    init {
        participants = ArrayList()
        participants.addAll(listParticipantsInit)
    }

    override fun getItemCount(): Int {
        return participants.size
    }

    override fun onBindViewHolder(
        participantViewHolder: ParticipantViewHolder,
        i: Int
    ) {
        val remoteParticipant = participants[i]
        // Stored so onViewRecycled can find which track to detach from this holder's view.
        participantViewHolder.participant = remoteParticipant
        val firstPublication: RemoteVideoTrackPublication?
        firstPublication = remoteParticipant.remoteVideoTracks.firstOrNull()
        // Only the first video publication is used; when there is none, neither view's visibility
        // is changed.
        if (firstPublication != null) {
            if (firstPublication.isTrackSubscribed) {
                (participantViewHolder.binding.container as CardView).visibility = View.GONE
                val remoteVideoTrack =
                    firstPublication.remoteVideoTrack
                remoteVideoTrack?.addSink(participantViewHolder.binding.actionView as VideoTextureView)
                (participantViewHolder.binding.actionView as VideoTextureView).visibility = View.VISIBLE
            } else {
                (participantViewHolder.binding.actionView as VideoTextureView).visibility = View.GONE
                (participantViewHolder.binding.container as CardView).visibility = View.VISIBLE
            }
        }
    }

    override fun onCreateViewHolder(
        viewGroup: ViewGroup,
        i: Int
    ): ParticipantViewHolder {
        val view = LayoutInflater.from(viewGroup.context)
            .inflate(R.layout.layout_video_view_participant, viewGroup, false)
        // missingId follows the first view not yet found. For example, if the card is present but
        // the text view is absent, the exception names tv_initial_participant.
        var missingId = R.id.frame_initial_participant
        val initialFrame = ViewBindings.findChildViewById<CardView>(view, R.id.frame_initial_participant)
        if (initialFrame != null) {
            missingId = R.id.tv_initial_participant
            val initialText = ViewBindings.findChildViewById<TextView>(view, R.id.tv_initial_participant)
            if (initialText != null) {
                missingId = R.id.video_view_participant
                val videoView = ViewBindings.findChildViewById<VideoTextureView>(view, R.id.video_view_participant)
                if (videoView != null) {
                    val layout = view as CoordinatorLayout
                    return ParticipantViewHolder(
                        AddElementBinding(layout, initialFrame, initialText, videoView, 2)
                    )
                }
            }
        }
        // Reached only when one of the three child views is absent from the inflated layout.
        throw NullPointerException(
            "Missing required view with ID: " + view.resources.getResourceName(missingId)
        )
    }

    /**
     * Removes the sink added in onBindViewHolder, so the track stops drawing into a view that may
     * be rebound to another participant.
     */
    override fun onViewRecycled(participantViewHolder: ParticipantViewHolder) {
        val remoteParticipant = participantViewHolder.participant
        if (remoteParticipant == null || remoteParticipant.remoteVideoTracks == null) {
            return
        }
        val firstPublication: RemoteVideoTrackPublication?
        firstPublication = remoteParticipant.remoteVideoTracks.firstOrNull()
        if (firstPublication != null) {
            val remoteVideoTrack = firstPublication.remoteVideoTrack
            remoteVideoTrack?.removeSink(participantViewHolder.binding.actionView as VideoTextureView)
        }
    }
}
