package app.weight.ui

import com.google.android.exoplayer2.upstream.cache.SimpleCache

/**
 * Holds the exercise video cache, created by the first player component that sets up a video and
 * shared by all the others (a cache folder may be opened by one SimpleCache only).
 */
object KoinViewModelHelper {
    var videoCache: SimpleCache? = null
}
