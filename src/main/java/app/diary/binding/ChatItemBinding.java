/*
 * Holds the chat card's root layout, the card itself and its new-message indicator. getRoot
 * returns the root layout.
 */
package app.diary.binding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for {@code component_chat.xml}: the diary's chat card and its new-message badge.
 */
public final class ChatItemBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final CardView chatCard;
    public final ImageView newMessagesIndicator;

    /**
     * The views are passed in already found, and this class only keeps them.
     */
    public ChatItemBinding(LinearLayout rootView, CardView chatCard, ImageView newMessagesIndicator) {
        this.rootView = rootView;
        this.chatCard = chatCard;
        this.newMessagesIndicator = newMessagesIndicator;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
