/*
 * Holds the views of the conversation toolbar: back button, avatar, status and video-call icons, a
 * badge, title and subtitle texts, a separator and a horizontal guideline. The constructor only
 * stores the views it is given, with no null checks, and getRoot returns the stored root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;

/**
 * Binding of toolbar_conversation; ToolbarConversationComponent looks its views up and builds it.
 */
public final class ToolbarConversationBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    /**
     * Helper line for ConstraintLayout positioning; it has no visible content.
     */
    public final Guideline guidelineHorizontal;
    /**
     * Unlike the other icons it is a plain View, so only View members are available without a
     * cast.
     */
    public final View ivBadge;
    public final ShapeableImageView ivToolbarConversationAvatar;
    public final ImageView ivToolbarConversationBackbutton;
    public final ImageView ivToolbarConversationStatus;
    public final ImageView ivToolbarConversationVideocall;
    public final View separator;
    public final TextView tvToolbarConversationSubtitle;
    public final TextView tvToolbarConversationTitle;

    public ToolbarConversationBinding(ConstraintLayout rootView, Guideline guidelineHorizontal, View ivBadge,
            ShapeableImageView ivToolbarConversationAvatar, ImageView ivToolbarConversationBackbutton,
            ImageView ivToolbarConversationStatus, ImageView ivToolbarConversationVideocall, View separator,
            TextView tvToolbarConversationSubtitle, TextView tvToolbarConversationTitle) {
        this.rootView = rootView;
        this.guidelineHorizontal = guidelineHorizontal;
        this.ivBadge = ivBadge;
        this.ivToolbarConversationAvatar = ivToolbarConversationAvatar;
        this.ivToolbarConversationBackbutton = ivToolbarConversationBackbutton;
        this.ivToolbarConversationStatus = ivToolbarConversationStatus;
        this.ivToolbarConversationVideocall = ivToolbarConversationVideocall;
        this.separator = separator;
        this.tvToolbarConversationSubtitle = tvToolbarConversationSubtitle;
        this.tvToolbarConversationTitle = tvToolbarConversationTitle;
    }

    /**
     * Returns ConstraintLayout instead of View, a covariant override, so callers get the concrete
     * root type without casting.
     */
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
