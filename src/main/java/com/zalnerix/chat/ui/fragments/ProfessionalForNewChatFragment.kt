package com.zalnerix.chat.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.Toast
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavController
import androidx.navigation.Navigation
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.adapter.click.ProfessionalsForNewChatAdapter
import app.chat.contract.CombinedView
import app.chat.navigation.ProfessionalForNewChatFragmentArgs
import app.ui.callback.CallbackDispatcher
import chat.viewmodels.ProfessionalForNewChatViewModel
import chat.viewmodels.SearchConversationWithStaffCoroutine
import chat.viewmodels.SearchProfessionalsCoroutine
import com.proyecto.fitnessone.R
import com.zalnerix.common.entities.uimodel.chat.ProfessionalForNewChat
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

/**
 * Start screen of ProfessionalForNewChatActivity: the staff of one professional category, with a search box. Picking a
 * professional looks for an existing conversation with them; the merged observer (CallbackDispatcher case 6) opens it,
 * or starts a new one with the ids kept in lastCategoryId / lastSubcategoryId, or calls showErrorState.
 */
class ProfessionalForNewChatFragment : Fragment(), CombinedView {

    val navArgs: ProfessionalForNewChatFragmentArgs by navArgs()

    val viewModel: ProfessionalForNewChatViewModel by viewModel {
        parametersOf(navArgs.category?.staff ?: emptyList<ProfessionalForNewChat>())
    }

    lateinit var navController: NavController

    /** First id the new conversation is created with (NewConversationWithStaffCoroutine's centerId). */
    @JvmField
    var lastCategoryId: Int? = null

    /** Second id the new conversation is created with (NewConversationWithStaffCoroutine's staffId). */
    @JvmField
    var lastSubcategoryId: Int? = null

    var adapter: ProfessionalsForNewChatAdapter? = null
    lateinit var loadingView: FrameLayout
    lateinit var listView: RecyclerView

    private val conversationObserver = CallbackDispatcher(this, 6)

    private val professionalsObserver = androidx.lifecycle.Observer<List<ProfessionalForNewChat>> {
        adapter?.updateProfessionals(it)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_professional_for_new_chat, container, false)
        var missingId = R.id.frame_loading
        run lookup@{
            loadingView = ViewBindings.findChildViewById<FrameLayout>(view, missingId) ?: return@lookup
            missingId = R.id.rv_professionals_for_new_chat
            listView = ViewBindings.findChildViewById<RecyclerView>(view, missingId) ?: return@lookup
            return view as CoordinatorLayout
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        navController = Navigation.findNavController(view)
        listView.layoutManager = LinearLayoutManager(requireContext())
        adapter = ProfessionalsForNewChatAdapter(navArgs.category, this)
        listView.adapter = adapter

        // An existing conversation and a newly created one both come as (success, conversation).
        viewModel.searchConversationResult.observe(viewLifecycleOwner, conversationObserver)
        viewModel.newConversationResult.observe(viewLifecycleOwner, conversationObserver)
        viewModel.professionalsLiveData.observe(viewLifecycleOwner, professionalsObserver)
    }

    override fun onDestroyView() {
        viewModel.searchConversationResult.removeObserver(conversationObserver)
        viewModel.newConversationResult.removeObserver(conversationObserver)
        viewModel.professionalsLiveData.removeObserver(professionalsObserver)
        super.onDestroyView()
    }

    fun showErrorState() {
        loadingView.visibility = View.GONE
        Toast.makeText(requireContext(), R.string.txt_generic_error_message, Toast.LENGTH_LONG).show()
    }

    /** The search box's text filters the staff by name or category. */
    override fun showMessage(message: String?) {
        SearchProfessionalsCoroutine(message, viewModel).execute()
    }

    /** The toolbar's back icon closes the activity this screen starts. */
    override fun dismiss() {
        activity?.finish()
    }

    override fun updateCount(numViews: Int, folderId: Int) {
        // This screen shows no counters.
    }

    override fun onProfessionalSelectedToNewChat(professional: ProfessionalForNewChat) {
        // Kept for the new conversation, whose UsersMember takes (idUser, idCenter) in this order.
        lastCategoryId = professional.idUser
        lastSubcategoryId = professional.idCenter
        loadingView.visibility = View.VISIBLE
        viewModel.viewModelScope.launch {
            SearchConversationWithStaffCoroutine(viewModel, professional.idUser).execute()
        }
    }

    companion object {
        const val DEFAULT_INDEX: Int = 0
    }
}
