/*
 * Draws the conversation header: the constructor inflates the toolbar layout, requires each child
 * view, keeps them in a binding and routes back-button clicks to an optional listener. Setters
 * fill in the title, subtitle, avatar, online indicator and video-call icon separately, so the
 * hosting screen can call them in any order and update one part without touching the rest. The
 * component stores no conversation data of its own.
 */
package com.zalnerix.chat.ui.components

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.viewbinding.ViewBindings
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import app.ui.binding.ToolbarConversationBinding
import com.bumptech.glide.Glide
import com.google.android.material.imageview.ShapeableImageView
import com.proyecto.fitnessone.R
import com.bumptech.glide.load.engine.DiskCacheStrategy

class ToolbarConversationComponent(
    context: Context,
    attributeSet: AttributeSet
) : FrameLayout(context, attributeSet) {

    val binding: ToolbarConversationBinding

    /**
     * Null until assigned; a back click before then does nothing because of the safe call below.
     */
    var listener: ToolbarListener? = null

    init {
        // Not attached on inflation so the root can be added as this frame's single child on the
        // next statement.
        val view = LayoutInflater.from(context).inflate(
            R.layout.toolbar_conversation,
            this,
            false
        )
        addView(view)

        // Every child view is required; a missing one fails with its resource name
        val guidelineConversation = ViewBindings.findChildViewById<Guideline>(view, R.id.guideline_horizontal)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.guideline_horizontal))
        val badge = ViewBindings.findChildViewById<View>(view, R.id.iv_badge)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.iv_badge))
        val title = ViewBindings.findChildViewById<ShapeableImageView>(view, R.id.iv_toolbar_conversation_avatar)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.iv_toolbar_conversation_avatar))
        val backbutton = ViewBindings.findChildViewById<ImageView>(view, R.id.iv_toolbar_conversation_backbutton)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.iv_toolbar_conversation_backbutton))
        val activeConversation = ViewBindings.findChildViewById<ImageView>(view, R.id.iv_toolbar_conversation_status)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.iv_toolbar_conversation_status))
        val videoCall = ViewBindings.findChildViewById<ImageView>(view, R.id.iv_toolbar_conversation_videocall)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.iv_toolbar_conversation_videocall))
        val separatorConversation = ViewBindings.findChildViewById<View>(view, R.id.separator)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.separator))
        val subtitle = ViewBindings.findChildViewById<TextView>(view, R.id.tv_toolbar_conversation_subtitle)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.tv_toolbar_conversation_subtitle))
        val name = ViewBindings.findChildViewById<TextView>(view, R.id.tv_toolbar_conversation_title)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.tv_toolbar_conversation_title))

        // Arguments are positional: the avatar image is passed through the variable named title
        // and the title text through name. The root cast throws if the layout's top element is not
        // a ConstraintLayout.
        binding = ToolbarConversationBinding(
            view as ConstraintLayout,
            guidelineConversation,
            badge,
            title,
            backbutton,
            activeConversation,
            videoCall,
            separatorConversation,
            subtitle,
            name
        )

        backbutton.setOnClickListener {
            listener?.onBackClick()
        }
    }

    /**
     * Three states: null removes the indicator entirely, while true or false shows it and sets its
     * enabled flag to that value, so false leaves it visible but disabled.
     */
    fun setIsOnlineStatus(isActionIcon: Boolean?){
        isActionIcon?.let{
            (binding.ivToolbarConversationStatus as ImageView).isEnabled = it
            (binding.ivToolbarConversationStatus as ImageView).visibility = View.VISIBLE
        } ?: run{
            (binding.ivToolbarConversationStatus as ImageView).visibility = View.GONE
        }
    }

    fun setUrlPhoto(url: String?){
        // Same Glide setup as the other components: a thumbnail request from a null model plus
        // DiskCacheStrategy.ALL, so a repeated URL can be served from the disk cache. A null url
        // is passed straight to Glide.
        val avatar = binding.ivToolbarConversationAvatar as ShapeableImageView
        Glide.with(avatar).load(url)
            .thumbnail(Glide.with(avatar).load(null as String?))
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .into(avatar)
    }

    fun setVideoCallVisible(isVisible: Boolean) {
        // INVISIBLE rather than GONE keeps the icon's space in the layout, so hiding it does not
        // shift the neighbouring views.
        binding.ivToolbarConversationVideocall.visibility = if (isVisible.not()) View.INVISIBLE else View.VISIBLE
    }

    /**
     * Sets the title text only; subtitle and avatar stay as they were.
     */
    fun setNameConversation(name: String) {
        binding.tvToolbarConversationTitle.text = name
    }

    /**
     * Writes the given text into the subtitle line under the title.
     */
    fun setTypeProfessional(text: String) {
        binding.tvToolbarConversationSubtitle.text = text
    }


    companion object {
        const val DEFAULT_STATE = 0
    }

    /**
     * Implemented by the hosting screen to react to the back icon.
     */
    interface ToolbarListener {
        fun onBackClick()
    }
}
