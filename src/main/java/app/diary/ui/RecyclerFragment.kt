/*
 * A bottom sheet built in code, showing a title and the rows of one category: one Bluetooth scale
 * entry, or the two manual weighing options. newInstance puts the category and title into the
 * arguments but keeps the fragment manager and callback only in fields, so show(tag) must be
 * called on the instance that newInstance returned. The callback hears the sheet's start, the
 * picked row and the dismiss. A tap reports the row and then dismisses the sheet, so
 * onFragmentClosed follows onListItemSelected.
 */
package app.diary.ui

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.proyecto.fitnessone.R

/**
 * A bottom sheet with a titled list of choices (the category's rows); the picked row goes to the
 * callback and closes the sheet.
 */
class RecyclerFragment : BottomSheetDialogFragment() {

    enum class CategoryList { SCALE_LIST, WEIGHT_LIST }

    /**
     * Read from the arguments on each access. A missing category makes !! throw, and an unknown
     * name makes valueOf throw, so the sheet needs newInstance's bundle.
     */
    private val category get() = CategoryList.valueOf(requireArguments().getString(ARG_CATEGORY)!!)
    /**
     * Set only by newInstance. Calling show(tag) on an instance that did not pass through
     * newInstance throws, because the lateinit field is unset.
     */
    private lateinit var hostFragmentManager: FragmentManager
    private var callback: OnRecyclerFragmentCallback<Any>? = null
    /**
     * Reads 0 when the bundle has no title, and onCreateView then leaves the title blank.
     */
    private val titleRes get() = requireArguments().getInt(ARG_TITLE)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A sheet that the system brings back has lost its caller's callback, so it closes; the
        // member opens it again from the card.
        if (callback == null) dismiss()
    }

    /**
     * Shows the sheet on the fragment manager it was made with.
     */
    fun show(tag: String) {
        show(hostFragmentManager, tag)
    }

    /**
     * The rows are built afresh each time the view is created. SCALE_LIST gives one row.
     * WEIGHT_LIST gives two, by scale first and then by keyboard.
     */
    private fun items(): List<Any> = when (category) {
        CategoryList.SCALE_LIST -> listOf(BluetoothConnectionModel("InBody", R.drawable.ic_bluetooth_outline))
        CategoryList.WEIGHT_LIST -> listOf(
            ManualOption(Constants.ManualOption.BY_SCALE, R.string.txt_weigh_by_scale),
            ManualOption(Constants.ManualOption.BY_KEYBOARD, R.string.txt_weigh_by_keyboard),
        )
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        // 16 dp converted to pixels, so on a screen with density 2.0 each side gets 32 px.
        val padding = (16 * resources.displayMetrics.density).toInt()
        val root = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(padding, padding, padding, padding)
        }
        root.addView(TextView(context).apply {
            // Skipped for 0, since setText(0) would look up a resource that does not exist and
            // throw.
            if (titleRes != 0) setText(titleRes)
            textSize = 18f
        })
        root.addView(RecyclerView(context).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = RowAdapter(items())
        })
        return root
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, so the callback hears it again when the sheet comes back to the
        // foreground.
        callback?.onFragmentActivated(this)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Also fires after a row tap, because the tap dismisses the sheet.
        callback?.onFragmentClosed()
    }

    private inner class RowAdapter(val rows: List<Any>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            // 12 dp in pixels, used both for the row's padding and for the gap between the icon
            // and the text.
            val padding = (12 * parent.resources.displayMetrics.density).toInt()
            val row = TextView(parent.context).apply {
                layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                setPadding(padding, padding, padding, padding)
                compoundDrawablePadding = padding
                textSize = 16f
            }
            return object : RecyclerView.ViewHolder(row) {}
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val row = holder.itemView as TextView
            when (val item = rows[position]) {
                is BluetoothConnectionModel -> {
                    row.text = item.name
                    // Puts the icon at the start edge, at its intrinsic size, with no other
                    // drawables.
                    row.setCompoundDrawablesRelativeWithIntrinsicBounds(item.imageDrawable, 0, 0, 0)
                }
                is ManualOption -> row.setText(item.text)
            }
            // Reads the holder's current bindingAdapterPosition at click time instead of the
            // captured position, so it reports the row the holder shows now.
            row.setOnClickListener {
                callback?.onListItemSelected(rows[holder.bindingAdapterPosition])
                dismiss()
            }
        }

        override fun getItemCount(): Int = rows.size
    }

    companion object {
        const val CATEGORY_LIST_FRAGMENT = "CATEGORY_LIST_FRAGMENT"
        private const val ARG_CATEGORY = "category"
        private const val ARG_TITLE = "titleRes"

        /**
         * The cast drops T so that one field can hold any callback. Rows reach it typed as Any, so
         * T must match the category's row type: BluetoothConnectionModel for SCALE_LIST and
         * ManualOption for WEIGHT_LIST.
         */
        @Suppress("UNCHECKED_CAST")
        fun <T> newInstance(
            category: CategoryList,
            fragmentManager: FragmentManager,
            callback: OnRecyclerFragmentCallback<T>,
            titleRes: Int,
        ): RecyclerFragment = RecyclerFragment().apply {
            // The category is stored by its enum name, which the category getter turns back with
            // valueOf. The title is stored as a resource id.
            arguments = bundleOf(ARG_CATEGORY to category.name, ARG_TITLE to titleRes)
            this.hostFragmentManager = fragmentManager
            this.callback = callback as OnRecyclerFragmentCallback<Any>
        }
    }
}
