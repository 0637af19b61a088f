/*
 * Click handler for an adapter row that reports the matching item's id to the adapter's listener.
 * When the position has no matching item, it falls back to a generic error toast and an error
 * callback.
 */
package app.obsalin.ui;

import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.proyecto.fitnessone.R;

public final class RetryClickListener implements View.OnClickListener {
    public final ObsaLinAdapter adapter;
    public final RecyclerView.ViewHolder holder;
    public final int position;

    @Override
    public final void onClick(View view) {
        try {
            // position is one past the item index, so position 1 reads items[0]. A position
            // outside 1 to items.size() throws IndexOutOfBoundsException, which the catch turns
            // into a short toast followed by onError.
            this.adapter.listener.onItemSelected(this.adapter.items.get(this.position - 1).id);
        } catch (IndexOutOfBoundsException e) {
            Toast.makeText(this.holder.itemView.getContext(), R.string.txt_generic_error_message, Toast.LENGTH_SHORT).show();
            this.adapter.listener.onError();
        }
    }

    public RetryClickListener(ObsaLinAdapter obsaLinAdapter, int position, RecyclerView.ViewHolder viewHolder) {
        this.adapter = obsaLinAdapter;
        this.position = position;
        this.holder = viewHolder;
    }
}
