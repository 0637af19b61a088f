/* Stand-in for Twilio Video's WebRTC SurfaceTextureHelper (not served): only the value a posted task hands to the helper. */
package tvi.webrtc;

public class SurfaceTextureHelper {
    private int postedValue;

    /** Stores the value that a task posted to the helper's thread carries. */
    public static void applyPostedValue(SurfaceTextureHelper helper, int value) {
        helper.postedValue = value;
    }
}
