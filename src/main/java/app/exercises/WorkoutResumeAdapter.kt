/*
 * Shows a workout plan as a summary row at position 0 followed by one row per session, all read
 * from a single SessionResume that notifyItem swaps as a whole. Session rows map position p to
 * memberWorkoutSessions[p - 1], and a tap reports that same shifted index to the listener.
 */
package app.exercises

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.proyecto.fitnessone.R
import com.zalnerix.common.entities.api.training.sessions.SessionResume
import training.listeners.PositionListener

/**
 * The plan's resume as a header row followed by one row per session; a tap on a session reports
 * its index in memberWorkoutSessions.
 */
class WorkoutResumeAdapter(
    private var sessionResume: SessionResume,
    private val listener: PositionListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    class HeaderHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * findViewById can return null here, and the !! makes a layout without these ids fail when
         * the holder is created rather than at bind time.
         */
        val name: TextView = view.findViewById<TextView>(R.id.tv_workout_name)!!
        val goal: TextView = view.findViewById<TextView>(R.id.tv_workout_goal)!!
        val progress: TextView = view.findViewById<TextView>(R.id.tv_workout_progress)!!
    }

    class SessionHolder(view: View) : RecyclerView.ViewHolder(view) {
        val title: TextView = view.findViewById<TextView>(R.id.tv_session_title)!!
        val time: TextView = view.findViewById<TextView>(R.id.tv_session_time)!!
    }

    /** Replaces the resume and redraws the list. */
    fun notifyItem(resume: SessionResume) {
        sessionResume = resume
        // A new resume may hold a different number of sessions, so every row is redrawn rather
        // than single items.
        notifyDataSetChanged()
    }

    override fun getItemViewType(position: Int): Int = if (position == 0) HEADER else SESSION

    /**
     * One row per session plus the header: 4 sessions give 5 rows, and an empty session list still
     * shows the header.
     */
    override fun getItemCount(): Int = sessionResume.memberWorkoutSessions.size + 1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return if (viewType == HEADER) {
            HeaderHolder(inflater.inflate(R.layout.item_workout_resume, parent, false))
        } else {
            SessionHolder(inflater.inflate(R.layout.item_workout_session, parent, false))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val context = holder.itemView.context
        when (holder) {
            is HeaderHolder -> {
                val resume = sessionResume.memberWorkoutResume
                holder.name.text = resume.nameWorkout
                holder.goal.text = resume.goal
                holder.progress.text = context.getString(
                    R.string.txt_sessions_validated,
                    resume.countValidatedSessions,
                    resume.countTotalSessions
                )
            }
            is SessionHolder -> {
                val session = sessionResume.memberWorkoutSessions[position - 1]
                holder.title.text = context.getString(R.string.txt_sessions_enumerator, session.numberSession)
                // State 0 shows totalTimeSession as it comes; any other state formats
                // totalTimeSessionMade into txt_session_done.
                holder.time.text = if (session.sessionState == 0) {
                    session.totalTimeSession
                } else {
                    context.getString(R.string.txt_session_done, session.totalTimeSessionMade)
                }
                holder.itemView.setOnClickListener {
                    // Reads the position at tap time rather than the one used when binding, so the
                    // index stays right after rows move. A tap on the row at position 3 reports 2.
                    listener.onPositionSelected(holder.bindingAdapterPosition - 1)
                }
            }
        }
    }

    companion object {
        private const val HEADER = 0
        private const val SESSION = 1
    }
}
