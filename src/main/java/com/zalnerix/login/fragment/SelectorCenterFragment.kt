/*
 * onCreateView finds every required child of the selector layout and packs them into an
 * OrderByBinding nested in an AddElementBinding, failing at once on a missing id. onViewCreated
 * reads the list, search field and button back from that binding and attaches the adapter and
 * listeners. It then observes the filtered centers, navigation target and error message, and only
 * then calls getCenters. Each pick in the list reaches onCenterSelected. That method hands the
 * pick to the view model and enables the button only while a center is chosen.
 */
package com.zalnerix.login.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.AppCompatTextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.binding2.AddElementBinding
import app.centers.ui.CenterListAdapter
import app.centers.ui.CenterSelectionListener
import app.format.LoadingUtil
import app.listeners.ScreenClickListener
import app.login.CenterFilterTextWatcher
import app.ui2.OrderByBinding
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.proyecto.fitnessone.R
import com.zalnerix.common.component.HeaderDoubleText
import com.zalnerix.common.entities.api.CentersData
import com.zalnerix.common.ui.ToolbarComponent
import login.viewmodel.SelectorCenterViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.observers.CallbackDispatcher as CentersObserver
import app.ui.callback.CallbackDispatcher as NavigationObserver

/**
 * Center choice after a sign-in with several centers: lists the member's centers (filtered by the search
 * field), saves the one picked and loads its settings, then goes where they say. Written from its callers
 * (app.observers.CallbackDispatcher kind 1, app.ui.callback.CallbackDispatcher kind 26, ScreenClickListener
 * kind 16, CenterFilterTextWatcher).
 */
class SelectorCenterFragment : Fragment(), CenterSelectionListener {

    companion object {
        const val CLASS_INIT = 0
        const val DEFAULT_ARG = 0
    }

    val viewModel: SelectorCenterViewModel by viewModel()
    lateinit var binding: AddElementBinding
    @JvmField
    var adapter: CenterListAdapter? = null
    @JvmField
    var pagerAdapter: LoadingUtil? = null
    /**
     * Read-only alias: it returns the same LoadingUtil held in pagerAdapter.
     */
    val loadingDialog: LoadingUtil? get() = pagerAdapter

    /**
     * Hides the loading dialog on each emission, null included, and shows a short toast only when
     * a message is present.
     */
    private val errorObserver = Observer<String?> { message ->
        pagerAdapter?.hide()
        message?.let { Toast.makeText(requireContext(), it, Toast.LENGTH_SHORT).show() }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = layoutInflater.inflate(R.layout.fragment_selector_center, container, false)

        // Returns the child with the given id as T, or throws with the id's resource name. A
        // layout missing a view therefore fails as soon as it is created, with a readable message.
        fun <T : View> findRequired(id: Int): T =
            ViewBindings.findChildViewById<T>(root, id)
                ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))

        // The cast requires the layout's top view to be a CoordinatorLayout.
        val content = OrderByBinding(
            root as CoordinatorLayout,
            findRequired<TextInputEditText>(R.id.et_selector_center_search),
            findRequired<TextInputLayout>(R.id.et_selector_center_search_layout),
            findRequired<HeaderDoubleText>(R.id.header_component),
            findRequired<LinearLayout>(R.id.ly_selector_center_empty),
            findRequired<RecyclerView>(R.id.rv_selector_center),
            findRequired<ToolbarComponent>(R.id.toolbar_component),
            findRequired<AppCompatTextView>(R.id.tv_selector_center_message),
            findRequired<TextView>(R.id.tv_selector_center_title),
        )
        // onViewCreated reads content back as binding.container and the button as
        // binding.actionView, casting each. The constructor arguments must therefore keep them in
        // those positions.
        binding = AddElementBinding(root, content, findRequired<Button>(R.id.btn_selector_center), content.title, 2)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        pagerAdapter = LoadingUtil(childFragmentManager)
        val content = binding.container as OrderByBinding
        // The list starts empty. Passing the fragment as the selection listener routes each pick
        // to onCenterSelected.
        adapter = CenterListAdapter(ArrayList(), this, -1, -1)
        (content.footer as RecyclerView).apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = this@SelectorCenterFragment.adapter
        }
        content.input.addTextChangedListener(CenterFilterTextWatcher(this))
        (binding.actionView as Button).setOnClickListener(ScreenClickListener(this, 16))

        viewModel.filteredCenters.observe(viewLifecycleOwner, CentersObserver(this, 1))
        viewModel.navigationTarget.observe(viewLifecycleOwner, NavigationObserver(this, 26))
        viewModel.errorMessage.observe(viewLifecycleOwner, errorObserver)
        viewModel.getCenters()
    }

    override fun onCenterSelected(center: CentersData?) {
        // A null center disables the button, and any non-null center enables it.
        viewModel.onCenterSelected(center)
        (binding.actionView as Button).isEnabled = center != null
    }
}
