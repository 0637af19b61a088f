/*
 * Holds the views of the score-percentage card: image, progress bar, title, description, progress
 * text, a details action and a layout guideline. Unlike the other bindings here it has no inflate
 * or bind factory. The caller finds the views itself and passes them to the public constructor.
 */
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
    public final ProgressBar progressBar;
    public final TextView tvDiaryItemInfoScorePercentageDetailsAction;
    public final TextView tvDescription;
    public final TextView tvDiaryItemInfoScorePercentageTitle;
    public final TextView tvProgress;

    /**
     * No lookup or null check happens here. Each field keeps exactly what the caller passed, and
     * getRoot returns whatever card was given as cardData.
     */
    public ComponentScorePercentageBinding(CardView cardData, Guideline guideline, AppCompatImageView ivDiaryItemInfoScorePercentage, ProgressBar progressBar, TextView tvDiaryItemInfoScorePercentageDetailsAction, TextView tvDescription, TextView tvDiaryItemInfoScorePercentageTitle, TextView tvProgress) {
        this.cardData = cardData;
        this.guideline = guideline;
        this.ivDiaryItemInfoScorePercentage = ivDiaryItemInfoScorePercentage;
        this.progressBar = progressBar;
        this.tvDiaryItemInfoScorePercentageDetailsAction = tvDiaryItemInfoScorePercentageDetailsAction;
        this.tvDescription = tvDescription;
        this.tvDiaryItemInfoScorePercentageTitle = tvDiaryItemInfoScorePercentageTitle;
        this.tvProgress = tvProgress;
    }

    @Override
    public CardView getRoot() {
        return cardData;
    }
}
