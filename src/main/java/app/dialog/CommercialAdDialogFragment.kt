package app.dialog

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.Toast
import androidx.appcompat.widget.AppCompatImageView
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.google.firebase.analytics.FirebaseAnalytics
import com.proyecto.fitnessone.R
import com.zalnerix.common.entities.api.AdsData
import app.binding2.OptionCardBinding

class CommercialAdDialogFragment : DialogFragment() {

    interface AdDismissListener {
        fun onAdDismissed(adId: Int)
    }

    var ad: AdsData? = null
    lateinit var binding: OptionCardBinding
    var listener: AdDismissListener? = null
    val requestCode = 1020

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Back and outside taps are ignored, so the ad closes only through the close button or
        // after returning from a custom tab.
        isCancelable = false
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.Theme_MyApp)
        FirebaseAnalytics.getInstance(requireActivity()).logEvent("View_Ad_Bloqueante", null)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View {
        val rootView = layoutInflater.inflate(R.layout.commercial_layout, null)
        binding = OptionCardBinding.bind(rootView)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Copied to a local so the click lambdas keep this ad even if the property is reassigned
        // later.
        val ad = this.ad
        if (ad != null) {


            // Without button text the option card keeps its layout visibility; an empty text sets
            // the label but does not make it visible.
            ad.textBtn?.let { textBtn ->
                (binding.optionCard as Button).apply {
                    text = textBtn
                    setOnClickListener { ad.urlBtnAndroid?.let { openCustomTab(it) } }
                    if (!textBtn.isEmpty()) {
                        visibility = View.VISIBLE
                    }
                }
            }

            //Listener close
            if (ad.isClosable) {
                binding.toolbarComponent.toolbarBinding.ivClose.visibility = View.VISIBLE
                binding.toolbarComponent.toolbarBinding.ivClose.setOnClickListener {
                    listener?.onAdDismissed(ad.id)
                    dismiss()
                }
            }

            //Listener image
            val imageLink: String? = ad.image
            val ivCommercial: AppCompatImageView = (binding.ivCommercial as AppCompatImageView)
            // A request for a null model, used as the fallback request passed to the main load.
            val placeholderImage = Glide.with(ivCommercial).load(null as String?)
            Glide.with(ivCommercial)
                .load(imageLink)
                .v(placeholderImage)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(ivCommercial)
            ivCommercial.setOnClickListener { openCustomTab(ad.url) }

            // Nothing on the ad can be tapped, so let the user close it
            if (ad.url.isBlank() &&
                ad.urlBtnAndroid.isNullOrBlank() &&
                ad.textBtn.isNullOrBlank()
            ) {
                binding.toolbarComponent.toolbarBinding.ivClose.visibility = View.VISIBLE
                binding.toolbarComponent.toolbarBinding.ivClose.setOnClickListener {
                    listener?.onAdDismissed(ad.id)
                    dismiss()
                }
            }
        } else {
            // Without ad data there is nothing to show, so the dialog closes at once.
            dismiss()
        }
    }

    /**
     * Any failure while building or launching the tab, such as having no browser, is reported with
     * a toast instead of crashing.
     */
    fun openCustomTab(urlString: String) {
        try {
            val builder = CustomTabsIntent.Builder()

            context?.let {
                builder.setToolbarColor(
                    ContextCompat.getColor(
                        it, R.color.corporate_color
                    )
                )
            }

            builder.setInstantAppsEnabled(true)
            val customTabsIntent = builder.build()

            customTabsIntent.intent.data = Uri.parse(urlString)
            // Launched for a result so that coming back from the tab dismisses the ad, handled in
            // onActivityResult.
            startActivityForResult(customTabsIntent.intent, requestCode)

        } catch (exception: Exception) {
            Toast.makeText(
                requireActivity(),
                getString(R.string.txt_url_browser_not_found),
                Toast.LENGTH_LONG
            ).show()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {

            // Returning from the custom tab counts as dismissing the ad; nothing happens when ad
            // is null.
            this.requestCode -> {
                this.ad?.let { ad ->
                    listener?.onAdDismissed(ad.id)
                    dismiss()
                }
            }
            else -> super.onActivityResult(requestCode, resultCode, data)
        }
    }

    companion object {

        const val DEFAULT_VALUE = 0

    }

}
