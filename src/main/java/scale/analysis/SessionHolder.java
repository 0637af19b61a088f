/*
 * Wraps a BloodPressureHeaderHolder as a DataProvider, exposing it through the final holder field.
 */
package scale.analysis;

import provider.DataProvider;

public final class SessionHolder implements DataProvider {
    public SessionHolder(BloodPressureHeaderHolder holder) {
        this.holder = holder;
    }

    public final BloodPressureHeaderHolder holder;
}
