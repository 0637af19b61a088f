/*
 * Holds the views of one conversation row as typed fields: avatar, name, last message and date
 * texts, a status view, a badge, a separator and a guideline. The public constructor takes views
 * already found and stores them without checks; getRoot returns the root already typed as
 * ConstraintLayout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;

/**
 * Binding of item_conversation_active (ConversationActiveComponent looks its views up): one
 * conversation of the inbox. The release build merged it into ContentCreateNewPasswordBinding,
 * which now serves the new-password screen alone.
 */
public final class ItemConversationActiveBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    /**
     * A Guideline only positions other views in the ConstraintLayout and draws nothing itself.
     */
    @NonNull
    public final Guideline guideline;
    /**
     * Typed as plain View, so any view class in the layout fits; only View members such as
     * visibility are reachable without a cast.
     */
    @NonNull
    public final View ivBadge;
    @NonNull
    public final View ivConversationActiveStatus;
    /**
     * ShapeableImageView lets the avatar image be clipped to a shape such as a circle.
     */
    @NonNull
    public final ShapeableImageView ivConversationAvatar;
    @NonNull
    public final View separator;
    @NonNull
    public final TextView tvConversationDate;
    @NonNull
    public final TextView tvConversationLastMessage;
    @NonNull
    public final TextView tvConversationName;

    public ItemConversationActiveBinding(@NonNull ConstraintLayout rootView, @NonNull Guideline guideline,
            @NonNull View ivBadge, @NonNull View ivConversationActiveStatus,
            @NonNull ShapeableImageView ivConversationAvatar, @NonNull View separator,
            @NonNull TextView tvConversationDate, @NonNull TextView tvConversationLastMessage,
            @NonNull TextView tvConversationName) {
        this.rootView = rootView;
        this.guideline = guideline;
        this.ivBadge = ivBadge;
        this.ivConversationActiveStatus = ivConversationActiveStatus;
        this.ivConversationAvatar = ivConversationAvatar;
        this.separator = separator;
        this.tvConversationDate = tvConversationDate;
        this.tvConversationLastMessage = tvConversationLastMessage;
        this.tvConversationName = tvConversationName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
