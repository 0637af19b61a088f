package app.training.series;

import android.view.View;

import com.zalnerix.common.entities.api.training.series.BraroVia;

import training.listeners.SerieEditListener;

/**
 * Confirms the edited serie when {@code confirm} is set, otherwise cancels the edit.
 */
public final class SerieEditClickListener implements View.OnClickListener {
    public final boolean confirm;
    public final SerieEditListener actions;
    public final BraroVia braroVia;

    public SerieEditClickListener(boolean confirm, SerieEditListener actions, BraroVia braroVia) {
        this.confirm = confirm;
        this.actions = actions;
        this.braroVia = braroVia;
    }

    @Override
    public final void onClick(View view) {
        // A true value passes the held BraroVia to onSerieRemoved. A false value calls
        // onSerieNotEditable and ignores the BraroVia.
        if (confirm) {
            actions.onSerieRemoved(braroVia);
        } else {
            actions.onSerieNotEditable();
        }
    }
}
