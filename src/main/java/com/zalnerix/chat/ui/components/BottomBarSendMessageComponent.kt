/*
 * Builds a message bar from an inflated layout: the constructor looks up each child view, wraps
 * them in a binding and wires the three icon clicks to an optional listener, while a text watcher
 * keeps the send icon enabled only for non-blank input. The hosting screen sets listener, receives
 * the trimmed text in onSendMessage and later calls clearMessageInput to return the bar to its
 * idle layout. All state lives in the views themselves; the component keeps no message or file
 * data.
 */
package com.zalnerix.chat.ui.components

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import androidx.viewbinding.ViewBindings
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.binding.TextInputFormBinding
import com.google.android.material.textfield.TextInputEditText
import com.proyecto.fitnessone.R

class BottomBarSendMessageComponent(
    context: Context,
    attributeSet: AttributeSet
) : FrameLayout(context, attributeSet) {

    val binding: TextInputFormBinding

    /**
     * Null by default; until a screen assigns it, icon clicks are ignored because each handler
     * uses a safe call.
     */
    var listener: MessageActionListener? = null

    init {
        // Inflated with attachToRoot false and added by hand on the next statement, so the layout
        // root becomes this frame's only child.
        val view = LayoutInflater.from(context).inflate(
            R.layout.bottom_bar_send_message_conversation,
            this,
            false
        )
        addView(view)

        // Every child view is required; a missing one fails with its resource name
        val clearIcon = ViewBindings.findChildViewById<ImageView>(view, R.id.btn_consersation_send_message)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.btn_consersation_send_message))
        val rightIconFiles = ViewBindings.findChildViewById<ImageView>(view, R.id.btn_conversation_reset_files)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.btn_conversation_reset_files))
        val leftIconFiles = ViewBindings.findChildViewById<ImageView>(view, R.id.btn_conversation_search_files)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.btn_conversation_search_files))
        val inputField = ViewBindings.findChildViewById<TextInputEditText>(view, R.id.et_conversation_message)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.et_conversation_message))
        val frameMessage = ViewBindings.findChildViewById<FrameLayout>(view, R.id.frame_conservation_message)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.frame_conservation_message))
        val frameFiles = ViewBindings.findChildViewById<FrameLayout>(view, R.id.frame_conversation_files)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.frame_conversation_files))
        val progressBar = ViewBindings.findChildViewById<ProgressBar>(view, R.id.progress_consersation_send_message)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.progress_consersation_send_message))

        // The root cast throws ClassCastException if the layout's top element is not a
        // ConstraintLayout.
        binding = TextInputFormBinding(
            view as ConstraintLayout,
            clearIcon,
            rightIconFiles,
            leftIconFiles,
            inputField,
            progressBar
        )

        binding.leftIcon.setOnClickListener {
            listener?.onSearchFiles()
        }

        binding.clearIcon.setOnClickListener {
            // Leading and trailing whitespace is dropped before delivery, so a field holding "  hi
            // " sends "hi".
            listener?.onSendMessage(
                message = binding.inputField.text.toString().trim()
            )
        }

        binding.rightIcon.setOnClickListener {
            listener?.onResetFiles()
        }

        inputField.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
            override fun afterTextChanged(s: Editable?) {
                // The update is posted to the main looper, so it runs after the current edit
                // finishes and reads the Editable as it stands then, not as it was at this call.
                Handler(Looper.getMainLooper()).post {
                    // Blank means empty or whitespace only, so typing "   " keeps the send icon
                    // disabled.
                    binding.clearIcon.isEnabled = !s.isNullOrBlank()
                }
            }
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
        })
    }
    /**
     * Restores the idle bar after a send: progress hidden, send and search icons shown, reset icon
     * hidden, field emptied and editable again. Clearing the text fires the watcher, which then
     * disables the send icon because the field is blank.
     */
    fun clearMessageInput(){
        binding.progressBar.visibility = View.GONE
        binding.clearIcon.visibility = View.VISIBLE
        binding.inputField.text = null
        binding.inputField.isEnabled = true
        binding.leftIcon.visibility = View.VISIBLE
        binding.rightIcon.visibility = View.GONE
    }

    companion object {
        const val DEFAULT_STATE = 0
    }

    /**
     * Callbacks delivered to the hosting screen, each triggered by a click on one of the bar's
     * icons.
     */
    interface MessageActionListener {
        fun onSearchFiles()
        fun onResetFiles()
        fun onSendMessage(message: String)
    }
}
