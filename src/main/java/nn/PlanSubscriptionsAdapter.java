/*
 * Shows a list of plans as two-line rows. onCreateViewHolder inflates the platform's
 * simple_list_item_2 row, and onBindViewHolder writes the plan at that position into its two text
 * views. The adapter keeps the list it was given, not a copy, so the row count follows that list's
 * size.
 */
package nn;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalnerix.common.entities.api.wallet.PlanSubscription;

import java.util.List;

/**
 * The member's plans in the wallet's plans-and-credits list: one two-line row per plan, title over
 * subtitle.
 */
public final class PlanSubscriptionsAdapter extends RecyclerView.Adapter<PlanSubscriptionsAdapter.PlanViewHolder> {
    private final List<PlanSubscription> plans;

    public PlanSubscriptionsAdapter(List<PlanSubscription> plans) {
        this.plans = plans;
    }

    @Override
    public PlanViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_list_item_2, parent, false);
        return new PlanViewHolder(view);
    }

    @Override
    public void onBindViewHolder(PlanViewHolder holder, int position) {
        PlanSubscription plan = plans.get(position);
        holder.title.setText(plan.getTitle());
        holder.subtitle.setText(plan.getSubtitle());
    }

    @Override
    public int getItemCount() {
        return plans.size();
    }

    public static final class PlanViewHolder extends RecyclerView.ViewHolder {
        final TextView title;
        final TextView subtitle;

        PlanViewHolder(View view) {
            super(view);
            // text1 and text2 are the two text views of simple_list_item_2. They are found once
            // here and reused on every rebind.
            title = view.findViewById(android.R.id.text1);
            subtitle = view.findViewById(android.R.id.text2);
        }
    }
}
