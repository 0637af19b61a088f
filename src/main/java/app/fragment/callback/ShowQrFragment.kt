/*
 * Feeds the QR code URL stored in personal data to qrObserver for display. onCreateView builds
 * binding from the inflated layout. onViewCreated attaches qrObserver to resultEvent and then sets
 * the stored URL, and onResume detaches the observer. As a result, the observer sees that value
 * once, when the view starts, and no later changes.
 */
package app.fragment.callback

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBindings
import app.binding.root.ViewRootProvider
import app.qr.SettingsViewModel
import com.proyecto.fitnessone.R
import org.koin.androidx.viewmodel.ext.android.viewModel

class ShowQrFragment : Fragment() {
    lateinit var binding: ViewRootProvider
    val viewModel by viewModel<SettingsViewModel>()
    /**
     * A single instance, so removeObserver in onResume removes the same observer that was
     * attached.
     */
    val qrObserver = FragmentObserver(this, 0)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewModel.resultEvent.observe(viewLifecycleOwner, qrObserver)

        viewModel.run {
            // The view is not started yet, so LiveData holds this value and delivers it when the
            // view reaches STARTED.
            resultEvent.value = settingsRepository.loadPersonalData().urlQRCode
        }
    }

    override fun onResume() {
        viewModel.resultEvent.removeObserver(qrObserver)
        super.onResume()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = layoutInflater.inflate(R.layout.fragment_show_qr, null, false)
        val ivQrShow = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.iv_qr_show)
        // A missing image view stops view creation, and the exception message carries the resource
        // name.
        if (ivQrShow == null) {
            val resourceName = view.resources.getResourceName(R.id.iv_qr_show)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }
        val layout = view as ConstraintLayout
        binding = ViewRootProvider(layout, ivQrShow, 0)
        return layout
    }

    companion object {
        const val DEFAULT_FLAG = 0
    }
}
