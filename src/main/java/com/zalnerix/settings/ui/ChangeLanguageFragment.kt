/*
 * Builds the language settings screen. onCreateView inflates the layout, checks each required
 * child view and wraps them in a binding. onViewCreated then wires back navigation and the save
 * button, registers four observers on the view model's LiveData streams, shows the loading dialog
 * and asks the view model to load languages. The observers live in fields so that onDestroyView
 * can detach the same instances. The private handlers turn a list state into a RecyclerView
 * adapter or a Snackbar, copy the changes flag onto the save button and confirm a successful save.
 */
package com.zalnerix.settings.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import androidx.viewbinding.ViewBindings
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.snackbar.Snackbar
import com.proyecto.fitnessone.R
import com.zalnerix.common.ui.ToolbarComponent
import app.format.LoadingUtil as DialogController
import languages.LanguageListAdapter
import androidx.navigation.NavController
import org.koin.androidx.viewmodel.ext.android.viewModel
import androidx.navigation.Navigation
import app.callbacks.FragmentCallbackHandler
import app.observers.CallbackDispatcher
import app.questionnaire2.HeaderData
import sessions.FragmentSessionsTrainingBinding
import settings.viewmodel.ChangeLanguageViewModel

class ChangeLanguageFragment : Fragment() {
    /**
     * Koin creates this lazily, scoped to the fragment rather than its view, so it survives view
     * recreation while the observers are tied to each view; the first access happens in
     * onViewCreated.
     */
    val viewModel by viewModel<ChangeLanguageViewModel>()
    private lateinit var navController: NavController
    @JvmField var languageAdapter: LanguageListAdapter? = null
    lateinit var childAdapter: DialogController

    lateinit var binding: FragmentSessionsTrainingBinding

    /**
     * Held as a field rather than passed as a lambda at the call site, so onDestroyView can hand
     * the same reference to removeObserver.
     */
    private val errorObserver = Observer<String> { errorMessage -> showError(errorMessage) }
    private val languagesObserver = FragmentCallbackHandler(this, 4)
    private val hasChangesObserver = HeaderData(this, 1)
    private val saveSuccessObserver = CallbackDispatcher(this, 11)

    /**
     * Runs after onCreateView has assigned the lateinit binding; reading binding any earlier would
     * throw.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        (binding.toolbarComponent as ToolbarComponent).toolbarBinding.navigationButton.setOnClickListener {
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }

        (binding.btnSettingsChangeLanguageSave as Button).setOnClickListener {
            viewModel.saveLanguage()
        }

        // With viewLifecycleOwner, values arrive only while this view is at least started, and
        // each newly registered observer receives the stream's latest value.
        viewModel.errorMessage.observe(viewLifecycleOwner, errorObserver)
        viewModel.languagesState.observe(viewLifecycleOwner, languagesObserver)
        viewModel.hasChanges.observe(viewLifecycleOwner, hasChangesObserver)
        viewModel.saveSuccess.observe(viewLifecycleOwner, saveSuccessObserver)

        navController = Navigation.findNavController(view)
        childAdapter = DialogController(childFragmentManager)
        childAdapter.show()

        // Called last, after every observer is registered and the loading dialog is shown.
        viewModel.loadLanguages()
    }

    /**
     * Each lookup stores its ID in id before the result is tested, so the exception at the end
     * names the first view that is missing; for example, if recycler_language is absent, id still
     * holds R.id.recycler_language when the nested checks fall through.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = layoutInflater.inflate(R.layout.fragment_change_language, null, false)

        var id = R.id.appbarlayout
        val appbarlayout = ViewBindings.findChildViewById<View>(view, id) as AppBarLayout?
        if (appbarlayout != null) {
            id = R.id.btn_settings_change_language_save
            val btnSettingsChangeLanguageSave = ViewBindings.findChildViewById<View>(view, id) as Button?
            if (btnSettingsChangeLanguageSave != null) {
                id = R.id.layout_button_save_language
                val layoutButtonSaveLanguage = ViewBindings.findChildViewById<View>(view, id) as LinearLayout?
                if (layoutButtonSaveLanguage != null) {
                    id = R.id.recycler_language
                    val recyclerLanguage = ViewBindings.findChildViewById<View>(view, id) as RecyclerView?
                    if (recyclerLanguage != null) {
                        id = R.id.toolbar_component
                        val toolbarComponent = ViewBindings.findChildViewById<View>(view, id) as ToolbarComponent?
                        if (toolbarComponent != null) {
                            // The last argument selects this screen's variant of the shared binding class
                            binding = FragmentSessionsTrainingBinding(
                                view as CoordinatorLayout,
                                appbarlayout,
                                btnSettingsChangeLanguageSave,
                                layoutButtonSaveLanguage,
                                recyclerLanguage,
                                toolbarComponent,
                                2,
                            )

                            return binding.root
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns the remembered ID into a
        // readable name for the message.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }

    override fun onDestroyView() {
        // The same field instances are observed again if the view is recreated, and LiveData
        // rejects an observer that is still attached to a different owner, so each one is detached
        // before super.onDestroyView.
        viewModel.errorMessage.removeObserver(errorObserver)
        viewModel.languagesState.removeObserver(languagesObserver)
        viewModel.hasChanges.removeObserver(hasChangesObserver)
        viewModel.saveSuccess.removeObserver(saveSuccessObserver)
        super.onDestroyView()
    }

    /**
     * A Loaded state replaces the RecyclerView adapter with a new one built from the state's list,
     * and that adapter's item callback forwards the tapped item to toggleLanguageSelection; an
     * Error state shows its message the same way errorMessage does.
     */
    private fun handleState(state: LanguageListState) {
        when (state) {
            is LanguageListState.Loaded -> {
                (binding.recyclerLanguage as RecyclerView).adapter =
                    LanguageListAdapter(state.languages) {
                        viewModel.toggleLanguageSelection(
                            it
                        )
                    }
            }

            is LanguageListState.Error -> {
                showError(state.message)
            }
        }
    }

    /**
     * The button is enabled exactly when the view model reports pending changes, so false disables
     * saving.
     */
    private fun updateSaveButtonState(hasChanges: Boolean) {
        (binding.btnSettingsChangeLanguageSave as Button).isEnabled = hasChanges
    }

    private fun showError(message: String) {
        Snackbar.make(requireView(), message, Snackbar.LENGTH_LONG).show()
    }

    /**
     * Only true gives feedback; false shows nothing.
     */
    private fun handleSaveSuccess(success: Boolean) {
        if (success) {
            Snackbar.make(requireView(), "Changes saved successfully", Snackbar.LENGTH_SHORT).show()
        }
    }

    /**
     * The list's adapter as app.callbacks.FragmentCallbackHandler (kind 4) sets it.
     */
    fun setLanguageAdapter(adapter: LanguageListAdapter?) {
        languageAdapter = adapter
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
