/*
 * Turns a flat list of past sessions into one row per distinct completion date. The constructor
 * does the grouping once, so later changes to the sessions passed in never reach the rows.
 * onBindViewHolder reads the groups by position, and a click on a row hands its whole group, with
 * the exercise, to the listener.
 */
package app.exercises;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalnerix.common.entities.api.RegionalConfigurationDataSettings;
import com.zalnerix.common.entities.api.TimeZoneData;
import com.zalnerix.common.entities.api.training.Exercise;
import com.zalnerix.common.entities.api.training.historical.HistoricalSession;
import com.zalnerix.common.entities.api.training.historical.HistoricalSessionsList;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The exercise's earlier sessions, one row per completion date (the series done that day); a
 * click on a row hands that day's series to the listener.
 */
public final class SessionHistoryAdapter extends RecyclerView.Adapter<SessionHistoryAdapter.GroupHolder> {
    public final Context context;
    public final RegionalConfigurationDataSettings regionalSettings;
    public final Exercise exercise;
    public final OnSessionGroupClickListener listener;
    public final TimeZoneData timeZone;
    /**
     * One entry per date, in the order in which the dates first appear; each entry holds at least
     * one session.
     */
    private final List<ArrayList<HistoricalSession>> groups = new ArrayList<>();

    public SessionHistoryAdapter(Context context, HistoricalSessionsList sessions,
            RegionalConfigurationDataSettings regionalSettings, Exercise exercise,
            OnSessionGroupClickListener listener, TimeZoneData timeZone) {
        this.context = context;
        this.regionalSettings = regionalSettings;
        this.exercise = exercise;
        this.listener = listener;
        this.timeZone = timeZone;
        // LinkedHashMap keeps first-seen order, and sessions of one date merge even when they are
        // not adjacent: dates A, B, A give row A with 2 sessions and row B with 1. Dates are
        // compared as strings, so two spellings of one day make two rows. Null dates, which the
        // map allows as a key, share one row.
        Map<String, ArrayList<HistoricalSession>> byDate = new LinkedHashMap<>();
        for (HistoricalSession session : sessions) {
            ArrayList<HistoricalSession> group = byDate.get(session.getDateCompleted());
            if (group == null) {
                group = new ArrayList<>();
                byDate.put(session.getDateCompleted(), group);
            }
            group.add(session);
        }
        groups.addAll(byDate.values());
    }

    @Override
    public GroupHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_2, parent, false);
        return new GroupHolder(view);
    }

    @Override
    public void onBindViewHolder(GroupHolder holder, int position) {
        ArrayList<HistoricalSession> group = groups.get(position);
        // Every group was created with one session already added, so index 0 exists, and all
        // sessions in a group share this date.
        holder.date.setText(group.get(0).getDateCompleted());
        holder.series.setText(String.valueOf(group.size()));
        // Passes the adapter's own list rather than a copy, so a listener that changes it also
        // changes this row's data.
        holder.itemView.setOnClickListener(v -> listener.onGroupClick(exercise, group));
    }

    @Override
    public int getItemCount() {
        return groups.size();
    }

    static final class GroupHolder extends RecyclerView.ViewHolder {
        final TextView date;
        final TextView series;

        GroupHolder(View itemView) {
            super(itemView);
            date = itemView.findViewById(android.R.id.text1);
            series = itemView.findViewById(android.R.id.text2);
        }
    }
}
