/*
 * A dialog fragment that shows the percentage list with cancel and save buttons. instance() stores
 * the caller's PercentListener and the starting percentage. onCreateView binds the layout's views
 * by hand into a FragmentBinding, then onViewCreated attaches a PercentAdapter seeded with that
 * percentage and scrolls to its row. The buttons' clicks go to ClickHandler and
 * ButtonClickListener, each given this dialog and a number.
 */
package ui.exercise

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.listeners2.ClickHandler
import app.obsalin.ui.ButtonClickListener
import bindings.FragmentBinding
import com.proyecto.fitnessone.R

class PercentLoadDialog: DialogFragment() {
    /**
     * The starting percentage set by instance(). Left at 0, it matches no row, and the scroll
     * target computes to -1.
     */
    var selectedPercent: Int = 0
    var listener: PercentListener? = null
    var adapter: PercentAdapter? = null
    /**
     * Assigned in onCreateView, which the fragment lifecycle runs before onViewCreated reads it.
     */
    lateinit var binding: FragmentBinding


    companion object {
        fun instance(listener: PercentListener, totalPercent: Int): PercentLoadDialog =
            PercentLoadDialog().also {
                it.listener = listener
                it.selectedPercent = totalPercent
            }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = layoutInflater.inflate(R.layout.dialog_percent_load_picker, null, false)
        // missingId is moved on before each lookup, so a failed lookup throws with the name of the
        // view that was not found.
        var missingId = R.id.btn_cancel
        val btnCancel = ViewBindings.findChildViewById<View>(view, R.id.btn_cancel) as TextView?
        if (btnCancel != null) {
            missingId = R.id.btn_save
            val btnSave = ViewBindings.findChildViewById<View>(view, R.id.btn_save) as TextView?
            if (btnSave != null) {
                missingId = R.id.linearLayout2
                val linearLayout = ViewBindings.findChildViewById<View>(view, R.id.linearLayout2) as LinearLayout?
                if (linearLayout != null) {
                    missingId = R.id.list_percent_load
                    val listPercent = ViewBindings.findChildViewById<View>(view, R.id.list_percent_load) as RecyclerView?
                    if (listPercent != null) {
                        missingId = R.id.tv_dialog_time_duration_title
                        val title = ViewBindings.findChildViewById<View>(view, R.id.tv_dialog_time_duration_title) as TextView?
                        if (title != null) {
                            binding = FragmentBinding(view as ConstraintLayout, btnCancel, btnSave, linearLayout, listPercent, title)
                            return binding.root
                        }
                    }
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }



    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        (binding.listPercentLoad as RecyclerView).setHasFixedSize(true)

        (binding.btnCancel as TextView).setOnClickListener(ClickHandler(this, 7))

        (binding.btnSave as TextView).setOnClickListener(ButtonClickListener(this, 3))

        adapter = PercentAdapter(selectedPercent).also { (binding.listPercentLoad as RecyclerView).adapter = it }

        // The scroll is posted 300 ms later on the main thread. The row is percent / 5 − 1, the
        // inverse of PercentAdapter's (position + 1) * 5, so 35 maps to row 6.
        Handler(Looper.getMainLooper()).postDelayed({
            (binding.listPercentLoad as RecyclerView).scrollToPosition(selectedPercent / 5 - 1)
        }, 300)

    }
}
