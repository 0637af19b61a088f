/*
 * Dispatches a row click to one of six adapters, picking the adapter class and its callback by the
 * type fixed at construction. Each case casts the stored owner, looks up the clicked item and
 * hands it to that adapter's listener. Cases 0, 2 and 3 read index position - 1, while case 1,
 * case 4 and the default read position itself. Only case 1 writes adapter fields and asks for rows
 * to be redrawn.
 */
package app.adapter.click;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.centers.ui.CenterListAdapter;
import app.exercises.SportOrActivityAdapter;
import app.listeners2.ActivityFilterAdapter;
import app.obsalin.ui.ExerciseListAdapter;
import dalvotix.DalvoTixObjectiveAdapter;

public final class MultiItemClickListener implements View.OnClickListener {
   // Selects which adapter this listener serves.
   public final int type;
   public final RecyclerView.Adapter owner;
   public final int position;

   @Override
   public void onClick(View v) {
      switch (type) {
         case 0: {
            int position = this.position;
            ConversationListAdapter adapter = (ConversationListAdapter) this.owner;
            adapter.listener
                    .showCategory(adapter.professionalCategories.get(position - 1));
            return;
         }
         case 1: {
            int position = this.position;
            CenterListAdapter adapter = (CenterListAdapter) this.owner;
            // The center id is stored before the listener runs, so a callback that reads
            // selectedCenterId sees the new id, while selectedPosition still holds the old row
            // until the end of this case.
            adapter.selectedCenterId = adapter.items.get(position).getId();
            adapter.listener
                    .onCenterSelected(adapter.items.get(position));
            adapter.notifyItemChanged(position);
            // Refresh the previously selected row, if any.
            int previousPosition = adapter.selectedPosition;
            if (previousPosition != -1) {
               adapter.notifyItemChanged(previousPosition);
            }

            adapter.selectedPosition = position;
            break;
         }
         case 2: {
            int position = this.position;
            ActivityFilterAdapter adapter = (ActivityFilterAdapter) this.owner;
            adapter.getCallback()
                    .onActivitySelected(adapter.getElementsToAddOrReplace().getActivitiesAndSports().getActivities().get(position - 1));
            break;
         }
         case 3: {
            int position = this.position;
            ExerciseListAdapter adapter = (ExerciseListAdapter) this.owner;
            adapter
                    .getListener().onExerciseSelected(adapter.getExerciseList().get(position - 1));
            break;
         }
         case 4: {
            int position = this.position;
            SportOrActivityAdapter adapter = (SportOrActivityAdapter) this.owner;
            adapter.getMListener()
                    .onActivitySelected(adapter.activitiesAndSportsCenter.getActivities().get(position));
            break;
         }
         default: {
            // Any type other than 0 to 4 lands here.
            int position = this.position;
            DalvoTixObjectiveAdapter adapter = (DalvoTixObjectiveAdapter) this.owner;
            adapter.listener
                    .onVideoLongClick(adapter.getVideos().get(position));
         }
      }
   }

   public MultiItemClickListener(RecyclerView.Adapter owner, int position, int type) {
      this.type = type;
      this.owner = owner;
      this.position = position;
   }
}
