/*
 * Builds a profile header view from XML attributes. It inflates ItemHeaderAssistantBinding and
 * sets the optional left and right images, the edit icon and its spacing, and the wallet button
 * with an optional corporate tint. It then loads the user photo and adds the root as a child. The
 * public setters forward click listeners to the bound views. They work only after init, because
 * headerAssistantBinding asserts that binding is non-null.
 */
package com.zalnerix.commonfunctions.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import app.ui.getUserPhoto
import app.ui.isWalletEnabled
import com.bumptech.glide.Glide
import com.proyecto.fitnessone.R
import com.zalnerix.commonfunctions.databinding.ItemHeaderAssistantBinding
import imageoptions.ImageLoadOptions

class HeaderAssistant(context: Context, attributeSet: AttributeSet) : FrameLayout(context, attributeSet) {

    private var binding: ItemHeaderAssistantBinding? = null

    /**
     * Throws if read before init assigns binding, which happens right after the attributes are
     * obtained.
     */
    val headerAssistantBinding: ItemHeaderAssistantBinding get() = binding!!

    init {
        // Styled attributes: 0 editable profile, 1 left image, 2 right image, 3 corporate color, 4 show wallet
        val typedArray = context.obtainStyledAttributes(attributeSet, R.styleable.HeaderAssistant)
        binding = ItemHeaderAssistantBinding.inflate(LayoutInflater.from(context), this, false)
        // -1 marks an unset image, so the layout's own drawable stays when no resource is given.
        val leftImage = typedArray.getResourceId(1, -1)
        if (leftImage != -1) {
            headerAssistantBinding.imageAssistantLeft.setImageDrawable(context.resources.getDrawable(leftImage, null))
        }
        val rightImage = typedArray.getResourceId(2, -1)
        if (rightImage != -1) {
            headerAssistantBinding.imageAssistantRight.setImageDrawable(context.resources.getDrawable(rightImage, null))
        }
        // Attribute 0 is read twice with the same default, so both reads agree. When it is true,
        // the edit icon is set and the spacing shown; when false, the spacing is GONE and the edit
        // image keeps its layout drawable.
        val openEditProfile = typedArray.getBoolean(0, false)
        if (typedArray.getBoolean(0, false)) setEditImage(headerAssistantBinding.root)
        headerAssistantBinding.imageAssistantSpacing.visibility = if (openEditProfile) View.VISIBLE else View.GONE

        // Attribute 4 gates the wallet button and attribute 3 only changes its colors, so the
        // corporate tint has no effect unless the wallet is shown.
        val showWalletButton = typedArray.getBoolean(4, false)
        val showCorporateColor = typedArray.getBoolean(3, false)

        // The wallet button shows only when both the attribute and the center's wallet are on;
        // otherwise it keeps its layout visibility.
        if (showWalletButton && context.isWalletEnabled()) {
            headerAssistantBinding.btnWallet.visibility = View.VISIBLE
            if (showCorporateColor) {
                // Tints the token image and the token count text with corporate_color.
                DrawableCompat.setTint(headerAssistantBinding.imageAssistantF1Token.drawable,
                        ContextCompat.getColor(context, R.color.corporate_color))
                headerAssistantBinding.textViewAssistantTokenCuant.setTextColor(ContextCompat.getColor(context, R.color.corporate_color))
            }
        }
        // Loads the profile image into ivProfileAssistant through Glide, cropped to a circle.
        loadImage(context.getUserPhoto(), headerAssistantBinding.root)
        // Added only after all configuration and the photo load request, so the view appears fully
        // set up.
        addView(headerAssistantBinding.root)
        typedArray.recycle()
    }

    /**
     * Called only from init, when the editable-profile attribute is true; it puts ic_edit on
     * imageAssistantEdit.
     */
    private fun setEditImage(view: View) {
        headerAssistantBinding.imageAssistantEdit.setImageDrawable(resources.getDrawable(R.drawable.ic_edit, null))
    }


    /**
     * Public so hosts can reload the photo later. It always targets ivProfileAssistant with
     * ImageLoadOptions.defaults(), and the Glide request is tied to this view's lifecycle.
     */
    fun loadImage(url: String?, defaultImage: View?) {
        Glide.with(this)
                .load(url)
                .apply(ImageLoadOptions.defaults())
                .into(headerAssistantBinding.ivProfileAssistant)
    }

    /**
     * Each setter replaces any earlier listener on its view.
     */
    fun setOnClickEditProfileImageListener(onClickListener: View.OnClickListener) {
        headerAssistantBinding.imageAssistantEdit.setOnClickListener(onClickListener)
    }

    fun setOnClickLeftListener(onClickListener: View.OnClickListener) {
        headerAssistantBinding.imageAssistantLeft.setOnClickListener(onClickListener)
    }

    fun setOnClickRightListener(onClickListener: View.OnClickListener) {
        headerAssistantBinding.imageAssistantRight.setOnClickListener(onClickListener)
    }

    /**
     * The listener is attached even when the wallet button stays hidden, so it fires only once the
     * button is visible.
     */
    fun setOnClickWalletListener(onClickListener: View.OnClickListener) {
        headerAssistantBinding.btnWallet.setOnClickListener(onClickListener)
    }
}
