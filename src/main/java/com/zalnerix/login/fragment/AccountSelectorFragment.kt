/*
 * Shows the duplicate accounts passed in the navigation arguments as a list, records the one the
 * user picks and enables the button only after a pick. onCreateView must run first, since it
 * builds the binding that onViewCreated and onAccountSelected use. The adapter calls back into
 * onAccountSelected, which fills selectedAccount. The view model's navigation LiveData is watched
 * through accountObserver, which is attached in onViewCreated and detached in onDestroyView.
 */
package com.zalnerix.login.fragment

import app.login.adapter.AccountSelectorAdapter
import app.login.adapter.AccountSelectorListener
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.Fragment
import app.callback.DispatchCallback
import app.listeners.ScreenClickListener
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.proyecto.fitnessone.R
import com.zalnerix.common.entities.api.login.DuplicateAccount
import app.format.LoadingUtil
import app.binding.FragmentAccountSelectorBinding as AddElementBinding
import app.login.AccountSelectorFragmentArgs
import org.koin.androidx.viewmodel.ext.android.viewModel
import login.viewmodel.AccountSelectorViewModel

class AccountSelectorFragment : Fragment(), AccountSelectorListener {

    /**
     * Assigned only in onCreateView; any read before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: AddElementBinding
    private val navArgs by navArgs<AccountSelectorFragmentArgs>()
    /**
     * Resolved on first access and then cached, so it must not be read before the fragment sits in
     * a NavHost.
     */
    private val navigator by lazy { findNavController() }
    val navController get() = navigator
    @get:JvmName("viewModelDelegate")
    private val viewModel: AccountSelectorViewModel by viewModel()
    @JvmField
    val adapter: Lazy<LoadingUtil> = lazy {
        LoadingUtil(childFragmentManager)
    }
    val loadingDialog get() = adapter.value
    @JvmField
    var selectedAccount: DuplicateAccount? = null
    /**
     * Kept as a field so the exact instance registered in onViewCreated can be removed in
     * onDestroyView.
     */
    private val accountObserver = DispatchCallback(this, 21)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // A null or empty list leaves the RecyclerView with no adapter, so nothing is shown and
        // nothing can be picked.
        navArgs.duplicateAccounts?.takeIf { it.isNotEmpty() }?.let {
            binding.recyclerView.adapter = AccountSelectorAdapter(
                accounts = it.toList(),
                listener = this,
            )
        }

        binding.button.setOnClickListener(ScreenClickListener(this, 15))

        viewModel.navigation.observe(viewLifecycleOwner, accountObserver)
    }

    override fun onAccountSelected(account: DuplicateAccount) {
        selectedAccount = account
        // Nothing here disables the button again, so it stays enabled once any account is picked.
        binding.button.isEnabled = true
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val root = layoutInflater.inflate(R.layout.fragment_account_selector, container, false)
        // Id of the first required view that is missing from the layout
        var missingId = R.id.btn_login_access_to_account
        // missingId is moved forward before each lookup, so the throw names the first view not
        // found; for example, if the button exists but the FrameLayout does not, the message names
        // layout_button_account_selector.
        val button = ViewBindings.findChildViewById<Button>(root, R.id.btn_login_access_to_account)
        if (button != null) {
            missingId = R.id.layout_button_account_selector
            val buttonLayout =
                ViewBindings.findChildViewById<FrameLayout>(root, R.id.layout_button_account_selector)
            if (buttonLayout != null) {
                missingId = R.id.rv_account_selector
                val recyclerView =
                    ViewBindings.findChildViewById<RecyclerView>(root, R.id.rv_account_selector)
                if (recyclerView != null) {
                    // The cast requires the layout's root to be a CoordinatorLayout; any other
                    // root throws ClassCastException.
                    binding = AddElementBinding(
                        root as CoordinatorLayout,
                        button,
                        buttonLayout,
                        recyclerView,
                    )
                    return binding.coordinatorLayout
                }
            }
        }
        val resourceName = root.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onDestroyView() {
        // The observer instance is reused when the view is rebuilt, and LiveData rejects one
        // observer attached to two different lifecycle owners, so it is detached before the old
        // view goes away.
        viewModel.navigation.removeObserver(accountObserver)
        super.onDestroyView()
    }

    fun getViewModel(): AccountSelectorViewModel = viewModel

    private companion object {
        const val defaultFlags = 0
    }
}
