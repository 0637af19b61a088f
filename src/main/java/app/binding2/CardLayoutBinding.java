/*
 * Binds three unrelated card layouts into one class by storing each layout's views in the same
 * four slots, with variant recording which layout filled them. bind wraps an already inflated shop
 * product card (variant 5), inflate builds content_basic_health_test (variant 2), and
 * inflateSessionCard builds content_card_session_training (variant 6). Each factory looks up its
 * required ids in turn and throws with the resource name of the first one absent. The slot names
 * describe the health-test layout; the other variants put their own views in those slots. getRoot
 * then uses variant to choose the class the root is cast to.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.proyecto.fitnessone.R;
import com.zalnerix.commonfunctions.ui.HeaderAssistant;

public final class CardLayoutBinding implements ViewBinding {
    // Layout variant this binding was created for; selects the root's type
    public final int variant;
    public final ViewGroup rootView;
    public final View mainLayoutHealthTest;
    public final View headerHealthTest;
    public final View tvHealthTestTitle;
    public final View tvHealthTestNotData;

    /**
     * Generic constructor; variant must match rootView's class, or getRoot's cast throws
     * ClassCastException.
     */
    public CardLayoutBinding(ViewGroup rootView, View mainLayoutHealthTest, View headerHealthTest, View tvHealthTestTitle, View tvHealthTestNotData, int variant) {
        this.variant = variant;
        this.rootView = rootView;
        this.mainLayoutHealthTest = mainLayoutHealthTest;
        this.headerHealthTest = headerHealthTest;
        this.tvHealthTestTitle = tvHealthTestTitle;
        this.tvHealthTestNotData = tvHealthTestNotData;
    }

    /**
     * Does not inflate: the caller passes a view that is already inflated, and its root must be a
     * ConstraintLayout.
     */
    public static CardLayoutBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.iv_shop_product_image;
            ShapeableImageView ivShopProductImage = (ShapeableImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (ivShopProductImage == null) {break missingId;}

            id = R.id.tv_shop_product_before_discount;
            TextView tvShopProductBeforeDiscount = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (tvShopProductBeforeDiscount == null) {break missingId;}

            id = R.id.tv_shop_product_price;
            TextView tvShopProductPrice = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (tvShopProductPrice == null) {break missingId;}

            id = R.id.tv_shop_product_title;
            TextView tvShopProductTitle = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (tvShopProductTitle == null) {break missingId;}
            // The ShapeableImageView selects the ImageView overload. The image goes into
            // mainLayoutHealthTest, the pre-discount price into tvHealthTestNotData, the price
            // into headerHealthTest and the title into tvHealthTestTitle; variant 5 makes getRoot
            // return a ConstraintLayout.
            return new CardLayoutBinding((ConstraintLayout) rootView, ivShopProductImage, tvShopProductBeforeDiscount, tvShopProductPrice, tvShopProductTitle, 5);
        }
        // Reached only through a break, when id still holds the lookup that failed.
        String missingId1 = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId1));
    }

    public static CardLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        View root = inflater.inflate(R.layout.content_basic_health_test, parent, false);
        // The root is cast before any lookup, so a root of another class fails with
        // ClassCastException before any id is checked.
        LinearLayout castRootView = (LinearLayout) root;
        int id;
        missingId: {
            id = R.id.header_assistant;
            com.zalnerix.commonfunctions.ui.HeaderAssistant headerHealthTest = (com.zalnerix.commonfunctions.ui.HeaderAssistant) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
            if (headerHealthTest == null) {break missingId;}

            id = R.id.tv_health_test_not_data;
            android.widget.TextView tvHealthTestNotData = (android.widget.TextView) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
            if (tvHealthTestNotData == null) {break missingId;}

            id = R.id.tv_health_test_title;
            android.widget.TextView tvHealthTestTitle = (android.widget.TextView) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
            if (tvHealthTestTitle == null) {break missingId;}
            // The root is passed twice, filling both rootView and mainLayoutHealthTest; the
            // five-argument overload fixes variant 2.
            return new CardLayoutBinding(castRootView,castRootView,headerHealthTest,tvHealthTestNotData,tvHealthTestTitle);
        }
        String missingId1 = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId1));
    }

    /**
     * Inflates the session card without attaching it to parent; the layout's root must be a
     * CardView for the cast below.
     */
    public static CardLayoutBinding inflateSessionCard(LayoutInflater inflater, ViewGroup parent) {
        View root = inflater.inflate(R.layout.content_card_session_training, parent, false);
        int id;
        missingId: {
            id = R.id.iv_status_session;
            ImageView ivStatusSession = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
            if (ivStatusSession == null) {break missingId;}

            id = R.id.tv_durantion_session;
            TextView tvDurationSession = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
            if (tvDurationSession == null) {break missingId;}

            id = R.id.tv_name_session;
            TextView tvNameSession = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
            if (tvNameSession == null) {break missingId;}

            id = R.id.tv_validated_session;
            TextView tvValidatedSession = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
            if (tvValidatedSession == null) {break missingId;}
            // Uses the same ImageView overload as bind: status icon in mainLayoutHealthTest,
            // duration in tvHealthTestNotData, session name in headerHealthTest and validation
            // text in tvHealthTestTitle. Variant 6 makes getRoot return the CardView.
            return new CardLayoutBinding((CardView) root, ivStatusSession, tvDurationSession, tvNameSession, tvValidatedSession, 6);
        }
        String missingId1 = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId1));
    }

    @Override
    public final View getRoot() {
        // Variant 0 maps to CoordinatorLayout, 2 and 3 to LinearLayout, 6 to CardView, and 1, 4, 5
        // and anything else to ConstraintLayout. Example: inflateSessionCard's variant 6 returns
        // rootView as a CardView, while the same object labelled variant 5 would throw
        // ClassCastException.
        switch (variant) {
            case 0:
                return (CoordinatorLayout) rootView;
            case 1:
                return asConstraintLayout();
            case 2:
                return asLinearLayout();
            case 3:
                return asLinearLayout();
            case 4:
                return asConstraintLayout();
            case 5:
                return asConstraintLayout();
            case 6:
                return (CardView) rootView;
            default:
                return asConstraintLayout();
        }
    }

    public final LinearLayout asLinearLayout() {
        // Both branches cast rootView; variant 2, from the health-test inflate, is the case here
        // with a LinearLayout root.
        switch (variant) {
            case 2:
                return (LinearLayout) rootView;
            default:
                return (LinearLayout) rootView;
        }
    }

    public final ConstraintLayout asConstraintLayout() {
        switch (variant) {
            case 1:
                return (ConstraintLayout) rootView;
            case 4:
                return (ConstraintLayout) rootView;
            case 5:
                return (ConstraintLayout) rootView;
            default:
                return (ConstraintLayout) rootView;
        }
    }

    /**
     * ImageView-first overload used by bind and inflateSessionCard. The first TextView goes to
     * tvHealthTestNotData and the second to headerHealthTest, which differs from the order the
     * fields are declared in.
     */
    public CardLayoutBinding(ViewGroup rootView, ImageView mainLayoutHealthTest, TextView tvHealthTestNotData, TextView headerHealthTest, TextView tvHealthTestTitle, int variant) {
        this.variant = variant;
        this.rootView = rootView;
        this.mainLayoutHealthTest = mainLayoutHealthTest;
        this.tvHealthTestNotData = tvHealthTestNotData;
        this.headerHealthTest = headerHealthTest;
        this.tvHealthTestTitle = tvHealthTestTitle;
    }

    /**
     * TextView-first overload: the first TextView is stored in tvHealthTestNotData and the second
     * in mainLayoutHealthTest. A call whose second argument is an ImageView cannot select it.
     */
    public CardLayoutBinding(ViewGroup rootView, TextView tvHealthTestNotData, TextView mainLayoutHealthTest, TextView headerHealthTest, View tvHealthTestTitle, int variant) {
        this.variant = variant;
        this.rootView = rootView;
        this.tvHealthTestNotData = tvHealthTestNotData;
        this.mainLayoutHealthTest = mainLayoutHealthTest;
        this.headerHealthTest = headerHealthTest;
        this.tvHealthTestTitle = tvHealthTestTitle;
    }

    /**
     * Health-test constructor that fixes variant 2; the two TextViews must be passed not-data
     * first, then title.
     */
    public CardLayoutBinding(android.widget.LinearLayout rootView,android.widget.LinearLayout mainLayoutHealthTest,com.zalnerix.commonfunctions.ui.HeaderAssistant headerHealthTest,android.widget.TextView tvHealthTestNotData,android.widget.TextView tvHealthTestTitle) {
        this.variant = 2;
        this.rootView = rootView;
        this.mainLayoutHealthTest = mainLayoutHealthTest;
        this.headerHealthTest = headerHealthTest;
        this.tvHealthTestNotData = tvHealthTestNotData;
        this.tvHealthTestTitle = tvHealthTestTitle;
    }
}
