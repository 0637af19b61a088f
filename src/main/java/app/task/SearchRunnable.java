package app.task;

import com.zalnerix.common.entities.api.obsalin.Objective;
import com.zalnerix.common.entities.api.obsalin.Template;
import com.zalnerix.common.entities.uimodel.obsalin.ObsaLinModel;
import com.zalnerix.training.obsalin.fragment.ObsaLinFragment;

import app.format.UiUtils;
import app.obsalin.ui.ObsaLinAdapter;
import app.obsalin.viewmodel.SessionListViewModel;

import java.util.ArrayList;

import qq.p;

import vp.d_2;
import vp.m_2;

/**
 * kind 0 forwards code and payload to a callback; kind 1 filters self-training templates by
 * objective id in code and query text.
 */
public final class SearchRunnable implements Runnable {
    public final int code;

    public final Object payload;
    public final Object query;
    public final int kind;

    public SearchRunnable(androidx.profileinstaller.b_2.c_2 callback, int code, Object payload) {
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

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                androidx.profileinstaller.b_2.c_2 callback =
                        (androidx.profileinstaller.b_2.c_2) this.query;
                int i = this.code;
                Object obj = this.payload;
                callback.a(i, obj);
                return;
            default:
                int i2 = this.code;
                String str = (String) this.query;
                ObsaLinFragment obsaLinFragment = (ObsaLinFragment) this.payload;
                int i3 = ObsaLinFragment.DEFAULT_FLAG;

                m_2 unit = null;
                // -1 means no objective is selected; an empty query is treated like a null one.
                if (i2 != -1 || (str != null && str.length() != 0)) {
                    SessionListViewModel viewModel = obsaLinFragment.getViewModel();
                    String str2 = (str == null || str.length() == 0) ? null : str;

                    // With no model loaded nothing is posted, so the list keeps its last contents.
                    ObsaLinModel obsaLinModel2 = viewModel.obsaLinModel;
                    if (obsaLinModel2 != null) {
                        if (i2 != -1) {
                            // Templates of the selected objective whose name or description contains the query.
                            if (str2 != null) {
                                ArrayList arrayList = new ArrayList();
                                for (d_2 pair : obsaLinModel2.getRows()) {
                                    if (
                                            ((Objective) pair.v)
                                                    .getIdObjective()
                                                    == i2) {

                                        Iterable iterable = (Iterable) pair.w;
                                        ArrayList matching = new ArrayList();

                                        for (Object element : iterable) {
                                            Template template =
                                                    (Template) element;

                                            // The search runs on the accent-stripped objective
                                            // text of each template and ignores case; the
                                            // description is checked only when that fails.
                                            if (p.F0(
                                                    UiUtils.INSTANCE
                                                            .removeAccents(
                                                                    template.getObjective()),
                                                    str2,
                                                    true)) {
                                                matching.add(element);
                                            } else {
                                                String description =
                                                        template.getDescription();
                                                // A null description becomes the empty string, so
                                                // only an empty query could match it.
                                                if (p.F0(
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

                                        // Each result is a pair of a matching template and its
                                        // objective.
                                        for (Template template : (ArrayList<Template>) matching) {
                                            Object objective = pair.v;
                                            arrayList.add(new d_2(template, objective));
                                        }

                                    }
                                }
                                viewModel.templateRows.k(arrayList);
                                // Setting unit marks the filtered list as posted, so the fallbacks
                                // below are skipped.
                                unit = m_2.a;
                            }
                            // Without a query, every template of the selected objective is shown.
                            if (unit == null) {
                                ObsaLinModel obsaLinModel = viewModel.obsaLinModel;
                                if (obsaLinModel != null) {
                                    ArrayList arrayList = new ArrayList();
                                    for (d_2 pair :
                                            obsaLinModel.getRows()) {
                                        if (((Objective) pair.v)
                                                        .getIdObjective()
                                                == i2) {
                                            for (Template template :
                                                    (Iterable<Template>) pair.w) {
                                                Object objective = pair.v;
                                                arrayList.add(new d_2(template, objective));
                                            }
                                        }
                                    }
                                    viewModel.templateRows.k(arrayList);
                                }
                            }
                        } else if (str2 != null) {
                            // No objective selected: search the templates of all objectives.
                            ArrayList arrayList = new ArrayList();
                            for (d_2 pair : obsaLinModel2.getRows()) {


                                Iterable iterable = (Iterable) pair.w;
                                ArrayList matching = new ArrayList();

                                for (Object element : iterable) {
                                    Template template = (Template) element;


                                    if (!p.F0(UiUtils.INSTANCE
                                            .removeAccents(template.getObjective()), str2, true)) {
                                        String description = template.getDescription();
                                        if (p.F0(description == null ? "" : UiUtils.INSTANCE.removeAccents(description), str2, true)) {
                                            matching.add(element);
                                        }


                                    } else {
                                        matching.add(element);
                                    }
                                }

                                for (Template template : (ArrayList<Template>) matching) {
                                    Object objective = pair.v;
                                    arrayList.add(new d_2(template, objective));
                                }
                            }


                            viewModel.templateRows.k(arrayList);
                            unit = m_2.a;
                        }
                        // Reached with no objective selected and no usable query, so an empty list
                        // is posted.
                        if (unit == null) {
                            viewModel.templateRows.k(new ArrayList<>());
                        }
                    }
                } else {
                    // No objective and no query: reset the adapter's list.
                    ObsaLinAdapter obsaLinAdapter = obsaLinFragment.adapter;


                    if (obsaLinAdapter != null) {
                        // Range notifications are sent before and after the clear, starting at
                        // position 1, so the item at position 0 is never included.
                        obsaLinAdapter.o(1, obsaLinAdapter.g() - 1);
                        obsaLinAdapter.isFiltered = false;
                        obsaLinAdapter.items.clear();
                        obsaLinAdapter.n(1, obsaLinAdapter.g() - 1);
                    }
                }
        }
    }
}
