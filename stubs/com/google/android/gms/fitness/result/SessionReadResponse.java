// Stand-in for Google Fit (com.google.android.gms:play-services-fitness), which no registry serves here:
// the answer to a sessions read: the sessions found and the data sets recorded in each.
package com.google.android.gms.fitness.result;

import com.google.android.gms.fitness.data.DataSet;
import com.google.android.gms.fitness.data.DataType;
import com.google.android.gms.fitness.data.Session;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SessionReadResponse {
    private final List<Session> sessions = new ArrayList<>();
    private final Map<Session, List<DataSet>> dataSets = new HashMap<>();

    public List<Session> getSessions() {
        return sessions;
    }

    public List<DataSet> getDataSet(Session session, DataType dataType) {
        List<DataSet> sets = dataSets.get(session);
        return sets != null ? sets : new ArrayList<>();
    }
}
