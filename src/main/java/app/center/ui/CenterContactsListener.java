/*
 * Serves a fragment both as its swipe-to-refresh listener and as the observer of its
 * center-contact list. onRefresh asks the fragment to reload. onChanged stops the spinner, clears
 * the contacts container and, for a non-empty list, shows the title. It then adds one row for each
 * contact whose type has the data it needs, giving the row a label, an icon and a click handler,
 * and finally shows the container. Every use of the fragment's binding throws if the binding was
 * never set, so onChanged must only run while the fragment's view binding exists.
 */
package app.center.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Observer;
import androidx.viewbinding.ViewBindings;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.proyecto.fitnessone.R;
import com.zalnerix.center.ui.MainCenterFragment;
import com.zalnerix.common.entities.api.CenterContactData;
import com.zalnerix.common.entities.api.TypeContact;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.NoWhenBranchMatchedException;

import kotlin.text.StringsKt;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

import databinding.FragmentMainCenterBinding;

import app.binding2.SettingsLayoutBinding;

public final class CenterContactsListener implements SwipeRefreshLayout.OnRefreshListener, Observer {
    /**
     * Both callbacks read state from this fragment and write to it: its binding, its inflater, its
     * strings and refreshData.
     */
    public final MainCenterFragment fragment;

    public CenterContactsListener(MainCenterFragment mainCenterFragment) {
        this.fragment = mainCenterFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        MainCenterFragment this$0 = this.fragment;
        // Unchecked cast, so a delivered value that is not an ArrayList throws ClassCastException;
        // a null value is handled below.
        ArrayList arrayList = (ArrayList) obj;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        FragmentMainCenterBinding fragmentMainCenterBinding = this$0.binding;
        if (fragmentMainCenterBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // Runs for every delivery, null included, so the spinner started by a swipe stops as soon
        // as any value arrives.
        fragmentMainCenterBinding.swipeMainCenter.setRefreshing(false);
        // A null list leaves the rows already in the container as they were; only a non-null list
        // clears and rebuilds them.
        if (arrayList != null) {
            FragmentMainCenterBinding fragmentMainCenterBinding2 = this$0.binding;
            if (fragmentMainCenterBinding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // Clearing first keeps a second delivery from stacking rows on the first. An empty
            // list stops here, so the container stays empty and the title and container keep their
            // current visibility.
            fragmentMainCenterBinding2.contactsContainer.removeAllViews();
            if (!arrayList.isEmpty()) {
                FragmentMainCenterBinding fragmentMainCenterBinding3 = this$0.binding;
                if (fragmentMainCenterBinding3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // 0 is View.VISIBLE.
                fragmentMainCenterBinding3.contactsTitle.setVisibility(0);
                LayoutInflater.from(this$0.getContext());
                Iterator it = arrayList.iterator();
                while (it.hasNext()) {
                    CenterContactData centerContactData = (CenterContactData) it.next();
                    // 1 when the contact has the data its type needs to be shown
                    int i11 = 0;
                    switch (centerContactData.getTypeContact()) {
                        case CALL:
                            String phoneNumber = centerContactData.getPhoneNumber();
                            if (phoneNumber != null && !StringsKt.isBlank(phoneNumber)) {
                                i11 = 1;
                            }
                            break;
                        case SEND_EMAIL:
                            String email = centerContactData.getEmail();
                            if (email != null && email.length() != 0) {
                                i11 = 1;
                            }
                            break;
                        case WEBSITE:
                            String urlSite = centerContactData.getUrlSite();
                            if (urlSite != null && urlSite.length() != 0) {
                                String urlSite2 = centerContactData.getUrlSite();
                                if (urlSite2 != null && StringsKt.startsWith(urlSite2, "https://", false)) {
                                    i11 = 1;
                                }
                            }
                            break;
                        case EXTERNAL_LINK:
                            String urlSite3 = centerContactData.getUrlSite();
                            if (urlSite3 != null && urlSite3.length() != 0) {
                                String urlSite4 = centerContactData.getUrlSite();
                                if (urlSite4 != null && StringsKt.startsWith(urlSite4, "https://", false)) {
                                    i11 = 1;
                                }
                            }
                            break;
                        case INSTAGRAM:
                            String instagram = centerContactData.getInstagram();
                            if (instagram != null && instagram.length() != 0) {
                                String instagram2 = centerContactData.getInstagram();
                                if (instagram2 != null && StringsKt.startsWith(instagram2, "https://", false)) {
                                    i11 = 1;
                                }
                            }
                            break;
                        case FACEBOOK:
                            String facebook = centerContactData.getFacebook();
                            if (facebook != null && facebook.length() != 0) {
                                String facebook2 = centerContactData.getFacebook();
                                if (facebook2 != null && StringsKt.startsWith(facebook2, "https://", false)) {
                                    i11 = 1;
                                }
                            }
                            break;
                        case LOCATION:
                            String lat = centerContactData.getLat();
                            if (lat != null && lat.length() != 0) {
                                String lng = centerContactData.getLng();
                                if (lng != null && lng.length() != 0) {
                                    i11 = 1;
                                }
                            }
                            break;
                        case DATE_TECNICAL:
                            String name = centerContactData.getName();
                            if (name != null && name.length() != 0) {
                                i11 = 1;
                            }
                            break;
                        default:
                            // Any type value without a branch here throws instead of being
                            // skipped.
                            throw new NoWhenBranchMatchedException();
                    }
                    if (i11 != 0) {
                        // Each row is inflated detached and added to contactsContainer further
                        // down.
                        View inflate = this$0.getLayoutInflater().inflate(R.layout.item_center_contact, (ViewGroup) null, false);
                        // Holds the id being looked up, so the error at the end of the loop body
                        // names the child that is missing.
                        int i12 = R.id.iv_icon_contact_center;
                        AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(inflate, R.id.iv_icon_contact_center);
                        if (appCompatImageView != null) {
                            i12 = R.id.tv_center_contact_name;
                            TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.tv_center_contact_name);
                            if (textView != null) {
                                ConstraintLayout constraintLayout = (ConstraintLayout) inflate;
                                SettingsLayoutBinding settingsLayoutBinding = new SettingsLayoutBinding(constraintLayout, constraintLayout, appCompatImageView, textView, 4);
                                // Label rule: use the type's string resource when it has one. If
                                // it has none, an EXTERNAL_LINK row shows the contact's name. Any
                                // other type with no resource keeps the layout's own text. For
                                // example, an external link with no resource and the name "Blog"
                                // shows "Blog".
                                Number resourceString = centerContactData.getTypeContact().getResourceString();
                                Unit unit = null;
                                if (resourceString != null) {
                                    textView.setText(this$0.getString(resourceString.intValue()));
                                    unit = Unit.INSTANCE;
                                }
                                // unit stays null only when resourceString was null, so the name
                                // is used only as a fallback.
                                if (unit == null && centerContactData.getTypeContact() == TypeContact.EXTERNAL_LINK) {
                                    String name2 = centerContactData.getName();
                                    if (name2 != null) {
                                        textView.setText(name2);
                                    }
                                }
                                appCompatImageView.setImageResource(centerContactData.getTypeContact().getResourceImage());
                                // The click handler receives the fragment and this contact, so
                                // each row acts on its own contact data.
                                settingsLayoutBinding.getRoot().setOnClickListener(new ClickDispatcher(this$0, centerContactData, 0));
                                FragmentMainCenterBinding fragmentMainCenterBinding4 = this$0.binding;
                                if (fragmentMainCenterBinding4 != null) {
                                    fragmentMainCenterBinding4.contactsContainer.addView(settingsLayoutBinding.getRoot());
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                // Skips the missing-view error below once the row has been added.
                                continue;
                            }
                        }
                        // Reached only when the inflated item lacks the icon or the name view; the
                        // whole delivery fails at that row.
                        String resourceName = inflate.getResources().getResourceName(i12);
                        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                    }
                }
                // Shown once the loop ends, even when no contact passed the checks; the title and
                // an empty container are then both visible.
                FragmentMainCenterBinding fragmentMainCenterBinding5 = this$0.binding;
                if (fragmentMainCenterBinding5 != null) {
                    fragmentMainCenterBinding5.contactsContainer.setVisibility(0);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            }
        }
    }

    /**
     * Called on the swipe gesture; the spinner it starts is turned off in onChanged.
     */
    @Override
    public final void onRefresh() {
        MainCenterFragment this$0 = this.fragment;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.refreshData();
    }
}
