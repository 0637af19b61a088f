/*
 * Binds the exercise player layout: inflate builds it with no parent and bind looks up five
 * children (the player view, the preview frame, its image, the play button and the web view),
 * throwing if any is missing. The player view and the web view are both required, so the layout
 * must contain both.
 */
package com.proyecto.fitnessone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.exoplayer2.ui.PlayerView;
import com.proyecto.fitnessone.R;

/**
 * Binding for {@code layout_player_component.xml}: PlayerExerciseComponent's player view, web view
 * (for non-downloadable videos) and the preview frame with its image and play button.
 */
public final class LayoutPlayerComponentBinding implements ViewBinding {
    /**
     * Public, so callers can read the root directly as well as through getRoot.
     */
    public final FrameLayout rootView;
    public final PlayerView exoPlayerViewWorkoutDetails;
    public final FrameLayout framePreviewWorkoutDetails;
    public final AppCompatImageView imageViewPreviewWorkoutDetails;
    public final AppCompatImageView ivPlayPreview;
    public final WebView webviewPlayerVideo;

    private LayoutPlayerComponentBinding(FrameLayout rootView, PlayerView exoPlayerViewWorkoutDetails,
            FrameLayout framePreviewWorkoutDetails, AppCompatImageView imageViewPreviewWorkoutDetails,
            AppCompatImageView ivPlayPreview, WebView webviewPlayerVideo) {
        this.rootView = rootView;
        this.exoPlayerViewWorkoutDetails = exoPlayerViewWorkoutDetails;
        this.framePreviewWorkoutDetails = framePreviewWorkoutDetails;
        this.imageViewPreviewWorkoutDetails = imageViewPreviewWorkoutDetails;
        this.ivPlayPreview = ivPlayPreview;
        this.webviewPlayerVideo = webviewPlayerVideo;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static LayoutPlayerComponentBinding inflate(LayoutInflater inflater) {
        // Inflated without a parent, so no parent layout params are applied, and not attached to
        // any view.
        return bind(inflater.inflate(R.layout.layout_player_component, null, false));
    }

    public static LayoutPlayerComponentBinding bind(View rootView) {
        int id;
        // The five lookups run in field order; each break jumps past the return to the throw, and
        // id holds the id being checked at that moment. Example: player view and preview frame
        // found, preview image missing: id is R.id.image_view_preview_workout_details, and the
        // play button and web view are never searched.
        missingId: {
            id = R.id.exo_player_view_workout_details;
            PlayerView exoPlayerViewWorkoutDetails = ViewBindings.findChildViewById(rootView, id);
            if (exoPlayerViewWorkoutDetails == null) {
                break missingId;
            }
            id = R.id.frame_preview_workout_details;
            FrameLayout framePreviewWorkoutDetails = ViewBindings.findChildViewById(rootView, id);
            if (framePreviewWorkoutDetails == null) {
                break missingId;
            }
            id = R.id.image_view_preview_workout_details;
            AppCompatImageView imageViewPreviewWorkoutDetails = ViewBindings.findChildViewById(rootView, id);
            if (imageViewPreviewWorkoutDetails == null) {
                break missingId;
            }
            id = R.id.iv_play_preview;
            AppCompatImageView ivPlayPreview = ViewBindings.findChildViewById(rootView, id);
            if (ivPlayPreview == null) {
                break missingId;
            }
            id = R.id.webview_player_video;
            WebView webviewPlayerVideo = ViewBindings.findChildViewById(rootView, id);
            if (webviewPlayerVideo == null) {
                break missingId;
            }
            // Reached only when every lookup found a view; the root must be a FrameLayout, or the
            // cast throws ClassCastException.
            return new LayoutPlayerComponentBinding((FrameLayout) rootView, exoPlayerViewWorkoutDetails,
                    framePreviewWorkoutDetails, imageViewPreviewWorkoutDetails, ivPlayPreview, webviewPlayerVideo);
        }
        // getResourceName turns the numeric id into its package, type and entry name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
