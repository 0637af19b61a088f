package util;

/**
 * Bytes as hexadecimal text, for the scale's packet logs.
 */
public final class HexUtil {
    private HexUtil() {
    }

    public static String toHex(byte[] data) {
        if (data == null) {
            return "";
        }
        StringBuilder builder = new StringBuilder(data.length * 3);
        for (byte b : data) {
            builder.append(String.format("%02X ", b & 0xFF));
        }
        return builder.toString().trim();
    }
}
