/*
 * Reacts to two LiveData streams of the ElbeMex screen, picked by the constructor's kind. Kind 0
 * receives the timetable list and refreshes the adapter; any other kind receives a
 * ValidateAccessInfo and either opens the returned URL or reports its error code. Opening a URL
 * picks one of three routes by substring: in-app web view navigation, an external VIEW intent for
 * Zoom links, or openUrl. The access branch ends by calling the booking listener's onAccept
 * whenever one is set, whatever the outcome.
 */
package app.reservations;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Toast;

import app.ui.ContextUrlKt;
import androidx.lifecycle.Observer;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.recyclerview.widget.RecyclerView;

import com.proyecto.fitnessone.R;
import com.zalnerix.common.entities.uimodel.elbemex.FeeAndCreditsDialogData;
import com.zalnerix.common.entities.uimodel.elbemex.ValidateAccessInfo;

import java.util.ArrayList;

import app.callback.FormatUtils;
import app.dialog.FeeAndCreditsTwoButtonDialog;
import app.dialog.LoadingMessageDialog;
import kotlin.Unit;
import kotlin.text.StringsKt;

public final class ElbeMexObserver implements Observer {
    // Selects which observed value this instance handles.
    public final int kind;
    /**
     * Typed as ElbeMexFragment directly, so no downcast is needed; timetableAction, navController
     * and bookingListener are read or written on it.
     */
    public final ElbeMexFragment fragment;

    public ElbeMexObserver(ElbeMexFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object data) {
        switch (kind) {
            case 0: {
                ElbeMexFragment elbeMexFragment = fragment;
                ArrayList data2 = (ArrayList) data;
                Object result = null;
                if (data2 != null) {
                    if (!data2.isEmpty()) {
                        elbeMexFragment.hideLoading();
                        elbeMexFragment.updateAdapterItems(data2);
                    } else {
                        // An empty list still replaces the adapter items, so stale rows disappear,
                        // and it also clears timetableAction.
                        elbeMexFragment.hideLoading();
                        elbeMexFragment.updateAdapterItems(data2);
                        elbeMexFragment.timetableAction = null;
                    }
                    // The fade-in runs for empty and non-empty lists alike.
                    RecyclerView recyclerView = (RecyclerView) elbeMexFragment.binding.recyclerView;
                    int id = R.anim.anim_fade_in;
                    FormatUtils.startAnimation(recyclerView, "binding.rvElbeMexList", id, 0);
                    result = Unit.INSTANCE;
                }
                // A null list counts as a failure: error toast, timetableAction cleared and
                // loading hidden.
                if (result == null) {
                    Context requireContext = elbeMexFragment.requireContext();
                    Toast.makeText(requireContext, R.string.txt_generic_error_message, 0).show();
                    elbeMexFragment.timetableAction = null;
                    elbeMexFragment.hideLoading();
                    return;
                }
                return;
            }
            default: {
                ElbeMexFragment elbeMexFragment2 = fragment;
                ValidateAccessInfo validateAccessInfo = (ValidateAccessInfo) data;
                // The value must be non-null, since getUrl is called on it directly.
                String url = validateAccessInfo.getUrl();
                Unit unit = null;
                boolean z = false;
                // A URL is handled only with an attached context; a URL arriving while the
                // fragment is detached falls through to the error-code handling below.
                if (url != null) {
                    Context context = elbeMexFragment2.getContext();
                    if (context != null) {
                        // Matching is case-sensitive (ignoreCase false), and the live-stream check
                        // wins when a URL also contains a Zoom prefix.
                        if (StringsKt.contains(url, "embed/live_stream?channel=", false)) {
                            NavController navController = elbeMexFragment2.navController;
                            Bundle bundle = new Bundle();
                            bundle.putString("URL_CUSTOM", url);
                            NavDestination currentDestination = navController.getCurrentDestination();
                            // Navigation happens only while on mainElbeMex, so a repeated
                            // emission after leaving the screen does nothing.
                            if (currentDestination != null && R.id.mainElbeMex == currentDestination.getId()) {
                                z = true;
                            }
                            if (z) {
                                navController.navigate(R.id.nav_to_webview, bundle, null);
                            }
                        } else if (StringsKt.contains(url, "https://zoom.us", false) || StringsKt.contains(url, "https://us02web.zoom.us", false)) {
                            Context requireActivity = elbeMexFragment2.requireActivity();
                            Uri parse = Uri.parse(StringsKt.split(url, new String[]{" "}, false, 0).get(0));
                            requireActivity.startActivity(new Intent("android.intent.action.VIEW", parse));
                        } else {
                            ContextUrlKt.openUrl(context, url);
                        }
                        unit = Unit.INSTANCE;
                    }
                }
                // Reached for a null URL or a detached fragment. Code 400 shows the server
                // message, or a fallback string when it is null, as a long toast; 7033 opens a
                // two-button dialog built with a CreditsRedirectListener on the fragment; any
                // other code shows nothing.
                if (unit == null) {
                    int code = validateAccessInfo.getCode();
                    if (code != 400) {
                        if (code == 7033) {
                            String string = elbeMexFragment2.getString(R.string.txt_attention);
                            String string2 = elbeMexFragment2.getString(R.string.txt_confirm_buy_credits_to_reserve);
                            CreditsRedirectListener creditsRedirectListener = new CreditsRedirectListener(elbeMexFragment2);
                            FeeAndCreditsDialogData feeAndCreditsDialogData = new FeeAndCreditsDialogData(string, string2, 7033, null, null, creditsRedirectListener);
                            FeeAndCreditsTwoButtonDialog feeAndCreditsTwoButtonDialog = new FeeAndCreditsTwoButtonDialog();
                            feeAndCreditsTwoButtonDialog.setFeeAndCreditsData(feeAndCreditsDialogData);
                            feeAndCreditsTwoButtonDialog.show(elbeMexFragment2.getChildFragmentManager(), "");
                        }
                    } else {
                        Context context2 = elbeMexFragment2.getContext();
                        if (context2 != null) {
                            String errorMessage = validateAccessInfo.getErrorMessage();
                            if (errorMessage == null) {
                                errorMessage = context2.getString(R.string.txt_not_process_favorite);
                            }
                            Toast.makeText(context2, errorMessage, 1).show();
                        }
                    }
                }
                // Runs after success and failure alike, so the listener is notified even when
                // nothing was opened.
                LoadingMessageDialog.MessageDialogListener messageDialogListener = elbeMexFragment2.bookingListener;
                if (messageDialogListener != null) {
                    messageDialogListener.onAccept();
                    return;
                }
                return;
            }
        }
    }
}
