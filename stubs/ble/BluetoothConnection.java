// Stand-in for the Bluetooth scale's SDK, which no registry serves: the device is not rebuilt here.
// The connection to a scale: the GATT peer it talks to (a ScaleDevice once connected) and its teardown.
package ble;

public class BluetoothConnection {
    public Object gatt;
    private boolean connected;

    public BluetoothConnection(Object gatt) {
        this.gatt = gatt;
        this.connected = gatt != null;
    }

    public boolean isConnected() {
        return connected;
    }

    public void disconnect() {
        connected = false;
    }

    public void release() {
        connected = false;
        gatt = null;
    }
}
