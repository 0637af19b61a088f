/*
 * Holds the views of one of several screen layouts under generic fields, with layoutKind telling
 * which layout it is and which field acts as the root. Each typed constructor fixes its kind and
 * places views in the shared fields, while the general constructor takes the kind from the caller.
 * getRoot takes the root from rootView for most kinds, from contentView for kind 4 and from
 * footerView for kind 6. Named getters cast the fields for kinds 2 and 6, and inflate builds kind
 * 6 from item_workout_calendar.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.tabs.TabLayout;
import com.zalnerix.common.component.HeaderDoubleText;
import com.zalnerix.common.ui.ToolbarComponent;
import com.zalnerix.common.ui.TrainigymLabel;
import com.zalnerix.commonfunctions.ui.HeaderAssistant;

import androidx.viewbinding.ViewBinding;

import com.proyecto.fitnessone.R;

public final class ScreenLayoutBinding implements ViewBinding {
    // Selects which layout this binding holds and which field is its root.
    public final int layoutKind;

    public final View rootView;

    public final View titleView;
    /**
     * contentView and footerView are typed Object so the general constructor can accept anything;
     * getRoot and the getters cast them to the class each kind stored.
     */
    public final Object contentView;
    public final Object footerView;
    public final View topView;
    public final View middleView;
    public final View bottomView;

    /**
     * Used by getRoot for kinds 1 and 5. Every branch casts rootView, so for those kinds rootView
     * must hold a LinearLayout or ClassCastException follows.
     */
    public LinearLayout getLinearRoot() {
        switch (this.layoutKind) {
            case 1:
                return (LinearLayout) this.rootView;
            default:
                return (LinearLayout) this.rootView;
        }
    }

    /**
     * Every branch is the same cast; this is the root for kinds 0, 2 and 3 and for any kind
     * getRoot does not list.
     */
    public CoordinatorLayout getCoordinatorRoot() {
        switch (this.layoutKind) {
            case 0:
                return (CoordinatorLayout) this.rootView;
            case 2:
                return (CoordinatorLayout) this.rootView;
            case 3:
                return (CoordinatorLayout) this.rootView;
            default:
                return (CoordinatorLayout) this.rootView;
        }
    }

    /**
     * General constructor: it stores each argument unchecked and takes layoutKind from i, so the
     * caller decides which kind the arguments fit.
     */
    public ScreenLayoutBinding(ViewGroup viewGroup, View view, Object obj, Object obj2, View view2, View view3, View view4, int i) {
        this.layoutKind = i;
        this.rootView = viewGroup;
        this.titleView = view;
        this.contentView = obj;
        this.footerView = obj2;
        this.topView = view2;
        this.middleView = view3;
        this.bottomView = view4;
    }

    /**
     * Kinds 4 and 6 keep their root outside rootView. In kind 4, rootView holds a TextView and the
     * ConstraintLayout root sits in contentView. In kind 6, rootView holds the inner LinearLayout
     * and the FrameLayout root sits in footerView.
     */
    @Override // contract.ViewBindingContract
    public View getRoot() {
        switch (this.layoutKind) {
            case 0:
                return getCoordinatorRoot();
            case 1:
                return getLinearRoot();
            case 2:
                return getCoordinatorRoot();
            case 3:
                return getCoordinatorRoot();
            case 4:
                return (ConstraintLayout) this.contentView;
            case 5:
                return getLinearRoot();
            case 6:
                return (FrameLayout) this.footerView;
            default:
                return getCoordinatorRoot();
        }
    }

    /**
     * Kind 3: a CoordinatorLayout root, with a nested CoordinatorLayout in middleView and a
     * TabLayout in bottomView.
     */
    public ScreenLayoutBinding(CoordinatorLayout coordinatorLayout, FrameLayout frameLayout, ShapeableImageView shapeableImageView, AppCompatImageView appCompatImageView, AppCompatImageView appCompatImageView2, CoordinatorLayout coordinatorLayout2, TabLayout tabLayout) {
        this.layoutKind = 3;
        this.rootView = coordinatorLayout;
        this.footerView = frameLayout;
        this.titleView = shapeableImageView;
        this.contentView = appCompatImageView;
        this.topView = appCompatImageView2;
        this.middleView = coordinatorLayout2;
        this.bottomView = tabLayout;
    }

    /**
     * Kind 6: the FrameLayout root goes to footerView, which is why getRoot reads footerView for
     * this kind.
     */
    public ScreenLayoutBinding(FrameLayout frameLayout, ConstraintLayout constraintLayout, LinearLayout linearLayout, TextView textView, TextView textView2, TextView textView3, TextView textView4) {
        this.layoutKind = 6;
        this.footerView = frameLayout;
        this.contentView = constraintLayout;
        this.rootView = linearLayout;
        this.titleView = textView;
        this.topView = textView2;
        this.middleView = textView3;
        this.bottomView = textView4;
    }

    /**
     * Kind 4: the ConstraintLayout root goes to contentView, and rootView holds a TextView.
     */
    public ScreenLayoutBinding(ConstraintLayout constraintLayout, TextView textView, Button button, HeaderDoubleText headerDoubleText, ToolbarComponent toolbarComponent, TrainigymLabel trainigymLabel, TextView textView2) {
        this.layoutKind = 4;
        this.contentView = constraintLayout;
        this.rootView = textView;
        this.titleView = button;
        this.topView = headerDoubleText;
        this.middleView = toolbarComponent;
        this.bottomView = trainigymLabel;
        this.footerView = textView2;
    }

    /**
     * Kind 2: a CoordinatorLayout root; the getters below read its content frame, loading frame,
     * header, list and refresh layout back from these fields.
     */
    public ScreenLayoutBinding(CoordinatorLayout coordinatorLayout, RelativeLayout relativeLayout, FrameLayout frameLayout, HeaderAssistant headerAssistant, ProgressBar progressBar, RecyclerView recyclerView, SwipeRefreshLayout swipeRefreshLayout) {
        this.layoutKind = 2;
        this.rootView = coordinatorLayout;
        this.titleView = relativeLayout;
        this.footerView = frameLayout;
        this.contentView = headerAssistant;
        this.topView = progressBar;
        this.middleView = recyclerView;
        this.bottomView = swipeRefreshLayout;
    }

    // Kind 2 (the diary's main screen): its views under their names.
    public RelativeLayout getFrameContent() {
        return (RelativeLayout) this.titleView;
    }

    public FrameLayout getFrameLoading() {
        return (FrameLayout) this.footerView;
    }

    public HeaderAssistant getHeaderAssistant() {
        return (HeaderAssistant) this.contentView;
    }

    /**
     * Each of these getters casts its field, so calling one on another kind can throw
     * ClassCastException. For example, in kind 6 middleView holds a TextView, not a RecyclerView.
     */
    public RecyclerView getRecyclerView() {
        return (RecyclerView) this.middleView;
    }

    public SwipeRefreshLayout getRecyclerRefresh() {
        return (SwipeRefreshLayout) this.bottomView;
    }

    /**
     * Kind 6 as the workout calendar row (item_workout_calendar): frame root, the log's contents,
     * their text column, the empty-day title, the log's type and its details.
     */
    public static ScreenLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params only; the root is added with addView when
        // attachToParent is true, which needs a non-null parent.
        View root = inflater.inflate(R.layout.item_workout_calendar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Children are found with findViewById and not checked, so a missing id leaves null in its
        // field instead of throwing, unlike the bind methods in the other bindings.
        return new ScreenLayoutBinding((FrameLayout) root,
                (ConstraintLayout) root.findViewById(R.id.cl_contents_workout_calendar),
                (LinearLayout) root.findViewById(R.id.ly_workout_calendar_texts),
                (TextView) root.findViewById(R.id.text_title),
                (TextView) root.findViewById(R.id.tv_workouts_type),
                (TextView) root.findViewById(R.id.tv_details),
                (TextView) root.findViewById(R.id.text_title));
    }

    /**
     * The kind 6 getters read titleView, contentView, topView and middleView, which hold
     * text_title, cl_contents_workout_calendar, tv_workouts_type and tv_details in the order
     * inflate passed them.
     */
    public TextView getTextTitle() {
        return (TextView) this.titleView;
    }

    public ConstraintLayout getClContentsWorkoutCalendar() {
        return (ConstraintLayout) this.contentView;
    }

    public TextView getTvWorkoutsType() {
        return (TextView) this.topView;
    }

    public TextView getTvDetails() {
        return (TextView) this.middleView;
    }
}
