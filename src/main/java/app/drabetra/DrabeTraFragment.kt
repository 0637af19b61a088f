/*
 * Dialog that lists centers from SelectMyCenterViewModel, records the one picked and narrows the
 * list by searched text. onViewCreated wires the list, click listeners and search watcher,
 * observes the view model's centers and loading state, then asks it to load. Each loaded list is
 * copied into allCenters and shown through a new adapter, and filterCenters later filters that
 * copy into the current adapter. callbacks must be set before the view is created, or the dialog
 * dismisses itself.
 */
package app.drabetra

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import app.center.ui.DispatchingClickListener
import app.centers.ui.CenterListAdapter
import app.centers.ui.CenterSelectionListener
import app.listeners.NavigationClickListener
import com.proyecto.fitnessone.R
import com.zalnerix.common.entities.api.CentersData
import com.zalnerix.common.entities.api.CentersDataList
import databinding.FragmentBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import viewmodels.SelectMyCenterViewModel

class DrabeTraFragment : DialogFragment(), CenterSelectionListener {

    /**
     * The fragment calls neither method itself and only hands the callback to its click listeners.
     */
    interface CentersCallback {
        fun onCenterPicked()
        fun onSelectionCancelled()
    }

    private val viewModelHolder: SelectMyCenterViewModel by viewModel()
    private var presenter: CenterListAdapter? = null

    private lateinit var binding: FragmentBinding
    var callbacks: CentersCallback? = null
    /**
     * Written by onCenterSelected, and its id (or -1 when null) marks the selection in each new
     * adapter.
     */
    var selectedCenter: CentersData? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.Theme_MyApp)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentBinding.bind(layoutInflater.inflate(R.layout.fragment_my_centers, null, false))
        return binding.b()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Without a callback there is nobody to report to, so the dialog is closed
        callbacks?.also {
            val contentBinding = binding.d
            val list = contentBinding.g

            list.layoutManager = LinearLayoutManager(requireContext())
            list.setHasFixedSize(true)

            binding.b.setOnClickListener(DispatchingClickListener(this, it, 6))

            contentBinding.b.addTextChangedListener(CenterSearchWatcher(this))
            contentBinding.f.setOnClickLeftListener(NavigationClickListener(it, 8))

            // Observers are bound to the view's lifecycle and registered before the load starts,
            // so the load's results reach both observers.
            getViewModel().centersList.observe(viewLifecycleOwner, centersObserver)
            getViewModel().centersLoaded.observe(viewLifecycleOwner, loadingObserver)
            getViewModel().launchLoadCenters()
        } ?: dismiss()
    }

    override fun onDestroyView() {
        // Both observers are shared fields, so they are detached here when the view goes away.
        getViewModel().centersList.removeObserver(centersObserver)
        getViewModel().centersLoaded.removeObserver(loadingObserver)
        super.onDestroyView()
    }

    fun getViewModel() = viewModelHolder

    override fun onCenterSelected(center: CentersData?) {
        selectedCenter = center
    }

    /**
     * Each result replaces the adapter, so text typed earlier is not applied again until
     * filterCenters runs. With selectedCenter null, the adapter gets -1.
     */
    private val centersObserver = Observer<CentersDataList> { result ->
        allCenters = ArrayList(result.center)
        presenter = CenterListAdapter(result.center, this, selectedCenter?.id ?: -1, -1)
        binding.d.g.adapter = presenter
        binding.d.h.text = result.description
    }

    /**
     * true hides binding.c.b and shows binding.d.c and binding.d.e, and false does the reverse.
     */
    private val loadingObserver = Observer<Boolean> { success ->
        binding.c.b.visibility = if (success) View.GONE else View.VISIBLE
        binding.d.c.visibility = if (success) View.VISIBLE else View.GONE
        binding.d.e.visibility = if (success) View.VISIBLE else View.GONE
    }

    /**
     * The centers last loaded, which the search filters.
     */
    private var allCenters = ArrayList<CentersData>()

    /**
     * Shows the loaded centers whose name holds the searched text (all of them for an empty text).
     */
    fun filterCenters(text: String) {
        // The text is trimmed and matched without case, so " lab " matches "Lab North". An empty
        // text matches every center. While no list has loaded, presenter is null and nothing
        // changes.
        val filtered = allCenters.filter { it.name.contains(text.trim(), ignoreCase = true) }
        presenter?.setCenters(ArrayList(filtered))
    }

    /** The loaded list as the observer reads it: the centers, and the line shown above them. */
    private val CentersDataList.center: ArrayList<CentersData>
        get() = this

    /**
     * Formats the count into the string resource through getString, which needs the fragment
     * attached to a context.
     */
    private val CentersDataList.description: String
        get() = getString(R.string.txt_centers_found, size)
}
