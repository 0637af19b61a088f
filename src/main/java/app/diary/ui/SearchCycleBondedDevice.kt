package app.diary.ui

import android.bluetooth.BluetoothAdapter

/**
 * Looks among the phone's paired Bluetooth devices for one whose name holds [deviceName] and
 * calls [onFound] when there is one. Without Bluetooth, or without the permission to read the
 * paired devices, nothing is found.
 */
class SearchCycleBondedDevice(
    private val deviceName: String,
    private val onFound: () -> Unit,
) {
    init {
        val found = try {
            BluetoothAdapter.getDefaultAdapter()?.bondedDevices.orEmpty()
                .any { it.name?.contains(deviceName, ignoreCase = true) == true }
        } catch (e: SecurityException) {
            false
        }
        if (found) onFound()
    }
}
