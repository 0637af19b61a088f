package app.exercises;

import com.zalnerix.common.entities.api.training.Exercise;

/**
 * An exercise shown inside a session group; a click on it reports the exercise and the group id to
 * listener (ClickHandler kind 3). Written from that caller: nothing else in the app builds one yet.
 */
public final class ExerciseSessionGroup {

    public interface Listener {
        void onExerciseClicked(Exercise exercise, int idSessionGroup);
    }

    public static final class SessionGroup {
        public final int id;

        public SessionGroup(int id) {
            this.id = id;
        }
    }

    public final Listener listener;
    public final Exercise exercise;
    public final SessionGroup sessionGroup;

    public ExerciseSessionGroup(Listener listener, Exercise exercise, SessionGroup sessionGroup) {
        this.listener = listener;
        this.exercise = exercise;
        this.sessionGroup = sessionGroup;
    }
}
