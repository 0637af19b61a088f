package com.zalnerix.training.components

import android.content.Context
import android.net.Uri
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.webkit.WebView
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import app.ui.callback.LambdaCallbackDispatcher
import app.center.ui.ClickDispatcher
import com.google.android.exoplayer2.drm.DefaultDrmSessionManager
import com.google.android.exoplayer2.p
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.exoplayer2.upstream.cache.c_2
import com.google.android.exoplayer2.z_2
import com.proyecto.fitnessone.R
import com.proyecto.fitnessone.databinding.LayoutPlayerComponentBinding
import database.CacheDatabaseProvider
import app.weight.ui.KoinViewModelHelper
import app.dialog.DispatchingClickListener
import diskcache.CacheStrategies
import app.brarovia.PlayerControlsVisibilityListener
import app.brarovia.PlayerStateListener
import evictor.DefaultEvictor
import extractors.MediaExtractorsFactory
import java.util.Collections
import java.util.Objects
import mediautil.Checks
import mediautil.Platform
import network.HttpSource
import playback.PlayerBuilder
import source.ProgressiveSource

/**
 * Frame layout that shows an exercise preview image over a player, and plays the exercise video on
 * tap of the preview.
 */
class PlayerExerciseComponent(
    context: Context,
    attributeSet: AttributeSet,
) : FrameLayout(context, attributeSet) {
    var player: z_2
    var playerView: PlayerView
    var previewFrame: FrameLayout
    var previewImage: AppCompatImageView
    var playButton: AppCompatImageView
    var webView: WebView

    init {
        // Clears any children added from XML so the inflated layout is the only child.
        removeAllViews()

        val inflater = LayoutInflater.from(context)
        val inflatedView = inflater.inflate(R.layout.layout_player_component, null)
        val binding = LayoutPlayerComponentBinding.bind(inflatedView)

        val builder = PlayerBuilder(context)
        // A builder may build only once; the flag is checked, then set before the player is made
        // from it.
        Checks.checkState(!builder.buildCalled)
        builder.buildCalled = true
        // One player per component, built at construction even when no video is ever set up.
        player = z_2(builder)

        playerView = binding.exoPlayerViewWorkoutDetails
        previewFrame = binding.framePreviewWorkoutDetails
        previewImage = binding.imageViewPreviewWorkoutDetails
        playButton = binding.ivPlayPreview
        webView = binding.webviewPlayerVideo

        addView(inflatedView)
    }

    /**
     * A non-null video takes priority over videoToDownload; when both are null the play button and
     * player view are hidden.
     */
    fun setupVideo(video: String?, videoToDownload: String?) {
        if (video == null) {
            videoToDownload?.let {
                playerView.player = player
                player.v(true)
                player.b0(0)
                player.d.e0(PlayerStateListener(this))
                playerView.setControllerVisibilityListener(
                    PlayerControlsVisibilityListener(this),
                )
                val http = com.google.android.exoplayer2.upstream.cache.a_2.b_2()
                // The video cache is created once and shared
                if (KoinViewModelHelper.videoCache == null) {
                    KoinViewModelHelper.videoCache =
                        c_2(context.cacheDir, DefaultEvictor(), CacheDatabaseProvider(context))
                }
                // The cache is read and written through the HTTP upstream set up below.
                http.a = KoinViewModelHelper.videoCache!!
                val upstream = HttpSource.Factory()
                upstream.userAgent = "android"
                http.d = upstream
                val extractors = MediaExtractorsFactory()
                val cb = LambdaCallbackDispatcher(extractors, 4)
                val drm = com.google.android.exoplayer2.drm.a_2()
                val loadErrorPolicy = com.google.android.exoplayer2.upstream.b_2()
                val mediaItemBuilder = p.b_2()
                // The media item is built from the download URL alone; a malformed string still
                // parses and only fails when loaded.
                mediaItemBuilder.b = Uri.parse(it)
                val mediaItem = mediaItemBuilder.a()
                // A media item built from a URI always has playback properties, so this check is
                // not expected to throw.
                val playbackProperties = Objects.requireNonNull(mediaItem.w)
                val drmConfiguration = playbackProperties.c
                val drmSessionManager: com.google.android.exoplayer2.drm.d_2 =
                    if (drmConfiguration != null && Platform.sdkInt >= 18) {
                        // The manager is rebuilt only when the configuration differs from the last
                        // one, under a lock so concurrent setups share one instance.
                        synchronized(drm.a) {
                            if (!Platform.areEqual(drmConfiguration, drm.b)) {
                                drm.b = drmConfiguration
                                drm.c = drm.a(drmConfiguration) as DefaultDrmSessionManager
                            }
                            Objects.requireNonNull(drm.c)
                        }
                    } else {
                        com.google.android.exoplayer2.drm.d_2.a
                    }
                val media = ProgressiveSource(
                    mediaItem,
                    http,
                    cb,
                    drmSessionManager,
                    loadErrorPolicy,
                    1048576,
                )
                // Playback is deferred until the preview is tapped; this only stores the source in
                // the click listener.
                previewFrame.setOnClickListener(DispatchingClickListener(this, media, 11))
            } ?: run {
                playButton.visibility = View.GONE
                playerView.visibility = View.GONE
            }
        } else {
            previewFrame.setOnClickListener(ClickDispatcher(this, video, 14))
        }
    }

    fun loadImage(imageUrl: String?, secondaryImageUrl: String?) {
        // With both URLs null or blank the placeholder drawable is shown instead of a load.
        if (imageUrl.isNullOrBlank() && secondaryImageUrl.isNullOrBlank()) {
            previewImage.let {
                with(com.bumptech.glide.b_2.e(it)) {
                    m(R.drawable.nofoto).y(it)
                }
            }
            return
        }

        previewImage.let {
            with(com.bumptech.glide.b_2.e(it)) {
                // The secondary URL is requested as the fallback for the primary one.
                n(imageUrl)
                    .v(
                        com.bumptech.glide.b_2.e(it).n(secondaryImageUrl),
                    ).e(CacheStrategies.IMAGES)
                    .y(it)
            }
        }
    }

    /**
     * Stops and releases the player; the component cannot play again afterwards, since the player
     * is never rebuilt.
     */
    fun release() {
        with(player) {
            n0()
            i.e(k(), 1)
            d.r0(null)
            B = Collections.emptyList()
        }
    }
}
