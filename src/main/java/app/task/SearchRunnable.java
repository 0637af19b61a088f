/*
 * Runs one of two deferred jobs chosen by kind. Kind 0 forwards code and payload to a
 * profile-installer diagnostics callback. Kind 1 filters a fragment's training templates: code is
 * the selected objective id, with -1 for none, and query is the search text; results go into the
 * view model's templateRows as (template, objective) pairs, while clearing both resets the
 * fragment's adapter instead. The fields are reused across kinds, so their meaning depends on
 * which constructor ran.
 */
package app.task;

import com.zalnerix.common.entities.api.obsalin.Objective;
import com.zalnerix.common.entities.api.obsalin.Template;
import com.zalnerix.common.entities.uimodel.obsalin.ObsaLinModel;
import com.zalnerix.training.obsalin.fragment.ObsaLinFragment;

import app.format.UiUtils;
import app.obsalin.ui.ObsaLinAdapter;
import app.obsalin.viewmodel.SessionListViewModel;

import java.util.ArrayList;

import androidx.profileinstaller.ProfileInstaller;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.text.StringsKt;

public final class SearchRunnable implements Runnable {
    /**
     * Result code for kind 0, objective id for kind 1 where -1 means no objective.
     */
    public final int code;

    /**
     * The diagnostics payload for kind 0, the ObsaLinFragment for kind 1.
     */
    public final Object payload;
    /**
     * The diagnostics callback for kind 0, the search text (possibly null or empty) for kind 1.
     */
    public final Object query;
    /**
     * Set only by the constructors to 0 or 1; run treats any value other than 0 like 1.
     */
    public final int kind;

    public SearchRunnable(ProfileInstaller.DiagnosticsCallback callback, int code, Object payload) {
        this.kind = 0;
        this.query = callback;
        this.code = code;
        this.payload = payload;
    }

    public SearchRunnable(int i, String str, ObsaLinFragment obsaLinFragment) {
        this.kind = 1;
        this.code = i;
        this.query = str;
        this.payload = obsaLinFragment;
    }

    /**
     * Kind 1 casts query to String and payload to ObsaLinFragment, so a mismatched payload throws
     * ClassCastException.
     */
    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                ProfileInstaller.DiagnosticsCallback callback =
                        (ProfileInstaller.DiagnosticsCallback) this.query;
                int i = this.code;
                Object obj = this.payload;
                callback.onResultReceived(i, obj);
                return;
            default:
                int i2 = this.code;
                String str = (String) this.query;
                ObsaLinFragment obsaLinFragment = (ObsaLinFragment) this.payload;
                int i3 = ObsaLinFragment.DEFAULT_FLAG;

                Unit unit = null;
                // Work on the view model happens if an objective is selected or the query has
                // text; e.g. code -1 with query "" falls to the adapter reset below.
                if (i2 != -1 || (str != null && str.length() != 0)) {
                    SessionListViewModel viewModel = obsaLinFragment.getViewModel();
                    // An empty query is treated like null, so later branches test only str2 for
                    // null.
                    String str2 = (str == null || str.length() == 0) ? null : str;

                    ObsaLinModel obsaLinModel2 = viewModel.obsaLinModel;
                    // With no loaded model nothing is published at all.
                    if (obsaLinModel2 != null) {
                        if (i2 != -1) {
                            // Templates of the selected objective whose name or description contains the query.
                            if (str2 != null) {
                                ArrayList arrayList = new ArrayList();
                                for (Pair pair : obsaLinModel2.getRows()) {
                                    // Rows pair an objective with its templates; only rows whose
                                    // objective id equals the selected id are searched, and
                                    // several such rows would all contribute.
                                    if (
                                            ((Objective) pair.getFirst())
                                                    .getIdObjective()
                                                    == i2) {

                                        Iterable iterable = (Iterable) pair.getSecond();
                                        ArrayList matching = new ArrayList();

                                        for (Object element : iterable) {
                                            Template template =
                                                    (Template) element;

                                            // The match ignores case and runs on the
                                            // accent-stripped objective text; the description is
                                            // tried only when that fails, so each template is
                                            // added at most once.
                                            if (StringsKt.contains(
                                                    UiUtils.INSTANCE
                                                            .removeAccents(
                                                                    template.getObjective()),
                                                    str2,
                                                    true)) {
                                                matching.add(element);
                                            } else {
                                                String description =
                                                        template.getDescription();
                                                // A missing description becomes the empty string,
                                                // which never contains str2 since str2 is non-empty
                                                // here.
                                                if (StringsKt.contains(
                                                        description == null
                                                                ? ""
                                                                : UiUtils.INSTANCE
                                                                        .removeAccents(
                                                                                description),
                                                        str2,
                                                        true)) {
                                                    matching.add(element);
                                                }
                                            }
                                        }

                                        // The output pair flips the row's order: template first,
                                        // then its objective.
                                        for (Template template : (ArrayList<Template>) matching) {
                                            Object objective = pair.getFirst();
                                            arrayList.add(new Pair(template, objective));
                                        }

                                    }
                                }
                                // The whole list is replaced, and may be empty when nothing
                                // matched.
                                viewModel.templateRows.setValue(arrayList);
                                // Marks the query as handled so the unfiltered fallback below is
                                // skipped.
                                unit = Unit.INSTANCE;
                            }
                            // Without a query, every template of the selected objective is shown.
                            if (unit == null) {
                                ObsaLinModel obsaLinModel = viewModel.obsaLinModel;
                                // Re-reads obsaLinModel from the view model instead of using
                                // obsaLinModel2 from above.
                                if (obsaLinModel != null) {
                                    ArrayList arrayList = new ArrayList();
                                    for (Pair pair :
                                            obsaLinModel.getRows()) {
                                        if (((Objective) pair.getFirst())
                                                        .getIdObjective()
                                                == i2) {
                                            for (Template template :
                                                    (Iterable<Template>) pair.getSecond()) {
                                                Object objective = pair.getFirst();
                                                arrayList.add(new Pair(template, objective));
                                            }
                                        }
                                    }
                                    viewModel.templateRows.setValue(arrayList);
                                }
                            }
                        } else if (str2 != null) {
                            // No objective selected: search the templates of all objectives.
                            ArrayList arrayList = new ArrayList();
                            // Every row is scanned regardless of objective id, e.g. query "run"
                            // keeps a template whose objective text contains RUN in any row.
                            for (Pair pair : obsaLinModel2.getRows()) {


                                Iterable iterable = (Iterable) pair.getSecond();
                                ArrayList matching = new ArrayList();

                                for (Object element : iterable) {
                                    Template template = (Template) element;


                                    // Same test as the single-objective search with the branches
                                    // swapped: objective text first, description only on a miss.
                                    if (!StringsKt.contains(UiUtils.INSTANCE
                                            .removeAccents(template.getObjective()), str2, true)) {
                                        String description = template.getDescription();
                                        if (StringsKt.contains(description == null ? "" : UiUtils.INSTANCE.removeAccents(description), str2, true)) {
                                            matching.add(element);
                                        }


                                    } else {
                                        matching.add(element);
                                    }
                                }

                                for (Template template : (ArrayList<Template>) matching) {
                                    Object objective = pair.getFirst();
                                    arrayList.add(new Pair(template, objective));
                                }
                            }


                            viewModel.templateRows.setValue(arrayList);
                            unit = Unit.INSTANCE;
                        }
                        if (unit == null) {
                            viewModel.templateRows.setValue(new ArrayList<>());
                        }
                    }
                } else {
                    // No objective and no query: reset the adapter's list.
                    ObsaLinAdapter obsaLinAdapter = obsaLinFragment.getListener();


                    // No adapter means nothing to reset.
                    if (obsaLinAdapter != null) {
                        // Item 0 is left in place: items from position 1 onward are removed while
                        // still filtered, filtering is turned off and the filter list emptied,
                        // then the range is reinserted using the count read afresh. E.g. if
                        // getItemCount reports 4 before and 10 after, 3 items are removed and 9
                        // inserted.
                        obsaLinAdapter.notifyItemRangeRemoved(1, obsaLinAdapter.getItemCount() - 1);
                        obsaLinAdapter.setFiltering(false);
                        obsaLinAdapter.getFilterList().clear();
                        obsaLinAdapter.notifyItemRangeInserted(1, obsaLinAdapter.getItemCount() - 1);
                    }
                }
        }
    }
}
