/*
 * Routes a row click to one of three adapters: selecting an account with row highlighting,
 * choosing a template, or opening a workout session when that row may be opened. Branch 0 keeps
 * the adapter's selectedPosition up to date.
 */
package app.login.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.exercises.WorkoutResumeAdapter;
import app.obsalin.ui.TemplateByObjectiveAdapter;

/* Click listener shared by several adapters; type selects which adapter the click belongs to. */
public final class AdapterClickListener implements View.OnClickListener {
    public final int type;
    public final RecyclerView.Adapter owner;
    public final int position;

    public AdapterClickListener(RecyclerView.Adapter owner, int position, int type) {
        this.type = type;
        this.owner = owner;
        this.position = position;
    }

    /**
     * Fixes type 2, though any type other than 0 or 1 reaches the same workout branch.
     */
    public AdapterClickListener(int position, WorkoutResumeAdapter owner) {
        this.type = 2;
        this.position = position;
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        switch (this.type) {
            case 0:
                AccountSelectorAdapter accountSelectorAdapter = (AccountSelectorAdapter) this.owner;
                int selected = this.position;
                // Accounts are read at position minus one while row refreshes use the raw
                // position, so row 1 maps to the first account.
                accountSelectorAdapter.listener.onAccountSelected(accountSelectorAdapter.accounts.get(selected - 1));
                accountSelectorAdapter.notifyItemChanged(selected);
                // previous is read before selectedPosition is overwritten; -1 means no earlier
                // selection.
                int previous = accountSelectorAdapter.selectedPosition;
                if (previous != -1) {
                    accountSelectorAdapter.notifyItemChanged(previous);
                }
                accountSelectorAdapter.selectedPosition = selected;
                break;
            case 1:
                TemplateByObjectiveAdapter adapter = (TemplateByObjectiveAdapter) this.owner;
                int position = this.position;
                adapter.delegate.onTemplateSelected(adapter.objectiveTemplates.templates.get(position));
                break;
            default:
                int position2 = this.position;
                WorkoutResumeAdapter resumeAdapter = (WorkoutResumeAdapter) this.owner;
                // Rows up to firstUnfinishedPosition always open, and the short-circuit skips the
                // list read for them; a later row opens only if its session state is 0. With
                // firstUnfinishedPosition 3, row 5 opens only if sessions[4] has state 0, and the
                // callback receives 4.
                if (position2 <= resumeAdapter.firstUnfinishedPosition || resumeAdapter.sessions.get(position2 - 1).getSessionState() == 0) {
                    resumeAdapter.actions.onSessionClick(position2 - 1);
                    return;
                }
                return;
        }
    }
}
