/*
 * Shows a full-screen ad dialog that the user cannot dismiss with back or an outside tap. The ad
 * data and the dismiss listener are set on the fragment before it is shown. onCreateView looks up
 * each required view and builds the binding, and onViewCreated fills the views from the ad. The
 * button opens urlBtnAndroid and the image opens url, both in a Custom Tab launched for a result.
 * Closing through the close icon, or coming back from the tab, reports the ad id to the listener
 * and then dismisses the dialog.
 */
package app.dialog

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.Toast
import androidx.appcompat.widget.AppCompatImageView
import androidx.browser.customtabs.CustomTabsIntent
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.viewbinding.ViewBindings
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.google.firebase.analytics.FirebaseAnalytics
import com.proyecto.fitnessone.R
import com.zalnerix.common.entities.api.AdsData
import app.binding2.OptionCardBinding
import com.zalnerix.common.ui.ToolbarComponent

class CommercialAdDialogFragment : DialogFragment() {

    /**
     * Receives the id of the ad that the user left, whether through the close icon or by returning
     * from the opened link.
     */
    interface AdDismissListener {
        fun onAdDismissed(adId: Int)
    }

    /**
     * Must be set before the view is created, because a null ad makes onViewCreated dismiss the
     * dialog at once.
     */
    var ad: AdsData? = null
    lateinit var binding: OptionCardBinding
    var listener: AdDismissListener? = null
    /**
     * Identifies the Custom Tab launch, so that onActivityResult can tell this dialog's return
     * apart from any other result.
     */
    val requestCode = 1020

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With this off, the user can leave only through the close icon or by following a link.
        isCancelable = false
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.Theme_MyApp)
        FirebaseAnalytics.getInstance(requireActivity()).logEvent("View_Ad_Bloqueante", null)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View {
        // Inflating with a null parent means that any layout params declared on the root are
        // ignored.
        val rootView = layoutInflater.inflate(R.layout.commercial_layout, null)
        // The first view missing is named in the exception.
        var missingId = R.id.btn_commercial
        val btnCommercial = ViewBindings.findChildViewById<Button>(rootView, R.id.btn_commercial)
        if (btnCommercial != null) {
            missingId = R.id.iv_commercial
            val ivCommercial = ViewBindings.findChildViewById<AppCompatImageView>(rootView, R.id.iv_commercial)
            if (ivCommercial != null) {
                missingId = R.id.layout_btn_commercial
                val buttonLayout = ViewBindings.findChildViewById<FrameLayout>(rootView, R.id.layout_btn_commercial)
                if (buttonLayout != null) {
                    missingId = R.id.toolbar_component
                    val toolbarComponent = ViewBindings.findChildViewById<ToolbarComponent>(rootView, R.id.toolbar_component)
                    if (toolbarComponent != null) {
                        // Each cast and argument here relies on the lookups above having
                        // succeeded. If any lookup returns null, control skips this line and
                        // reaches the throw below.
                        binding = OptionCardBinding(rootView as ConstraintLayout, toolbarComponent, buttonLayout, ivCommercial, btnCommercial, 0)
                        return binding.root
                    }
                }
            }
        }
        // missingId holds the id of the first lookup that returned null, because each successful
        // lookup moves it on to the next id.
        throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(missingId))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // A local copy lets the compiler smart-cast the mutable property to non-null inside this
        // block.
        val ad = this.ad
        if (ad != null) {


            // If textBtn is null, the button keeps its layout defaults. If textBtn is empty, the
            // button gets the empty text but its visibility is left unchanged.
            ad.textBtn?.let { textBtn ->
                (binding.tvCenterOptionMain as Button).apply {
                    text = textBtn
                    // When urlBtnAndroid is null, a tap on the button does nothing.
                    setOnClickListener { ad.urlBtnAndroid?.let { openCustomTab(it) } }
                    if (!textBtn.isEmpty()) {
                        visibility = View.VISIBLE
                    }
                }
            }

            //Listener close
            if (ad.isClosable) {
                (binding.content as ToolbarComponent).toolbarBinding.ivClose.visibility = View.VISIBLE
                (binding.content as ToolbarComponent).toolbarBinding.ivClose.setOnClickListener {
                    listener?.onAdDismissed(ad.id)
                    dismiss()
                }
            }

            //Listener image
            val imageLink: String? = ad.image
            val ivCommercial: AppCompatImageView = (binding.ivCenterPhotoOption as AppCompatImageView)
            val placeholderImage = Glide.with(ivCommercial).load(null as String?)
            // DiskCacheStrategy.ALL keeps both the downloaded data and the decoded result on disk.
            // If the load fails, Glide runs the error request instead.
            Glide.with(ivCommercial)
                .load(imageLink)
                .error(placeholderImage)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(ivCommercial)
            // The image opens ad.url even when it is blank, and any exception from the launch ends
            // in the toast inside openCustomTab.
            ivCommercial.setOnClickListener { openCustomTab(ad.url) }

            // Nothing on the ad can be tapped, so let the user close it
            if (ad.url.isBlank() &&
                ad.urlBtnAndroid.isNullOrBlank() &&
                ad.textBtn.isNullOrBlank()
            ) {
                (binding.content as ToolbarComponent).toolbarBinding.ivClose.visibility = View.VISIBLE
                (binding.content as ToolbarComponent).toolbarBinding.ivClose.setOnClickListener {
                    listener?.onAdDismissed(ad.id)
                    dismiss()
                }
            }
        } else {
            // Without ad data there is nothing to show, so the dialog closes without calling the
            // listener.
            dismiss()
        }
    }

    /**
     * The toolbar color is applied only while the fragment has a context. Launching for a result
     * is what lets onActivityResult close the dialog when the user returns from the page.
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
            startActivityForResult(customTabsIntent.intent, requestCode)

        } catch (exception: Exception) {
            Toast.makeText(
                requireActivity(),
                getString(R.string.txt_url_browser_not_found),
                Toast.LENGTH_LONG
            ).show()
        }
    }

    /**
     * On the matching request code, the ad counts as handled whatever the resultCode is, so the
     * listener is called and the dialog dismisses.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {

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
