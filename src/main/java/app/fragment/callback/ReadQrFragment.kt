/*
 * Shows a QR-reading screen and starts a barcode scanner limited to QR codes. onCreateView must
 * run first: it inflates the layout, checks each required child view and builds binding, which
 * onStart then uses to attach click listeners. onViewCreated connects the view model's
 * sendQrResult to scanResultCallback for as long as the view lives. launchScanner passes scan
 * options to a launcher registered at construction, and the result goes to the DispatchCallback
 * given at registration.
 */
package app.fragment.callback

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import androidx.activity.result.ActivityResultCallback
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBindings
import app.callback.DispatchCallback
import app.events.DispatchingClickListener
import app.listeners.NavigationClickListener
import app.observers.CallbackDispatcher
import app.qr.ReadQrViewModel
import app.binding2.BookingFavoritesBinding
import app.ui.binding.ElementCardBinding
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.journeyapps.barcodescanner.ScanContract
import com.journeyapps.barcodescanner.ScanIntentResult
import com.journeyapps.barcodescanner.ScanOptions
import com.proyecto.fitnessone.R
import org.koin.androidx.viewmodel.ext.android.viewModel

class ReadQrFragment : Fragment() {
    val viewModel by viewModel<ReadQrViewModel>()
    /**
     * One shared observer instance, which onViewCreated attaches to sendQrResult.
     */
    val scanResultCallback = CallbackDispatcher(this, 6)
    /**
     * Registration happens as a property initializer, before the fragment is created, as the
     * Activity Result API requires; the cast gives the callback the result type of ScanContract.
     */
    val scanLauncher = registerForActivityResult(ScanContract(), DispatchCallback(this, 27) as ActivityResultCallback<ScanIntentResult>)

    /**
     * Set only in onCreateView; any read before that throws UninitializedPropertyAccessException.
     */
    lateinit var binding: ElementCardBinding

    companion object {
        const val DEFAULT_FLAG = 0
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = layoutInflater.inflate(R.layout.fragment_read_qr, null, false)
        // Id of the view being looked up, reported if it is missing
        var missingId = R.id.btn_floating_scan_qr
        // Each lookup sets missingId before it runs, so a null result falls through to the throw,
        // which names that view; for example, a missing frame_loading leaves missingId at
        // R.id.frame_loading.
        val btnFloatingScanQr = ViewBindings.findChildViewById<FloatingActionButton>(view, R.id.btn_floating_scan_qr)
        if (btnFloatingScanQr != null) {
            missingId = R.id.btn_scan_qr
            val btnScanQr = ViewBindings.findChildViewById<ImageView>(view, R.id.btn_scan_qr)
            if (btnScanQr != null) {
                // The layout root must be a CoordinatorLayout, or this cast throws
                // ClassCastException; the same root fills two binding slots.
                val coordinatorLayout = view as CoordinatorLayout
                missingId = R.id.frame_loading
                val frameLoading = ViewBindings.findChildViewById<FrameLayout>(view, R.id.frame_loading)
                if (frameLoading != null) {
                    missingId = R.id.progressBar_loading
                    val progressBarLoading = ViewBindings.findChildViewById<ProgressBar>(view, R.id.progressBar_loading)
                    if (progressBarLoading != null) {
                        missingId = R.id.snackbar_permission
                        val snackbarPermission = ViewBindings.findChildViewById<View>(view, R.id.snackbar_permission)
                        if (snackbarPermission != null) {
                            val snackbarBinding = BookingFavoritesBinding.bind(snackbarPermission)
                            binding = ElementCardBinding(
                                coordinatorLayout, btnFloatingScanQr, btnScanQr, coordinatorLayout,
                                frameLoading, progressBarLoading, snackbarBinding, 1
                            )
                            return binding.root
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName gives the full
        // package:type/name of the missing id.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onStart() {
        super.onStart()
        // Attached on every start; setOnClickListener replaces any listener from an earlier start
        // rather than adding a second one.
        binding.image.setOnClickListener(NavigationClickListener(this, 23))
        binding.contentView.setOnClickListener(DispatchingClickListener(this, 24))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // viewLifecycleOwner detaches the observer when the view is destroyed, so a recreated view
        // gets a fresh attachment.
        viewModel.sendQrResult.observe(viewLifecycleOwner, scanResultCallback)
    }

    fun launchScanner() {
        val options = ScanOptions()
        options.addExtra("BEEP_ENABLED", true)
        options.addExtra("BARCODE_IMAGE_ENABLED", true)
        options.addExtra("SCAN_CAMERA_ID", 0)
        // Restricts decoding to QR codes; the extras above turn on the beep and the captured
        // barcode image and select camera id 0.
        options.setDesiredBarcodeFormats("QR_CODE")

        scanLauncher.launch(options)
    }
}
