/*
 * Scrolls the reservation fragment's list to a stored position when run, then sets the fragment's
 * timetableAction to null.
 */
package app.reservations;

import androidx.recyclerview.widget.RecyclerView;

import app.binding2.GuidelineRecyclerBinding;

import kotlin.jvm.internal.Intrinsics;

public final class ScrollRunnable implements Runnable {
    public final ElbeMexFragment owner;
    public final int position;

    @Override
    public final void run() {
        ElbeMexFragment elbeMexFragment = this.owner;
        int scrollPosition = this.position;
        int defaultPosition = ElbeMexFragment.DEFAULT_POSITION;
        Intrinsics.checkNotNullParameter(elbeMexFragment, "this$0");
        GuidelineRecyclerBinding guidelineRecyclerBinding = elbeMexFragment.binding;
        if (guidelineRecyclerBinding != null) {
            // The binding is present, but its recycler view may still be null; in that case run
            // does nothing.
            RecyclerView recyclerView = (RecyclerView) guidelineRecyclerBinding.recyclerView;
            if (recyclerView != null) {
                recyclerView.scrollToPosition(scrollPosition);
                // Reset only after a scroll; when the recycler view is null the field keeps its
                // value.
                elbeMexFragment.timetableAction = null;
                return;
            }
            return;
        }
        // A null binding throws UninitializedPropertyAccessException naming binding, so nothing is
        // scrolled or reset.
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    public ScrollRunnable(ElbeMexFragment elbeMexFragment, int position) {
        this.owner = elbeMexFragment;
        this.position = position;
    }
}
