// Stand-in for the Bluetooth scale's SDK, which no registry serves: the device is not rebuilt here.
// The connection to a scale: the GATT peer it talks to (a ScaleDevice once connected), the packets
// the scale sends, and its teardown. There is no radio: the scale's packets are those handed to send().
package ble;

import listeners.BleListener;
import protocol.ScaleDevice;

public class BluetoothConnection {
    /** Told each packet the scale sends, with the packet's command. */
    public interface PacketListener {
        void onPacket(byte[] data, int command);
    }

    /** The connection last opened, where a stand-in scale sends its packets. */
    public static BluetoothConnection open;

    public Object gatt;
    private boolean connected;
    private final BleListener listener;
    private final PacketListener packets;

    private BluetoothConnection(BleListener listener, PacketListener packets) {
        this.gatt = new ScaleDevice();
        this.connected = true;
        this.listener = listener;
        this.packets = packets;
    }

    public static BluetoothConnection connect(BleListener listener, PacketListener packets) {
        open = new BluetoothConnection(listener, packets);
        listener.onDeviceConnected(null);
        return open;
    }

    /** The scale sends one packet; a closed connection drops it. */
    public void send(byte[] data, int command) {
        if (connected) {
            packets.onPacket(data, command);
        }
    }

    public void disconnect() {
        if (connected) {
            connected = false;
            listener.onDeviceDisconnected(null);
        }
    }

    public void release() {
        connected = false;
        gatt = null;
        if (open == this) {
            open = null;
        }
    }
}
