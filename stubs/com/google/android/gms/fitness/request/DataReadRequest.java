// Stand-in for Google Fit (com.google.android.gms:play-services-fitness), which no registry serves here:
// what a history read asks for: a time interval, the data types to aggregate and the bucket size.
package com.google.android.gms.fitness.request;

import com.google.android.gms.fitness.data.DataType;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public final class DataReadRequest {
    private final long startMillis;
    private final long endMillis;
    private final List<DataType> dataTypes;
    private final long bucketMillis;

    private DataReadRequest(Builder builder) {
        startMillis = builder.startMillis;
        endMillis = builder.endMillis;
        dataTypes = new ArrayList<>(builder.dataTypes);
        bucketMillis = builder.bucketMillis;
    }

    public long getBucketDuration(TimeUnit unit) {
        return unit.convert(bucketMillis, TimeUnit.MILLISECONDS);
    }

    public long getStartTime(TimeUnit unit) {
        return unit.convert(startMillis, TimeUnit.MILLISECONDS);
    }

    public long getEndTime(TimeUnit unit) {
        return unit.convert(endMillis, TimeUnit.MILLISECONDS);
    }

    public List<DataType> getDataTypes() {
        return dataTypes;
    }

    public static final class Builder {
        private long startMillis;
        private long endMillis;
        private final List<DataType> dataTypes = new ArrayList<>();
        private long bucketMillis;

        public Builder aggregate(DataType dataType) {
            dataTypes.add(dataType);
            return this;
        }

        /**
         * Stores any duration, while Google Fit rejects one that is not positive.
         */
        public Builder bucketByTime(int duration, TimeUnit unit) {
            bucketMillis = unit.toMillis(duration);
            return this;
        }

        public Builder setTimeRange(long start, long end, TimeUnit unit) {
            startMillis = unit.toMillis(start);
            endMillis = unit.toMillis(end);
            return this;
        }

        /**
         * Builds with no checks, while Google Fit's build requires a time range and a data type,
         * and a bucketing strategy when aggregating.
         */
        public DataReadRequest build() {
            return new DataReadRequest(this);
        }
    }
}
