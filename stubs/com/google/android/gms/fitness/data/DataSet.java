// Stand-in for Google Fit (com.google.android.gms:play-services-fitness), which no registry serves here:
// the data points of one data type.
package com.google.android.gms.fitness.data;

import java.util.ArrayList;
import java.util.List;

public final class DataSet {
    private final List<DataPoint> dataPoints = new ArrayList<>();

    public List<DataPoint> getDataPoints() {
        return dataPoints;
    }

    public void add(DataPoint dataPoint) {
        dataPoints.add(dataPoint);
    }
}
