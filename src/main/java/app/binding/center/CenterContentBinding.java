/*
 * Holds the views of one inflated layout: a LinearLayout root, two option-card bindings, two
 * product-row bindings, five info-block bindings, a container and a title. inflate builds the view
 * tree once, binds each included block by id through that block's own bind method, and passes
 * everything to the constructor in order. getRoot hands the root to whoever attaches it to the
 * screen.
 */
package app.binding.center;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.binding2.OptionCardBinding2;
import app.binding2.ProductRowBinding;

import androidx.viewbinding.ViewBinding;

import com.proyecto.fitnessone.R;

public final class CenterContentBinding implements ViewBinding {

    /**
     * The same object getRoot returns, and the view inflate creates.
     */
    public final LinearLayout root;
    public final OptionCardBinding2 toolbarBinding;
    public final ProductRowBinding firstRowBinding;
    public final ProductRowBinding secondRowBinding;
    public final OptionCardBinding2 footerBinding;
    public final InfoAppFitBinding contactsBlock;
    public final InfoAppFitBinding scheduleBlock;
    public final InfoAppFitBinding pricesBlock;
    public final InfoAppFitBinding infoBlock;
    public final InfoAppFitBinding reviewsBlock;
    public final LinearLayout optionsContainer;
    public final TextView title;

    public CenterContentBinding(
            LinearLayout root,
            OptionCardBinding2 toolbarBinding,
            ProductRowBinding firstRowBinding,
            ProductRowBinding secondRowBinding,
            OptionCardBinding2 footerBinding,
            InfoAppFitBinding contactsBlock,
            InfoAppFitBinding scheduleBlock,
            InfoAppFitBinding pricesBlock,
            InfoAppFitBinding infoBlock,
            InfoAppFitBinding reviewsBlock,
            LinearLayout optionsContainer,
            TextView title
    ) {
        this.root = root;
        this.toolbarBinding = toolbarBinding;
        this.firstRowBinding = firstRowBinding;
        this.secondRowBinding = secondRowBinding;
        this.footerBinding = footerBinding;
        this.contactsBlock = contactsBlock;
        this.scheduleBlock = scheduleBlock;
        this.pricesBlock = pricesBlock;
        this.infoBlock = infoBlock;
        this.reviewsBlock = reviewsBlock;
        this.optionsContainer = optionsContainer;
        this.title = title;
    }

    /**
     * Returns the LinearLayout built in inflate, so the caller can add it to a parent.
     */
    @Override
    public final View getRoot() {
        return root;
    }

    /**
     * Inflates the health progress tab; each included block is bound through its own binding.
     */
    public static CenterContentBinding inflate(LayoutInflater inflater) {
        // Inflated with no parent and attachToRoot false, so the view is not shown until a caller
        // adds getRoot to a container.
        View root = inflater.inflate(R.layout.fragment_health_progress, null, false);
        // Arguments must follow the constructor's order, since every block shares a type. The ids
        // map as follows: link to toolbarBinding, history to footerBinding, active_time to
        // contactsBlock, calories to scheduleBlock, distance to pricesBlock, heart_rate to
        // infoBlock and steps to reviewsBlock. The cast of root throws ClassCastException if the
        // layout's top element is not a LinearLayout.
        return new CenterContentBinding(
                (LinearLayout) root,
                OptionCardBinding2.bind(root.findViewById(R.id.health_progress_link)),
                ProductRowBinding.bind(root.findViewById(R.id.health_progress_first_row)),
                ProductRowBinding.bind(root.findViewById(R.id.health_progress_second_row)),
                OptionCardBinding2.bind(root.findViewById(R.id.health_progress_history)),
                InfoAppFitBinding.bind(root.findViewById(R.id.health_progress_active_time)),
                InfoAppFitBinding.bind(root.findViewById(R.id.health_progress_calories)),
                InfoAppFitBinding.bind(root.findViewById(R.id.health_progress_distance)),
                InfoAppFitBinding.bind(root.findViewById(R.id.health_progress_heart_rate)),
                InfoAppFitBinding.bind(root.findViewById(R.id.health_progress_steps)),
                root.findViewById(R.id.health_progress_container),
                root.findViewById(R.id.tv_health_progress_title));
    }
}
