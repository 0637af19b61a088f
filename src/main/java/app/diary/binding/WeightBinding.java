/*
 * Holds the last weighing card's views, three of them under a second name. loadingView is
 * layoutLoading, lastWeightData is layoutLastWeightInfo, and btnRecordWeight is
 * btnManualRegisterWeight. The card_register_weight card and its tv_register_weight text are found
 * by id under the root when the binding is built, and they are kept together in
 * registerWeightLayout.
 */
package app.diary.binding;

import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.cardview.widget.CardView;
import com.proyecto.fitnessone.R;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import app.binding2.ComponentButtonRowBinding;
import app.binding2.ComponentLastWeightInfoBinding;

/**
 * Binding for {@code component_last_weight.xml}: the diary's last weighing card.
 */
public final class WeightBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final ComponentButtonRowBinding btnManualRegisterWeight;
    public final ComponentButtonRowBinding btnRegisterNewWeight;
    public final ComponentLastWeightInfoBinding layoutLastWeightInfo;
    public final LinearLayout layoutLoading;
    /** The same views under the names LastWeightComponent uses. */
    public final LinearLayout loadingView;
    public final ComponentLastWeightInfoBinding lastWeightData;
    public final ComponentButtonRowBinding btnRecordWeight;
    /** The card that shows the last weight, or invites to register one. */
    public final RegisterWeightLayout registerWeightLayout;

    /**
     * Groups the two views found by id. Its package-private constructor leaves the building to
     * code in this package, such as the binding's constructor.
     */
    public static final class RegisterWeightLayout {
        public final CardView cardRegisterWeight;
        public final TextView tvRegisterWeight;

        RegisterWeightLayout(CardView cardRegisterWeight, TextView tvRegisterWeight) {
            this.cardRegisterWeight = cardRegisterWeight;
            this.tvRegisterWeight = tvRegisterWeight;
        }
    }

    public WeightBinding(ConstraintLayout rootView, ComponentButtonRowBinding btnManualRegisterWeight, ComponentButtonRowBinding btnRegisterNewWeight, ComponentLastWeightInfoBinding layoutLastWeightInfo, LinearLayout layoutLoading) {
        this.rootView = rootView;
        this.btnManualRegisterWeight = btnManualRegisterWeight;
        this.btnRegisterNewWeight = btnRegisterNewWeight;
        this.layoutLastWeightInfo = layoutLastWeightInfo;
        this.layoutLoading = layoutLoading;
        this.loadingView = layoutLoading;
        this.lastWeightData = layoutLastWeightInfo;
        // The record alias points at the manual register row, not at btnRegisterNewWeight.
        this.btnRecordWeight = btnManualRegisterWeight;
        // Both lookups run once. If the layout lacks either id, the matching field is null.
        this.registerWeightLayout = new RegisterWeightLayout(
                rootView.findViewById(R.id.card_register_weight), rootView.findViewById(R.id.tv_register_weight));
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
