/* Stand-in for Twilio Video (not served): no media is captured, sent or drawn; see Room. */
package com.twilio.video;

import android.content.Context;
import android.hardware.camera2.CameraManager;

public class Camera2Capturer implements VideoCapturer {
    private final String cameraId;

    public Camera2Capturer(Context context, String cameraId) {
        this.cameraId = cameraId;
    }

    public String getCameraId() {
        return cameraId;
    }

    /** Camera2 is used when the device lists its cameras through the camera2 service. */
    public static boolean isSupported(Context context) {
        try {
            CameraManager manager = (CameraManager) context.getSystemService(Context.CAMERA_SERVICE);
            return manager != null && manager.getCameraIdList().length > 0;
        } catch (Exception e) {
            return false;
        }
    }
}
