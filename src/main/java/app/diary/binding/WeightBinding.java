package app.diary.binding;

import android.widget.LinearLayout;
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

    public WeightBinding(ConstraintLayout rootView, ComponentButtonRowBinding btnManualRegisterWeight, ComponentButtonRowBinding btnRegisterNewWeight, ComponentLastWeightInfoBinding layoutLastWeightInfo, LinearLayout layoutLoading) {
        this.rootView = rootView;
        this.btnManualRegisterWeight = btnManualRegisterWeight;
        this.btnRegisterNewWeight = btnRegisterNewWeight;
        this.layoutLastWeightInfo = layoutLastWeightInfo;
        this.layoutLoading = layoutLoading;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
