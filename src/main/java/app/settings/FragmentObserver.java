/*
 * Routes LiveData emissions to whichever settings, shop, reservations, training, virtual-class or
 * wallet fragment created the observer, picking the handler by an integer branch fixed at
 * construction. Each branch casts the stored fragment and the emitted value to the types it
 * expects, usually hides a loading view first, then updates views, navigates, broadcasts an
 * intent, or shows an error toast or result dialog. State lives in the fragment's own fields
 * (bindings, adapters, nav controllers, loaders), which this class reads and writes directly.
 * Those fields must already be set when a value arrives; most unset ones throw
 * UninitializedPropertyAccessException rather than being skipped.
 */
package app.settings;


import app.exercises.ExerciseListAdapter;
import app.exercises.WorkoutResumeAdapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.ComponentActivity;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.callback.FormatUtils;

import app.shop.navigation.ShopProductBackAction;
import app.shop.navigation.ShopProductRetryAction;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.proyecto.fitnessone.R;
import com.zalnerix.common.entities.api.booking.Schedule;
import com.zalnerix.common.entities.api.training.Exercise;
import com.zalnerix.common.entities.api.training.sessions.MemberWorkoutResume;
import com.zalnerix.common.entities.api.training.sessions.MemberWorkoutSession;
import com.zalnerix.common.entities.api.training.sessions.SessionResume;
import com.zalnerix.common.entities.api.wallet.PlanSubscription;
import com.zalnerix.common.entities.api.wallet.SubscriptionCenter;
import com.zalnerix.common.entities.api.wallet.WalletData;
import com.zalnerix.common.entities.uimodel.commons.LevelResultScreen;
import com.zalnerix.common.entities.uimodel.commons.ResultData;
import com.zalnerix.common.entities.uimodel.commons.TypeResultScreen;
import com.zalnerix.settings.ui.BasculeConfigFragment;
import com.zalnerix.settings.ui.DeleteAccountSettingsFragment;
import com.zalnerix.settings.ui.MainSettingsFragment;
import com.zalnerix.shop.ui.fragments.ShopProductFragment;
import com.zalnerix.training.calendar.fragment.CalendarExerciseListDetailsFragment;
import com.zalnerix.training.obsalin.fragment.ObsaLinExerciseDetailsFragment;
import com.zalnerix.training.trainingsession.fragment.AddOrReplaceSportDetailFragment;
import com.zalnerix.training.trainingsession.fragment.SessionsTrainingFragment;
import com.zalnerix.training.trainingsession.fragment.WorkoutFragment;
import com.zalnerix.training.trainingsession.fragment.workoutdetails.WorkoutDetailsFragment;
import com.zalnerix.dalvotix.ui.fragment.DalvoTixFragment;

import bindings.AssistantConfigBinding;
import binding.FragmentSessionsTrainingBinding;

import dalvotix.VirtualClassListener;
import dalvotix.DalvoTixGroupAdapter;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import app.booking.ui.ReservationsAdapter;

import app.preferences.InfoMessagePreferences;

import app.reservations.MyReservationsFragment;
import app.reservations.UiRunnable;

import nn.PlanSubscriptionsAdapter;

import app.wallet.ui.LoyaltyFragment;
import app.wallet.ui.PlansCreditsFragment;

import app.dialog.ResultScreenFragment;


import androidx.navigation.NavController;
import androidx.navigation.NavDestination;

import training.listeners.PositionListener;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import app.format.LoadingUtil;
import app.format.UiUtils;

import app.binding2.BookingDetailButtonBinding;
import app.binding2.ConfirmationDialogBinding;
import app.binding2.ScreenLayoutBinding;
import animations.LayoutAnimations;
import databinding.FragmentLoyaltyBinding;
import databinding.FragmentPlansCreditsBinding;
import kotlin.collections.CollectionsKt;

// LiveData observer shared by several fragments; branch selects which fragment handles the value.
public final class FragmentObserver implements Observer {

    /**
     * Selects the case in onChanged; 0 to 12 map to specific fragment types and any other number
     * falls through to the PlansCreditsFragment handler.
     */
    public final int branch;
    /**
     * Fragment whose fields each handler reads and writes; its runtime type must match the branch
     * or the cast in onChanged throws ClassCastException on the first emission.
     */
    public final Fragment fragment;

    /**
     * The pairing of fragment and branch is not checked here, only when the first value is
     * delivered.
     */
    public FragmentObserver(Fragment self, int branch) {
        this.branch = branch;
        this.fragment = self;
    }

    /**
     * Runs on each LiveData emission; the value is cast per branch, so the observed LiveData must
     * carry the type that branch expects (Boolean, String, ArrayList, Exercise, SessionResume,
     * Integer or WalletData).
     */
    @Override
    public final void onChanged(Object value) {
        // Every case ends with break, so exactly one handler runs per emission.
        switch (branch) {
            case 0: {
                // Any emitted value, true, false or null, closes the screen with a back press,
                // because the Boolean is never read.
                BasculeConfigFragment this$0 = (BasculeConfigFragment) fragment;
                Boolean event = (Boolean) value;

                int i = BasculeConfigFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                // getActivity returns null once the fragment is detached, in which case the
                // emission is ignored.
                ComponentActivity activity = this$0.getActivity();
                if (activity != null) {
                    activity.onBackPressed();
                }
                break;
            }
            case 1: {
                // Handles the outcome of an account deletion request: true signals the host to
                // delete the account, false lets the user try again.
                DeleteAccountSettingsFragment this$0 = (DeleteAccountSettingsFragment) fragment;
                Boolean it = (Boolean) value;

                int i = DeleteAccountSettingsFragment.DEFAULT_CODE;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                // throwUninitializedPropertyAccessException always throws, so the throw null after
                // it is never reached; the same pattern guards every binding read below.
                AssistantConfigBinding assistantConfigBinding = this$0.binding;
                if (assistantConfigBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // The loading overlay is hidden before the result is inspected, so it disappears
                // on both success and failure (8 is View.GONE).
                assistantConfigBinding.frameLoading.setVisibility(8);
                // A null result throws NullPointerException here, before either branch runs.
                Intrinsics.checkNotNullExpressionValue(it, "result");
                if (it.booleanValue()) {
                    Context context = this$0.getActivity();
                    if (context != null) {
                        // On success the work is handed off as a broadcast from the activity;
                        // nothing else in this fragment changes.
                        context.sendBroadcast(new Intent("com.Zaltalin.TgApp.DELETE_ACCOUNT"));
                    }
                } else {
                    AssistantConfigBinding assistantConfigBinding2 = this$0.binding;
                    if (assistantConfigBinding2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // Shows the delete button again (0 is View.VISIBLE) so the user can repeat the
                    // request after closing the error dialog.
                    assistantConfigBinding2.layoutButtonDeleteAccount.setVisibility(0);
                    // Error screen with an empty first text line and the second line filled,
                    // matching the DOUBLE_TEXT layout type.
                    ResultData resultData = new ResultData();
                    resultData.setTitle(this$0.getString(R.string.txt_ops));
                    resultData.setSubtitle(this$0.getString(R.string.txt_something_didnt_go_well));
                    resultData.setText1("");
                    resultData.setText2(this$0.getString(R.string.txt_password_update_error_message_2));
                    resultData.setTextButton1(this$0.getString(R.string.btn_txt_try_again));
                    resultData.setType(TypeResultScreen.DOUBLE_TEXT);
                    resultData.setLevel(LevelResultScreen.ERROR);
                    ResultScreenFragment resultScreenFragment = new ResultScreenFragment();
                    resultScreenFragment.setResultData(resultData);
                    // The tag identifies this dialog in the parent fragment manager.
                    resultScreenFragment.show(this$0.getParentFragmentManager(), "RESULT_DELETE_ERROR");
                }
                break;
            }
            case 2: {
                // Handles a sign-off result; the loader is hidden first if one exists, and a null
                // result throws at the check below.
                MainSettingsFragment this$0 = (MainSettingsFragment) fragment;
                Boolean it = (Boolean) value;

                int i = MainSettingsFragment.DEFAULT_CODE;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                LoadingUtil loadingUtil = this$0.getLoadingUtil();
                if (loadingUtil != null) {
                    loadingUtil.hide();
                }
                Intrinsics.checkNotNullExpressionValue(it, "result");
                if (it.booleanValue()) {
                    Context context = this$0.getActivity();
                    if (context != null) {
                        // The sign-off broadcast is sent before navigation, so it goes out even
                        // when the login action is not reachable.
                        context.sendBroadcast(new Intent("com.Zaltalin.TgApp.SIGN_OFF"));
                    }
                    NavController navController = this$0.navController;
                    if (navController == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("navController");
                        throw null;
                    }
                    Bundle bundle = new Bundle();
                    NavDestination currentDestination = navController.getCurrentDestination();
                    // NavController.navigate throws IllegalArgumentException when the current
                    // destination has no such action, so navigation only happens while the login
                    // action is reachable from where the user is.
                    if (currentDestination != null && currentDestination.getAction(R.id.action_navigate_login) != null) {
                        navController.navigate(R.id.action_navigate_login, bundle, null);
                    }
                } else {
                    // Same error content as the delete-account branch, shown under a different
                    // tag.
                    ResultData resultData = new ResultData();
                    resultData.setTitle(this$0.getString(R.string.txt_ops));
                    resultData.setSubtitle(this$0.getString(R.string.txt_something_didnt_go_well));
                    resultData.setText1("");
                    resultData.setText2(this$0.getString(R.string.txt_password_update_error_message_2));
                    resultData.setTextButton1(this$0.getString(R.string.btn_txt_try_again));
                    resultData.setType(TypeResultScreen.DOUBLE_TEXT);
                    resultData.setLevel(LevelResultScreen.ERROR);
                    ResultScreenFragment resultScreenFragment2 = new ResultScreenFragment();
                    resultScreenFragment2.setResultData(resultData);
                    resultScreenFragment2.show(this$0.getParentFragmentManager(), "RESULT_LOGOUT");
                }
                break;
            }
            case 3: {
                // Receives the URL to open for a shop product; a null string means it could not be
                // obtained.
                ShopProductFragment shopProductFragment = (ShopProductFragment) fragment;
                String str = (String) value;

                int i = ShopProductFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(shopProductFragment, "this$0");
                // Stays null when there is no URL to open
                Unit unit;
                if (str != null) {
                    NavController navController2 = shopProductFragment.navController;
                    if (navController2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("navController");
                        throw null;
                    }
                    Bundle bundle2 = new Bundle();
                    // The web view destination reads the address from this key.
                    bundle2.putString("URL_CUSTOM", str);
                    // Marked as handled as soon as a URL exists, even if the destination check
                    // below skips navigation, so no error dialog follows a skipped navigation.
                    unit = Unit.INSTANCE;
                    NavDestination currentDestination2 = navController2.getCurrentDestination();
                    // Navigates only from the product detail screen; if the user has already left
                    // it, the URL is dropped without error.
                    if (currentDestination2 != null && R.id.shop_product_detail == currentDestination2.getId()) {
                        navController2.navigate(R.id.nav_to_webview, bundle2, null);
                    }
                } else {
                    unit = null;
                }
                // Reached only for a null URL; builds the error screen through the full ResultData
                // constructor with most optional fields null.
                if (unit == null) {
                    String title = shopProductFragment.getString(R.string.txt_ops);
                    String h12 = shopProductFragment.getString(R.string.txt_something_didnt_go_well);
                    String h13 = shopProductFragment.getString(R.string.txt_msg_modal_error_try_again);
                    String h14 = shopProductFragment.getString(R.string.btn_txt_try_again);
                    LevelResultScreen levelResultScreen = LevelResultScreen.ERROR;
                    TypeResultScreen type = TypeResultScreen.DOUBLE_TEXT;
                    ResultData resultData2 = new ResultData(title, h12, h13, null, null, h14, null, null, null, null, null, null, null, null, null, false, type, levelResultScreen, null, null, null, null, null);
                    // The retry and close actions receive the fragment so they can act on it when
                    // the user taps them.
                    resultData2.setListener1(new ShopProductRetryAction(shopProductFragment));
                    resultData2.setCloseAction(new ShopProductBackAction(shopProductFragment));
                    ResultScreenFragment resultScreenFragment3 = new ResultScreenFragment();
                    resultScreenFragment3.setResultData(resultData2);
                    resultScreenFragment3.show(shopProductFragment.getParentFragmentManager(), "TRY_AGAIN_DIALOG");
                }
                // Runs for both outcomes; the progress bar is hidden 750 ms later, and the lambda
                // reads the binding at that moment rather than now.
                new Handler(Looper.getMainLooper()).postDelayed(() -> shopProductFragment.binding.progressBar.setVisibility(View.GONE), 750L);
                break;
            }
            case 4: {
                // Receives the refreshed places of the schedule the user selected and writes them
                // into the adapter's data.
                MyReservationsFragment this$0 = (MyReservationsFragment) fragment;
                ArrayList resort = (ArrayList) value;

                Intrinsics.checkNotNullParameter(this$0, "this$0");
                ReservationsAdapter reservationsAdapter = this$0.adapter;
                if (reservationsAdapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("_adapter");
                    throw null;
                }
                Intrinsics.checkNotNullExpressionValue(resort, "it");
                // Position, progress bar and schedule were stored on the fragment when the sync
                // started; an unset progress bar or schedule throws here.
                int position = this$0.getSelectedPosition();
                View progressBar = this$0.selectedProgressBar;
                if (progressBar == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("_pbSync");
                    throw null;
                }
                Schedule selectedSchedule = this$0.selectedSchedule;
                if (selectedSchedule == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("_scheduleSelected");
                    throw null;
                }
                // The flag is set before the range check, so it stays true even when the position
                // is out of range and nothing is updated.
                reservationsAdapter.placesUpdated = true;
                // A position at or beyond the item count (for example 5 in a list of 5) skips the
                // update, which avoids an IndexOutOfBoundsException from get.
                if (position < reservationsAdapter.getItemCount()) {
                    Object reservation = reservationsAdapter.reservations.get(position);
                    Intrinsics.checkNotNullExpressionValue(reservation, "listReservations[position]");
                    // Replace the places of the selected schedule inside this reservation group
                    for (Schedule schedule : (Iterable<Schedule>) ((kotlin.Pair) reservation).getSecond()) {
                        // Matching is by schedule id, so every schedule in this group with the
                        // selected id receives the places.
                        if (schedule.getId() == selectedSchedule.getId()) {
                            // Each matching schedule gets its own new list holding the emitted
                            // elements, rather than the emitted list itself.
                            ArrayList places = new ArrayList<>();
                            places.addAll(resort);
                            schedule.setPlaces(places);
                        }
                    }
                    // Only the one row at the selected position is rebound.
                    reservationsAdapter.notifyItemChanged(position);
                }
                // Throws if the adapter has no current holder, which stops the progress bar from
                // being hidden below.
                if (reservationsAdapter.currentHolder == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("_holder");
                    throw null;
                }
                // 4 is View.INVISIBLE, so the progress bar keeps its space in the row layout.
                progressBar.setVisibility(4);
                break;
            }
            case 5: {
                // Receives the exercise that was deleted, or null when deletion failed.
                CalendarExerciseListDetailsFragment calendarExerciseListDetailsFragment = (CalendarExerciseListDetailsFragment) fragment;
                Exercise exercise = (Exercise) value;

                int i = CalendarExerciseListDetailsFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(calendarExerciseListDetailsFragment, "this$0");
                // The loader is required here; an unset one throws before the result is handled.
                LoadingUtil loadingUtil2 = calendarExerciseListDetailsFragment.loadingUtil;
                if (loadingUtil2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("loadingUtil");
                    throw null;
                }
                loadingUtil2.hide();
                // The break inside exits the whole switch, so the error toast below only runs when
                // the exercise or the adapter is null.
                if (exercise != null) {
                    ExerciseListAdapter exerciseListAdapter = calendarExerciseListDetailsFragment.exerciseAdapter;
                    if (exerciseListAdapter != null) {
                        exerciseListAdapter.removeExercise(exercise);
                        break;
                    }
                }
                // Duration 0 is Toast.LENGTH_SHORT.
                Toast.makeText(calendarExerciseListDetailsFragment.getContext(), R.string.txt_generic_error_message, 0).show();
                break;
            }
            case 6: {
                // Handles a Boolean result; a null value throws NullPointerException at the check
                // below.
                ObsaLinExerciseDetailsFragment this$0 = (ObsaLinExerciseDetailsFragment) fragment;
                Boolean result2 = (Boolean) value;

                Intrinsics.checkNotNullParameter(this$0, "this$0");
                Intrinsics.checkNotNullExpressionValue(result2, "result");
                if (result2.booleanValue()) {
                    // On success an analytics event is logged before navigating.
                    FirebaseAnalytics.getInstance(this$0.requireContext()).logEvent("View_Training_Workout02", null);
                    NavController navController3 = this$0.getNavigationHelper();
                    if (navController3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("navController");
                        throw null;
                    }
                    NavDestination currentDestination3 = navController3.getCurrentDestination();
                    // Navigates only while the exercise details screen is current; the activity is
                    // finished in either case.
                    if (currentDestination3 != null && R.id.self_training_exercise_details == currentDestination3.getId()) {
                        navController3.navigate(R.id.nav_to_training, null, null);
                    }
                    // Finishing the activity closes the whole flow, not just this fragment.
                    Activity activity = this$0.getActivity();
                    if (activity != null) {
                        activity.finish();
                    }
                } else {
                    // On failure the secondary button is hidden and the content list fades back
                    // in, so the user returns to the screen as it was before the request.
                    ConfirmationDialogBinding confirmationDialogBinding = this$0.binding;
                    if (confirmationDialogBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    confirmationDialogBinding.secondaryButton.setVisibility(8);
                    ConfirmationDialogBinding confirmationDialogBinding2 = this$0.binding;
                    if (confirmationDialogBinding2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // The binding's content view is cast to RecyclerView; a different view type
                    // there throws ClassCastException.
                    RecyclerView recyclerView = (RecyclerView) confirmationDialogBinding2.contentView;
                    Intrinsics.checkNotNullExpressionValue(recyclerView, "binding.recyclerObsaLinContent");
                    recyclerView.startAnimation(AnimationUtils.loadAnimation(recyclerView.getContext(), R.anim.anim_fade_in));
                    recyclerView.setVisibility(0);
                    // Duration 1 is Toast.LENGTH_LONG.
                    Toast.makeText(this$0.getContext(), R.string.txt_generic_error_message, 1).show();
                }
                break;
            }
            case 7: {
                // Handles the result of adding or replacing a sport; null, false and a missing
                // activity each lead to a different reaction.
                AddOrReplaceSportDetailFragment this$0 = (AddOrReplaceSportDetailFragment) fragment;
                Boolean bool = (Boolean) value;

                Intrinsics.checkNotNullParameter(this$0, "this$0");
                // Stays null when the result is missing or the activity is gone
                Unit unit;
                // unit ends up null for a null result or for success with no activity, and both
                // cases fall through to the toast below.
                if (bool != null) {
                    if (bool.booleanValue()) {
                        Activity activity = this$0.getActivity();
                        if (activity != null) {
                            activity.finish();
                            unit = Unit.INSTANCE;
                        } else {
                            unit = null;
                        }
                    } else {
                        // On false the add button is shown again and a try-again dialog appears;
                        // unit is set so the toast below is skipped.
                        this$0.showAddButton();
                        UiUtils uiUtils = UiUtils.INSTANCE;
                        // The local name says child, but the dialog is shown on the parent
                        // fragment manager.
                        FragmentManager childFragmentManager = this$0.getParentFragmentManager();
                        Intrinsics.checkNotNullExpressionValue(childFragmentManager, "childFragmentManager");
                        uiUtils.showTryAgainDialog(childFragmentManager, this$0.requireContext());
                        unit = Unit.INSTANCE;
                    }
                } else {
                    unit = null;
                }
                // Same recovery for both null cases: the add button comes back and a short generic
                // error toast appears.
                if (unit == null) {
                    this$0.showAddButton();
                    Toast.makeText(this$0.requireContext(), R.string.txt_generic_error_message, 0).show();
                }
                break;
            }
            case 8: {
                // Receives the member's session summary and list; the loader and pull-to-refresh
                // spinner are cleared first, whatever the result.
                SessionsTrainingFragment this$0 = (SessionsTrainingFragment) fragment;
                SessionResume sessions = (SessionResume) value;

                Intrinsics.checkNotNullParameter(this$0, "this$0");
                FragmentSessionsTrainingBinding fragmentSessionsTrainingBinding = this$0.binding;
                if (fragmentSessionsTrainingBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((FrameLayout) fragmentSessionsTrainingBinding.frameLoading).setVisibility(8);
                FragmentSessionsTrainingBinding fragmentSessionsTrainingBinding2 = this$0.binding;
                if (fragmentSessionsTrainingBinding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((SwipeRefreshLayout) fragmentSessionsTrainingBinding2.swipeRefreshSessionList).setRefreshing(false);
                Unit unit;
                // A null summary skips all list work and ends at the error toast.
                if (sessions != null) {
                    MemberWorkoutResume memberWorkoutResume = sessions.getMemberWorkoutResume();
                    List<MemberWorkoutSession> memberWorkoutSessions = sessions.getMemberWorkoutSessions();
                    PositionListener callbacks = this$0.sessionCallbacks;
                    // A new adapter replaces the old one on each emission and is also kept on the
                    // fragment, with the fragment's position callbacks attached.
                    WorkoutResumeAdapter workoutResumeAdapter = new WorkoutResumeAdapter(sessions, callbacks);
                    this$0.adapter = workoutResumeAdapter;
                    FragmentSessionsTrainingBinding fragmentSessionsTrainingBinding3 = this$0.binding;
                    if (fragmentSessionsTrainingBinding3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((RecyclerView) fragmentSessionsTrainingBinding3.recyclerTrainingSessions).setAdapter(workoutResumeAdapter);
                    // The list becomes visible 500 ms later; the lambda reads the fragment's
                    // binding field when it runs.
                    new Handler(Looper.getMainLooper()).postDelayed(() -> this$0.binding.recyclerTrainingSessions.setVisibility(View.VISIBLE), 500L);
                    // Any exception in the percentage block, such as an unparseable stored date or
                    // a null resume, is swallowed, so the list still appears and animates.
                    try {
                        InfoMessagePreferences infoMessagePreferences = this$0.getViewModel().getControlShowPercentPreferences();
                        String showSessionsPercent = infoMessagePreferences.getPreferences().getString(infoMessagePreferences.getShowSessionsPercentKey(), "");
                        // The stored date of the last display; an empty string means the
                        // percentage was never shown.
                        if (showSessionsPercent == null) {
                            showSessionsPercent = "";
                        }
                        // The completion percentage is shown at most once a day
                        boolean shownToday = false;
                        // Both the stored string and today's date are parsed with the same
                        // yyyy-MM-dd format, so both are midnight instants and equal millis mean
                        // the same day.
                        if (showSessionsPercent.length() != 0) {
                            DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
                            shownToday = dateFormat.parse(showSessionsPercent).getTime()
                                    == dateFormat.parse(dateFormat.format(Calendar.getInstance().getTime())).getTime();
                        }
                        // The date is saved before the percentage is computed, so even a
                        // percentage of 0 counts as shown for today.
                        if (!shownToday) {
                            InfoMessagePreferences infoMessagePreferences2 = this$0.getViewModel().getControlShowPercentPreferences();
                            String simpleDate = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(Calendar.getInstance().getTime());
                            Intrinsics.checkNotNullExpressionValue(simpleDate, "simpleDateFormat.format(\u2026endar.getInstance().time)");
                            infoMessagePreferences2.getPreferences().edit().putString(infoMessagePreferences2.getShowSessionsPercentKey(), simpleDate).apply();
                            // Example: 3 validated of 8 total gives 3/8*100 = 37.5, rounded to 38;
                            // with 0 total and 0 validated the division gives NaN, roundToInt
                            // throws and the catch ends the block.
                            int round = kotlin.math.MathKt.roundToInt((float) memberWorkoutResume.getCountValidatedSessions() / memberWorkoutResume.getCountTotalSessions() * 100);
                            // A percentage of 0 or below shows nothing.
                            if (round > 0) {
                                // The rounded percentage is handed to a UiRunnable that runs 300
                                // ms later on the main thread.
                                new Handler(Looper.getMainLooper()).postDelayed(new UiRunnable(this$0, round, 1), 300L);
                            }
                        }
                    } catch (Exception e5) {
                    }
                    FragmentSessionsTrainingBinding fragmentSessionsTrainingBinding4 = this$0.binding;
                    if (fragmentSessionsTrainingBinding4 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // Runs after the percentage block whether or not it threw, animating the list
                    // with the fade-in resource.
                    LayoutAnimations.startLayoutAnimation((RecyclerView) fragmentSessionsTrainingBinding4.recyclerTrainingSessions, "binding.recyclerTrainingSessions", R.anim.anim_fade_in, 0);
                    unit = Unit.INSTANCE;
                } else {
                    unit = null;
                }
                // Reached only when the summary was null.
                if (unit == null) {
                    Toast.makeText(this$0.getContext(), R.string.txt_generic_error_message, 0).show();
                }
                break;
            }
            case 9: {
                // Same flow as the calendar branch: hide the loader, remove the deleted exercise,
                // or show a short error toast when the exercise or the adapter is null.
                WorkoutFragment workoutFragment = (WorkoutFragment) fragment;
                Exercise exercise = (Exercise) value;

                int i = WorkoutFragment.DEFAULT_POSITION;
                Intrinsics.checkNotNullParameter(workoutFragment, "this$0");
                LoadingUtil loadingUtil3 = workoutFragment.loadingUtil;
                if (loadingUtil3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("loadingUtil");
                    throw null;
                }
                loadingUtil3.hide();
                // The break inside exits the switch, so the toast only runs on a null exercise or
                // a missing adapter.
                if (exercise != null) {
                    ExerciseListAdapter exerciseListAdapter2 = workoutFragment.helper;
                    if (exerciseListAdapter2 != null) {
                        exerciseListAdapter2.removeExercise(exercise);
                        break;
                    }
                }
                Toast.makeText(workoutFragment.getContext(), R.string.txt_generic_error_message, 0).show();
                break;
            }
            case 10: {
                // Handles a Boolean save result for workout details.
                WorkoutDetailsFragment this$0 = (WorkoutDetailsFragment) fragment;
                Boolean it = (Boolean) value;

                Intrinsics.checkNotNullParameter(this$0, "this$0");
                // The loader is hidden whatever the result, before the toast or the way back.
                LoadingUtil loadingDialog = this$0.getLoadingDialog();
                if (loadingDialog != null) {
                    loadingDialog.hide();
                }
                // The null check below throws NullPointerException for a null result, which the
                // catch turns into the same toast as false.
                try {
                    Intrinsics.checkNotNullExpressionValue(it, "it");
                    // Success leaves the screen with a back press; a missing activity means
                    // nothing happens.
                    if (it.booleanValue()) {
                        ComponentActivity activity = this$0.getActivity();
                        if (activity != null) {
                            activity.onBackPressed();
                        }
                    } else {
                        Toast.makeText(this$0.requireContext(), R.string.txt_generic_error_message, 0).show();
                    }
                } catch (NullPointerException e12) {
                    Toast.makeText(this$0.requireContext(), R.string.txt_generic_error_message, 0).show();
                }
                break;
            }
            case 11: {
                // Receives the virtual class groups; the value must be non-null, because isEmpty
                // is called on it without a check.
                DalvoTixFragment this$0 = (DalvoTixFragment) fragment;
                ArrayList list = (ArrayList) value;

                int i10 = DalvoTixFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                // The progress dialog is optional and is hidden before the list is inspected.
                LoadingUtil progressDialog = this$0.getProgressDialog();
                if (progressDialog != null) {
                    progressDialog.hide();
                }
                // An empty list shows an explanatory empty view and leaves the previous adapter in
                // place.
                if (list.isEmpty()) {
                    sessionbinding.FragmentSessionsTrainingBinding fragmentSessionsTrainingBinding5 = this$0.binding;
                    if (fragmentSessionsTrainingBinding5 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // The text is set before the view is made visible, so it never appears with
                    // stale content.
                    fragmentSessionsTrainingBinding5.emptyView.setText(this$0.getString(R.string.txt_not_content_virtual_classes));
                    sessionbinding.FragmentSessionsTrainingBinding fragmentSessionsTrainingBinding6 = this$0.binding;
                    if (fragmentSessionsTrainingBinding6 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    fragmentSessionsTrainingBinding6.emptyView.setVisibility(0);
                } else {
                    sessionbinding.FragmentSessionsTrainingBinding fragmentSessionsTrainingBinding7 = this$0.binding;
                    if (fragmentSessionsTrainingBinding7 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    fragmentSessionsTrainingBinding7.emptyView.setVisibility(8);
                    // A non-empty list hides the empty view and builds a new group adapter with
                    // the fragment's item listener.
                    VirtualClassListener listener = this$0.getVideoItemListener();
                    DalvoTixGroupAdapter dalvoTixGroupAdapter = new DalvoTixGroupAdapter(list, listener);
                    // The adapter is stored on the fragment as well as attached to the recycler,
                    // so the fragment can reach it later.
                    this$0.setAdapter(dalvoTixGroupAdapter);
                    sessionbinding.FragmentSessionsTrainingBinding fragmentSessionsTrainingBinding8 = this$0.binding;
                    if (fragmentSessionsTrainingBinding8 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    fragmentSessionsTrainingBinding8.groupsRecycler.setAdapter(dalvoTixGroupAdapter);
                }
                break;
            }
            case 12: {
                // Receives the member's loyalty points, or null when they could not be loaded.
                LoyaltyFragment loyaltyFragment = (LoyaltyFragment) fragment;
                Integer it2 = (Integer) value;
                Intrinsics.checkNotNullParameter(loyaltyFragment, "this$0");
                FragmentLoyaltyBinding screenLayoutBinding = loyaltyFragment.binding;
                if (screenLayoutBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((FrameLayout) screenLayoutBinding.frameLoading).setVisibility(8);
                FragmentLoyaltyBinding screenLayoutBinding2 = loyaltyFragment.binding;
                if (screenLayoutBinding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // The binding's points view is cast to TextView before the text is chosen.
                TextView textView = (TextView) screenLayoutBinding2.textPoints;
                // The value parameter is reused to hold the text to display: the point count as a
                // string, for example 120 becomes "120".
                if (it2 != null) {
                    value = String.valueOf(it2.intValue());
                } else {
                    // A null count shows a long error toast and the placeholder "--" instead of a
                    // number.
                    Toast.makeText(loyaltyFragment.getContext(), R.string.txt_generic_error_message, 1).show();
                    value = "--";
                }
                // value always holds a String at this point, so the cast to CharSequence holds.
                textView.setText((CharSequence) value);
                FragmentLoyaltyBinding screenLayoutBinding3 = loyaltyFragment.binding;
                if (screenLayoutBinding3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                LinearLayout nestedScrollView = screenLayoutBinding3.frameContent;
                Intrinsics.checkNotNullExpressionValue(nestedScrollView, "binding.frameContent");
                // The content fades in after the text is set, whether or not the points loaded.
                nestedScrollView.startAnimation(AnimationUtils.loadAnimation(nestedScrollView.getContext(), R.anim.anim_fade_in));
                nestedScrollView.setVisibility(0);
                break;
            }
            default: {
                // Reached for any branch outside 0 to 12, so the stored fragment must then be a
                // PlansCreditsFragment.
                PlansCreditsFragment this$0 = (PlansCreditsFragment) fragment;
                WalletData it = (WalletData) value;

                Intrinsics.checkNotNullParameter(this$0, "this$0");
                // The loading overlay is hidden first, whatever the wallet result.
                FragmentPlansCreditsBinding bookingDetailButtonBinding = this$0.fragmentBinding;
                if (bookingDetailButtonBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((FrameLayout) bookingDetailButtonBinding.frameLoading).setVisibility(8);
                Unit unit;
                // unit stays null only when no wallet data arrived, which leads to the placeholder
                // block below.
                if (it != null) {
                    FragmentPlansCreditsBinding bookingDetailButtonBinding2 = this$0.fragmentBinding;
                    if (bookingDetailButtonBinding2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // Credits are shown as a plain integer string; a wallet without member info or
                    // subscription throws NullPointerException in the calls below.
                    bookingDetailButtonBinding2.textCredits.setText(String.valueOf(it.getMemberInfo().getAmountCredits()));
                    Unit memberUnit;
                    // The plans list and member layout are shown only when a subscription member
                    // exists; otherwise memberUnit stays null and the layout is hidden.
                    if (it.getSubscription().getSubscriptionMember() != null) {
                        FragmentPlansCreditsBinding bookingDetailButtonBinding3 = this$0.fragmentBinding;
                        if (bookingDetailButtonBinding3 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        RecyclerView recyclerView3 = (RecyclerView) bookingDetailButtonBinding3.recyclerPlans;
                        // Fixed size lets the recycler skip relayout when its content changes.
                        recyclerView3.setHasFixedSize(true);
                        // Vertical orientation (the default).
                        recyclerView3.setLayoutManager(new LinearLayoutManager(this$0.getContext()));
                        FragmentPlansCreditsBinding bookingDetailButtonBinding4 = this$0.fragmentBinding;
                        if (bookingDetailButtonBinding4 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        RecyclerView recyclerView4 = (RecyclerView) bookingDetailButtonBinding4.recyclerPlans;
                        // The list always holds exactly one plan built from the subscription
                        // center's promotion texts.
                        PlanSubscription[] planSubscriptionArr = new PlanSubscription[1];
                        SubscriptionCenter subscriptionCenter2 = it.getSubscription().getSubscriptionCenter();
                        // A missing center or missing title becomes an empty string, so the
                        // PlanSubscription never receives null text.
                        String titlePromotion = subscriptionCenter2 == null ? null : subscriptionCenter2.getTitlePromotion();
                        if (titlePromotion == null) {
                            titlePromotion = "";
                        }
                        SubscriptionCenter subscriptionCenter3 = it.getSubscription().getSubscriptionCenter();
                        String subtitlePromotion = subscriptionCenter3 == null ? null : subscriptionCenter3.getSubtitlePromotion();
                        planSubscriptionArr[0] = new PlanSubscription(titlePromotion, subtitlePromotion == null ? "" : subtitlePromotion);
                        // A new adapter is set on each emission, replacing any previous plan list.
                        recyclerView4.setAdapter(new PlanSubscriptionsAdapter(CollectionsKt.arrayListOf(planSubscriptionArr)));
                        FragmentPlansCreditsBinding bookingDetailButtonBinding5 = this$0.fragmentBinding;
                        if (bookingDetailButtonBinding5 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        LinearLayout linearLayout = (LinearLayout) bookingDetailButtonBinding5.layoutMember;
                        linearLayout.setVisibility(0);
                        memberUnit = Unit.INSTANCE;
                    } else {
                        memberUnit = null;
                    }
                    // Without a subscription member the member layout is hidden while the credits
                    // text stays set.
                    if (memberUnit == null) {
                        FragmentPlansCreditsBinding bookingDetailButtonBinding6 = this$0.fragmentBinding;
                        if (bookingDetailButtonBinding6 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        LinearLayout linearLayout2 = (LinearLayout) bookingDetailButtonBinding6.layoutMember;
                        linearLayout2.setVisibility(8);
                    }
                    unit = Unit.INSTANCE;
                } else {
                    unit = null;
                }
                // Reached only when no wallet data arrived: the plans list is hidden and credits
                // show the placeholder.
                if (unit == null) {
                    FragmentPlansCreditsBinding bookingDetailButtonBinding7 = this$0.fragmentBinding;
                    if (bookingDetailButtonBinding7 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    RecyclerView recyclerView5 = (RecyclerView) bookingDetailButtonBinding7.recyclerPlans;
                    recyclerView5.setVisibility(8);
                    FragmentPlansCreditsBinding bookingDetailButtonBinding8 = this$0.fragmentBinding;
                    if (bookingDetailButtonBinding8 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // Same placeholder as the loyalty branch, so a failed load shows "--" rather
                    // than an empty field.
                    bookingDetailButtonBinding8.textCredits.setText("--");
                }
                FragmentPlansCreditsBinding bookingDetailButtonBinding9 = this$0.fragmentBinding;
                if (bookingDetailButtonBinding9 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                LinearLayout nestedScrollView2 = bookingDetailButtonBinding9.frameContent;
                Intrinsics.checkNotNullExpressionValue(nestedScrollView2, "binding.frameContent");
                // The content fades in on every path, including the placeholder path.
                nestedScrollView2.startAnimation(AnimationUtils.loadAnimation(nestedScrollView2.getContext(), R.anim.anim_fade_in));
                nestedScrollView2.setVisibility(0);
                break;
            }
        }
    }
}
