/*
 * Renders the assistant header by inflating an XML view binding inside Compose and applying a
 * HeaderAssistantConfig on each update. Each update sets the profile photo, the optional left and
 * right icons with their handlers, the edit-photo control, wallet button visibility and the token
 * colors. The token views' layout colors are captured once, on the first update, and kept in
 * remembered state. Later updates with isWallet false use them to undo the corporate tint.
 */
package app.ui

import android.content.res.ColorStateList
import android.view.View

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.viewinterop.AndroidViewBinding
import androidx.core.content.ContextCompat

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.proyecto.fitnessone.R

@Composable
fun HeaderAssistant(headerAssistantConfig: HeaderAssistantConfig) {
    // Index 0 holds the token image tint and index 1 the token text colors. remember keeps the
    // list across recompositions, so it is filled only once.
    val defaultTokenColors = remember { mutableListOf<ColorStateList?>() }
    AndroidViewBinding(factory = HeaderAssistantInflater) {
        // Loads the photo from getUserPhoto with all disk caching enabled. If that load fails, the
        // nofoto drawable is shown instead.
        Glide.with(ivProfileAssistant).load(ivProfileAssistant.context.getUserPhoto())
            .error(Glide.with(ivProfileAssistant).load(R.drawable.nofoto))
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .into(ivProfileAssistant)
        // The icon and listener are set only when a drawable id is given. A null id leaves the
        // view as the layout defines it.
        headerAssistantConfig.iconLeft?.let {
            imageAssistantLeft.setImageDrawable(ContextCompat.getDrawable(imageAssistantLeft.context, it))
            imageAssistantLeft.setOnClickListener {
                headerAssistantConfig.onClickLeftIcon.invoke()
            }
        }
        headerAssistantConfig.iconRight?.let {
            imageAssistantRight.setImageDrawable(ContextCompat.getDrawable(imageAssistantRight.context, it))
            imageAssistantRight.setOnClickListener {
                headerAssistantConfig.onClickRightIcon.invoke()
            }
        }
        // The spacing view follows the flag, and the edit listener is attached only when the flag
        // is true.
        if (headerAssistantConfig.isEditPhotoEnabled) {
            imageAssistantSpacing.visibility = View.VISIBLE
            imageAssistantEdit.setOnClickListener {
                headerAssistantConfig.onClickEditPhoto.invoke()
            }
        } else {
            imageAssistantSpacing.visibility = View.GONE
        }
        // The button is visible only when the config asks for it and isWalletEnabled on the
        // context also returns true.
        btnWallet.visibility =
            if (headerAssistantConfig.walletActive && btnWallet.context.isWalletEnabled()) View.VISIBLE else View.GONE
        // The tint is only applied when isWallet is true, and the layout colors are restored when it is false.
        if (defaultTokenColors.isEmpty()) {
            defaultTokenColors += imageAssistantF1Token.imageTintList
            defaultTokenColors += textViewAssistantTokenCuant.textColors
        }
        if(headerAssistantConfig.isWallet){
            imageAssistantF1Token.imageTintList = ColorStateList.valueOf(ContextCompat.getColor(imageAssistantF1Token.context, R.color.corporate_color))
            textViewAssistantTokenCuant.setTextColor(ColorStateList.valueOf(ContextCompat.getColor(imageAssistantF1Token.context, R.color.corporate_color)))
        } else {
            imageAssistantF1Token.imageTintList = defaultTokenColors[0]
            textViewAssistantTokenCuant.setTextColor(defaultTokenColors[1])
        }
    }
}
