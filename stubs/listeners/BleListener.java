// Stand-in for the Bluetooth scale's SDK, which no registry serves: the device is not rebuilt here.
// Told of a scale's connection state.
package listeners;

import android.bluetooth.BluetoothDevice;

public interface BleListener {
    void onDeviceConnected(BluetoothDevice device);

    void onDeviceDisconnected(BluetoothDevice device);

    void onTimeout();
}
