// Stand-in for Google Fit (com.google.android.gms:play-services-fitness), which no registry serves here:
// one reading of a data type, with its values by field and the time it covers.
package com.google.android.gms.fitness.data;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public final class DataPoint {
    private final DataType dataType;
    private final Map<String, Value> values = new HashMap<>();
    private long startMillis;
    private long endMillis;

    public DataPoint(DataType dataType) {
        this.dataType = dataType;
    }

    public DataType getDataType() {
        return dataType;
    }

    public Value getValue(Field field) {
        Value value = values.get(field.getName());
        return value != null ? value : new Value(0f);
    }

    public DataPoint setValue(Field field, float value) {
        values.put(field.getName(), new Value(value));
        return this;
    }

    public DataPoint setTimeInterval(long start, long end, TimeUnit unit) {
        startMillis = unit.toMillis(start);
        endMillis = unit.toMillis(end);
        return this;
    }

    public long getStartTime(TimeUnit unit) {
        return unit.convert(startMillis, TimeUnit.MILLISECONDS);
    }

    public long getEndTime(TimeUnit unit) {
        return unit.convert(endMillis, TimeUnit.MILLISECONDS);
    }
}
