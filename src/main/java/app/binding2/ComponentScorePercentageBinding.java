package app.binding2;

import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for {@code component_score_percentage.xml} (the training card's content): score image and progress, title, subtitle, sub-score and details action.
 */
public final class ComponentScorePercentageBinding implements ViewBinding {
    public final CardView cardData;
    public final Guideline guideline;
    public final AppCompatImageView ivDiaryItemInfoScorePercentage;
    public final ProgressBar pbDiaryItemInfoScorePercentage;
    public final TextView tvDiaryItemInfoScorePercentageDetailsAction;
    public final TextView tvDiaryItemInfoScorePercentageSubtitle;
    public final TextView tvDiaryItemInfoScorePercentageTitle;
    public final TextView tvDiaryItemInfoScorePorcentageSubscore;

    public ComponentScorePercentageBinding(CardView cardData, Guideline guideline, AppCompatImageView ivDiaryItemInfoScorePercentage, ProgressBar pbDiaryItemInfoScorePercentage, TextView tvDiaryItemInfoScorePercentageDetailsAction, TextView tvDiaryItemInfoScorePercentageSubtitle, TextView tvDiaryItemInfoScorePercentageTitle, TextView tvDiaryItemInfoScorePorcentageSubscore) {
        this.cardData = cardData;
        this.guideline = guideline;
        this.ivDiaryItemInfoScorePercentage = ivDiaryItemInfoScorePercentage;
        this.pbDiaryItemInfoScorePercentage = pbDiaryItemInfoScorePercentage;
        this.tvDiaryItemInfoScorePercentageDetailsAction = tvDiaryItemInfoScorePercentageDetailsAction;
        this.tvDiaryItemInfoScorePercentageSubtitle = tvDiaryItemInfoScorePercentageSubtitle;
        this.tvDiaryItemInfoScorePercentageTitle = tvDiaryItemInfoScorePercentageTitle;
        this.tvDiaryItemInfoScorePorcentageSubscore = tvDiaryItemInfoScorePorcentageSubscore;
    }

    @Override
    public CardView getRoot() {
        return cardData;
    }
}
