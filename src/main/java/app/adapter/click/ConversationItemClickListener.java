/*
 * Turns a row click into a callback on the adapter that created this listener. The owner, row
 * position and type are fixed at construction, and type decides which adapter class the owner is
 * cast to.
 */
package app.adapter.click;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.obsalin.ui.SessionListAdapter;

public final class ConversationItemClickListener implements View.OnClickListener {
   // Selects which adapter this listener serves.
   public final int type;
   public final RecyclerView.Adapter owner;
   public final int position;

   @Override
   public void onClick(View v) {
      // Type 0 needs a HeaderViewHolder owner and any other value needs a SessionListAdapter; a
      // mismatch throws ClassCastException at the cast.
      switch (type) {
         case 0: {
            int position = this.position;
            HeaderViewHolder adapter = (HeaderViewHolder) this.owner;
            // Both branches shift the position down by one, so position 1 selects list element 0.
            adapter.listener
                    .showConversation(adapter.conversationsActive.get(position - 1));
            return;
         }
         default: {
            int position = this.position;
            SessionListAdapter adapter = (SessionListAdapter) this.owner;
            adapter
                    .actions.onItemClick(position - 1);
         }
      }
   }

   public ConversationItemClickListener(RecyclerView.Adapter owner, int position, int type) {
      this.type = type;
      this.owner = owner;
      this.position = position;
   }
}
