/*
 * Holds a root container, a header, a header container and five panels under generic names, all
 * supplied by whoever constructs it; nothing here inflates or looks up views. getRoot casts the
 * container to ConstraintLayout for variant 0 and to CoordinatorLayout otherwise, so the container
 * passed in must match the variant.
 */
package app.ui.binding;

import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import androidx.viewbinding.ViewBinding;

public final class MainScreenBinding implements ViewBinding {
    // Identifies which layout this binding was created for
    public final int variant;
    public final ViewGroup container;
    public final View headerView;
    public final ViewGroup headerContainer;
    public final View panelA;
    public final View panelB;
    public final View panelC;
    public final View panelD;
    public final View panelE;

    /**
     * Performs no checks, so null panels are stored as they are given.
     */
    public MainScreenBinding(ViewGroup container, View headerView, ViewGroup headerContainer,
                      View panelA, View panelB, View panelC, View panelD, View panelE, int variant) {
        this.variant = variant;
        this.container = container;
        this.headerView = headerView;
        this.headerContainer = headerContainer;
        this.panelA = panelA;
        this.panelB = panelB;
        this.panelC = panelC;
        this.panelD = panelD;
        this.panelE = panelE;
    }

    @Override
    public View getRoot() {
        // For example, variant 1 with a ConstraintLayout container fails at the CoordinatorLayout
        // cast.
        switch (variant) {
            case 0:
                return (ConstraintLayout) this.container;
            default:
                return (CoordinatorLayout) this.container;
        }
    }
}
