/* Stand-in for Twilio Video (not served): no media is captured, sent or drawn; see Room. */
package com.twilio.video;

import android.content.Context;

public class CameraCapturer implements VideoCapturer {
    private final String cameraId;

    public CameraCapturer(Context context, String cameraId) {
        this.cameraId = cameraId;
    }

    public String getCameraId() {
        return cameraId;
    }
}
