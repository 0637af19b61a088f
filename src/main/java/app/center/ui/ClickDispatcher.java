/*
 * Routes taps from many screens through one click listener, with the integer kind fixed at
 * construction picking one of sixteen handlers. Each handler casts target and payload to the types
 * it expects, so the caller must pair each kind with matching objects or the click throws
 * ClassCastException. Handlers open external apps for a center's contact channels, dismiss dialogs
 * and then tell their listeners, navigate to a booking screen, check and submit a password change
 * on a coroutine, show a center picker, or load an exercise video in a WebView. The rest pass a
 * file, weight entry, product, schedule, date or sport to a listener, and any kind outside 0 to 14
 * falls to the sport-selection default.
 */
package app.center.ui;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import androidx.lifecycle.ViewModelKt;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;

import app.dialog.CommercialAdDialogFragment;
import app.dialog.CommercialAdDialogFragment.AdDismissListener;
import app.format.LoadingUtil;
import app.dialog.FeeAndCreditsThreeButtonDialog;
import app.dialog.PermissionsDialogFragment;
import app.dialog.PermissionsDialogFragment.PermissionDataModel;
import app.dialog.PermissionsDialogFragment.PermissionListener;
import app.dialog.ThreeButtonListener;
import app.diary.ui2.ActionToExternalActivity;
import app.exercises.ElementsAdapter;
import app.listeners2.CalendarDayAdapter;
import app.login.CenterSelectedListener;
import app.login.RegisterFragment;
import app.observers.CenterSelectorFragment;
import app.shop.ProductPairViewHolder;

import app.booking.listener.BookingListener;
import app.booking.listener.QueueAction;
import reservations.ReservationListener;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.proyecto.fitnessone.R;
import com.zalnerix.center.ui.MainCenterFragment;
import com.zalnerix.common.entities.api.AdsData;
import com.zalnerix.common.entities.api.CenterContactData;
import com.zalnerix.common.entities.api.TypeContact;
import com.zalnerix.common.entities.api.booking.Schedule;
import com.zalnerix.common.entities.api.healthtest.DownloadTestDataItem;
import com.zalnerix.common.entities.api.home.DiaryActivityActions;
import com.zalnerix.common.entities.api.home.DiaryActivityDataItem;
import com.zalnerix.common.entities.api.polls.ResultPollData;
import com.zalnerix.common.entities.api.register.centers.CentersToRegister;
import com.zalnerix.common.entities.api.healthtest.WeightUnitData;
import com.zalnerix.common.entities.api.shop.Product;
import com.zalnerix.common.entities.api.training.addreplace.Sport;
import com.zalnerix.common.entities.uimodel.elbemex.BookingAction;
import com.zalnerix.common.entities.uimodel.elbemex.BookingActionType;
import com.zalnerix.common.entities.uimodel.elbemex.FeeAndCreditsDialogData;
import com.zalnerix.settings.ui.DataAccessSettingsFragment;
import com.zalnerix.training.components.PlayerExerciseComponent;

import diary.DiaryActivityViewHolder;
import garrorio.PollFaceDialogFragment;

import healthtest.adapters.ResourceDownloadListener;
import healthtest.adapters.WeightHistoryListener;

import java.util.Objects;
import java.util.regex.Matcher;
import java.util.regex.Pattern;


import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import settingsbinding.FragmentDataAccessSettingsBinding;
import settings.viewmodel.ChangePasswordCoroutineKt;
import settings.viewmodel.DataAccessSettingsViewModel;

import shop.ProductSelectionListener;
import training.listeners.TrainingFilterListener;
import app.listeners2.DateSelectionListener;

/**
 * {@link View.OnClickListener} shared by several screens: {@code kind} selects the
 * handler, {@code target} and {@code payload} carry the objects it works on.
 */
public final class ClickDispatcher implements View.OnClickListener {
    /**
     * Picks the branch in onClick: values 0 to 14 have their own cases, and every other value,
     * negatives included, runs the default sport handler.
     */
    public final int kind;
    /**
     * The object acted on, such as a fragment, a listener or a data item, depending on kind.
     */
    public final Object target;
    /**
     * The second object for the handler, either the data passed on or the screen that owns the
     * action, depending on kind.
     */
    public final Object payload;

    /**
     * Arguments come as target, payload, kind, not in field order, and nothing checks that the two
     * objects match the kind until the click.
     */
    public ClickDispatcher(Object target, Object payload, int kind) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            // Opens the channel of the tapped center contact in an outside app, and does nothing
            // when that channel's value is null.
            case 0: {
                MainCenterFragment fragment = (MainCenterFragment) target;
                CenterContactData contact = (CenterContactData) payload;
                // An ActivityNotFoundException from any channel except email lands in the catch
                // below and shows the browser-not-found message.
                try {
                    TypeContact typeContact = contact.getTypeContact();
                    switch (typeContact) {
                        case CALL: {
                            String url2 = contact.getPhoneNumber();
                            if (url2 != null) {
                                // ACTION_DIAL only opens the dialer with the number filled in and
                                // does not place the call, so no call permission is needed.
                                fragment.startActivity(new Intent("android.intent.action.DIAL", Uri.parse("tel:" + url2)));
                                return;
                            }
                            return;
                        }
                        case WEBSITE:
                        case EXTERNAL_LINK: {
                            // WEBSITE and EXTERNAL_LINK share the site URL and start from
                            // requireContext, which throws IllegalStateException if the fragment
                            // is detached.
                            String url22 = contact.getUrlSite();
                            if (url22 != null) {
                                // opens the link in the browser
                                fragment.requireContext().startActivity(new Intent("android.intent.action.VIEW", Uri.parse(url22)));
                                return;
                            }
                            return;
                        }
                        // Breaking out of the switch leaves the first try, so email failures reach
                        // their own catch below.
                        case SEND_EMAIL:
                            break;
                        case LOCATION: {
                            if (contact.getLat() != null && contact.getLng() != null) {
                                // For lat 40.4, lng -3.7 and name Gym the URI is
                                // geo:40.4,-3.7?z=16&q=40.4,-3.7(Gym), which centres the map at
                                // zoom 16 with a labelled pin.
                                fragment.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("geo:" + contact.getLat() + ',' + contact.getLng() + "?z=16&q=" + contact.getLat() + ',' + contact.getLng() + '(' + contact.getName() + ')')));
                                return;
                            }
                            return;
                        }
                        case INSTAGRAM: {
                            String instagram = contact.getInstagram();
                            if (instagram != null) {
                                // getActivity returns null once the fragment is detached, and the
                                // tap is then ignored instead of crashing.
                                Context cxt = fragment.getActivity();
                                if (cxt == null) {
                                    return;
                                }
                                cxt.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(instagram)));
                                return;
                            }
                            return;
                        }
                        case FACEBOOK: {
                            String facebook = contact.getFacebook();
                            if (facebook != null) {
                                Context cxt2 = fragment.getActivity();
                                if (cxt2 == null) {
                                    return;
                                }
                                cxt2.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(facebook)));
                                return;
                            }
                            return;
                        }
                        case DATE_TECNICAL:
                            // The duration 0 is Toast.LENGTH_SHORT, and this contact type only
                            // shows a placeholder message.
                            Toast.makeText(fragment.getContext(), "Work in progress", 0).show();
                            return;
                        // Any other contact type does nothing.
                        default:
                            return;
                    }
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(fragment.requireContext(), R.string.txt_url_browser_not_found, 0).show();
                    return;
                }
                // Only SEND_EMAIL gets here; a missing mail app gets its own message
                try {
                    String email = contact.getEmail();
                    if (email != null) {
                        // SENDTO with a mailto URI lets only email apps answer, with the address
                        // already filled in.
                        fragment.startActivity(new Intent("android.intent.action.SENDTO", Uri.parse("mailto:" + email)));
                        return;
                    }
                    return;
                } catch (ActivityNotFoundException e2) {
                    try {
                        // When no app handles mailto, the email-specific error is shown; if that
                        // call itself throws ActivityNotFoundException, the browser message below
                        // is shown instead.
                        Toast.makeText(fragment.requireContext(), R.string.txt_contact_email_center_error, 0).show();
                        return;
                    } catch (ActivityNotFoundException e3) {
                        Toast.makeText(fragment.requireContext(), R.string.txt_url_browser_not_found, 0).show();
                        return;
                    }
                }
            }
            // Closes a blocking ad: logs the close event first, then passes the ad id to the
            // listener if one is set, and dismisses last.
            case 1: {
                CommercialAdDialogFragment fragment2 = (CommercialAdDialogFragment) target;
                AdsData adsData = (AdsData) payload;
                FirebaseAnalytics.getInstance(fragment2.requireContext()).logEvent("Evnt_Btn_Close_Ad_Bloqueante", null);
                AdDismissListener adDismissListener = fragment2.getListener();
                if (adDismissListener != null) {
                    adDismissListener.onAdDismissed(adsData.getId());
                }
                fragment2.dismiss();
                return;
            }
            case 2: {
                // The dialog is dismissed before onCancel runs, and a null listener just leaves it
                // closed.
                FeeAndCreditsThreeButtonDialog fragment3 = (FeeAndCreditsThreeButtonDialog) target;
                FeeAndCreditsDialogData data = (FeeAndCreditsDialogData) payload;
                fragment3.dismiss();

                ThreeButtonListener listener = data.getListener();
                if (listener == null) {
                    return;
                }
                listener.onCancel();
                return;
            }
            case 3: {
                // Dismisses the permission dialog, then calls onAccept if the data model holds a
                // listener.
                PermissionsDialogFragment fragment4 = (PermissionsDialogFragment) target;
                PermissionDataModel infoData = (PermissionDataModel) payload;
                fragment4.dismiss();
                PermissionListener permissionListener = infoData.getListener();
                if (permissionListener == null) {
                    return;
                }
                permissionListener.onAccept();
                return;
            }
            case 4: {
                // Builds a CANCEL_APPOINTMENT booking action from the diary item, tagged with the
                // SERVICE action id, and opens the external activity screen with it.
                DiaryActivityDataItem diaryActivityData = (DiaryActivityDataItem) target;
                DiaryActivityViewHolder viewHolder = (DiaryActivityViewHolder) payload;
                BookingAction action = new BookingAction(Integer.valueOf(diaryActivityData.getId()), null, Integer.valueOf(diaryActivityData.getIdAction()), diaryActivityData.getName(), null, BookingActionType.CANCEL_APPOINTMENT, diaryActivityData.getUrlImage(), null, diaryActivityData.getDuration(), null, null, null, null, DiaryActivityActions.SERVICE.getId());
                NavController navController = viewHolder.getNavController();
                ActionToExternalActivity navDirection = new ActionToExternalActivity(action);
                // navigate throws IllegalArgumentException when the action can't be reached from
                // the current destination, for example after a first tap has already moved on, so
                // the destination is checked before navigating.
                NavDestination destination = navController.getCurrentDestination();
                // Navigate only when the current destination offers this action
                boolean canNavigate = (destination == null || destination.getAction(R.id.action_to_nav_to_external_activity) == null) ? false : true;
                if (!canNavigate) {
                    return;
                }
                navController.navigate(navDirection);
                return;
            }
            case 5: {
                // Reports the skipped poll's id through the poll data's own callback, then closes
                // the dialog; that callback is called without a null check.
                ResultPollData data2 = (ResultPollData) target;
                PollFaceDialogFragment pollFaceDialogFragment = (PollFaceDialogFragment) payload;
                data2.getOnClickSkipPoll().onClickSkipPoll(data2.getPollDataItem().getIdPoll());
                pollFaceDialogFragment.dismiss();
                return;
            }
            case 6: {
                // Passes only the resource's file to the listener, not the whole item.
                ResourceDownloadListener listener2 = (ResourceDownloadListener) target;
                DownloadTestDataItem downloadResource = (DownloadTestDataItem) payload;
                listener2.onDownload(downloadResource.getFile());
                return;
            }
            case 7: {
                // Passes the whole weight entry to the delete callback.
                WeightHistoryListener listener3 = (WeightHistoryListener) target;
                WeightUnitData info = (WeightUnitData) payload;
                listener3.onDeleteClick(info);
                return;
            }
            case 8: {
                // addAll means the target is a collection of centers, which the picker lists; the
                // listener wraps the register fragment so a pick goes back to it.
                CentersToRegister data3 = (CentersToRegister) target;
                RegisterFragment registerFragment = (RegisterFragment) payload;
                CenterSelectedListener centerListener = new CenterSelectedListener(registerFragment);
                CenterSelectorFragment centerSelectorFragmentNewInstance = new CenterSelectorFragment();
                centerSelectorFragmentNewInstance.getCenters().addAll(data3);
                centerSelectorFragmentNewInstance.setPresenter(centerListener);
                // Shown on the register fragment's child fragment manager under a fixed tag, so
                // the picker belongs to that fragment.
                centerSelectorFragmentNewInstance.show(registerFragment.getChildFragmentManager(), "SIGN_UP_SELECTOR_CENTER");
                return;
            }
            case 9: {
                FragmentDataAccessSettingsBinding binding = (FragmentDataAccessSettingsBinding) target;
                DataAccessSettingsFragment settingsFragment = (DataAccessSettingsFragment) payload;
                // The pattern needs 8 to 15 characters with at least one digit and one letter:
                // abc12345 matches, abcdefgh has no digit and fails, a1 is too short.
                Matcher matcher = Pattern.compile("^(?=.*[0-9])(?=.*[a-zA-Z]).{8,15}$").matcher(String.valueOf(binding.newPassword.getText()));
                // Checks run in order: new password format, then repeat format, then equality, and
                // only the first failure sets an error.
                if (matcher.matches()) {
                    Matcher matcher2 = Pattern.compile("^(?=.*[0-9])(?=.*[a-zA-Z]).{8,15}$").matcher(String.valueOf(binding.repeatPassword.getText()));
                    if (!matcher2.matches()) {
                        // A bad repeat format still puts its error on the new-password field, not
                        // on the repeat field.
                        binding.newPasswordLayout.setError(settingsFragment.getString(R.string.txt_sign_up_password_explain));
                        return;
                    }
                    if (Objects.equals(String.valueOf(binding.newPassword.getText()), String.valueOf(binding.repeatPassword.getText()))) {
                        // childAdapter holds the loading dialog, shown before the request when it
                        // is set.
                        LoadingUtil loadingDialog = settingsFragment.childAdapter;
                        if (loadingDialog != null) {
                            loadingDialog.show();
                        }
                        DataAccessSettingsViewModel viewModel = settingsFragment.getViewModel();
                        String passwordCurrent = String.valueOf(binding.currentPassword.getText());
                        String passwordNew = String.valueOf(binding.newPassword.getText());
                        // The click returns at once; the change request runs in the view model's
                        // scope, which is cancelled when the view model is cleared.
                        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                                (scope, continuation) -> ChangePasswordCoroutineKt.ChangePasswordCoroutine(viewModel, passwordCurrent, passwordNew, continuation));
                        return;
                    }
                    // Both entries are valid but differ, so the mismatch error goes on the repeat
                    // field.
                    binding.repeatPasswordLayout.setError(settingsFragment.getString(R.string.txt_passwords_do_not_match));
                    return;
                }
                binding.newPasswordLayout.setError(settingsFragment.getString(R.string.txt_sign_up_password_explain));
                return;
            }
            case 10: {
                // Passes the tapped product to the listener held by the view holder.
                ProductPairViewHolder viewHolder = (ProductPairViewHolder) target;
                Product product = (Product) payload;
                viewHolder.getListener().onProductSelected(product);
                return;
            }
            case 11: {
                // Asks the listener to validate access for this schedule.
                ReservationListener listener4 = (ReservationListener) target;
                Schedule details = (Schedule) payload;
                listener4.onValidateAccess(details);
                return;
            }
            case 12: {
                BookingListener listener5 = (BookingListener) target;
                Schedule details2 = (Schedule) payload;
                // The cancel action is always UNSUBSCRIBE (leave the waiting list) for this kind, whatever the
                // schedule's state.
                listener5.onWaitingQueueAction(details2, QueueAction.UNSUBSCRIBE);
                return;
            }
            case 13: {
                // The date string is passed to the adapter's listener unchanged.
                CalendarDayAdapter adapter = (CalendarDayAdapter) target;
                String it = (String) payload;
                adapter.getListener().onDateSelected(it);
                return;
            }
            case 14: {
                PlayerExerciseComponent player = (PlayerExerciseComponent) target;
                String url3 = (String) payload;
                // 8 is View.GONE and 0 is View.VISIBLE: the preview frame is hidden and the
                // WebView shown in its place.
                player.getPreviewFrame().setVisibility(8);
                player.getWebView().setVisibility(0);
                // JavaScript is turned on before loadUrl, so the page has scripts from its first
                // load.
                player.getWebView().getSettings().setJavaScriptEnabled(true);
                player.getWebView().loadUrl(url3);
                return;
            }
            default: {
                // Every kind without its own case lands here and passes the sport to the adapter's
                // listener.
                ElementsAdapter adapter = (ElementsAdapter) target;
                Sport sport = (Sport) payload;
                adapter.getListener().onSportSelected(sport);
                return;
            }
        }
    }
}
