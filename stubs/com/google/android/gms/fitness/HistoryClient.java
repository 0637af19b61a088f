// Stand-in for Google Fit (com.google.android.gms:play-services-fitness), which no registry serves here:
// reads the history of the phone's fitness data. The history is what was inserted on this app's process
// (insertData), kept by application; a read answers the points of the asked data types whose start falls
// in the range, one bucket per bucket size, each bucket with one data set per data type.
package com.google.android.gms.fitness;

import android.content.Context;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.fitness.data.Bucket;
import com.google.android.gms.fitness.data.DataPoint;
import com.google.android.gms.fitness.data.DataSet;
import com.google.android.gms.fitness.data.DataType;
import com.google.android.gms.fitness.request.DataReadRequest;
import com.google.android.gms.fitness.result.DataReadResponse;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.TimeUnit;

public class HistoryClient {
    /** The recorded points, by application. */
    private static final Map<Context, List<DataPoint>> HISTORY = new WeakHashMap<>();

    private final Context context;
    private final GoogleSignInAccount account;

    HistoryClient(Context context, GoogleSignInAccount account) {
        this.context = context;
        this.account = account;
    }

    private List<DataPoint> history() {
        synchronized (HISTORY) {
            Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
            List<DataPoint> points = HISTORY.get(app);
            if (points == null) {
                points = new ArrayList<>();
                HISTORY.put(app, points);
            }
            return points;
        }
    }

    public Task<Void> insertData(DataSet dataSet) {
        synchronized (HISTORY) {
            history().addAll(dataSet.getDataPoints());
        }
        return Tasks.forResult(null);
    }

    public Task<DataReadResponse> readData(DataReadRequest request) {
        DataReadResponse response = new DataReadResponse();
        long start = request.getStartTime(TimeUnit.MILLISECONDS);
        long end = request.getEndTime(TimeUnit.MILLISECONDS);
        long size = request.getBucketDuration(TimeUnit.MILLISECONDS) > 0 ? request.getBucketDuration(TimeUnit.MILLISECONDS) : end - start;
        synchronized (HISTORY) {
            for (long from = start; from < end; from += size) {
                Bucket bucket = new Bucket();
                for (DataType type : request.getDataTypes()) {
                    DataSet set = new DataSet();
                    for (DataPoint point : history()) {
                        long at = point.getStartTime(TimeUnit.MILLISECONDS);
                        if (point.getDataType().getName().equals(type.getName()) && at >= from && at < Math.min(from + size, end)) {
                            set.add(point);
                        }
                    }
                    bucket.getDataSets().add(set);
                }
                response.getBuckets().add(bucket);
            }
        }
        return Tasks.forResult(response);
    }
}
