/*
 * Packs six unrelated layouts into one binding with six view slots, and uses variant to record
 * which layout filled them. The factories are inflate (dialog_layout_confirmation, variant 0),
 * inflateProfessionalHeader (variant 1), bind (item_diary_activity, variant 2), the three-argument
 * inflate (content_measurements_test, variant 3) and inflate2
 * (fragment_self_training_content_list, variant 5); a variant 4 constructor exists as well. Each
 * factory looks up its children in a fixed order and throws a NullPointerException naming the
 * first missing id. The meaning of each slot changes with the variant, and in variants 3 and 4
 * getRoot returns a view held outside rootView.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.proyecto.fitnessone.R;
import com.zalnerix.common.component.SearchComponent;
import com.zalnerix.common.ui.ToolbarComponent;
import com.zalnerix.commonfunctions.ui.HeaderAssistant;
import com.zalnerix.healthtest.graphs.LineChartExt;
import androidx.viewbinding.ViewBinding;

public final class ConfirmationDialogBinding implements ViewBinding {
    // Selects which of the merged layouts this binding was created for.
    public final int variant;

    /**
     * In variant 3 this holds the HeaderAssistant, not the inflated root, and in variant 4 a
     * ConstraintLayout inside the RelativeLayout root.
     */
    public final ViewGroup rootView;

    /**
     * Holds linearLayout2 in variant 0, the toolbar in 1, the image in 2, the inflated
     * LinearLayout root in 3 (which getRoot returns), a LinearLayout in 4 and the RecyclerView in
     * 5.
     */
    public final View contentView;

    /**
     * Holds btn_accept in variant 0, the no-results label in 1, the date in 2, the no-data text in
     * 3 and the assign-routine Button in 5.
     */
    public final TextView primaryButton;

    /**
     * Holds btn_cancel in variant 0, the divider in 1, the hour in 2, the title in 3, the
     * RelativeLayout root in 4 (returned by getRoot) and the loading FrameLayout in 5.
     */
    public final View secondaryButton;

    /**
     * Holds dialog_message in variant 0, the SearchComponent in 1, the description in 2, the line
     * chart in 3, a Guideline in 4 and the FrameLayout around the assign button in 5.
     */
    public final View messageView;

    /**
     * Holds dialog_title in variant 0, the category title in 1, the name in 2, the TabLayout in 3,
     * an ImageView in 4 and the ProgressBar in 5.
     */
    public final View titleView;

    /**
     * The general constructor, used by inflate, inflate2 and inflateProfessionalHeader;
     * contentView must be a ViewGroup here, although the field is a View.
     */
    public ConfirmationDialogBinding(
            ViewGroup rootView,
            TextView primaryButton,
            View secondaryButton,
            View messageView,
            View titleView,
            ViewGroup contentView,
            int variant
    ) {
        this.variant = variant;
        this.rootView = rootView;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.messageView = messageView;
        this.titleView = titleView;
        this.contentView = contentView;
    }

    /**
     * The lookups run accept, cancel, message, title, then linearLayout2, and the first miss sets
     * i2 to its id. Example: btn_accept and btn_cancel are found but dialog_message is missing, so
     * i2 becomes i4 and the exception names dialog_message.
     */
    public static ConfirmationDialogBinding inflate(LayoutInflater layoutInflater) {
        View inflate = layoutInflater.inflate(R.layout.dialog_layout_confirmation, null, false);
        int i2 = R.id.btn_accept;
        TextView primaryButton = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(inflate, i2);
        if (primaryButton != null) {
            int i3 = R.id.btn_cancel;
            TextView textView2 = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(inflate, i3);
            if (textView2 != null) {
                int i4 = R.id.dialog_message;
                TextView messageView = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(inflate, i4);
                if (messageView != null) {
                    int i5 = R.id.dialog_title;
                    TextView titleView = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(inflate, i5);
                    if (titleView != null) {
                        int i6 = R.id.linearLayout2;
                        LinearLayout contentView = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(inflate, i6);
                        if (contentView != null) {
                            // Variant 0 goes through getConstraintLayoutRoot in getRoot, so the
                            // inflated root must be a ConstraintLayout, which this cast already
                            // requires.
                            return new ConfirmationDialogBinding((ConstraintLayout) inflate, primaryButton, textView2, messageView, titleView, contentView, 0);
                        }
                        i2 = i6;
                    } else {
                        i2 = i5;
                    }
                } else {
                    i2 = i4;
                }
            } else {
                i2 = i3;
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i2)));
    }

    /**
     * Checks the assign button, loading frame, button frame, progress bar and list in that order,
     * and stops at the first missing one.
     */
    public static ConfirmationDialogBinding inflate2(LayoutInflater layoutInflater) {
        View inflate = layoutInflater.inflate(R.layout.fragment_self_training_content_list, null, false);
        int i2 = R.id.btn_assign_routine;
        Button assignRoutineButton = (Button) androidx.viewbinding.ViewBindings.findChildViewById(inflate, i2);
        if (assignRoutineButton != null) {
            int i3 = R.id.frame_loading;
            FrameLayout loadingFrame = (FrameLayout) androidx.viewbinding.ViewBindings.findChildViewById(inflate, i3);
            if (loadingFrame != null) {
                int i4 = R.id.layout_button_assign_routine;
                FrameLayout layoutButtonAssignRoutine = (FrameLayout) androidx.viewbinding.ViewBindings.findChildViewById(inflate, i4);
                if (layoutButtonAssignRoutine != null) {
                    int i5 = R.id.progressBar_loading;
                    ProgressBar progressBarLoading = (ProgressBar) androidx.viewbinding.ViewBindings.findChildViewById(inflate, i5);
                    if (progressBarLoading != null) {
                        int i6 = R.id.recycler_self_training_content;
                        RecyclerView recyclerObsaLinContent = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(inflate, i6);
                        if (recyclerObsaLinContent != null) {
                            // A Button is a TextView and a RecyclerView is a ViewGroup, so these
                            // fit the general constructor. Variant 5 falls to getRoot's default
                            // CoordinatorLayout cast.
                            return new ConfirmationDialogBinding((CoordinatorLayout) inflate, assignRoutineButton, loadingFrame, layoutButtonAssignRoutine, progressBarLoading, recyclerObsaLinContent, 5);
                        }
                        i2 = i6;
                    } else {
                        i2 = i5;
                    }
                } else {
                    i2 = i4;
                }
            } else {
                i2 = i3;
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i2)));
    }

    /**
     * Variant 2 over {@code item_diary_activity.xml}: a diary activity row with its image, date,
     * hour, description and name.
     */
    public static ConfirmationDialogBinding bind(View rootView) {
        int id;
        // id is set before each lookup and break leaves the block on the first null, so the throw
        // below names exactly the missing view.
        missingId: {
            id = R.id.iv_diary_item_diary_activity_image;
            AppCompatImageView image = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (image == null) break missingId;
            id = R.id.tv_diary_item_diary_activity_date;
            TextView date = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (date == null) break missingId;
            id = R.id.tv_diary_item_diary_activity_hour;
            TextView hour = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (hour == null) break missingId;
            id = R.id.tv_diary_item_diary_activity_description;
            TextView description = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (description == null) break missingId;
            id = R.id.tv_diary_item_diary_activity_name;
            TextView name = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (name == null) break missingId;
            // The FrameLayout-first six-argument constructor sets variant 2, placing the image in
            // contentView and date, hour, description and name in primaryButton, secondaryButton,
            // messageView and titleView.
            return new ConfirmationDialogBinding((FrameLayout) rootView, image, date, hour, description, name);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @Override
    public final View getRoot() {
        // Variants 0 and 1 return the ConstraintLayout root, 2 the FrameLayout root, 3
        // contentView, 4 secondaryButton, and 5 or any other value the CoordinatorLayout root.
        switch (variant) {
            case 0:
                return getConstraintLayoutRoot();
            case 1:
                return getConstraintLayoutRoot();
            case 2:
                return (FrameLayout) rootView;
            case 3:
                return (LinearLayout) contentView;
            case 4:
                return (RelativeLayout) secondaryButton;
            default:
                return (CoordinatorLayout) rootView;
        }
    }

    public final ConstraintLayout getConstraintLayoutRoot() {
        // Both branches cast rootView; calling this for variants 2 through 5 throws
        // ClassCastException, because rootView is not a ConstraintLayout there.
        switch (variant) {
            case 0:
                return (ConstraintLayout) rootView;
            default:
                return (ConstraintLayout) rootView;
        }
    }

    /**
     * Sets variant 2 without a variant argument; contentView receives an AppCompatImageView, which
     * is stored in the View-typed field.
     */
    public ConfirmationDialogBinding(
            FrameLayout rootView,
            AppCompatImageView contentView,
            TextView primaryButton,
            TextView secondaryButton,
            TextView messageView,
            TextView titleView
    ) {
        this.variant = 2;
        this.rootView = rootView;
        this.contentView = contentView;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.messageView = messageView;
        this.titleView = titleView;
    }

    /**
     * Variant 3 from content_measurements_test (a health test's chart header with tabs): the
     * no-data text goes in primaryButton and the title in secondaryButton.
     */
    public static ConfirmationDialogBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params only; the view is added to it here when attachToParent
        // is true.
        View root = inflater.inflate(R.layout.content_measurements_test, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        int id;
        missingId: {
            id = R.id.header_assistant;
            HeaderAssistant headerAssistant = androidx.viewbinding.ViewBindings.findChildViewById(root, id);
            if (headerAssistant == null) {
                break missingId;
            }
            id = R.id.line_chart_measurements_info;
            LineChartExt lineChart = androidx.viewbinding.ViewBindings.findChildViewById(root, id);
            if (lineChart == null) {
                break missingId;
            }
            id = R.id.tab_layout_tabs_fragment;
            TabLayout tabLayout = androidx.viewbinding.ViewBindings.findChildViewById(root, id);
            if (tabLayout == null) {
                break missingId;
            }
            id = R.id.tv_health_test_not_data;
            TextView noDataText = androidx.viewbinding.ViewBindings.findChildViewById(root, id);
            if (noDataText == null) {
                break missingId;
            }
            id = R.id.tv_health_test_title;
            TextView titleText = androidx.viewbinding.ViewBindings.findChildViewById(root, id);
            if (titleText == null) {
                break missingId;
            }
            // The LinearLayout root goes into contentView and the HeaderAssistant into rootView,
            // which is why getRoot returns contentView for variant 3.
            return new ConfirmationDialogBinding((LinearLayout) root, headerAssistant, lineChart, tabLayout, noDataText,
                    titleText);
        }
        // At this point id holds the last id tried, which is the one whose lookup returned null.
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Variant 3: assigning a HeaderAssistant to rootView requires that it be a ViewGroup, and
     * getConstraintLayoutRoot would throw for this variant.
     */
    public ConfirmationDialogBinding(
            LinearLayout contentView,
            HeaderAssistant rootView,
            LineChartExt messageView,
            TabLayout titleView,
            TextView primaryButton,
            TextView secondaryButton
    ) {
        this.variant = 3;
        this.contentView = contentView;
        this.rootView = rootView;
        this.messageView = messageView;
        this.titleView = titleView;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
    }

    /**
     * Builds variant 1 with a different argument order from the general constructor that
     * inflateProfessionalHeader calls.
     */
    public ConfirmationDialogBinding(
            ConstraintLayout rootView,
            SearchComponent messageView,
            View titleView,
            ToolbarComponent contentView,
            TextView primaryButton,
            TextView secondaryButton
    ) {
        this.variant = 1;
        this.rootView = rootView;
        this.messageView = messageView;
        this.titleView = titleView;
        this.contentView = contentView;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
    }

    /**
     * Variant 4: the RelativeLayout root is stored in secondaryButton, and rootView holds a
     * ConstraintLayout child.
     */
    public ConfirmationDialogBinding(
            RelativeLayout secondaryButton,
            Guideline messageView,
            ImageView titleView,
            LinearLayout contentView,
            ConstraintLayout rootView,
            TextView primaryButton
    ) {
        this.variant = 4;
        this.secondaryButton = secondaryButton;
        this.messageView = messageView;
        this.titleView = titleView;
        this.contentView = contentView;
        this.rootView = rootView;
        this.primaryButton = primaryButton;
    }


    /**
     * Header of the professionals-for-new-chat list (header_professional_for_new_chat, variant 1): toolbar
     * (contentView), category title (titleView), search box (messageView), no-results label (primaryButton) and the
     * divider under them (secondaryButton).
     */
    public static ConfirmationDialogBinding inflateProfessionalHeader(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.header_professional_for_new_chat, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Checks the toolbar, title, search, no-results label and divider in that order; id
        // advances before each lookup, so a toolbar that is found but a missing title names
        // tv_professional_category_for_new_chat_title.
        int id = R.id.toolbar_professional_for_new_chat;
        ToolbarComponent toolbar = androidx.viewbinding.ViewBindings.findChildViewById(root, id);
        if (toolbar != null) {
            id = R.id.tv_professional_category_for_new_chat_title;
            TextView title = androidx.viewbinding.ViewBindings.findChildViewById(root, id);
            if (title != null) {
                id = R.id.search_component_professional_for_new_chat;
                SearchComponent search = androidx.viewbinding.ViewBindings.findChildViewById(root, id);
                if (search != null) {
                    id = R.id.tv_professional_filter_without_results;
                    TextView withoutResults = androidx.viewbinding.ViewBindings.findChildViewById(root, id);
                    if (withoutResults != null) {
                        id = R.id.divider_professional_for_new_chat;
                        View divider = androidx.viewbinding.ViewBindings.findChildViewById(root, id);
                        if (divider != null) {
                            // Goes through the general constructor: withoutResults becomes
                            // primaryButton, the divider secondaryButton, search messageView,
                            // title titleView and the toolbar contentView.
                            return new ConfirmationDialogBinding((ConstraintLayout) root, withoutResults, divider, search, title, toolbar, 1);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }

    // Variant 1 (header_professional_for_new_chat) under the names its adapter uses.
    public TextView getTvProfessionalCategoryForNewChatTitle() {
        // In variants 0, 2 and 3 titleView also holds a TextView, so the cast succeeds there even
        // though the result is not this header's title.
        return (TextView) this.titleView;
    }

    public SearchComponent getSearchComponent() {
        // Throws ClassCastException in any variant whose messageView is not a SearchComponent.
        return (SearchComponent) this.messageView;
    }

    public TextView getTvProfessionalFilterWithoutResults() {
        // No cast is needed because primaryButton is already a TextView.
        return this.primaryButton;
    }
}
