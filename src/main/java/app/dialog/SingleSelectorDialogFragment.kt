/*
 * Shows a full-screen list of options as single-choice rows under a toolbar with a back button.
 * Callers set options, listener and, optionally, title before the view is created, because
 * onViewCreated hands them to a new SingleSelectorAdapter. A tap on a row only reports its index
 * to the listener. The dialog closes only through the back icon or through the caller dismissing
 * it.
 */
package app.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.proyecto.fitnessone.R
import app.binding2.RootContainerBinding
import com.zalnerix.common.ui.ToolbarComponent

class SingleSelectorDialogFragment: DialogFragment() {

    interface ItemSelectionListener {
        fun onItemSelected(itemIndex: Int)
    }

    /**
     * This list is read only when the view is created, so later changes to it are not reflected in
     * a dialog that is already showing.
     */
    var options: ArrayList<String> = arrayListOf()
    /**
     * The listener goes to the adapter unchanged. If it is null, rows still become checked but
     * nothing is reported.
     */
    var listener: ItemSelectionListener? = null
    /**
     * When the title is null, the toolbar keeps its own default title.
     */
    var title: String? = null

    lateinit var binding: RootContainerBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.Theme_MyApp)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = layoutInflater.inflate(R.layout.fragment_single_selector_dialog, null)
        binding = RootContainerBinding.bind(view)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        title?.let {
            (binding.secondary as ToolbarComponent).setTitle(it)
        }

        (binding.secondary as ToolbarComponent).toolbarBinding.ivBack.setOnClickListener { dismiss() }

        val recyclerView = binding.content as RecyclerView
        // setHasFixedSize lets RecyclerView skip relayout of the list itself when item content
        // changes.
        recyclerView.setHasFixedSize(true)
        val layoutManager = LinearLayoutManager(requireActivity())
        recyclerView.layoutManager = layoutManager
        val adapter = SingleSelectorAdapter(
            elementList = options, listener = listener,
        )
        recyclerView.adapter = adapter
    }

    companion object {
        /**
         * This factory sets only the options and a null title. The caller assigns the listener
         * afterwards.
         */
        fun newInstance(
            items: ArrayList<String>
        ): SingleSelectorDialogFragment {
            return SingleSelectorDialogFragment()
                .also {
                    it.options = items
                    it.title = null
                }
        }
    }

}
