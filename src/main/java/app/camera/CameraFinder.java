package app.camera;

import android.hardware.Camera;
import android.util.Log;

public final class CameraFinder {

    /**
     * Returns {@code preferredCameraId} if it is a valid index and -1 if it is not.
     * A negative id picks the first back-facing camera, or 0 if there is none.
     * Returns -1 when the device has no cameras.
     */
    public static int findCameraId(int preferredCameraId) {
        int numberOfCameras = Camera.getNumberOfCameras();
        if (numberOfCameras == 0) {
            Log.w("de.a", "No cameras!");
            return -1;
        }
        boolean hasExplicitlyRequestedCamera = preferredCameraId >= 0;
        if (!hasExplicitlyRequestedCamera) {
            // The loop reuses preferredCameraId as its counter, so after a break it holds the
            // index of the first back-facing camera.
            for (preferredCameraId = 0; preferredCameraId < numberOfCameras; preferredCameraId++) {
                final Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
                Camera.getCameraInfo(preferredCameraId, cameraInfo);
                if (cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_BACK) {
                    break;
                }
            }
        }
        // An explicit id at or above the camera count fails here; a search that found no back
        // camera leaves the id equal to numberOfCameras, so it also lands here.
        if (preferredCameraId < numberOfCameras) {
            return preferredCameraId;
        } else {
            // Falling back to 0 applies only to the automatic search; a requested camera that does
            // not exist yields -1, so the caller can tell the two cases apart.
            if (hasExplicitlyRequestedCamera) {
                return -1;
            } else {
                return 0;
            }
        }
    }

}
