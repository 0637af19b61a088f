/*
 * Binds the list screen's layout to typed fields: two buttons, the header, the content column, the
 * loading frame, the list and the included progress snackbar. inflate builds the tree without a
 * parent and passes it to bind. bind checks the seven ids in a fixed order and either returns a
 * complete binding or throws, naming the first id it could not find. The snackbar's root is found
 * here, and its own children are bound by SnackbarBraveVanBinding.bind.
 */
package com.zalnerix.bravevan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.proyecto.fitnessone.R;
import com.zalnerix.commonfunctions.ui.HeaderAssistant;

/**
 * Binding for {@code fragment_brave_van_list.xml}: BraveVanListFragment's header, progress, task list, the two
 * assistant buttons and the loading frame.
 */
public final class FragmentBraveVanListBinding implements ViewBinding {
    public final CoordinatorLayout rootView;
    public final Button btnBraveVanCancelAssistant;
    public final Button btnBraveVanComeBackLater;
    public final HeaderAssistant headerAssistantBraveVanList;
    public final LinearLayout layoutContent;
    public final FrameLayout progressBarLoading;
    public final RecyclerView rvBraveVan;
    public final SnackbarBraveVanBinding snackbarBraveVan;

    private FragmentBraveVanListBinding(CoordinatorLayout rootView, Button btnBraveVanCancelAssistant,
            Button btnBraveVanComeBackLater, HeaderAssistant headerAssistantBraveVanList, LinearLayout layoutContent,
            FrameLayout progressBarLoading, RecyclerView rvBraveVan, SnackbarBraveVanBinding snackbarBraveVan) {
        this.rootView = rootView;
        this.btnBraveVanCancelAssistant = btnBraveVanCancelAssistant;
        this.btnBraveVanComeBackLater = btnBraveVanComeBackLater;
        this.headerAssistantBraveVanList = headerAssistantBraveVanList;
        this.layoutContent = layoutContent;
        this.progressBarLoading = progressBarLoading;
        this.rvBraveVan = rvBraveVan;
        this.snackbarBraveVan = snackbarBraveVan;
    }

    @Override
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    public static FragmentBraveVanListBinding inflate(LayoutInflater inflater) {
        // The root comes back unattached, so the caller places it.
        return bind(inflater.inflate(R.layout.fragment_brave_van_list, null, false));
    }

    public static FragmentBraveVanListBinding bind(View rootView) {
        int id;
        // Each step stores its id before the lookup, so a break leaves id holding the view that
        // was missing. For example, if the list is absent, the checks for the buttons, header,
        // content and loading frame pass, id is R.id.rv_brave_van, and the message after the block
        // names that id.
        missingId: {
            id = R.id.btn_brave_van_cancel_assistant;
            Button cancel = ViewBindings.findChildViewById(rootView, id);
            if (cancel == null) break missingId;
            id = R.id.btn_brave_van_come_back_later;
            Button later = ViewBindings.findChildViewById(rootView, id);
            if (later == null) break missingId;
            id = R.id.header_assistant_brave_van_list;
            HeaderAssistant header = ViewBindings.findChildViewById(rootView, id);
            if (header == null) break missingId;
            id = R.id.layout_content;
            LinearLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
            if (layoutContent == null) break missingId;
            id = R.id.progressBar_loading;
            FrameLayout loading = ViewBindings.findChildViewById(rootView, id);
            if (loading == null) break missingId;
            id = R.id.rv_brave_van;
            RecyclerView list = ViewBindings.findChildViewById(rootView, id);
            if (list == null) break missingId;
            id = R.id.snackbar_brave_van;
            // Looked up as a plain View because only its id is checked here; its children are
            // resolved in the nested bind, which can still throw for one of them.
            View snackbar = ViewBindings.findChildViewById(rootView, id);
            if (snackbar == null) break missingId;
            return new FragmentBraveVanListBinding((CoordinatorLayout) rootView, cancel, later, header, layoutContent,
                    loading, list, SnackbarBraveVanBinding.bind(snackbar));
        }
        // Reached only through a break; getResourceName turns the numeric id into its resource
        // name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
