package com.zalnerix.commonfunctions.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.activity.k_2
import colors.ColorResources
import com.bumptech.glide.Glide
import com.proyecto.fitnessone.R
import drawabletint.DrawableTinting
import headerbindings.HeaderAssistantBinding
import imageoptions.ImageLoadOptions
import styleables.HeaderAssistantStyleable

/**
 * Header view configured from XML attributes; a missing image id reads as -1 and keeps the layout
 * drawable.
 */
class HeaderAssistant(context: Context, attributeSet: AttributeSet) : FrameLayout(context, attributeSet) {

    private var binding: HeaderAssistantBinding? = null

    val headerAssistantBinding: HeaderAssistantBinding get() = binding!!

    init {
        // Styled attributes: 0 editable profile, 1 left image, 2 right image, 3 corporate color, 4 show wallet
        val typedArray = context.obtainStyledAttributes(attributeSet, HeaderAssistantStyleable.headerAssistantAttrs)
        // Inflated unattached; the root is added to this view after configuration.
        binding = HeaderAssistantBinding.inflate(LayoutInflater.from(context), this, false)
        val leftImage = typedArray.getResourceId(1, -1)
        if (leftImage != -1) {
            headerAssistantBinding.ivLeft.setImageDrawable(context.resources.getDrawable(leftImage, null))
        }
        val rightImage = typedArray.getResourceId(2, -1)
        if (rightImage != -1) {
            headerAssistantBinding.ivRight.setImageDrawable(context.resources.getDrawable(rightImage, null))
        }
        // Attribute 0 controls both the edit icon and the visibility of its container.
        val openEditProfile = typedArray.getBoolean(0, false)
        if (typedArray.getBoolean(0, false)) setEditImage(headerAssistantBinding.root)
        headerAssistantBinding.editProfileContainer.visibility = if (openEditProfile) View.VISIBLE else View.GONE

        val showWalletButton = typedArray.getBoolean(4, false)
        val showCorporateColor = typedArray.getBoolean(3, false)

        // The wallet button shows only when both the attribute and the k_2.F0 check are true;
        // otherwise it keeps its layout visibility.
        if (showWalletButton && k_2.F0(context)) {
            headerAssistantBinding.walletButton.visibility = View.VISIBLE
            if (showCorporateColor) {
                // The tint is applied to the drawable currently set on ivWallet.
                DrawableTinting.Compat.setTint(headerAssistantBinding.ivWallet.drawable,
                        ColorResources.getColor(context, R.color.corporate_color))
                headerAssistantBinding.tvWallet.setTextColor(ColorResources.getColor(context, R.color.corporate_color))
            }
        }
        // Loads the profile image into ivProfile through Glide with the shared default options.
        loadImage(k_2.x0(context), headerAssistantBinding.root)
        addView(headerAssistantBinding.root)
        // Recycled after all attributes are read.
        typedArray.recycle()
    }

    private fun setEditImage(view: View) {
        headerAssistantBinding.ivEditProfile.setImageDrawable(resources.getDrawable(R.drawable.ic_edit, null))
    }


    /**
     * defaultImage is not used; only url drives the load.
     */
    fun loadImage(url: String?, defaultImage: View?) {
        Glide.with(this)
                .load(url)
                .apply(ImageLoadOptions.defaults())
                .into(headerAssistantBinding.ivProfile)
    }

    fun setOnClickEditProfileImageListener(onClickListener: View.OnClickListener) {
        headerAssistantBinding.ivEditProfile.setOnClickListener(onClickListener)
    }

    fun setOnClickLeftListener(onClickListener: View.OnClickListener) {
        headerAssistantBinding.ivLeft.setOnClickListener(onClickListener)
    }

    fun setOnClickRightListener(onClickListener: View.OnClickListener) {
        headerAssistantBinding.ivRight.setOnClickListener(onClickListener)
    }

    fun setOnClickWalletListener(onClickListener: View.OnClickListener) {
        headerAssistantBinding.walletButton.setOnClickListener(onClickListener)
    }
}
