/*
 * Presents a video-call prompt with a user photo, a name and accept and skip buttons. The
 * constructor inflates the layout and keeps its children in a binding; setConfigComponent then
 * fills in the name and photo, records the room id and installs click handlers that hand that room
 * id to the caller's accept or cancel callback. Until setConfigComponent runs, the buttons have no
 * handlers from this class and roomId stays null.
 */
package com.zalnerix.chat.ui.components

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.viewbinding.ViewBindings
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import app.binding2.BookingDetailButtonBinding
import com.bumptech.glide.Glide
import com.google.android.material.imageview.ShapeableImageView
import com.proyecto.fitnessone.R
import com.bumptech.glide.load.engine.DiskCacheStrategy

class VideoCallComponent(
    context: Context,
    attributeSet: AttributeSet
) : FrameLayout(context, attributeSet) {

    val binding: BookingDetailButtonBinding

    /**
     * Mirrors the last config's idRoom for outside readers; the click handlers use the id captured
     * from the config, so changing this field later does not change what a click sends.
     */
    var roomId: String? = null

    init {
        val view = LayoutInflater.from(context).inflate(
            R.layout.component_video_call,
            this,
            false
        )
        // Inflated without attaching, then added as the frame's only child.
        addView(view)

        // Every child view is required; a missing one fails with its resource name
        val acceptButton = ViewBindings.findChildViewById<Button>(view, R.id.btn_videocall_accept)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.btn_videocall_accept))
        val skipButton = ViewBindings.findChildViewById<Button>(view, R.id.btn_videocall_skip)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.btn_videocall_skip))
        val guideline = ViewBindings.findChildViewById<Guideline>(view, R.id.guideline)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.guideline))
        val icon = ViewBindings.findChildViewById<ImageView>(view, R.id.iv_videocall_icon)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.iv_videocall_icon))
        val userPhoto = ViewBindings.findChildViewById<ShapeableImageView>(view, R.id.iv_videocall_user_photo)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.iv_videocall_user_photo))
        val textView = ViewBindings.findChildViewById<TextView>(view, R.id.textView)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.textView))
        val userName = ViewBindings.findChildViewById<TextView>(view, R.id.tv_videocall_name_user)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.tv_videocall_name_user))

        // The root must be a ConstraintLayout or the cast throws ClassCastException.
        binding = BookingDetailButtonBinding(
            view as ConstraintLayout,
            acceptButton,
            skipButton,
            guideline,
            icon,
            userPhoto,
            textView,
            userName
        )
    }

    /**
     * Each call replaces the previous handlers, since a view keeps only one click listener, so
     * only the latest config's callbacks fire.
     */
    fun setConfigComponent(config: VideoCallComponentConfig){
        roomId = config.idRoom

        (binding.subtitleView as TextView).text = config.name

        val photo = binding.descriptionView as ShapeableImageView
        // Loads the photo asynchronously with the same null-model thumbnail and full disk caching
        // as the other components.
        Glide.with(photo).load(config.url)
            .thumbnail(Glide.with(photo).load(null as String?))
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .into(photo)

        (binding.secondaryView as Button).setOnClickListener {
            // The view exposed as secondaryView drives the cancel path and primaryView the accept
            // path; with idRoom "r1", a click here calls cancelListener("r1").
            config.cancelListener.invoke(config.idRoom)
        }
        (binding.primaryView as Button).setOnClickListener {
            config.acceptListener.invoke(config.idRoom)
        }
    }

    /**
     * Holds everything one prompt needs; both callbacks take the room id String rather than the
     * whole config.
     */
    data class VideoCallComponentConfig(
        val name: String,
        val url: String,
        val idRoom: String,
        val acceptListener: (String) -> Unit,
        val cancelListener: (String) -> Unit
    )

    companion object {
        const val DEFAULT_STATE = 0
    }
}
