/*
 * Binds the reservations screen's layout in one step: inflate builds the tree without a parent and
 * looks up the title, list, loading bar and empty text itself, with no separate bind method. The
 * constructor is public, so a binding can also be built from views the caller already holds.
 */
package com.proyecto.fitnessone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.proyecto.fitnessone.R;

/**
 * Binding of fragment_my_reservations: the member's upcoming bookings, their title, the loading
 * indicator and the text shown when there are none.
 */
public final class FragmentMyReservationsBinding implements ViewBinding {
    public final FrameLayout rootView;
    public final TextView title;
    public final RecyclerView rvMyReservations;
    public final ProgressBar progressBarLoading;
    public final TextView emptyText;

    public FragmentMyReservationsBinding(FrameLayout rootView, TextView title, RecyclerView rvMyReservations,
            ProgressBar progressBarLoading, TextView emptyText) {
        this.rootView = rootView;
        this.title = title;
        this.rvMyReservations = rvMyReservations;
        this.progressBarLoading = progressBarLoading;
        this.emptyText = emptyText;
    }

    /**
     * Declared as View though the stored root is a FrameLayout, so getRoot gives callers no
     * FrameLayout type.
     */
    @Override
    public View getRoot() {
        return rootView;
    }

    public static FragmentMyReservationsBinding inflate(LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.fragment_my_reservations, null, false);
        int id;
        // Each failed lookup breaks to the throw below with id still holding the missing view's
        // id; the four views are checked in the order of the fields.
        missingId: {
            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(root, id);
            if (title == null) break missingId;
            id = R.id.rv_my_reservations;
            RecyclerView rvMyReservations = ViewBindings.findChildViewById(root, id);
            if (rvMyReservations == null) break missingId;
            id = R.id.progress_bar_loading;
            ProgressBar progressBarLoading = ViewBindings.findChildViewById(root, id);
            if (progressBarLoading == null) break missingId;
            id = R.id.empty_text;
            TextView emptyText = ViewBindings.findChildViewById(root, id);
            if (emptyText == null) break missingId;
            // The root must be a FrameLayout, or this cast throws.
            return new FragmentMyReservationsBinding((FrameLayout) root, title, rvMyReservations, progressBarLoading, emptyText);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }
}
