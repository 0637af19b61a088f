/*
 * Binds a root container holding a content view and a secondary container. inflate builds the chat
 * list row from component_content_my_chat as variant 1, which requires both child components. The
 * public constructor can also create variant 0, whose container getRoot treats as a
 * CoordinatorLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.proyecto.fitnessone.R;
import com.zalnerix.chat.ui.components.ConversationActiveComponent;
import com.zalnerix.chat.ui.components.ProfessionalCategoryComponent;

/**
 * getRoot casts the container according to variant, so the container must match the variant.
 */
public final class ScreenContainerBinding implements ViewBinding {
    // Identifies which layout this binding was created for
    public final int variant;
    public final ViewGroup container;
    public final View contentView;
    public final ViewGroup secondaryContainer;

    public ScreenContainerBinding(ViewGroup container, View contentView, ViewGroup secondaryContainer, int variant) {
        this.variant = variant;
        this.container = container;
        this.contentView = contentView;
        this.secondaryContainer = secondaryContainer;
    }

    @Override
    public View getRoot() {
        switch (variant) {
            case 0:
                return (CoordinatorLayout) this.container;
            default:
                return (ConstraintLayout) this.container;
        }
    }

    /**
     * A row of the chat list (component_content_my_chat, variant 1): a ConstraintLayout root holding a conversation
     * (contentView) and a professional category (secondaryContainer); the adapter shows one of them.
     */
    public static ScreenContainerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The root is added before the lookups, so it stays in parent even if one of them throws.
        View rootView = inflater.inflate(R.layout.component_content_my_chat, parent, false);
        if (attachToParent) {
            parent.addView(rootView);
        }
        // id is reassigned before the second lookup, so the final throw names
        // item_conversation_active when the conversation is missing and item_professional_category
        // when only the category is missing.
        int id = R.id.item_conversation_active;
        ConversationActiveComponent conversation = ViewBindings.findChildViewById(rootView, id);
        if (conversation != null) {
            id = R.id.item_professional_category;
            ProfessionalCategoryComponent category = ViewBindings.findChildViewById(rootView, id);
            if (category != null) {
                // ProfessionalCategoryComponent is stored as secondaryContainer, so it must be a
                // ViewGroup.
                return new ScreenContainerBinding((ConstraintLayout) rootView, conversation, category, 1);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    public ConversationActiveComponent getItemConversationActive() {
        // The casts in these two getters hold for instances from inflate; with the public
        // constructor they depend on what the caller passed in.
        return (ConversationActiveComponent) this.contentView;
    }

    public ProfessionalCategoryComponent getItemProfessionalCategory() {
        return (ProfessionalCategoryComponent) this.secondaryContainer;
    }
}
