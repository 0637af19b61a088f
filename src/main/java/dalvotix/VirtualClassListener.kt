/*
 * Receives the Video that was tapped or long-pressed in either video adapter.
 */
package dalvotix

import com.zalnerix.common.entities.api.Video

interface VirtualClassListener {
    fun onVideoClick(video: Video)
    fun onVideoLongClick(video: Video)
}
