/*
 * Holds the poll dialog's views so its code can reach them as typed fields. It has no inflate or
 * bind: the caller finds every view and passes them to the public constructor. The constructor
 * stores each one as given, with no null check, so a missing view shows up only when its field is
 * used.
 */
package ih;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import com.zalnerix.common.component.HeaderDoubleText;
import com.zalnerix.common.ui.ToolbarComponent;
import com.zalnerix.common.ui.TrainigymLabel;

/**
 * Binding of dialog_layout_poll_face_block_with_details (the star rating poll dialog); the
 * dialog looks its views up and passes them in this order.
 */
public final class BloodPressureLegendBinding implements ViewBinding {
    @NonNull
    public final CoordinatorLayout rootView;
    /** The send button. */
    public final Button button;
    /**
     * Set from the constructor's skip parameter. The class-name and question fields below are
     * likewise set from parameters named className and itemQuestion.
     */
    public final AppCompatTextView tvDiaryDialogWithDetailsSkipPoll;
    public final HeaderDoubleText headerComponent;
    /**
     * The five images are stored in the order the constructor receives them, ivStart1 first
     * through ivStart5 last.
     */
    public final ImageView ivStart1;
    public final ImageView ivStart2;
    public final ImageView ivStart3;
    public final ImageView ivStart4;
    public final ImageView ivStart5;
    public final LinearLayout lyPollDetailContent;
    public final NestedScrollView nestedScrollView;
    public final ToolbarComponent toolbarComponent;
    public final TrainigymLabel trainigymLabel;
    public final TextView tvDiaryDialogWithDetailsClassName;
    public final TextView tvDiaryDialogWithDetailsItemQuestion;

    public BloodPressureLegendBinding(CoordinatorLayout rootView, Button button, AppCompatTextView skip,
            HeaderDoubleText headerComponent, ImageView ivStart1, ImageView ivStart2, ImageView ivStart3,
            ImageView ivStart4, ImageView ivStart5, LinearLayout lyPollDetailContent,
            NestedScrollView nestedScrollView, ToolbarComponent toolbarComponent, TrainigymLabel trainigymLabel,
            TextView className, TextView itemQuestion) {
        this.rootView = rootView;
        this.button = button;
        this.tvDiaryDialogWithDetailsSkipPoll = skip;
        this.headerComponent = headerComponent;
        this.ivStart1 = ivStart1;
        this.ivStart2 = ivStart2;
        this.ivStart3 = ivStart3;
        this.ivStart4 = ivStart4;
        this.ivStart5 = ivStart5;
        this.lyPollDetailContent = lyPollDetailContent;
        this.nestedScrollView = nestedScrollView;
        this.toolbarComponent = toolbarComponent;
        this.trainigymLabel = trainigymLabel;
        this.tvDiaryDialogWithDetailsClassName = className;
        this.tvDiaryDialogWithDetailsItemQuestion = itemQuestion;
    }

    /**
     * Returns the coordinator root typed only as View, so callers that need a CoordinatorLayout
     * use rootView directly.
     */
    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }
}
