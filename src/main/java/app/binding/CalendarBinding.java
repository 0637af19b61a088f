package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import app.binding2.BookingFavoritesBinding;
import app.binding2.OptionCardBinding2;

import com.zalnerix.common.ui.ToolbarComponent;

/**
 * Binding for {@code content_self_training_header.xml}, the self-training list's header: toolbar,
 * objective filter card, search field and the "showing routines" labels. ObsaLinAdapter looks the
 * views up and builds it.
 */
public final class CalendarBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final OptionCardBinding2 optionCard;
    public final BookingFavoritesBinding searchBinding;
    public final ToolbarComponent toolbarComponent;
    public final TextView tvShowingRoutines;
    public final TextView tvShowingRoutinesTitle;

    public CalendarBinding(LinearLayout rootView, OptionCardBinding2 optionCard, BookingFavoritesBinding searchBinding,
            ToolbarComponent toolbarComponent, TextView tvShowingRoutines, TextView tvShowingRoutinesTitle) {
        this.rootView = rootView;
        this.optionCard = optionCard;
        this.searchBinding = searchBinding;
        this.toolbarComponent = toolbarComponent;
        this.tvShowingRoutines = tvShowingRoutines;
        this.tvShowingRoutinesTitle = tvShowingRoutinesTitle;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
