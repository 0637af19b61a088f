package com.zalnerix.health.ui.fragments

import android.Manifest
import android.bluetooth.BluetoothManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.location.LocationManager
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import app.bascule.BasculeViewModel
import app.bascule.TimeoutTimer
import app.callback.DispatchCallback
import app.dialog.DialogConfirmationData
import app.dialog.DialogConfirmationFragment
import app.dialog.FeeAndCreditsListener
import app.weight.ui.ActionToWeightDetails
import app.weight.ui.WeighCloseListener
import app.weight.ui.WeighFragmentListener
import app.weight.ui.WeighPermissionListener
import com.proyecto.fitnessone.R
import com.zalnerix.common.entities.uimodel.health.weight.WeightDetailsType
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Weighing on the Bluetooth scale (start of register_weight_navigation): checks the location
 * permission and that location and Bluetooth are on, then waits for the scale's reading
 * (BasculeViewModel.weightLiveData, or null when TimeoutTimer runs out) and opens its details.
 * Written from its callers: DispatchCallback case 14 and the Weigh*Listener dialogs' listeners.
 */
class WeighFragment : Fragment() {

    private val viewModel: BasculeViewModel by viewModel()

    /**
     * Set when the user is sent to the app's settings page; the check runs again on resume.
     */
    val pendingPermissionCheck = AtomicBoolean(false)

    // On return from the location settings DispatchCallback case 14 checks again or explains.
    private val locationSettingsLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            DispatchCallback(this, 14).onActivityResult(it)
        }

    private val permissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { grants ->
            if (grants.values.all { it }) {
                checkPermissions()
            } else {
                showDialog(R.string.txt_weigh_permission_message, R.string.txt_weigh_settings,
                    WeighPermissionListener(this), "PERMISSION_DIALOG")
            }
        }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.fragment_weigh, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewModel.weightLiveData.observe(viewLifecycleOwner) { weightData ->
            if (weightData != null) {
                findNavController().navigate(ActionToWeightDetails(weightData, WeightDetailsType.BASCULE))
            } else {
                showDialog(R.string.txt_weigh_no_result_message, R.string.txt_weigh_retry,
                    WeighFragmentListener(this), "NO_RESULT_DIALOG")
            }
        }
        checkPermissions()
    }

    override fun onResume() {
        super.onResume()
        if (pendingPermissionCheck.getAndSet(false)) {
            checkPermissions()
        }
    }

    override fun onDestroyView() {
        viewModel.timeoutTimer?.cancel()
        viewModel.timeoutTimer = null
        super.onDestroyView()
    }

    /**
     * Asks for the permissions the scale needs; with them granted, location must be on (else the
     * location settings open) and then Bluetooth, before the weighing starts.
     */
    fun checkPermissions() {
        val missing = requiredPermissions().filter {
            ContextCompat.checkSelfPermission(requireContext(), it) != PackageManager.PERMISSION_GRANTED
        }
        when {
            missing.isNotEmpty() -> permissionLauncher.launch(missing.toTypedArray())
            !isGpsEnabled() -> locationSettingsLauncher.launch(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
            !isBluetoothEnabled() -> showDialog(R.string.txt_weigh_bluetooth_message, R.string.txt_weigh_retry,
                WeighCloseListener(this), "BLUETOOTH_DIALOG")
            else -> startWeighing()
        }
    }

    fun isGpsEnabled(): Boolean {
        val locationManager = requireContext().getSystemService(Context.LOCATION_SERVICE) as LocationManager?
        return locationManager?.isProviderEnabled(LocationManager.GPS_PROVIDER) == true
    }

    private fun isBluetoothEnabled(): Boolean {
        val bluetoothManager = requireContext().getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager?
        return bluetoothManager?.adapter?.isEnabled == true
    }

    private fun requiredPermissions(): List<String> =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            listOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.BLUETOOTH_SCAN,
                Manifest.permission.BLUETOOTH_CONNECT)
        } else {
            listOf(Manifest.permission.ACCESS_FINE_LOCATION)
        }

    // Connects to the scale, which has 35 seconds to send its reading; TimeoutTimer then publishes null.
    private fun startWeighing() {
        viewModel.connect()
        viewModel.timeoutTimer?.cancel()
        viewModel.timeoutTimer = TimeoutTimer(viewModel).start()
    }

    private fun showDialog(message: Int, acceptText: Int, listener: FeeAndCreditsListener, tag: String) {
        val dialog = DialogConfirmationFragment()
        dialog.data = DialogConfirmationData(
            title = getString(R.string.txt_information_label),
            message = getString(message),
            cancelText = getString(R.string.txt_weigh_cancel),
            acceptText = getString(acceptText),
            listener = listener
        )
        dialog.show(childFragmentManager, tag)
    }
}
