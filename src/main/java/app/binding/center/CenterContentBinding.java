package app.binding.center;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.binding2.OptionCardBinding2;
import app.binding2.ProductRowBinding;

import k4.a_2;

/**
 * Holds the center screen's content views, which are assigned once in the constructor and never
 * changed.
 */
public final class CenterContentBinding implements a_2 {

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
    public final LinearLayout container;
    public final TextView title;

    /**
     * Parameters map to fields in order; the five InfoAppFitBinding blocks share one type, so
     * swapping two of them compiles but shows the wrong section.
     */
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
            LinearLayout container,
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
        this.container = container;
        this.title = title;
    }

    /**
     * The root LinearLayout is the view the screen inflates and attaches.
     */
    @Override
    public final View a() {
        return root;
    }

}
