/*
 * Observes two LiveData streams of the reservations screen, chosen by kind. Kind 0 receives the
 * reservation list and either installs a new adapter or shows the empty state; any other kind
 * receives a ValidateAccessInfo and opens its URL or reports its error code. The access branch
 * uses the same three-way URL routing as ElbeMexObserver, but its code 7033 prompt is a
 * confirmation dialog carrying a PaymentRedirectAction, and it notifies messageDialogListener
 * afterwards.
 */
package app.reservations;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.TextView;
import android.widget.Toast;

import app.ui.ContextUrlKt;
import androidx.lifecycle.Observer;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.recyclerview.widget.RecyclerView;

import com.proyecto.fitnessone.R;
import com.zalnerix.common.entities.uimodel.elbemex.ValidateAccessInfo;

import java.util.ArrayList;

import app.booking.ui.ReservationsAdapter;
import app.callback.FormatUtils;
import app.dialog.DialogConfirmationData;
import app.dialog.DialogConfirmationFragment;
import app.dialog.LoadingMessageDialog;
import kotlin.Unit;
import kotlin.text.StringsKt;

public final class ReservationsObserver implements Observer {
    // Selects which observed value this instance handles.
    public final int kind;
    public final MyReservationsFragment fragment;

    public ReservationsObserver(MyReservationsFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object data) {
        // Shared flag: case 0 uses it for whether the list has items, the other case for whether
        // navigation may happen; each call runs only one case, so it starts false either way.
        boolean z = false;
        switch (kind) {
            case 0: {
                MyReservationsFragment myReservationsFragment = fragment;
                ArrayList data2 = (ArrayList) data;
                // Null and empty lists are treated alike and both lead to the empty-state text.
                if (!(data2 == null || data2.isEmpty())) {
                    z = true;
                }
                if (z) {
                    // A new adapter is created per emission and stored on the fragment, so the
                    // fragment's adapter field matches the one just set on the RecyclerView.
                    ReservationsAdapter reservationsAdapter = new ReservationsAdapter(data2, myReservationsFragment);
                    myReservationsFragment.adapter = reservationsAdapter;
                    ((RecyclerView) myReservationsFragment.binding.rvMyReservations).setAdapter(reservationsAdapter);
                    myReservationsFragment.hideLoading();
                    RecyclerView recyclerView = (RecyclerView) myReservationsFragment.binding.rvMyReservations;
                    int id = R.anim.anim_fade_in;
                    FormatUtils.startAnimation(recyclerView, "binding.rvMyReservations", id, 0);
                    return;
                }
                // This branch makes the empty text visible, and the non-empty branch above never
                // sets it back to hidden.
                myReservationsFragment.hideLoading();
                TextView textView = (TextView) myReservationsFragment.binding.emptyText;
                textView.setVisibility(0);
                return;
            }
            default: {
                MyReservationsFragment myReservationsFragment2 = fragment;
                ValidateAccessInfo validateAccessInfo = (ValidateAccessInfo) data;
                // The value must be non-null, since getUrl is called on it directly; the URL is
                // acted on only while a context is attached.
                String url = validateAccessInfo.getUrl();
                Unit unit = null;
                if (url != null) {
                    Context context = myReservationsFragment2.getContext();
                    if (context != null) {
                        // Live-stream links open in the in-app web view, and only when the current
                        // destination is mainElbeMex, so a second emission after
                        // navigating away does not navigate again.
                        if (StringsKt.contains(url, "embed/live_stream?channel=", false)) {
                            NavController navController = myReservationsFragment2.navController;
                            Bundle bundle = new Bundle();
                            bundle.putString("URL_CUSTOM", url);
                            NavDestination currentDestination = navController.getCurrentDestination();
                            if (currentDestination != null && R.id.mainElbeMex == currentDestination.getId()) {
                                z = true;
                            }
                            if (z) {
                                navController.navigate(R.id.nav_to_webview, bundle, null);
                            }
                        } else if (StringsKt.contains(url, "https://zoom.us", false) || StringsKt.contains(url, "https://us02web.zoom.us", false)) {
                            Context requireActivity = myReservationsFragment2.requireActivity();
                            // Only the text before the first space is opened; a URL without spaces
                            // is passed unchanged.
                            Uri parse = Uri.parse(StringsKt.split(url, new String[]{" "}, false, 0).get(0));
                            requireActivity.startActivity(new Intent("android.intent.action.VIEW", parse));
                        } else {
                            ContextUrlKt.openUrl(context, url);
                        }
                        unit = Unit.INSTANCE;
                    }
                }
                // Reached for a null URL or a detached fragment. Code 400 shows the server
                // message, or a fallback when it is null, as a long toast (duration 1 is
                // Toast.LENGTH_LONG); 7033 opens the confirmation dialog; any other code shows
                // nothing.
                if (unit == null) {
                    int code = validateAccessInfo.getCode();
                    if (code != 400) {
                        if (code == 7033) {
                            String string = myReservationsFragment2.getString(R.string.txt_before_continue);
                            String string2 = myReservationsFragment2.getString(R.string.txt_confirm_buy_credits_to_reserve);
                            PaymentRedirectAction paymentRedirectAction = new PaymentRedirectAction(myReservationsFragment2);
                            // Only the title, message and PaymentRedirectAction are supplied; the
                            // two other arguments are passed as null.
                            DialogConfirmationData dialogConfirmationData = new DialogConfirmationData(string, string2, null, null, paymentRedirectAction);
                            DialogConfirmationFragment dialogConfirmationFragment = new DialogConfirmationFragment();
                            dialogConfirmationFragment.setData(dialogConfirmationData);
                            dialogConfirmationFragment.show(myReservationsFragment2.getChildFragmentManager(), "");
                        }
                    } else {
                        Context context2 = myReservationsFragment2.getContext();
                        if (context2 != null) {
                            String errorMessage = validateAccessInfo.getErrorMessage();
                            if (errorMessage == null) {
                                errorMessage = context2.getString(R.string.txt_not_process_favorite);
                            }
                            Toast.makeText(context2, errorMessage, 1).show();
                        }
                    }
                }
                // Called whether the URL was opened or an error was reported.
                LoadingMessageDialog.MessageDialogListener messageDialogListener = myReservationsFragment2.messageDialogListener;
                if (messageDialogListener != null) {
                    messageDialogListener.onAccept();
                    return;
                }
                return;
            }
        }
    }
}
