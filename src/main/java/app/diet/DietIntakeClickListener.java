/*
 * Shows the note attached to a diet intake when its row is tapped. The constructor captures the
 * intake, the menu listener, the row holder and the intake type. onClick builds a dialog title
 * from the localized notes label plus the lowercased intake type, and passes that title with the
 * observation to the listener's showTextDialog. Nothing happens when the intake has no
 * observation.
 */
package app.diet;

import android.view.View;

import com.proyecto.fitnessone.R;
import com.zalnerix.common.entities.api.diet.Intake;

import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;

public final class DietIntakeClickListener implements View.OnClickListener {
    public final String $intakeType;
    public final Intake $it;
    public final IntakeMenuListener $listener;
    /**
     * Row holder whose item view supplies the Context used to load the notes label.
     */
    public final IntakeViewHolder this$0;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Intake intake = this.$it;
        Intrinsics.checkNotNullParameter(intake, "$intake");
        IntakeMenuListener intakeMenuListener = this.$listener;
        Intrinsics.checkNotNullParameter(intakeMenuListener, "$listener");
        IntakeViewHolder intakeViewHolder = this.this$0;
        Intrinsics.checkNotNullParameter(intakeViewHolder, "this$0");
        String dietIntakeType = this.$intakeType;
        Intrinsics.checkNotNullParameter(dietIntakeType, "$dietIntakeType");
        String observation = intake.getObservation();
        // Only null skips the dialog; an empty observation still opens one with empty text.
        if (observation != null) {
            String notes = intakeViewHolder.itemView.getContext().getString(R.string.txt_notes);
            Locale locale = Locale.getDefault();
            Intrinsics.checkNotNullExpressionValue(locale, "getDefault()");
            // Lowercasing follows the device default locale. A type "Lunch" with a label "Notes"
            // gives the title "Notes lunch".
            String lowerCaseType = dietIntakeType.toLowerCase(locale);
            Intrinsics.checkNotNullExpressionValue(lowerCaseType, "this as java.lang.String).toLowerCase(locale)");
            intakeMenuListener.showTextDialog(notes + " " + lowerCaseType, observation);
        }
    }

    public DietIntakeClickListener(Intake intake, IntakeMenuListener intakeMenuListener, IntakeViewHolder intakeViewHolder, String intakeType) {
        this.$it = intake;
        this.$listener = intakeMenuListener;
        this.this$0 = intakeViewHolder;
        this.$intakeType = intakeType;
    }
}
