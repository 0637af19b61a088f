/*
 * Shows a routine in a RecyclerView: a header row with a back button, title, goal image and
 * objective text, then one row per entry of workoutSession.sessions. getItemViewType marks only
 * position 0 as type 0. onCreateViewHolder maps that type to the header holder and every other
 * type to a session holder, and onBindViewHolder branches on the holder's class. Session rows read
 * sessions[position - 1], and a tap reports that index through onPositionSelected; the back button
 * calls onDismissed.
 */
package app.obsalin.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.session.binding.SessionHeaderBinding
import app.session.binding.SessionItemBinding
import app.session.holders.SessionHeaderViewHolder
import app.session.holders.SessionItemViewHolder
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.proyecto.fitnessone.R
import com.zalnerix.common.entities.api.training.workout.WorkoutSession
import com.zalnerix.common.ui.ToolbarComponent
import training.listeners.PositionListener

internal class SessionListAdapter(
    private val actions: PositionListener,
    private val workoutSession: WorkoutSession
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is SessionHeaderViewHolder -> {
                (holder.binding.toolbar as ToolbarComponent).toolbarBinding.ivBack.setOnClickListener { actions.onDismissed() }
                holder.binding.tvTitle.text = holder.binding.root.context.getString(R.string.txt_routine)
                val imageGoalBackground = workoutSession.imageGoalBackground
                val imageTraining = holder.binding.imageTraining as AppCompatImageView
                val urlImageGoalBackground = workoutSession.urlImageGoalBackground
                // Glide tries imageGoalBackground first and loads urlImageGoalBackground only if
                // that load fails. DiskCacheStrategy.ALL is set on the first request, while the
                // fallback is built as its own request.
                Glide.with(imageTraining).load(imageGoalBackground)
                    .error(Glide.with(imageTraining).load(urlImageGoalBackground))
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(imageTraining)
                holder.binding.tvObjective.text = workoutSession.objetiveDescription
            }
            is SessionItemViewHolder -> {
                // Position 1 is the first session, since the header fills position 0.
                val session = workoutSession.sessions[position - 1]
                (holder.binding.tvSession as TextView).text =
                    holder.itemView.context.getString(R.string.txt_sessions_enumerator, session.numberSession)
                (holder.binding.ivRound as ImageView).setImageDrawable(
                    ContextCompat.getDrawable(holder.binding.root.context, R.drawable.ic_round)
                )
                // Reports the session's index (the adapter position less the header row).
                holder.itemView.setOnClickListener { actions.onPositionSelected(position - 1) }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            0 -> SessionHeaderViewHolder(SessionHeaderBinding.inflate(layoutInflater, parent))
            else -> SessionItemViewHolder(SessionItemBinding.inflate(layoutInflater, parent))
        }
    }

    override fun getItemCount(): Int {
        // Adds one row for the header, so an empty sessions list still shows it.
        return workoutSession.sessions.size + 1
    }

    override fun getItemViewType(position: Int): Int {
        return if (position == 0) {
            0
        } else {
            1
        }
    }
}
