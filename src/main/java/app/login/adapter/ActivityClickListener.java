/*
 * Routes a click to one of several adapter or view-holder owners, chosen by type. The click sets a
 * country code, opens a questionnaire, marks a reserved place, or reports a chosen sport, exercise
 * or percent. Each branch casts owner to the class that type implies and uses position to index
 * that owner's list, sometimes after subtracting one.
 */
package app.login.adapter;

import android.view.View;

import com.proyecto.fitnessone.R;
import com.zalnerix.common.entities.api.booking.PlaceReservationState;
import com.zalnerix.common.entities.api.questionnaire.StateQuestionnaireItem;
import com.zalnerix.common.entities.api.training.Exercise;
import com.zalnerix.common.entities.api.training.addreplace.Sport;
import com.zalnerix.common.entities.uimodel.login.CountryPhoneCode;

import adapters.QuestionnaireAdapter;
import app.booking.ui.PlaceSelectorAdapter;
import app.exercises.SportOrActivityAdapter;
import app.listeners2.ActivityFilterAdapter;
import app.questionnaire2.ActionToQuestionnaireFragment;
import app.obsalin.ui.ExerciseListAdapter;
import androidx.navigation.NavDestination;
import androidx.navigation.NavController;
import training.listeners.ExerciseListener;
import training.listeners.TrainingFilterListener;
import ui.exercise.PercentViewHolder;

public final class ActivityClickListener implements View.OnClickListener {
    /**
     * Values 0 to 6 pick a branch; any other value treats owner as a PercentViewHolder.
     */
    public final int type;
    /**
     * Must be the class that matches type, otherwise the cast in onClick throws
     * ClassCastException.
     */
    public final Object owner;
    /**
     * Row position as the owner sees it; types 3, 4 and 6 subtract one before indexing their list.
     */
    public final int position;

    public ActivityClickListener(Object owner, int position, int type) {
        this.type = type;
        this.owner = owner;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        switch (this.type) {
            case 0:
                CountryCodeAdapter countryCodeAdapter = (CountryCodeAdapter) this.owner;
                int countryPosition = this.position;
                // The chosen code is stored before the listener and the row refreshes run.
                countryCodeAdapter.selectedCode = countryCodeAdapter.countryCodes.get(countryPosition).getCode();
                CountryCodeListener countryListener = countryCodeAdapter.listener;
                Object country = countryCodeAdapter.countryCodes.get(countryPosition);
                countryListener.onCountryCodeSelected((CountryPhoneCode) country);
                // Both the new and the old row are refreshed, and selectedIndex is written last so
                // previousIndex still holds the old row; moving from row 2 to row 5 refreshes 5,
                // then 2, and stores 5. A value of -1 means nothing was selected before.
                countryCodeAdapter.notifyItemChanged(countryPosition);
                int previousIndex = countryCodeAdapter.selectedIndex;
                if (previousIndex != -1) {
                    countryCodeAdapter.notifyItemChanged(previousIndex);
                }
                countryCodeAdapter.selectedIndex = countryPosition;
                break;
            case 1:
                QuestionnaireAdapter questionnaireAdapter = (QuestionnaireAdapter) this.owner;
                int questionnairePosition = this.position;
                NavController navController = questionnaireAdapter.getListener();
                Object questionnaire = questionnaireAdapter.getQuestionnaires().get(questionnairePosition);
                ActionToQuestionnaireFragment action = new ActionToQuestionnaireFragment((StateQuestionnaireItem) questionnaire);
                NavDestination currentEntry = navController.getCurrentDestination();
                // Navigates only when the current destination defines the questionnaire action, so
                // a click while the controller is elsewhere, or has no destination, does nothing
                // instead of failing.
                if (currentEntry != null && currentEntry.getAction(R.id.action_to_questionnaire_fragment) != null) {
                    navController.navigate(action);
                    break;
                }
                break;
            case 2:
                PlaceSelectorAdapter placeAdapter = (PlaceSelectorAdapter) this.owner;
                int placePosition = this.position;
                int none = PlaceSelectorAdapter.NONE;
                // When the adapter is not selectable the click has no effect.
                if (placeAdapter.selectable) {
                    int size = placeAdapter.places.size();
                    // Every place that is not occupied is rewritten: the clicked one becomes the
                    // user's place and the rest become free. Occupied places keep their state, and
                    // if the clicked place is occupied none is marked as the user's, yet the
                    // listener below still receives its number.
                    for (int index = 0; index < size; index++) {
                        if (index != placePosition && placeAdapter.places.get(index).getState() != PlaceReservationState.OCCUPIED_PLACE) {
                            placeAdapter.places.get(index).setState(PlaceReservationState.FREE_PLACE);
                        } else if (index == placePosition && placeAdapter.places.get(index).getState() != PlaceReservationState.OCCUPIED_PLACE) {
                            placeAdapter.places.get(index).setState(PlaceReservationState.YOUR_PLACE);
                        }
                    }
                    PlaceSelectorAdapter.OnPlaceClickListener onPlaceClickListener = placeAdapter.listener;
                    if (onPlaceClickListener != null) {
                        onPlaceClickListener.onPlaceClick(placeAdapter.places.get(placePosition).getNumberPlace());
                    }
                    // A full refresh, because any row's state may have changed.
                    placeAdapter.notifyDataSetChanged();
                    break;
                }
                break;
            case 3:
                ActivityFilterAdapter adapter = (ActivityFilterAdapter) this.owner;
                int position = this.position;
                TrainingFilterListener listener = adapter.getCallback();
                // Adapter position 1 maps to sports index 0; position 0 would ask for index -1.
                Object sport = adapter.getElementsToAddOrReplace().getActivitiesAndSports().getSports().get(position - 1);
                listener.onSportSelected((Sport) sport);
                break;
            case 4:
                ExerciseListAdapter adapter2 = (ExerciseListAdapter) this.owner;
                int exercisePosition = this.position;
                ExerciseListener exerciseListener = adapter2.getListener();
                // Same offset of one between row position and exercise index.
                Object exercise = adapter2.getExerciseList().get(exercisePosition - 1);
                exerciseListener.onExerciseSelected((Exercise) exercise);
                break;
            case 5:
                SportOrActivityAdapter headerData = (SportOrActivityAdapter) this.owner;
                int sportPosition = this.position;
                TrainingFilterListener trainingFilterListener = headerData.getMListener();
                // Unlike type 3, the position indexes the sports list directly, with no offset.
                Object headerSport = headerData.activitiesAndSportsCenter.getSports().get(sportPosition);
                trainingFilterListener.onSportSelected((Sport) headerSport);
                break;
            case 6:
                app.exercises.ExerciseListAdapter adapter3 = (app.exercises.ExerciseListAdapter) this.owner;
                int workoutPosition = this.position;
                ExerciseListener exerciseListener2 = adapter3.actions;
                // Row position minus one gives the exercise index, as in type 4.
                Object workout = adapter3.exercises.get(workoutPosition - 1);
                exerciseListener2.onExerciseSelected((Exercise) workout);
                break;
            default:
                PercentViewHolder holder = (PercentViewHolder) this.owner;
                int position2 = this.position;
                int viewType = PercentViewHolder.VIEW_TYPE;
                // Passes the raw position straight to the holder's listener, with no list lookup.
                holder.getListener().onPercentSelected(position2);
                break;
        }
    }
}
