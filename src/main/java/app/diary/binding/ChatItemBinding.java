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
    public final CardView cardviewItemChat;
    public final ImageView ivBadgeChat;

    public ChatItemBinding(LinearLayout rootView, CardView cardviewItemChat, ImageView ivBadgeChat) {
        this.rootView = rootView;
        this.cardviewItemChat = cardviewItemChat;
        this.ivBadgeChat = ivBadgeChat;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
