/*
 * Gives typed access to the views of fragment_main_center. Both inflate paths end in bind, which
 * resolves eight children by ID in a fixed order and throws a NullPointerException naming the
 * first one it cannot find. Otherwise it builds the binding around the CoordinatorLayout root. The
 * fields are final and all non-null once construction succeeds, so callers can use them without
 * checks.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.proyecto.fitnessone.R;
import com.zalnerix.commonfunctions.ui.HeaderAssistant;

/**
 * Binding of fragment_main_center (MainCenterFragment, CenterContactsListener and CenterLiveDataObserver):
 * header, menu options grid, the list shown when the grid is empty, the contact rows, pull-to-refresh and
 * the loading frame.
 */
public final class FragmentMainCenterBinding implements ViewBinding {
    /**
     * Returned by getRoot; bind casts the given root to CoordinatorLayout, so another root type
     * fails with ClassCastException before construction.
     */
    @NonNull
    private final CoordinatorLayout rootView;
    @NonNull
    public final LinearLayout contactsContainer;
    @NonNull
    public final TextView contactsTitle;
    @NonNull
    public final FrameLayout frameLoading;
    @NonNull
    public final GridView gridviewMainCenter;
    @NonNull
    public final HeaderAssistant headerAssistantMainCenter;
    @NonNull
    public final ListView itemsOptionMainCenter;
    /**
     * The NestedScrollView and SwipeRefreshLayout are found by ID anywhere below the root, so bind
     * does not depend on how they are nested.
     */
    @NonNull
    public final NestedScrollView layoutContent;
    @NonNull
    public final SwipeRefreshLayout swipeMainCenter;

    /**
     * Parameters follow the alphabetical order of their IDs, as do bind's lookups, with
     * contacts_container checked first and swipe_main_center last; that order decides which view a
     * failure reports.
     */
    private FragmentMainCenterBinding(@NonNull CoordinatorLayout rootView, @NonNull LinearLayout contactsContainer,
            @NonNull TextView contactsTitle, @NonNull FrameLayout frameLoading, @NonNull GridView gridviewMainCenter,
            @NonNull HeaderAssistant headerAssistantMainCenter, @NonNull ListView itemsOptionMainCenter,
            @NonNull NestedScrollView layoutContent, @NonNull SwipeRefreshLayout swipeMainCenter) {
        this.rootView = rootView;
        this.contactsContainer = contactsContainer;
        this.contactsTitle = contactsTitle;
        this.frameLoading = frameLoading;
        this.gridviewMainCenter = gridviewMainCenter;
        this.headerAssistantMainCenter = headerAssistantMainCenter;
        this.itemsOptionMainCenter = itemsOptionMainCenter;
        this.layoutContent = layoutContent;
        this.swipeMainCenter = swipeMainCenter;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentMainCenterBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attach, so the root's layout_ attributes are not
        // resolved against any parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentMainCenterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating unattached and then calling addView returns the layout's own root rather than
        // the parent; attachToParent true with a null parent throws NullPointerException.
        View root = inflater.inflate(R.layout.fragment_main_center, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentMainCenterBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // id records the lookup in progress so the code after the block can name the missing
            // view; a layout lacking only swipe_main_center passes seven checks and reports
            // package:id/swipe_main_center.
            id = R.id.contacts_container;
            LinearLayout contactsContainer = ViewBindings.findChildViewById(rootView, id);
            if (contactsContainer == null) break missingId;
            id = R.id.contacts_title;
            TextView contactsTitle = ViewBindings.findChildViewById(rootView, id);
            if (contactsTitle == null) break missingId;
            id = R.id.frame_loading;
            FrameLayout frameLoading = ViewBindings.findChildViewById(rootView, id);
            if (frameLoading == null) break missingId;
            id = R.id.gridview_main_center;
            GridView gridview = ViewBindings.findChildViewById(rootView, id);
            if (gridview == null) break missingId;
            id = R.id.header_assistant_main_center;
            // The generic lookup is cast to HeaderAssistant at this assignment; a view of another
            // class under this ID throws ClassCastException instead of the missing-view message.
            HeaderAssistant header = ViewBindings.findChildViewById(rootView, id);
            if (header == null) break missingId;
            id = R.id.items_option_main_center;
            ListView itemsOption = ViewBindings.findChildViewById(rootView, id);
            if (itemsOption == null) break missingId;
            id = R.id.layout_content;
            NestedScrollView layoutContent = ViewBindings.findChildViewById(rootView, id);
            if (layoutContent == null) break missingId;
            id = R.id.swipe_main_center;
            SwipeRefreshLayout swipe = ViewBindings.findChildViewById(rootView, id);
            if (swipe == null) break missingId;
            // Only reached when all eight lookups returned a view.
            return new FragmentMainCenterBinding((CoordinatorLayout) rootView, contactsContainer, contactsTitle,
                    frameLoading, gridview, header, itemsOption, layoutContent, swipe);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
