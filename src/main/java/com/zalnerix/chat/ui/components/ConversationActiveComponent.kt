/*
 * Displays one conversation row: the constructor inflates the row layout, looks up each child and
 * keeps them in a binding, and bindItem copies a ConversationActive into those views. The date
 * text goes through DateUtils with a pattern from string resources and the time zone taken from
 * TimeZoneData, the avatar is loaded by Glide, and two indicators are shown or removed according
 * to flags. Nothing is cached between calls, so each bind depends only on its arguments.
 */
package com.zalnerix.chat.ui.components

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.viewbinding.ViewBindings
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import app.format.DateUtils
import app.ui.binding.ItemConversationActiveBinding
import com.bumptech.glide.Glide
import com.zalnerix.common.entities.api.TimeZoneData
import com.zalnerix.common.entities.uimodel.chat.ConversationActive
import com.google.android.material.imageview.ShapeableImageView
import com.proyecto.fitnessone.R

class ConversationActiveComponent(
    context: Context, attributeSet: AttributeSet
) : FrameLayout(context, attributeSet) {

    val binding: ItemConversationActiveBinding

    init {
        // attachToRoot is false so the inflated root can be added explicitly; the component then
        // holds exactly that one child.
        val view = LayoutInflater.from(context).inflate(
            R.layout.item_conversation_active,
            this,
            false
        )
        addView(view)

        // Every child view is required; a missing one fails with its resource name
        val guidelineDate = ViewBindings.findChildViewById<Guideline>(view, R.id.guideline)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.guideline))
        val badge = ViewBindings.findChildViewById<View>(view, R.id.iv_badge)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.iv_badge))
        val activeConversation = ViewBindings.findChildViewById<View>(view, R.id.iv_conversation_active_status)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.iv_conversation_active_status))
        val avatarView = ViewBindings.findChildViewById<ShapeableImageView>(view, R.id.iv_conversation_avatar)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.iv_conversation_avatar))
        val separator = ViewBindings.findChildViewById<View>(view, R.id.separator)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.separator))
        val date = ViewBindings.findChildViewById<TextView>(view, R.id.tv_conversation_date)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.tv_conversation_date))
        val lastmessage = ViewBindings.findChildViewById<TextView>(view, R.id.tv_conversation_last_message)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.tv_conversation_last_message))
        val nameView = ViewBindings.findChildViewById<TextView>(view, R.id.tv_conversation_name)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.tv_conversation_name))

        // The cast requires the layout's root to be a ConstraintLayout; any other root type throws
        // ClassCastException here.
        binding = ItemConversationActiveBinding(
            view as ConstraintLayout,
            guidelineDate,
            badge,
            activeConversation,
            avatarView,
            separator,
            date,
            lastmessage,
            nameView
        )
    }

    /**
     * Fills the row from a conversation: name, last message, its date in the center's time zone,
     * the photo, the online mark and the new-message badge.
     */
    fun bindItem(item: ConversationActive, timeZoneData: TimeZoneData) {
        binding.tvConversationName.text = item.name
        binding.tvConversationLastMessage.text = item.lastMessage
        // A null date yields an empty string rather than leaving the text of a previous item shown
        // in this view.
        binding.tvConversationDate.text = item.date?.let {
            with(DateUtils) { it.reformat(context.getString(R.string.txt_date_with_text), timeZoneData.getTimeZoneByIana()) }
        } ?: ""
        // Glide ties the request to the avatar view, so a later bind into the same view replaces
        // the earlier image load.
        Glide.with(binding.ivConversationAvatar).load(item.urlImage).into(binding.ivConversationAvatar)
        // isOnline is nullable; only true shows the mark, so both false and null remove it and its
        // space with GONE.
        binding.ivConversationActiveStatus.visibility = if (item.isOnline == true) View.VISIBLE else View.GONE
        // isNewMessage is a plain Boolean, so the badge is simply shown when true and removed when
        // false.
        binding.ivBadge.visibility = if (item.isNewMessage) View.VISIBLE else View.GONE
    }
}
