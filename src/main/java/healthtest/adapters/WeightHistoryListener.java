package healthtest.adapters;

import com.zalnerix.common.entities.api.healthtest.WeightUnitData;

/**
 * Told which weighing of the history the user asked to delete.
 */
public interface WeightHistoryListener {
    void onDeleteClick(WeightUnitData info);
}
