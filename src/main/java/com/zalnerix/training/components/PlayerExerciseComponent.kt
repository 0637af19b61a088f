/*
 * Wraps an exercise video preview in a custom FrameLayout that inflates its own layout, keeps
 * references to the preview image, play button, player view and web view, and builds one ExoPlayer
 * when it is constructed. setupVideo chooses what a click on the preview frame does. With a direct
 * video it passes that value to ClickDispatcher. With only a download URL it binds the player and
 * builds a disk-cached progressive source for DispatchingClickListener. With neither, it hides the
 * play button and the player view. loadImage fills the preview through Glide, and the owner must
 * call release when it is finished with the player.
 */
package com.zalnerix.training.components

import android.content.Context
import android.net.Uri
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.webkit.WebView
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import app.center.ui.ClickDispatcher
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.database.StandaloneDatabaseProvider
import com.google.android.exoplayer2.drm.DefaultDrmSessionManagerProvider
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource
import com.google.android.exoplayer2.upstream.DefaultLoadErrorHandlingPolicy
import com.google.android.exoplayer2.upstream.cache.CacheDataSource
import com.google.android.exoplayer2.upstream.cache.LeastRecentlyUsedCacheEvictor
import com.google.android.exoplayer2.upstream.cache.SimpleCache
import com.proyecto.fitnessone.R
import com.proyecto.fitnessone.databinding.LayoutPlayerComponentBinding
import app.weight.ui.KoinViewModelHelper
import app.dialog.DispatchingClickListener
import app.brarovia.PlayerControlsVisibilityListener
import app.brarovia.PlayerStateListener
import java.io.File

class PlayerExerciseComponent(
    context: Context,
    attributeSet: AttributeSet,
) : FrameLayout(context, attributeSet) {
    /**
     * Built once in init and reused by each setupVideo call, so every call on the download path
     * adds another PlayerStateListener to this same player.
     */
    var player: ExoPlayer
    var playerView: PlayerView
    var previewFrame: FrameLayout
    var previewImage: AppCompatImageView
    var playButton: AppCompatImageView
    var webView: WebView

    init {
        removeAllViews()

        val inflater = LayoutInflater.from(context)
        // Inflated with no parent, so it gets FrameLayout's default MATCH_PARENT width and height
        // when addView runs below.
        val inflatedView = inflater.inflate(R.layout.layout_player_component, null)
        val binding = LayoutPlayerComponentBinding.bind(inflatedView)

        val builder = ExoPlayer.Builder(context)
        player = builder.build()

        playerView = binding.exoPlayerViewWorkoutDetails
        previewFrame = binding.framePreviewWorkoutDetails
        previewImage = binding.imageViewPreviewWorkoutDetails
        playButton = binding.ivPlayPreview
        webView = binding.webviewPlayerVideo

        addView(inflatedView)
    }

    /**
     * Example: ("a", anything) sets the ClickDispatcher on the preview. (null, "b") prepares the
     * cached source. (null, null) hides the play button and the player view.
     */
    fun setupVideo(video: String?, videoToDownload: String?) {
        if (video == null) {
            videoToDownload?.let {
                playerView.player = player
                // Playback starts as soon as the player is prepared with media; this method only
                // builds the source and does not prepare it.
                player.playWhenReady = true
                // 0 is Player.REPEAT_MODE_OFF, so the video plays once.
                player.repeatMode = 0
                player.addListener(PlayerStateListener(this))
                playerView.setControllerVisibilityListener(
                    PlayerControlsVisibilityListener(this),
                )
                // Despite its name, this is the cache factory: reads are served from the cache
                // first and fall back to the HTTP upstream set below on a miss.
                val http = CacheDataSource.Factory()
                // The video cache is created once and shared, in a folder of its own (a cache
                // deletes the files it doesn't know in its folder), and keeps the last 100 MB used.
                if (KoinViewModelHelper.videoCache == null) {
                    KoinViewModelHelper.videoCache =
                        SimpleCache(File(context.cacheDir, "video"), LeastRecentlyUsedCacheEvictor(100L * 1024 * 1024), StandaloneDatabaseProvider(context))
                }
                // Not null here, because the check just above fills the field when it is empty.
                http.setCache(KoinViewModelHelper.videoCache!!)
                val upstream = DefaultHttpDataSource.Factory()
                upstream.setUserAgent("android")
                http.setUpstreamDataSourceFactory(upstream)
                val extractors = DefaultExtractorsFactory()
                val drm = DefaultDrmSessionManagerProvider()
                val loadErrorPolicy = DefaultLoadErrorHandlingPolicy()
                val mediaItemBuilder = MediaItem.Builder()
                mediaItemBuilder.setUri(Uri.parse(it))
                val mediaItem = mediaItemBuilder.build()
                val media = ProgressiveMediaSource.Factory(http, extractors)
                    .setDrmSessionManagerProvider(drm)
                    .setLoadErrorHandlingPolicy(loadErrorPolicy)
                    .setContinueLoadingCheckIntervalBytes(1048576)
                    .createMediaSource(mediaItem)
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
        // Null, empty and whitespace-only values all count as missing; the return keeps the URL
        // load below from running.
        if (imageUrl.isNullOrBlank() && secondaryImageUrl.isNullOrBlank()) {
            previewImage.let {
                with(Glide.with(it)) {
                    load(R.drawable.nofoto).into(it)
                }
            }
            return
        }

        previewImage.let {
            with(Glide.with(it)) {
                // If this load fails, the error request loads secondaryImageUrl instead.
                // DiskCacheStrategy.ALL keeps both the source data and the decoded result on disk.
                load(imageUrl)
                    .error(
                        Glide.with(it).load(secondaryImageUrl),
                    ).diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(it)
            }
        }
    }

    /**
     * Stops playback and frees the player. The player cannot be used after this, and this
     * component never creates a new one.
     */
    fun release() {
        with(player) {
            stop()
            release()
        }
    }
}
