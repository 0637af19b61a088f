/*
 * Binds one of two layouts through a single set of loosely typed fields, and variant tells them
 * apart. Variant 0 is the chat list header, built by inflate. Variant 1 holds a week selector,
 * tabs, a toolbar and a list, all passed in through the second constructor. inflate fills variant
 * 0 by finding seven views in a nested chain of lookups and throws for the first one that is
 * missing. The getters after inflate cast the shared fields back to the types that the variant-0
 * constructor stored, and getRoot casts root according to variant.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.zalnerix.calendaritem.CalendarWeekSelector;
import com.zalnerix.common.component.SearchComponent;
import com.zalnerix.common.ui.ToolbarComponent;
import com.zalnerix.commonfunctions.ui.HeaderAssistant;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.proyecto.fitnessone.R;

public final class CalendarScreenBinding implements ViewBinding {
    // Identifies which layout this binding was created for
    public final int variant;
    /**
     * A ConstraintLayout in variant 0 and a CoordinatorLayout in variant 1.
     */
    public final ViewGroup root;
    /**
     * A Group in variant 0 and a CalendarWeekSelector in variant 1.
     */
    public final View weekSelector;
    /**
     * Typed as Object because variant 1 stores the diet summary's binding here, which is not a View.
     */
    public final Object guidedContent;
    /**
     * Holds the HeaderAssistant in variant 0, which compiles only because HeaderAssistant is a
     * FrameLayout, and a plain FrameLayout in variant 1.
     */
    public final FrameLayout frameView;
    /**
     * Holds the SearchComponent in variant 0 and the RecyclerView in variant 1.
     */
    public final ViewGroup selectorContainer;
    public final TabLayout tabLayout;
    /**
     * In variant 0 this is the no-results label, not a title.
     */
    public final TextView titleText;
    /**
     * A TextView in variant 0 and a ToolbarComponent in variant 1.
     */
    public final View toolbarView;

    /**
     * The last two parameters come in the order titleText then toolbarView, while the variant-1
     * constructor takes toolbarView before titleText.
     */
    public CalendarScreenBinding(ConstraintLayout root, Group weekSelector, Guideline guidedContent, HeaderAssistant frameView, SearchComponent selectorContainer, TabLayout tabLayout, TextView titleText, TextView toolbarView) {
        this.variant = 0;
        this.root = root;
        this.weekSelector = weekSelector;
        this.guidedContent = guidedContent;
        this.frameView = frameView;
        this.selectorContainer = selectorContainer;
        this.tabLayout = tabLayout;
        this.titleText = titleText;
        this.toolbarView = toolbarView;
    }

    /**
     * guidedContent is taken as Object so that a binding that is not a View can be stored in it.
     */
    public CalendarScreenBinding(CoordinatorLayout root, CalendarWeekSelector weekSelector, Object guidedContent, FrameLayout frameView, RecyclerView selectorContainer, TabLayout tabLayout, ToolbarComponent toolbarView, TextView titleText) {
        this.variant = 1;
        this.root = root;
        this.weekSelector = weekSelector;
        this.guidedContent = guidedContent;
        this.frameView = frameView;
        this.selectorContainer = selectorContainer;
        this.tabLayout = tabLayout;
        this.toolbarView = toolbarView;
        this.titleText = titleText;
    }

    /**
     * The chat list's header (header_my_chat, variant 0): header assistant, inbox/professionals tabs, search box, the
     * no-results label and the group shown while the inbox tab is disabled.
     */
    public static CalendarScreenBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The root is added before any lookup runs, so it stays in parent even when a lookup below
        // throws.
        View root = inflater.inflate(R.layout.header_my_chat, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // id is reassigned before each lookup, so when the chain falls through it holds the first
        // ID not found. For example, a missing guideline stops the chain with id set to
        // guideline_my_chat, and the final throw names that ID.
        int id = R.id.group_tab_observation_disable;
        Group group = ViewBindings.findChildViewById(root, id);
        if (group != null) {
            id = R.id.guideline_my_chat;
            Guideline guideline = ViewBindings.findChildViewById(root, id);
            if (guideline != null) {
                id = R.id.header_assistant_my_chat;
                HeaderAssistant headerAssistant = ViewBindings.findChildViewById(root, id);
                if (headerAssistant != null) {
                    id = R.id.search_component_my_chat;
                    SearchComponent searchComponent = ViewBindings.findChildViewById(root, id);
                    if (searchComponent != null) {
                        id = R.id.tabs_my_chat;
                        TabLayout tabs = ViewBindings.findChildViewById(root, id);
                        if (tabs != null) {
                            id = R.id.tv_my_chat_filter_without_results;
                            TextView withoutResults = ViewBindings.findChildViewById(root, id);
                            if (withoutResults != null) {
                                id = R.id.tv_my_chat_tab_observation_disable;
                                TextView observation = ViewBindings.findChildViewById(root, id);
                                if (observation != null) {
                                    // The cast assumes header_my_chat has a ConstraintLayout root,
                                    // and the views go to the fields that the getters below read
                                    // back.
                                    return new CalendarScreenBinding((ConstraintLayout) root, group, guideline, headerAssistant,
                                            searchComponent, tabs, withoutResults, observation);
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }

    // Variant 0 (header_my_chat) under the names the chat list's adapter uses.
    public SearchComponent getSearchComponent() {
        // The cast holds only for variant 0, because variant 1 stores a RecyclerView here.
        return (SearchComponent) this.selectorContainer;
    }

    public TextView getTvMyChatFilterWithoutResults() {
        // Returns the no-results label, which variant 0 stores in titleText.
        return this.titleText;
    }

    public TabLayout getTabsMyChat() {
        return this.tabLayout;
    }

    public HeaderAssistant getHeaderAssistant() {
        return (HeaderAssistant) this.frameView;
    }

    public Group getGroupTabObservationDisable() {
        // The cast holds only for variant 0, because variant 1 keeps a CalendarWeekSelector in
        // weekSelector.
        return (Group) this.weekSelector;
    }

    @Override
    public View getRoot() {
        // Every variant other than 0 takes the CoordinatorLayout cast.
        switch (variant) {
            case 0:
                return (ConstraintLayout) this.root;
            default:
                return (CoordinatorLayout) this.root;
        }
    }
}
