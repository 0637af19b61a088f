/* Stand-in for Twilio Video's WebRTC VideoFileRenderer (not served): only its render thread, which release() stops. */
package tvi.webrtc;

import android.os.Handler;
import android.os.HandlerThread;
import java.util.concurrent.CountDownLatch;

public class VideoFileRenderer {
    private final HandlerThread renderThread;
    private final Handler renderThreadHandler;

    public VideoFileRenderer() {
        renderThread = new HandlerThread("VideoFileRendererRenderThread");
        renderThread.start();
        renderThreadHandler = new Handler(renderThread.getLooper());
    }

    /** The render thread's part of release(): stops the thread, then lets the waiting release() go on. */
    public void releaseRenderThread(CountDownLatch cleanupBarrier) {
        renderThread.quit();
        cleanupBarrier.countDown();
    }

    public void release() throws InterruptedException {
        final CountDownLatch cleanupBarrier = new CountDownLatch(1);
        renderThreadHandler.post(() -> releaseRenderThread(cleanupBarrier));
        cleanupBarrier.await();
    }
}
