package app.dialog;

import android.view.View;
import android.widget.NumberPicker;

import app.binding2.AddOrReplaceExerciseHeaderBinding;
import com.zalnerix.common.entities.uimodel.commons.ResultData;
import com.zalnerix.common.entities.uimodel.commons.Satisfaction;
import shop.ui.ShopSearchViewHolder;

import java.util.ArrayList;

/**
 * One click handler for three unrelated screens. The variant fixes the runtime types of data,
 * target and owner, and a mismatch fails with a ClassCastException on click.
 */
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
                // Variant 0: data is ResultData, target is the chosen Satisfaction, owner is the
                // ResultScreenFragment.
                ResultData resultData = (ResultData) data;
                Satisfaction satisfaction = (Satisfaction) target;
                ResultScreenFragment fragment = (ResultScreenFragment) owner;
                ResultScreenFragment.SatisfactionCallback satisfactionListener = resultData.getSatisfactionListener();
                if (satisfactionListener != null) {
                    satisfactionListener.onSatisfactionSelected(satisfaction);
                }
                fragment.dismiss();
                return;
            }
            case 1: {
                PickerDialogData pickerData = (PickerDialogData) data;
                AddOrReplaceExerciseHeaderBinding binding = (AddOrReplaceExerciseHeaderBinding) target;
                PickerDialogFragment fragment = (PickerDialogFragment) owner;
                // Variant 1 reads the three pickers in the order first, second, third.
                // pickerData.listener must be non-null.
                pickerData.listener.onValuesPicked(((NumberPicker) binding.firstPicker).getValue(),
                        ((NumberPicker) binding.secondPicker).getValue(),
                        ((NumberPicker) binding.thirdPicker).getValue());
                fragment.dismiss();
                return;
            }
            default: {
                iq.t_2 filtersExpand = (iq.t_2) data;
                ShopSearchViewHolder holder = (ShopSearchViewHolder) target;
                ArrayList filters = (ArrayList) owner;
                // toggles between the expanded and the collapsed filter list
                if (filtersExpand.v ^= true) {
                    holder.binding.filtersText.setMaxLines(1000);
                    holder.binding.arrowIcon.setRotation(180.0F);
                    // Both states set the same text, the filters joined with newlines. Only the
                    // line limit and the arrow differ.
                    holder.binding.filtersText.setText(wp.q_2.y0(filters, "\n", null, null, null, 62));
                } else {
                    holder.binding.filtersText.setMaxLines(3);
                    holder.binding.arrowIcon.setRotation(360.0F);
                    holder.binding.filtersText.setText(wp.q_2.y0(filters, "\n", null, null, null, 62));
                }
                return;
            }
        }
    }
}
