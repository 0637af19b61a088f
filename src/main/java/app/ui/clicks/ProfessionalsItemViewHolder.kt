/*
 * Row holder and helpers for picking a professional to start a new chat with. The holder pairs an
 * ElementCardBinding with a CounterView. The extension properties cast the binding's generic slots
 * to the avatar, name and category views. inflateProfessionalForNewChat builds that binding from
 * its layout. It looks up each required child in a fixed order and stops at the first one it
 * cannot find.
 */
package app.ui.clicks

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.google.android.material.imageview.ShapeableImageView
import com.proyecto.fitnessone.R
import app.ui.binding.ElementCardBinding
import app.chat.contract.CounterView

class ProfessionalsItemViewHolder(
    val itemBinding: ElementCardBinding,
    val delegate: CounterView

) : RecyclerView.ViewHolder(itemBinding.root)

// A professional's row (item_choose_professionals_for_new_chat, ElementCardBinding variant 0) under the names its
// adapter uses: avatar, name and category.
val ElementCardBinding.ivProfessionalToConversationAvatar: ShapeableImageView
    get() = sideContainer as ShapeableImageView

val ElementCardBinding.tvProfessionalToConversationName: TextView
    get() = titleText as TextView

val ElementCardBinding.tvProfessionalToConversationCategory: TextView
    get() = labelView as TextView

/**
 * Inflates item_choose_professionals_for_new_chat into ElementCardBinding variant 0: guideline, avatar, online
 * state, divider, name and category.
 */
fun inflateProfessionalForNewChat(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ElementCardBinding {
    // The view is inflated without attaching, then added by hand, so attachToParent with a null
    // parent adds it nowhere and raises no error.
    val root = inflater.inflate(R.layout.item_choose_professionals_for_new_chat, parent, false)
    if (attachToParent) parent?.addView(root)
    // missingId always holds the id being looked up, so the exception below names the first child
    // that failed.
    var missingId = R.id.guideline_professional_to_conversation
    // This labelled run lets any failed lookup jump straight out of the block to the throw.
    run lookup@{
        val guideline = ViewBindings.findChildViewById<Guideline>(root, missingId) ?: return@lookup
        missingId = R.id.iv_professional_to_conversation_avatar
        val avatar = ViewBindings.findChildViewById<ShapeableImageView>(root, missingId) ?: return@lookup
        missingId = R.id.iv_professional_to_conversation_status
        val status = ViewBindings.findChildViewById<ImageView>(root, missingId) ?: return@lookup
        missingId = R.id.divider_professional_to_conversation
        val divider = ViewBindings.findChildViewById<View>(root, missingId) ?: return@lookup
        missingId = R.id.tv_professional_to_conversation_name
        val name = ViewBindings.findChildViewById<TextView>(root, missingId) ?: return@lookup
        missingId = R.id.tv_professional_to_conversation_category
        val category = ViewBindings.findChildViewById<TextView>(root, missingId) ?: return@lookup
        // The cast assumes the layout's root is a ConstraintLayout; any other root type throws
        // ClassCastException here.
        return ElementCardBinding(root as ConstraintLayout, guideline, avatar, status, divider, name, category)
    }
    // Only reached when a lookup returned null. getResourceName turns the id into its full
    // resource name for the message.
    throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(missingId))
}
