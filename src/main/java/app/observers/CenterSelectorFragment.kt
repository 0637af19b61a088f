/*
 * Shows a full-screen list of centers, filters it as the user types and hands the tapped center to
 * `presenter` when the button is pressed. `onViewCreated` binds a `CentersAdapter` to the
 * `centers` list and then observes the view model's `centers` LiveData. `centersObserver` refills
 * that same list in place and refreshes the adapter. Search edits send the query, together with a
 * one-time snapshot in `allCenters`, to the view model for filtering. `presenter` must be assigned
 * before the view is created, or the dialog dismisses itself.
 */
package app.observers

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.RecyclerFormBinding
import app.login.adapter.CenterListener
import app.login.adapter.CentersAdapter
import com.proyecto.fitnessone.R
import com.zalnerix.common.entities.api.register.centers.CentersToRegisterItem
import login.viewmodel.SignUpSelectorCenterViewModel as CenterSelectorViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class CenterSelectorFragment : DialogFragment(), CenterListener {

    var presenter: CenterSelectionListener? = null

    var centerAdapter: CentersAdapter? = null

    /**
     * This is the very list instance given to the adapter, so it is only cleared and refilled.
     * Assigning a new list here would leave the adapter showing the old one.
     */
    val centers: ArrayList<CentersToRegisterItem> = ArrayList()

    /**
     * Filtering always runs against this copy, so a narrowed query that is later widened or
     * cleared can bring back entries that an earlier filter removed.
     */
    private val allCenters: ArrayList<CentersToRegisterItem> = ArrayList()

    var selectedCenter: CentersToRegisterItem? = null

    private lateinit var binding: RecyclerFormBinding

    private val viewModel: CenterSelectorViewModel by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.Theme_MyApp)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = RecyclerFormBinding.inflate(layoutInflater, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.recyclerList.apply {
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(requireContext())
            // Without a presenter there is nowhere to deliver the selection, so the dialog closes
            // straight away.
            if (presenter != null) {
                centerAdapter = CentersAdapter(centers, this@CenterSelectorFragment)
                binding.recyclerList.adapter = centerAdapter

            } else {
                dismiss()
            }
        }
        binding.button.setOnClickListener {
            // Until the adapter has reported a tap, `selectedCenter` is null and the button does
            // nothing.
            selectedCenter?.let {
                presenter?.onCenterSelected(it)
                dismiss()
            }
        }
        view.findViewById<View>(R.id.iv_close)!!.setOnClickListener {
            dismiss()
        }
        binding.inputText.addTextChangedListener(searchTextWatcher)

        // Observe centers from ViewModel
        viewModel.centers.observe(viewLifecycleOwner, centersObserver)
    }
    private val searchTextWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            // Not used
        }
        override fun afterTextChanged(s: Editable?) {
            s?.let {
                centers?.let { centers ->
                    if (it.toString().length > 3 || it.toString().isEmpty()) {
                        // The snapshot is taken only once, on the first edit that passes the
                        // length check, from whatever is listed at that moment. Typing "abc"
                        // filters nothing, "abcd" filters, and clearing the field filters with
                        // empty text.
                        if (allCenters.isEmpty()) allCenters.addAll(centers)
                        viewModel.filterCentersByText(it.toString(), allCenters)
                    }
                }
            }
        }

        override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
    }
    private val centersObserver = Observer<List<CentersToRegisterItem>> { newCenters ->
        newCenters?.let {
            // Clearing and refilling keeps the adapter's list instance.
            centers.clear()
            centers.addAll(it)
            centerAdapter?.notifyDataSetChanged()
        }
    }

    override fun onCenterSelected(center: CentersToRegisterItem) {
        // The adapter calls this when a row is tapped. The button then confirms the stored center.
        selectedCenter = center
        with(binding) {
            if (center != null) {
                button.isEnabled = true
                button.text = getString(R.string.txt_add_selected_center)
            } else {
                button.isEnabled = false
                button.text = getString(R.string.txt_select_a_center)
            }
        }
    }

    override fun onDestroyView() {
        // `centersObserver` is removed explicitly before the view goes away, alongside the
        // `viewLifecycleOwner` registration.
        viewModel.centers.removeObserver(centersObserver)
        super.onDestroyView()
    }

    companion object {
        const val INITIAL_POSITION = 0
    }
}
