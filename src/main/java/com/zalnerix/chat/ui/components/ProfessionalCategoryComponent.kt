/*
 * Shows a professional category card: the constructor inflates the card layout, requires three
 * child views and keeps them in a binding, and setData writes the category name and loads its
 * image with Glide.
 */
package com.zalnerix.chat.ui.components

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.viewbinding.ViewBindings
import androidx.cardview.widget.CardView
import app.binding2.OptionCardBinding2
import com.bumptech.glide.Glide
import com.proyecto.fitnessone.R
import com.zalnerix.common.entities.uimodel.chat.ProfessionalCategory
import com.bumptech.glide.load.engine.DiskCacheStrategy

class ProfessionalCategoryComponent(
    context: Context, attributeSet: AttributeSet
) : FrameLayout(context, attributeSet) {

    val binding: OptionCardBinding2

    init {
        val view = LayoutInflater.from(context).inflate(
            R.layout.item_professional_category,
            this,
            false
        )
        addView(view)

        // Every child view is required; a missing one fails with its resource name
        val cardView = ViewBindings.findChildViewById<ImageView>(view, R.id.iv_professional_category_card)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.iv_professional_category_card))
        val action = ViewBindings.findChildViewById<TextView>(view, R.id.tv_profession_category_action)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.tv_profession_category_action))
        val title = ViewBindings.findChildViewById<TextView>(view, R.id.tv_profession_category_title)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.tv_profession_category_title))

        // The layout root must be a CardView or this cast throws ClassCastException.
        binding = OptionCardBinding2(
            view as CardView,
            cardView,
            action,
            title
        )
    }

    /**
     * Writes the name as text and starts an asynchronous image load; the image appears later, once
     * Glide finishes, not when this method returns.
     */
    fun setData(data: ProfessionalCategory){
        (binding.cardView as TextView).text = data.name

        val imageView = binding.iconView as ImageView
        // The thumbnail request is built from a null model, and DiskCacheStrategy.ALL lets Glide
        // keep both the downloaded data and the decoded result on disk, so showing the same URL
        // again can skip the network.
        Glide.with(imageView).load(data.urlImage)
            .thumbnail(Glide.with(imageView).load(null as String?))
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .into(imageView)
    }
}
