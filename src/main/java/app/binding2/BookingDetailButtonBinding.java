/*
 * Holds the child views of one of several layouts under generic field names, with the int
 * layoutKind recording which layout was bound. Each constructor fixes layoutKind and decides which
 * view lands in which field. So the same field changes class by kind: rootView is a
 * ConstraintLayout in kind 3, a CardView in kind 2 and a CoordinatorLayout in kind 5. getRoot
 * switches on layoutKind to pick and cast the right root, and the typed getters do the same.
 * inflate builds the kind-3 binding from item_booking_detail_button, checking that each required
 * child exists first.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.imageview.ShapeableImageView;
import com.proyecto.fitnessone.R;
import com.zalnerix.common.component.GridViewDynamic;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * The fields are typed as View because their concrete class depends on which constructor ran, so a
 * caller must cast according to layoutKind.
 */
public final class BookingDetailButtonBinding implements ViewBinding {
    // Selects which layout this binding holds and which field is its root.
    public final int layoutKind;

    public final View primaryView;

    public final View secondaryView;
    public final TextView labelView;
    public final View gridView;
    public final ViewGroup rootView;
    public final View scrollView;
    public final View subtitleView;
    public final View descriptionView;

    /**
     * In kind 3 the inflated LinearLayout is kept in primaryView, so this reads it there. Any
     * other kind casts rootView, which throws ClassCastException when rootView holds something
     * else, as in kind 2 where it is a CardView.
     */
    public LinearLayout getLinearLayout() {
        switch (this.layoutKind) {
            case 3:
                return (LinearLayout) this.primaryView;
            default:
                return (LinearLayout) this.rootView;
        }
    }

    public ConstraintLayout getConstraintRoot() {
        switch (this.layoutKind) {
            case 0:
                return (ConstraintLayout) this.rootView;
            default:
                return (ConstraintLayout) this.rootView;
        }
    }

    /**
     * Kind 3 returns primaryView through getLinearLayout, kinds 0 and 1 return rootView as a
     * ConstraintLayout, and kind 2 returns it as a CardView. Any unlisted kind, such as 5, returns
     * it as a CoordinatorLayout. Each cast must match what that kind's constructor stored.
     */
    @Override
    public View getRoot() {
        switch (this.layoutKind) {
            case 0:
                return getConstraintRoot();
            case 1:
                return getConstraintRoot();
            case 2:
                return (CardView) this.rootView;
            case 3:
                return getLinearLayout();
            case 4:
                return getLinearLayout();
            default:
                return (CoordinatorLayout) this.rootView;
        }
    }

    /**
     * Kind 3, the booking detail button item: the LinearLayout root goes to primaryView, while
     * rootView holds the place-selector ConstraintLayout nested inside it.
     */
    public BookingDetailButtonBinding(LinearLayout linearLayout, Button button, TextView textView, GridViewDynamic gridViewDynamic, ConstraintLayout constraintLayout, HorizontalScrollView horizontalScrollView, TextView textView2, TextView textView3) {
        this.layoutKind = 3;
        this.primaryView = linearLayout;
        this.secondaryView = button;
        this.labelView = textView;
        this.gridView = gridViewDynamic;
        this.rootView = constraintLayout;
        this.scrollView = horizontalScrollView;
        this.subtitleView = textView2;
        this.descriptionView = textView3;
    }

    /**
     * Kind 2: a CardView root, with a Guideline, an image, a ProgressBar and four TextViews spread
     * over the generic fields, so labelView, gridView, scrollView and descriptionView all hold
     * text views here.
     */
    public BookingDetailButtonBinding(CardView cardView, Guideline guideline, AppCompatImageView appCompatImageView, ProgressBar progressBar, TextView textView, TextView textView2, TextView textView3, TextView textView4) {
        this.layoutKind = 2;
        this.rootView = cardView;
        this.primaryView = guideline;
        this.subtitleView = appCompatImageView;
        this.secondaryView = progressBar;
        this.labelView = textView;
        this.gridView = textView2;
        this.scrollView = textView3;
        this.descriptionView = textView4;
    }

    /**
     * Kind 5: a CoordinatorLayout root. getRoot reaches it through its default branch, since 5 has
     * no case of its own.
     */
    public BookingDetailButtonBinding(CoordinatorLayout coordinatorLayout, Button button, NestedScrollView nestedScrollView, FrameLayout frameLayout, LinearLayout linearLayout, ProgressBar progressBar, RecyclerView recyclerView, TextView textView) {
        this.layoutKind = 5;
        this.rootView = coordinatorLayout;
        this.primaryView = button;
        this.secondaryView = nestedScrollView;
        this.gridView = frameLayout;
        this.scrollView = linearLayout;
        this.subtitleView = progressBar;
        this.descriptionView = recyclerView;
        this.labelView = textView;
    }

    /**
     * Kind 1: a ConstraintLayout root with two Buttons. Here gridView holds a Guideline, and
     * scrollView and descriptionView hold images.
     */
    public BookingDetailButtonBinding(ConstraintLayout constraintLayout, Button button, Button button2, Guideline guideline, ImageView imageView, ShapeableImageView shapeableImageView, TextView textView, TextView textView2) {
        this.layoutKind = 1;
        this.rootView = constraintLayout;
        this.primaryView = button;
        this.secondaryView = button2;
        this.gridView = guideline;
        this.scrollView = imageView;
        this.descriptionView = shapeableImageView;
        this.labelView = textView;
        this.subtitleView = textView2;
    }

    /**
     * Inflates with no parent and without attaching, so the root gets no layout params from a
     * container.
     */
    public static BookingDetailButtonBinding inflate(LayoutInflater layoutInflater) {
        View view = layoutInflater.inflate(R.layout.item_booking_detail_button, null, false);
        // i always names the id being looked up, so when a lookup returns null the chain falls
        // through with i still at that id. For example, if btn_description is missing, the button
        // was found, i was set to R.id.btn_description, and the exception names that resource.
        int i = R.id.btn_booking_detail_action;
        Button button = (Button) ViewBindings.findChildViewById(view, R.id.btn_booking_detail_action);
        if (button != null) {
            i = R.id.btn_description;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.btn_description);
            if (textView != null) {
                i = R.id.gridview_booking_detail_place_selector;
                GridViewDynamic gridViewDynamic = (GridViewDynamic) ViewBindings.findChildViewById(view, R.id.gridview_booking_detail_place_selector);
                if (gridViewDynamic != null) {
                    i = R.id.ly_booking_detail_place_selector;
                    ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.ly_booking_detail_place_selector);
                    if (constraintLayout != null) {
                        i = R.id.scroll_gridView;
                        HorizontalScrollView horizontalScrollView = (HorizontalScrollView) ViewBindings.findChildViewById(view, R.id.scroll_gridView);
                        if (horizontalScrollView != null) {
                            i = R.id.textView2;
                            TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.textView2);
                            if (textView2 != null) {
                                i = R.id.tv_access_streaming;
                                TextView textView3 = (TextView) ViewBindings.findChildViewById(view, R.id.tv_access_streaming);
                                if (textView3 != null) {
                                    // The root must be a LinearLayout, or the cast throws
                                    // ClassCastException.
                                    return new BookingDetailButtonBinding((LinearLayout) view, button, textView, gridViewDynamic, constraintLayout, horizontalScrollView, textView2, textView3);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null; getResourceName turns the numeric id in i
        // into its resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
