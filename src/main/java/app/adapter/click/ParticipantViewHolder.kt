/*
 * Row holder for one participant, keeping the generated binding and the participant last bound to
 * it.
 */
package app.adapter.click

import androidx.recyclerview.widget.RecyclerView
import app.binding2.AddElementBinding
import com.twilio.video.RemoteParticipant

class ParticipantViewHolder(val binding: AddElementBinding) :
    RecyclerView.ViewHolder(
        binding.getRoot()
    ) {
    var participant: RemoteParticipant? = null
}
