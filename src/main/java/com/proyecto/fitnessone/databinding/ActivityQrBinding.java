/*
 * Binds the QR activity's layout, looking up its toolbar, tabs and pager by id and building the
 * binding only when all three are found.
 */
package com.proyecto.fitnessone.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.proyecto.fitnessone.R;
import com.zalnerix.common.ui.ToolbarComponent;

/**
 * Binding for {@code activity_qr.xml}: QrActivity's toolbar, tabs and pager (my QR, read QR).
 */
public final class ActivityQrBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final ToolbarComponent toolbarComponent;
    public final TabLayout tabsQr;
    public final ViewPager2 viewpagerQr;

    private ActivityQrBinding(ConstraintLayout rootView, ToolbarComponent toolbarComponent, TabLayout tabsQr,
            ViewPager2 viewpagerQr) {
        this.rootView = rootView;
        this.toolbarComponent = toolbarComponent;
        this.tabsQr = tabsQr;
        this.viewpagerQr = viewpagerQr;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ActivityQrBinding inflate(LayoutInflater inflater) {
        // Inflated with no parent and not attached; bind does the lookups.
        return bind(inflater.inflate(R.layout.activity_qr, null, false));
    }

    public static ActivityQrBinding bind(View rootView) {
        int id;
        // Each failed lookup breaks out to one shared throw; id holds the id looked up last, so
        // the message names the first missing view. Example: toolbar found and tabs missing leaves
        // id at R.id.tabs_qr, and the pager is never searched.
        missingId: {
            id = R.id.toolbar_component;
            ToolbarComponent toolbarComponent = ViewBindings.findChildViewById(rootView, id);
            if (toolbarComponent == null) {
                break missingId;
            }
            id = R.id.tabs_qr;
            TabLayout tabsQr = ViewBindings.findChildViewById(rootView, id);
            if (tabsQr == null) {
                break missingId;
            }
            id = R.id.viewpager_qr;
            ViewPager2 viewpagerQr = ViewBindings.findChildViewById(rootView, id);
            if (viewpagerQr == null) {
                break missingId;
            }
            // Reached only when all three lookups succeed; the root must be a ConstraintLayout.
            return new ActivityQrBinding((ConstraintLayout) rootView, toolbarComponent, tabsQr, viewpagerQr);
        }
        // getResourceName gives the package, type and entry name of the id, which makes the
        // message readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
