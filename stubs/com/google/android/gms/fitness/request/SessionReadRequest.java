// Stand-in for Google Fit (com.google.android.gms:play-services-fitness), which no registry serves here:
// what a sessions read asks for: a time interval, the data types, and which sessions.
package com.google.android.gms.fitness.request;

import com.google.android.gms.fitness.data.DataType;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public final class SessionReadRequest {
    private final long startMillis;
    private final long endMillis;
    private final List<DataType> dataTypes;

    private SessionReadRequest(Builder builder) {
        startMillis = builder.startMillis;
        endMillis = builder.endMillis;
        dataTypes = new ArrayList<>(builder.dataTypes);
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
        /**
         * These flags are set but never copied into the built request here, unlike Google Fit,
         * where these choices decide which sessions a read returns.
         */
        private boolean allApps;
        private boolean sleepSessions;
        private boolean activitySessions;

        public Builder setTimeInterval(long start, long end, TimeUnit unit) {
            startMillis = unit.toMillis(start);
            endMillis = unit.toMillis(end);
            return this;
        }

        public Builder read(DataType dataType) {
            dataTypes.add(dataType);
            return this;
        }

        public Builder readSessionsFromAllApps() {
            allApps = true;
            return this;
        }

        public Builder includeSleepSessions() {
            sleepSessions = true;
            return this;
        }

        public Builder includeActivitySessions() {
            activitySessions = true;
            return this;
        }

        /**
         * Builds with no checks, while Google Fit requires a valid time interval.
         */
        public SessionReadRequest build() {
            return new SessionReadRequest(this);
        }
    }
}
