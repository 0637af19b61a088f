/*
 * Serves three kinds of click through one class: the final int variant picks the branch, and the
 * untyped data, target and owner fields are cast to the types that branch expects. Variant 0
 * reports a satisfaction and closes a result fragment, variant 1 passes three picker values to a
 * time listener and closes a duration dialog, and any other value expands or collapses a filter
 * list. Objects of the wrong types for the chosen variant make onClick throw ClassCastException.
 */
package app.dialog;

import android.view.View;
import android.widget.NumberPicker;

import app.binding2.AddOrReplaceExerciseHeaderBinding;
import com.zalnerix.common.entities.uimodel.commons.ResultData;
import com.zalnerix.common.entities.uimodel.commons.Satisfaction;
import shop.ui.ShopSearchViewHolder;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Ref;

import java.util.ArrayList;

public final class DialogClickListener implements View.OnClickListener {
    public final int variant;
    public final Object data;
    public final Object target;
    public final Object owner;

    public DialogClickListener(Object data, Object target, Object owner, int variant) {
        this.variant = variant;
        this.data = data;
        this.target = target;
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        switch (variant) {
            case 0: {
                ResultData resultData = (ResultData) data;
                Satisfaction satisfaction = (Satisfaction) target;
                ResultScreenFragment fragment = (ResultScreenFragment) owner;
                ResultScreenFragment.SatisfactionCallback satisfactionListener = resultData.getSatisfactionListener();
                // The callback is optional; when it is absent the click only closes the fragment,
                // because dismiss runs either way.
                if (satisfactionListener != null) {
                    satisfactionListener.onSatisfactionSelected(satisfaction);
                }
                fragment.dismiss();
                return;
            }
            case 1: {
                TimePickerConfig pickerData = (TimePickerConfig) data;
                AddOrReplaceExerciseHeaderBinding binding = (AddOrReplaceExerciseHeaderBinding) target;
                TimeDurationPickerDialog fragment = (TimeDurationPickerDialog) owner;
                // Variant 1 reads the three pickers in the order hour, minute, second.
                pickerData.getListener().onTimeSet(((NumberPicker) binding.etSearchExerciseLayout).getValue(),
                        ((NumberPicker) binding.groupFilterExercise).getValue(),
                        ((NumberPicker) binding.toolbarComponent).getValue());
                fragment.dismiss();
                return;
            }
            default: {
                // The flag sits in a mutable Ref.BooleanRef held by this listener, so the expanded
                // state carries over from one click to the next.
                Ref.BooleanRef filtersExpand = (Ref.BooleanRef) data;
                ShopSearchViewHolder holder = (ShopSearchViewHolder) target;
                ArrayList filters = (ArrayList) owner;
                // toggles between the expanded and the collapsed filter list
                if (filtersExpand.element ^= true) {
                    // A maximum of 1000 lines lets the whole joined list show, and the arrow turns
                    // 180 degrees.
                    holder.getBinding().tvShopFiltersNames.setMaxLines(1000);
                    holder.getBinding().ivShopItemIntakeArrow.setRotation(180.0F);
                    // A limit of -1 means no item is cut, so every filter name appears on its own
                    // line.
                    holder.getBinding().tvShopFiltersNames.setText(CollectionsKt.joinToString(filters, "\n", "", "", -1, "...", null));
                } else {
                    // When collapsed, the view shows at most three lines and the arrow rotation
                    // goes to 360, the same visual angle as 0.
                    holder.getBinding().tvShopFiltersNames.setMaxLines(3);
                    holder.getBinding().ivShopItemIntakeArrow.setRotation(360.0F);
                    holder.getBinding().tvShopFiltersNames.setText(CollectionsKt.joinToString(filters, "\n", "", "", -1, "...", null));
                }
                return;
            }
        }
    }
}
