/*
 * Routes results to UI fragments through one object that implements both ActivityResultCallback
 * and Observer. The constructor stores a target fragment and an int. onActivityResult always
 * treats the target as a MainProfileFragment and forwards a non-null Uri to its file picker
 * launcher. onChanged switches on i to choose which fragment type the target is cast to and how
 * the observed value is shown: hiding loading views, building and attaching RecyclerView or
 * ViewPager2 adapters, showing toasts or result dialogs, or closing the screen. The target type
 * must match the branch that i selects, or the cast throws ClassCastException before any view is
 * touched.
 */
package app.callbacks;

import confirmation.ConfirmDialog;
import formbinding.FormPagerBinding;
import app.binding.center.CenterContentBinding;
import databinding.CalendarBinding;
import app.binding2.AddElementBinding;
import app.binding2.WorkoutFragmentBinding;
import app.booking.ui.ReservationsAdapter;
import app.booking.ui.TimetableAdapter;
import app.calendar.exercisedetails.CalendarViewModel;
import app.callback.FormatUtils;
import app.dialog.ResultScreenFragment;
import app.exercises.ElementsAdapter;
import app.exercises.ExerciseListAdapter;
import app.exercises.SerieEditAdapter;
import app.exercises.SportsActivityAdapter;
import numbers.PriceFormatter;
import app.listeners2.CalendarWeekHolder;
import app.listeners2.WorkoutCalendarAdapter;
import adapters.FormPageAdapter;
import questionnairebinding.QuestionnaireBinding;
import app.questionnaire2.QuestionnairePageChangeCallback;
import app.reservations.MyReservationsFragment;
import app.reservations.ElbeMexFragment;
import app.obsalin.ui.ObsaLinAdapter;
import app.settings.DataDownloadSettingsBackListener;
import app.bindings.NotificationNoticesSettingsBinding;
import app.settings.binding.PersonalInformationSettingsBinding;
import languages.LanguageListAdapter;
import shop.ui.ShopHighlightsAdapter;
import app.sportactivity.args.CalendarTabFragment;
import app.training.adapter.ActivityFilterHolder;
import app.training.adapter.HeaderWorkout;
import fragmentbindings.MainShopBinding;
import app.ui.binding2.AddOrReplaceSportActivityBinding;
import bindings.AssistantConfigBinding;
import app.binding.ObsaLinBinding;
import app.wallet.ui.LoyaltyFragment;
import app.format.LoadingUtil;
import kotlin.collections.CollectionsKt;
import app.format.UiUtils;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultCallback;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;
import com.proyecto.fitnessone.R;
import com.zalnerix.common.entities.api.Currency;
import com.zalnerix.common.entities.api.PersonalData;
import com.zalnerix.common.entities.api.RegionalConfigurationDataSettings;
import com.zalnerix.common.entities.api.TimeZoneData;
import com.zalnerix.common.entities.api.booking.Schedule;
import com.zalnerix.common.entities.api.booking.UpdateFavoriteActivity;
import com.zalnerix.common.entities.api.shop.ShopHighlightsProducts;
import com.zalnerix.common.entities.api.training.Exercise;
import com.zalnerix.common.entities.api.training.Session;
import com.zalnerix.common.entities.api.training.historical.HistoricalSession;
import com.zalnerix.common.entities.api.training.series.BraroViaData;
import com.zalnerix.common.entities.api.training.workout.Execution;
import com.zalnerix.common.entities.api.training.workout.WorkoutSession;
import com.zalnerix.common.entities.uimodel.commons.LevelResultScreen;
import com.zalnerix.common.entities.uimodel.commons.ResultData;
import com.zalnerix.common.entities.uimodel.commons.TypeResultScreen;
import com.zalnerix.common.entities.uimodel.profile.AppFitData;
import com.zalnerix.common.entities.uimodel.questionnaires.FormMapper;
import com.zalnerix.common.entities.uimodel.obsalin.ObsaLinModel;
import com.zalnerix.common.entities.uimodel.training.ElementsToAddOrReplace;
import com.zalnerix.profile.ui.fragments.MainProfileFragment;
import com.zalnerix.questionnaires.ui.fragments.QuestionnaireFragment;
import com.zalnerix.settings.ui.AssistantConfigFragment;
import com.zalnerix.settings.ui.ChangeLanguageFragment;
import com.zalnerix.settings.ui.DataDownloadSettingsFragment;
import com.zalnerix.settings.ui.NotificationNoticesSettingsFragment;
import com.zalnerix.settings.ui.PersonalInformationSettingsFragment;
import com.zalnerix.shop.ui.fragments.MainShopFragment;
import com.zalnerix.training.calendar.fragment.RegisterActivityLogsInCalendarDetailsFragment;
import com.zalnerix.training.obsalin.fragment.ObsaLinFragment;
import com.zalnerix.training.obsalin.fragment.ObsaLinSessionListFragment;
import com.zalnerix.training.trainingsession.fragment.AddOrReplaceExerciseFragment;
import com.zalnerix.training.trainingsession.fragment.WorkoutFragment;
import com.zalnerix.training.trainingsession.fragment.workoutdetails.WorkoutDetailsFragment;
import com.zalnerix.dalvotix.ui.fragment.DalvoTixDetailsFragment;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import obsalin.ObsaLinSessionListRetryListener;

import settings.viewmodel.ChangeLanguageViewModel;

import training.listeners.ExerciseEditListener;

/**
 * Both interfaces are used raw, so each callback receives a plain Object. Every branch casts the
 * value to the type it expects, and an emission of another type throws ClassCastException at that
 * cast.
 */
public final class FragmentCallbackHandler implements ActivityResultCallback, Observer {

    /**
     * The one fragment instance that every branch casts and updates. It is held for as long as
     * this callback object lives, including while an observer or launcher keeps a reference to it.
     */
    public final Object legoTarget;
    /**
     * Read only by the switch in onChanged: values 1 to 18 each select a branch, and any other
     * value falls through to the default LoyaltyFragment toast.
     */
    public final int i;

    /**
     * Stores both arguments with no checks. A null target passes here and fails only when a branch
     * dereferences it, as a NullPointerException.
     */
    public FragmentCallbackHandler(Object legoTarget, int j) {
        this.i = j;
        this.legoTarget = legoTarget;
    }

    /**
     * Ignores i: every activity result is handled as a MainProfileFragment result, whatever branch
     * onChanged would take for the same object.
     */
    @Override
    public final void onActivityResult(final Object result) {
        // The cast runs before the null check, so a target of another type throws even when the
        // result is null.
        final MainProfileFragment fragment = (MainProfileFragment) this.legoTarget;
        final Uri uri = (Uri) result;
        // A null result launches nothing, and the file picker launcher is started only with a real
        // Uri.
        if (uri != null) {
            fragment.getFilePickerLauncher().launch(uri);
        }
    }

    /**
     * Handles the observed value for the fragment selected by the callback type.
     */
    @Override
    public final void onChanged(Object value) {
        // The whole switch sits in one try block. Any Throwable from a branch, including the
        // checked ParseException from the birthdate parsing in case 7, reaches rethrow and escapes
        // unchanged, although onChanged declares no checked exceptions.
        try {
            switch (i) {
                // Fills up to five info blocks from AppFitData: active time, calories, distance,
                // heart rate and steps. A block is set and made visible only when its metric is
                // present and nonzero; otherwise it keeps whatever visibility it already had.
                case 1: {
                    final ProfileProgressTabFragment fragment = (ProfileProgressTabFragment) legoTarget;
                    final AppFitData data = (AppFitData) value;
                    if (data != null) {
                            // Active time is read as a Number and truncated to whole minutes with
                            // intValue, so a value below one minute counts as zero and leaves the
                            // block untouched.
                            Number beatMinutes = data.getActiveTime();
                            if (beatMinutes != null) {
                                int minutes = beatMinutes.intValue();
                                if (minutes > 0) {
                                    // Splits only above one hour. For 135 minutes the label is the
                                    // hours text with 2, a space, and the minutes text with 15.
                                    // Exactly 60 is not greater than 60, so it shows as the
                                    // minutes text with 60.
                                    String minutosLabel = minutes > 60 ?
                                            fragment.getString(R.string.txt_hours_text_label, minutes / 60) +
                                                    " " +
                                                    fragment.getString(R.string.txt_minutes_text_label, minutes % 60) :
                                            fragment.getString(R.string.txt_minutes_text_label, minutes);

                                    CenterContentBinding centerContentBinding = fragment.binding;
                                    // The Kotlin intrinsic always throws
                                    // UninitializedPropertyAccessException, so the dereference
                                    // below runs only when binding has been assigned.
                                    if (centerContentBinding == null) Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    centerContentBinding.contactsBlock.
                                            tvInfoAppFitSubtitle.setText(minutosLabel);
                                    CenterContentBinding centerContentBinding1 = fragment.binding;
                                    if (centerContentBinding1 == null) Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    centerContentBinding1.contactsBlock
                                            .getRoot().setVisibility(View.VISIBLE);
                                }
                            }
                            // Calories go into the scheduleBlock subtitle through the
                            // txt_total_calories format. A total that truncates to zero or less
                            // keeps the block hidden.
                            Number total = data.getCaloriesConsumed();
                            if (total != null) {
                                int caloriesTotal = total.intValue();
                                if (caloriesTotal > 0) {
                                    CenterContentBinding centerContentBinding =
                                            fragment.binding;
                                    if (centerContentBinding == null) Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    centerContentBinding.scheduleBlock
                                            .tvInfoAppFitSubtitle.setText(fragment
                                                    .getString(R.string.txt_total_calories, caloriesTotal));
                                    CenterContentBinding centerContentBinding1 =
                                            fragment.binding;
                                    if (centerContentBinding1 == null) Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    centerContentBinding1.scheduleBlock
                                            .getRoot().setVisibility(View.VISIBLE);
                                }
                            }
                            // Distance arrives as an already formatted string and is shown exactly
                            // as received, with no resource format around it.
                            String distance = data.getDistanceTraveled();
                            if (distance != null) {
                                // The zero test is textual: only the exact string "0" is skipped,
                                // and an empty string is also skipped.
                                if (distance.length() > 0 && !Intrinsics.areEqual(distance, "0")) {
                                    CenterContentBinding centerContentBinding = fragment.binding;
                                    if (centerContentBinding == null) Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    centerContentBinding.pricesBlock
                                            .tvInfoAppFitSubtitle.setText(distance);
                                    CenterContentBinding centerContentBinding1 =
                                            fragment.binding;
                                    if (centerContentBinding1 == null) Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    centerContentBinding1.pricesBlock.getRoot().setVisibility(View.VISIBLE);
                                }
                            }
                            // Heart rate is also a string, wrapped in the txt_lpm_value format. It
                            // follows the same empty and "0" rule as distance.
                            String bpm = data.getHeartRate();
                            if (bpm != null) {
                                if (bpm.length() > 0 && !Intrinsics.areEqual(bpm, "0")) {
                                    CenterContentBinding centerContentBinding = fragment.binding;
                                    if (centerContentBinding == null) Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    centerContentBinding.infoBlock
                                            .tvInfoAppFitSubtitle.setText(fragment
                                                    .getString(R.string.txt_lpm_value, bpm));
                                    CenterContentBinding centerContentBinding1 =
                                            fragment.binding;
                                    if (centerContentBinding1 == null) Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    centerContentBinding1.infoBlock.getRoot().setVisibility(View.VISIBLE);
                                }
                            }
                            // Steps are truncated with intValue, and only a positive count fills
                            // the reviewsBlock subtitle through txt_total_steps.
                            Number steps = data.getSteps();
                            if (steps != null) {
                                int stepCount = steps.intValue();
                                if (stepCount > 0) {
                                    CenterContentBinding centerContentBinding =
                                            fragment.binding;
                                    if (centerContentBinding == null) Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    centerContentBinding.reviewsBlock
                                            .tvInfoAppFitSubtitle.setText(fragment
                                                    .getString(R.string.txt_total_steps, stepCount));
                                    CenterContentBinding centerContentBinding1 =
                                            fragment.binding;
                                    if (centerContentBinding1 == null) Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    centerContentBinding1.reviewsBlock
                                            .getRoot().setVisibility(View.VISIBLE);
                                }
                            }
                        }
                    // Sits outside the data null check, so the toolbar is hidden after every
                    // emission, including a null one.
                    final CenterContentBinding centerContentBinding1 = fragment.binding;
                    if (centerContentBinding1 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        // Never reached, because the intrinsic has already thrown. It only lets
                        // the compiler treat this branch as ending here.
                        throw null;
                    }
                    centerContentBinding1.toolbarBinding.getRoot()
                            .setVisibility(View.GONE);
                    break;
                }
                // Renders a questionnaire form into a ViewPager2. A null form yields only a
                // generic error toast; a non-null form builds the adapter, page indicator dots and
                // fade-in.
                case 2: {
                    final QuestionnaireFragment fragment = (QuestionnaireFragment) legoTarget;
                    final FormMapper.CompleteForm form = (FormMapper.CompleteForm) value;

                    QuestionnaireBinding questionnaireBinding1 = fragment.binding;
                    if (questionnaireBinding1 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // The loading frame is hidden before the null check, so it disappears both on
                    // success and on failure.
                    FrameLayout layoutLoading = (FrameLayout) ((FormPagerBinding) questionnaireBinding1.
                            contentQuestionnaire).frameLoading;
                    layoutLoading.setVisibility(View.GONE);
                    // Stays null unless the form branch completes; the toast check below relies on
                    // that.
                    Unit unit = null;
                    if (form != null) {
                        QuestionnaireBinding questionnaireBinding2 = fragment.binding;
                        if (questionnaireBinding2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        LinearLayout layoutButtons = (LinearLayout) questionnaireBinding2.layoutButtons;
                        // The slide-up animation starts on the button row just before the row is
                        // made visible, so the row animates in rather than appearing at once.
                        Animation btnUpUp = AnimationUtils
                                .loadAnimation(layoutButtons.getContext(), R.anim.anim_bottom_up);
                        layoutButtons.startAnimation(btnUpUp);
                        layoutButtons.setVisibility(View.VISIBLE);
                        // The view model's current page is read at each emission and passed into
                        // the new adapter along with the form.
                        int iniPageRef = fragment.getViewModel().getCurrentPage();
                        FormPageAdapter adapter = new FormPageAdapter(form, false, iniPageRef);
                        QuestionnaireBinding questionnaireBinding5 =
                                fragment.binding;
                        if (questionnaireBinding5 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        ((ViewPager2) ((FormPagerBinding) questionnaireBinding5.contentQuestionnaire)
                                .formViewPager)
                                .setAdapter(adapter);
                        QuestionnaireBinding questionnaireBinding6 =
                                fragment.binding;
                        if (questionnaireBinding6 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        ((ViewPager2) ((FormPagerBinding) questionnaireBinding6.contentQuestionnaire)
                                .formViewPager).registerOnPageChangeCallback(new QuestionnairePageChangeCallback(fragment,
                                form));
                        // A TabLayoutMediator is attached only when the form has pages, so an
                        // empty form gets no indicator dots.
                        if (!form.getPages().isEmpty()) {
                            QuestionnaireBinding questionnaireBinding8 =
                                    fragment.binding;
                            if (questionnaireBinding8 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            FormPagerBinding
                                    binding1 = (FormPagerBinding) questionnaireBinding8
                                    .contentQuestionnaire;

                            // The tab configuration lambda is empty: the mediator creates one tab
                            // per pager page and keeps selection in sync, but sets no tab text or
                            // icon.
                            new TabLayoutMediator((TabLayout)
                                    binding1.tabDots,
                                    (ViewPager2) binding1.formViewPager, (tab, position) -> { }).attach();
                        }
                        QuestionnaireBinding questionnaireBinding9 =
                                fragment.binding;
                        if (questionnaireBinding9 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        ConstraintLayout formContentLayout =
                                (ConstraintLayout)
                                        ((FormPagerBinding) questionnaireBinding9.contentQuestionnaire)
                                                .frameContent;
                        // The form content fades in only after the adapter, callback and dots are
                        // in place, so it never appears empty.
                        Animation btnUp = AnimationUtils.loadAnimation(formContentLayout.getContext()
                                , R.anim.anim_fade_in);
                        formContentLayout.startAnimation(btnUp);
                        formContentLayout.setVisibility(View.VISIBLE);
                        unit = Unit.INSTANCE;
                    }
                    // Reached with unit still null only when form was null, so the error toast
                    // replaces the questionnaire.
                    if (unit == null) {
                        Toast
                                .makeText(fragment.getContext(), R.string.txt_generic_error_message,
                                        Toast.LENGTH_SHORT)
                                .show();
                    }
                    break;
                }
                // Handles the result of saving the assistant setting. The loading indicator is
                // hidden first; then the switch is either synced with stored permissions or
                // inverted with an error toast.
                case 3: {
                    final AssistantConfigFragment fragment = (AssistantConfigFragment) legoTarget;
                    final Boolean result = (Boolean) value;
                    // The LoadingUtil comes from getViewPagerAdapter; when it is null, there is
                    // nothing to hide and the branch goes on.
                    final LoadingUtil assistantConfigFragmentPagerAdapter = fragment
                            .getViewPagerAdapter();
                    if (assistantConfigFragmentPagerAdapter != null) {

                            (assistantConfigFragmentPagerAdapter).hide();
                    }

                    // Unboxes the Boolean, so a null emission throws NullPointerException here and
                    // is rethrown through the outer catch.
                    if (result) {
                        AssistantConfigBinding assistantConfigBinding = fragment.binding;
                        if (assistantConfigBinding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        final SwitchCompat assistantConfigSwitchButton =
                                (SwitchCompat) assistantConfigBinding
                                        .switchButton;
                        // On success the switch state comes from the stored member permission's
                        // isActiveOnBoarding, not from the value emitted.
                        assistantConfigSwitchButton.setChecked
                                (fragment.getViewModel().getSettingsRepository().loadMemberPermission()
                                        .isActiveOnBoarding());
                    } else {
                        AssistantConfigBinding assistantConfigBinding =
                                fragment.binding;
                        if (assistantConfigBinding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        SwitchCompat assistantConfigSwitchButton =
                                (SwitchCompat) assistantConfigBinding
                                        .switchButton;

                        // On failure the switch is set to the opposite of its current checked
                        // state, and a long error toast is shown.
                        assistantConfigSwitchButton.
                                setChecked(!assistantConfigSwitchButton.isChecked());
                        Toast.makeText(fragment.getContext(), R.string.txt_generic_error_message,
                                Toast.LENGTH_LONG).show();
                    }
                    break;
                }
                // Builds the language list. Each emission installs a new layout manager and a new
                // LanguageListAdapter on the recycler view in the binding.
                case 4: {
                    final ChangeLanguageFragment fragment = (ChangeLanguageFragment) legoTarget;
                    // A raw ArrayList is passed straight to the adapter, and its element type is
                    // not checked here.
                    final ArrayList list = (ArrayList) value;
                    final LoadingUtil changeLanguageLoading = fragment.getChildAdapter();
                    if (changeLanguageLoading !=
                            null) {
                        (changeLanguageLoading).hide();
                    }
                    sessions.FragmentSessionsTrainingBinding binding1 = fragment.binding;

                    if (binding1 == null) {
                        Intrinsics.
                                throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((RecyclerView) binding1.recyclerView).setHasFixedSize(true);
                    sessions.FragmentSessionsTrainingBinding binding2 = fragment.binding;
                    if (binding2 == null) {
                        Intrinsics
                                .throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    RecyclerView recyclerChangeLanguage = (RecyclerView) binding2.recyclerView;
                    Context context = fragment.getContext();
                    // getContext may return null if the fragment is detached; the result is passed
                    // to LinearLayoutManager without a check.
                    RecyclerView.LayoutManager layout = new LinearLayoutManager(context);
                    recyclerChangeLanguage.setLayoutManager(layout);

                    ChangeLanguageViewModel viewModel1 = fragment.
                            getViewModel();
                    // The adapter gets the list and the view model, and it is stored on the
                    // fragment through setLanguageAdapter before it is attached to the recycler.
                    LanguageListAdapter lac = new LanguageListAdapter(list, viewModel1);
                    fragment.setLanguageAdapter(lac);
                    sessions.FragmentSessionsTrainingBinding binding3 = fragment.binding;
                    if (binding3 ==
                            null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }

                    ((RecyclerView) binding3.recyclerView).setAdapter(lac);
                    break;
                }
                // Shows a ResultScreenFragment after a data download request. Both outcomes use
                // DOUBLE_TEXT; they differ in their strings, their level and whether listeners are
                // set.
                case 5: {
                    final DataDownloadSettingsFragment fragment = (DataDownloadSettingsFragment) legoTarget;
                    final Boolean result = (Boolean) value;
                    // The LoadingUtil comes from getChildAdapter and is hidden only when present.
                    final LoadingUtil dataDownloadFragmentPagerAdapter = fragment.getChildAdapter();
                    if (dataDownloadFragmentPagerAdapter !=
                            null) {

                            (dataDownloadFragmentPagerAdapter).hide();
                    }

                    // Unboxes the Boolean; a null emission throws NullPointerException and is
                    // rethrown unchanged.
                    if (result) {

                        ResultData resultData = new ResultData();

                        resultData.setTitle(fragment.getString(R.string.txt_congratulations));
                        resultData.setSubtitle(fragment.getString(R.string.txt_your_wish_is_my_command));
                        resultData.setType(TypeResultScreen.DOUBLE_TEXT);
                        resultData.setText1(fragment.getString(R.string.txt_wishes_body));
                        resultData.setText2(fragment.getString(R.string.txt_wishes_email_send));
                        resultData.setLevel(LevelResultScreen.SUCCESS);
                        // One listener instance serves both the first button and the close action,
                        // so either way out of the dialog runs the same behaviour.
                        DataDownloadSettingsBackListener back = new DataDownloadSettingsBackListener(fragment);
                        resultData.setListener1(back);
                        resultData.setCloseAction(back);

                        ResultScreenFragment resultScreenFragment = new ResultScreenFragment();
                        resultScreenFragment.setResultData(resultData);
                        ResultScreenFragment resultScreenFragmentCopy = resultScreenFragment;
                        // The dialog is shown in the child fragment manager with an empty tag, so
                        // lookups by tag cannot tell repeated dialogs apart.
                        resultScreenFragmentCopy.show(fragment.getChildFragmentManager(), "");
                    } else {

                        // The error result sets a try-again button text, with level ERROR, but no
                        // listener or close action is assigned in this branch.
                        ResultData resultData = new ResultData();

                        resultData.setTitle(fragment.getString(R.string.txt_ops));
                        resultData.setSubtitle(fragment.getString(R.string.txt_something_didnt_go_well));
                        resultData.setText1(fragment.getString(R.string.txt_not_sync_data_weight));
                        resultData.setText2(fragment.getString(R.string.txt_not_sync_data_weight_msg));
                        resultData.setTextButton1(fragment.getString(R.string.btn_txt_try_again));
                        resultData.setType(TypeResultScreen.DOUBLE_TEXT);
                        resultData.setLevel(LevelResultScreen.ERROR);

                        ResultScreenFragment resultScreenFragment = new ResultScreenFragment();
                        resultScreenFragment.setResultData(resultData);
                        ResultScreenFragment resultScreenFragmentCopy = resultScreenFragment;
                        resultScreenFragmentCopy.show(fragment.getChildFragmentManager(), "");
                    }
                    break;
                }
                // Each emission hides the viewPager2 view of the notification notices binding.
                case 6: {
                    final NotificationNoticesSettingsFragment fragment = (NotificationNoticesSettingsFragment) legoTarget;
                    final String string = (String) value;
                    NotificationNoticesSettingsBinding notificationNoticesSettingsBinding = fragment.binding;
                    if (notificationNoticesSettingsBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    notificationNoticesSettingsBinding.
                            viewPager2.setVisibility(View.GONE);
                    break;
                }
                // Fills the personal information form from PersonalData. The data is dereferenced
                // directly, so a null emission throws NullPointerException.
                case 7: {
                    final PersonalInformationSettingsFragment fragment = (PersonalInformationSettingsFragment) legoTarget;
                    final PersonalData userInfo = (PersonalData) value;
                    // The LoadingUtil here is the fragment's fragmentNavigator field; it is hidden
                    // when present.
                    final LoadingUtil personalInformationSettingsFragment = fragment.fragmentNavigator;
                    if (personalInformationSettingsFragment != null) {
                        (personalInformationSettingsFragment).hide();
                    }

                    PersonalInformationSettingsBinding userInfoBinding = fragment.binding;
                    if (userInfoBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    userInfoBinding.nameView.
                            setText(userInfo.getName());
                    userInfoBinding.lastNameView
                            .setText(userInfo.getLastName());
                    userInfoBinding.emailView.
                            setText(userInfo.getEmail());
                    TextView birthdateView = userInfoBinding.birthdateView;
                    String txt = userInfo.getBirthdate();
                    String format = fragment.getPersonalInformationViewModel().getRegionalConfigurationSettings().getDate();
                    // Parses the stored birthdate with a fixed pattern and reformats it with the
                    // regional pattern from the view model. Both formatters use the default time
                    // zone, so the calendar date does not shift.
                    DateFormat parser = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
                    SimpleDateFormat formatter = new SimpleDateFormat(format);
                    // With a regional pattern of dd/MM/yyyy, an input of 1990-05-17T00:00:00
                    // becomes 17/05/1990. Input that does not match throws ParseException, which
                    // the outer catch rethrows.
                    String dateFormatted = formatter.format(parser.parse(txt));
                    birthdateView.
                            setText(dateFormatted);
                    // The units system is chosen by comparing the regional centimeters text with
                    // "cm"; any other text takes the converted branch.
                    if (Intrinsics
                            .areEqual(fragment.getPersonalInformationViewModel().getRegionalConfigurationSettings().getCentimetersText(),
                                    "cm")) {
                        TextView height = userInfoBinding.heightView;
                        StringBuilder sb = new StringBuilder();
                        int format2 = 0;
                        // Metric values are formatted with 0 for height and 1 for weight as the
                        // second formatter argument. Each unit text from the settings is appended
                        // directly, with no space.
                        String heightForm = PriceFormatter.INSTANCE
                                .format(userInfo.getMeasurements().getHeight(), format2);
                        String cmSuffix = fragment.getPersonalInformationViewModel().getRegionalConfigurationSettings().getCentimetersText();
                        sb.append(heightForm);
                        sb.append(cmSuffix);
                        height.setText(sb.toString());
                        TextView weight = userInfoBinding.weightView;
                        StringBuilder sb2 = new StringBuilder();
                        int format3 = 1;
                        String weightForm = PriceFormatter.INSTANCE
                                .format(userInfo.getMeasurements().getWeight(), format3);
                        String kgSuffix = fragment.getPersonalInformationViewModel().getRegionalConfigurationSettings().getKilogramsText();
                        sb2.append(weightForm);
                        sb2.append(kgSuffix);
                        weight.setText(sb2.toString());
                    } else {
                        TextView heightUS = userInfoBinding.heightView;
                        StringBuilder sb3 = new StringBuilder();
                        // Height is converted with toFeet, rounded with 2, then formatted with 2.
                        // The suffix appended is the regional meters text, the getter this code
                        // uses.
                        String formatted = PriceFormatter.INSTANCE.format(PriceFormatter.INSTANCE.round(PriceFormatter.INSTANCE.toFeet(userInfo.getMeasurements().getHeight()), 2), 2);
                        String txtHeight = fragment.getPersonalInformationViewModel().getRegionalConfigurationSettings().getMetersText();
                        sb3.append(formatted);
                        sb3.append(txtHeight);
                        heightUS.setText(sb3.toString());
                        TextView weightUS = userInfoBinding.weightView;
                        StringBuilder sb4 = new StringBuilder();
                        // Weight follows the same round-then-format chain after kilogramsToPounds,
                        // and the kilograms text from the settings is appended as the suffix.
                        String formatted2 = PriceFormatter.INSTANCE.format(PriceFormatter.INSTANCE.round(PriceFormatter.INSTANCE.kilogramsToPounds(userInfo.getMeasurements().getWeight()), 2), 2);
                        String txtWeight = fragment
                                .getPersonalInformationViewModel().getRegionalConfigurationSettings().getKilogramsText();
                        sb4.append(formatted2);
                        sb4.append(txtWeight);
                        weightUS.setText(sb4.toString());
                    }
                    TextView genderView = userInfoBinding.genderView;
                    String genderText = null;
                    Context context = fragment.getContext();
                    if (context != null) {
                        Resources resources = context.getResources();
                        if (resources != null) {
                            // Gender 0 maps to the male string and every other value to the female
                            // string.
                            genderText = userInfo.getGender() == 0 ?
                                    resources.getString(R.string.txt_male_gender)
                                    : resources.getString(R.string.txt_female_gender);
                        }
                    }
                    // When the fragment has no context or resources, genderText stays null and is
                    // passed to setText as is.
                    genderView.setText(genderText);
                    break;
                }
                // Shows shop highlights. A null emission leaves the section untouched; a non-null
                // one sets the title and attaches a new ShopHighlightsAdapter.
                case 8: {
                    final MainShopFragment fragment = (MainShopFragment) legoTarget;
                    final ShopHighlightsProducts highLights = (ShopHighlightsProducts) value;

                    if (highLights != null) {
                        MainShopBinding detailScreenBinding = fragment.binding;
                        if (detailScreenBinding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        TextView titleView = (TextView) detailScreenBinding.tvShopHightlightsTitleLabel;
                        titleView.setText(fragment.getString(R.string.txt_highlights));
                        MainShopBinding detailScreenBinding1 = fragment.binding;
                        if (detailScreenBinding1 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        RecyclerView listView = (RecyclerView) detailScreenBinding1.rvShopHighlights;
                        listView.setHasFixedSize(true);
                        MainShopBinding detailScreenBinding2 = fragment.binding;
                        if (detailScreenBinding2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        RecyclerView listViewCopy = (RecyclerView) detailScreenBinding2.rvShopHighlights;
                        // The currency is loaded from the settings repository at each emission and
                        // handed to the adapter with the highlights and the fragment.
                        Currency centerCurrency = fragment.getViewModel()
                                .getSettingsRepository()
                                .loadCurrency();
                        ShopHighlightsAdapter newAdapter = new ShopHighlightsAdapter(highLights
                                , fragment, centerCurrency);
                        listViewCopy.setAdapter(newAdapter);
                    }

                    break;
                }
                // Applies a favorite toggle result to the reservation list. The failure toast does
                // not stop the update; the favorite flags are still set from the result below.
                case 9: {
                    final MyReservationsFragment fragment = (MyReservationsFragment) legoTarget;
                    final UpdateFavoriteActivity update = (UpdateFavoriteActivity) value;

                    if (!update.getResult()) {
                        Toast.makeText(fragment.getContext(), R.string.txt_not_process_favorite,
                                Toast.LENGTH_LONG).show();
                    }
                    // Unlike case 10, a missing adapter throws, here under the name _adapter.
                    ReservationsAdapter adapter = fragment.adapter;
                    if (adapter == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("_adapter");
                        throw null;
                    }
                    // Reservations are grouped as pairs of a String and a list of schedules. Every
                    // group is scanned, because one activity can appear in several groups.
                    Iterator<Pair<String, ArrayList<Schedule>>> iterator = adapter.reservations.iterator();
                    while (iterator.hasNext()) {
                        for (Schedule sc : iterator.next().getSecond()) {
                            // Every schedule whose activity id matches is updated, not just the
                            // first.
                            if (sc.getActivity().getId() == update.getIdActivity()) {
                                // Adding with result true sets favorite true, and a failed add
                                // sets false. Removing with result true sets false, and a failed
                                // removal sets true, which keeps it a favorite.
                                if ((update.isAddFavorite())) {
                                    (sc).setFavorite((update.getResult()));
                                } else {
                                    (sc).setFavorite(!(update.getResult()));
                                }
                            }
                        }
                    }

                    (adapter).notifyDataSetChanged();
                    break;
                }
                // Same favorite update as case 9, for the timetable adapter, whose items list
                // mixes schedules with other entries.
                case 10: {
                    final ElbeMexFragment fragment = (ElbeMexFragment) legoTarget;
                    final UpdateFavoriteActivity updateRes = (UpdateFavoriteActivity) value;

                    if (!updateRes.getResult()) {
                        Toast.makeText(fragment.getContext(), R.string.txt_not_process_favorite,
                                Toast.LENGTH_LONG).show();
                    }
                    TimetableAdapter adapter = fragment.adapter;
                    // A missing adapter is skipped silently, so only the toast, if any, is shown.
                    if (adapter != null) {
                        (adapter).animateOnBind = false;
                        Iterator iterator = (adapter).items.iterator();

                        while (iterator.hasNext()) {
                            Object item = iterator.next();
                            // Only Schedule items are inspected; any other item type in the list
                            // is passed over.
                            if (item instanceof Schedule) {
                                Schedule sc = (Schedule) item;
                                if (sc.getActivity().getId() == updateRes.getIdActivity()) {
                                    if ((updateRes.isAddFavorite())) {
                                        (sc).setFavorite((updateRes.getResult()));

                                    } else {
                                        (sc).setFavorite(!(updateRes.getResult()));

                                    }

                                }
                            }
                        }
                        (adapter).notifyDataSetChanged();
                    }

                    break;
                }
                // Handles the result of registering an activity log. Success closes the host
                // activity; failure hides the loading frame and offers a try-again dialog.
                case 11: {
                    final RegisterActivityLogsInCalendarDetailsFragment fragment = (RegisterActivityLogsInCalendarDetailsFragment) legoTarget;
                    final Boolean okRer = (Boolean) value;

                    // Unboxing a null emission throws NullPointerException here.
                    if ((okRer).booleanValue()) {

                        // A detached fragment has no activity, so on success nothing happens in
                        // that case.
                        Activity compatActivity = fragment.getActivity();
                        if (compatActivity != null) {

                            compatActivity.finish();
                        }
                    } else {

                        AddOrReplaceSportActivityBinding addRep = fragment.binding;
                        if (addRep != null) {

                            (addRep).frameLoading.setVisibility(View.GONE);
                            // The try-again dialog goes through the child fragment manager and
                            // needs an attached context, because requireContext throws otherwise.
                            UiUtils cl = UiUtils.INSTANCE;
                            FragmentManager chfmn = fragment.getChildFragmentManager();
                            cl
                                    .showTryAgainDialog(chfmn, fragment.requireContext());
                        } else {
                            Intrinsics
                                    .throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                    }

                    break;
                }
                // Refreshes the workout calendar from a map whose keys are the days with
                // information; the values are not read. The loading container is hidden and nested
                // scrolling disabled for every emission.
                case 12: {
                    final CalendarTabFragment fragment = (CalendarTabFragment) legoTarget;
                    final Map wouts = (Map) value;

                    // A null map skips both the adapter update and the day query, but still
                    // reaches the binding steps after this block.
                    if (wouts != null) {
                        WorkoutCalendarAdapter adapter = fragment.getWorkoutsAdapter();
                        boolean updated;
                        // An existing adapter is updated in place; a missing one is created below
                        // with the same keys.
                        if (adapter != null) {
                            // The map's key set is copied to a list before it replaces the
                            // adapter's days.
                            List keys = CollectionsKt.toList(wouts.keySet());
                            adapter.getDatesWithInformation().clear();
                            adapter.getDatesWithInformation().addAll(keys);
                            // The week is rebound only if the adapter currently holds a calendar
                            // holder; otherwise the new dates show when the holder is next bound.
                            CalendarWeekHolder weekHolder = adapter.getCalendarHolder();
                            if (weekHolder != null) {
                                weekHolder.bindWeek();
                            }
                            updated = true;
                        } else {
                            updated = false;
                        }

                        // First emission path: the control calendar, copied keys, units flag, edit
                        // permission, fragment and time zone data all go into a new adapter, which
                        // is stored and attached.
                        if (!updated) {
                            Calendar calendar = fragment.getControlCalendar();
                            ArrayList list = new ArrayList();

                            (list).addAll(wouts.keySet());

                            // Imperial is true whenever the centimeters text is not exactly "cm",
                            // the same test used by case 7.
                            boolean isImperial = !(Intrinsics
                                    .areEqual(fragment.getViewModel().getSettigsRepository().loadRegionalConfiguration()
                                            .getCentimetersText(), "cm"));

                            final boolean centerPermissions = fragment.getViewModel().getSettigsRepository()
                                    .loadCenterSettings().getCenterPermission().getCanMemberEditWorkout();
                            TimeZoneData timeZoneData = fragment.getViewModel().getSettigsRepository().loadTimeZoneData();
                            WorkoutCalendarAdapter adapterWO = new WorkoutCalendarAdapter(calendar, list, isImperial
                                            , centerPermissions, fragment, timeZoneData);
                            fragment.setWorkoutsAdapter(adapterWO);

                            AddElementBinding binding3 =
                                    fragment.binding;

                            if (binding3 != null) {

                                ((RecyclerView) binding3.actionView).setAdapter(adapterWO);
                            } else {
                                Intrinsics
                                        .throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                        }
                        // Runs after either path, so the day logs are queried for the control
                        // calendar's current day after every non-null emission.
                        CalendarViewModel viewModelCal = fragment.
                                getViewModel();
                        Date time = fragment.getControlCalendar().getTime();
                        TimeZone zone = TimeZone.getDefault();
                        Locale locale = Locale.getDefault();
                        // The day key uses the yyyy-MM-dd pattern in the default time zone and
                        // locale.
                        DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", locale);
                        dateFormat.setTimeZone(zone);
                        String dates = dateFormat.format(time);
                        viewModelCal.searchCalendarLogsInDay
                                (dates);
                    }

                    AddElementBinding binding0 = fragment.binding;
                    if (binding0 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    FrameLayout loadingLayout = (FrameLayout) binding0.container;
                    loadingLayout.setVisibility(View.GONE);
                    AddElementBinding binding2 = fragment.
                            binding;
                    // The break sits inside this branch, because the else branch always throws.
                    if (binding2 != null) {
                        ((RecyclerView) binding2.actionView).setNestedScrollingEnabled(false);
                        break;
                    } else {
                        Intrinsics.
                                throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                }
                // Builds the list adapter from an ObsaLinModel. A null model yields a long error
                // toast after the loading view is hidden.
                case 13: {
                    final ObsaLinFragment fragment = (ObsaLinFragment) legoTarget;
                    final ObsaLinModel selfTrain = (ObsaLinModel) value;

                    ObsaLinBinding loadingBinding = fragment.binding;
                    if (loadingBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    loadingBinding.loadingView.setVisibility(View.GONE);
                    Unit unit = null;
                    if (selfTrain != null) {

                        Context context = fragment.getContext();
                        ObsaLinAdapter listenerContext;
                        // Without a context no adapter is built. Null is then stored and set on
                        // the recycler, which removes any earlier adapter; no toast is shown in
                        // that case.
                        if (context != null) {
                            FragmentManager chfm = fragment.getChildFragmentManager();
                            listenerContext =
                                    new ObsaLinAdapter(context, selfTrain, chfm,
                                                    fragment);
                        } else {
                            listenerContext = null;
                        }
                        // The fragment keeps the adapter through setListener, the same instance
                        // the recycler receives.
                        fragment.setListener(listenerContext);

                        ObsaLinBinding adapterBinding = fragment.binding;
                        if (adapterBinding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        RecyclerView rec = adapterBinding.recyclerObsaLin;
                        rec.setAdapter(listenerContext);
                        ObsaLinBinding animationBinding = fragment.binding;
                        if (animationBinding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        RecyclerView recyclerObsalin =
                                animationBinding.recyclerObsaLin;

                        // The fade-in runs on the recycler with a label string and a zero final
                        // argument, after the adapter is set.
                        FormatUtils
                                .startAnimation(recyclerObsalin,
                                        "binding.recyclerObsaLin", R.anim.anim_fade_in
                                        , 0);
                        unit = Unit.INSTANCE;
                    }

                    if (unit == null) {

                        Toast.makeText(fragment.getContext(), R.string
                                .txt_generic_error_message, Toast.LENGTH_LONG).show();
                    }
                    break;
                }
                // Every emission, whatever its value, shows a confirm dialog whose listener lets
                // the user retry loading the session list.
                case 14: {
                    final ObsaLinSessionListFragment fragment = (ObsaLinSessionListFragment) legoTarget;
                    final Boolean result = (Boolean) value;

                    String idDialog = "CONFIRM_DIALOG_TAG";

                    // A fixed tag is used, so the dialog can be found later in the child fragment
                    // manager by that name.
                    ConfirmDialog.newInstance(fragment.requireContext(), new ObsaLinSessionListRetryListener(fragment))
                            .show(fragment.getChildFragmentManager(), idDialog);

                    // The view change is posted to the main looper with a 500 ms delay, so it runs
                    // after the dialog show transaction.
                    Looper mainL = Looper.getMainLooper();

                    // Behind the dialog the list is shown again instead of the loading view.
                    new Handler(mainL).postDelayed(() -> {
                        fragment.binding.secondaryButton.setVisibility(View.GONE);
                        fragment.binding.contentView.setVisibility(View.VISIBLE);
                    }, 500L);
                    break;
                }
                // Rebuilds the add or replace list from ElementsToAddOrReplace. The filter type
                // decides whether a SportsActivityAdapter or an ElementsAdapter is shown, and an
                // existing adapter of the matching type is refreshed instead of replaced.
                case 15: {
                    final AddOrReplaceExerciseFragment fragment = (AddOrReplaceExerciseFragment) legoTarget;
                    final ElementsToAddOrReplace elementsTo = (ElementsToAddOrReplace) value;

                    // Position 0 is kept, and the range removed starts at 1; the ElementsAdapter
                    // path below inserts the same range again.
                    final ElementsAdapter elAdapter = fragment.getExercisesPresenter();
                    if (elAdapter != null) {

                        (elAdapter).notifyItemRangeRemoved(1, elAdapter.getItemCount());
                    }
                    Unit unit = null;
                    if (elementsTo != null) {
                        // Filter path when the type is not 5, 6 or 7 and is either not 0 or has
                        // subFilterId -1. Type 0 with subFilterId -1 takes this path, type 0 with
                        // subFilterId 3 does not, and type 6 never does.
                        if ((elementsTo.getFilterExerciseControl().getFilterType() != 5)
                                && (elementsTo.getFilterExerciseControl().getFilterType() != 6)
                                && (elementsTo.getFilterExerciseControl().getFilterType() != 7)
                                && ((elementsTo.getFilterExerciseControl().getFilterType() != 0)
                                || (elementsTo.getFilterExerciseControl().getSubFilterId() == -1))) {
                            CalendarBinding calBinding =
                                    fragment.binding;
                            if (calBinding == null) {
                                Intrinsics
                                        .throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            // If the recycler currently shows another adapter type, the stored
                            // filter adapter is dropped so that a fresh one is built and attached
                            // below.
                            if (!(((RecyclerView) calBinding.recyclerAddReplaceExercise).getAdapter() instanceof SportsActivityAdapter)) {
                                fragment.setFilterPresenter(null);
                            }
                            final SportsActivityAdapter adapterFilter = fragment.getFilterPresenter();
                            boolean filt;
                            if (adapterFilter != null) {

                                final ActivityFilterHolder holder = adapterFilter
                                        .filterHolder;
                                // Progress is shown on the filter holder while the adapter reports
                                // nothing to show. bind(false) then redraws the holder before a
                                // full data refresh.
                                if (holder != null) {
                                    (holder).setProgressVisibility(adapterFilter.isNothingToShow());
                                }
                                final ActivityFilterHolder hol = adapterFilter.filterHolder;
                                if (hol != null) {
                                    (hol).bind(false);
                                }
                                adapterFilter.notifyDataSetChanged();
                                filt = true;
                            } else {
                                filt = false;
                            }
                            // No reusable filter adapter, so a new one is built with the
                            // navigation action, the data, the child fragment manager and the
                            // fragment, then stored and attached.
                            if (!filt) {
                                int mode = (fragment.getArgs().getAction());
                                FragmentManager fragM2 = fragment.getChildFragmentManager();
                                final SportsActivityAdapter adapterFilters =
                                        new SportsActivityAdapter(mode, elementsTo, fragM2, fragment);
                                fragment.setFilterPresenter(adapterFilters);

                                CalendarBinding calBinding1 = fragment.binding;
                                if (calBinding1 != null) {
                                    ((RecyclerView) calBinding1.recyclerAddReplaceExercise).setAdapter(adapterFilters);
                                } else {
                                    Intrinsics
                                            .throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                            }
                        } else {
                            CalendarBinding calBinding =
                                    fragment.binding;
                            // Mirrors the check above for ElementsAdapter: a different adapter on
                            // the recycler clears the stored one so it is rebuilt.
                            if (calBinding != null) {
                                if (!(((RecyclerView) calBinding.recyclerAddReplaceExercise)
                                        .getAdapter() instanceof ElementsAdapter)) {
                                    fragment.setExercisesPresenter(null);

                                }
                            } else {
                                Intrinsics
                                        .throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            // A NullPointerException anywhere in refreshing or building the
                            // ElementsAdapter is caught and reported rather than rethrown, and the
                            // branch still counts as success.
                            try {
                                ElementsAdapter
                                        current = fragment.getExercisesPresenter();
                                boolean currrentAv;
                                if (current != null) {
                                    final ActivityFilterHolder acq = (current).headerHolder;
                                    if (acq != null) {
                                        (acq).setProgressVisibility(current.getElementsCount() == 0);
                                    }

                                    final ActivityFilterHolder internalAd0 = current.headerHolder;
                                    if (internalAd0 != null) {
                                        (internalAd0).bind(false);
                                    }
                                    // Reinserts from position 1 with the current item count,
                                    // matching the earlier removal range.
                                    current.notifyItemRangeInserted(1, current.getItemCount());
                                    currrentAv = true;
                                } else {
                                    currrentAv = false;
                                }

                                if (!currrentAv) {

                                    int mode = (fragment.getArgs().getAction());
                                    FragmentManager childFrm = fragment.getChildFragmentManager();
                                    final ElementsAdapter exAdapter =
                                            new ElementsAdapter(mode, elementsTo, childFrm, fragment);
                                    fragment.setExercisesPresenter(exAdapter);

                                    CalendarBinding calBinding1 =
                                            fragment.binding;
                                    if (calBinding1 != null) {
                                        ((RecyclerView) calBinding1.recyclerAddReplaceExercise)
                                                .setAdapter(exAdapter);
                                    } else {
                                        Intrinsics
                                                .throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }
                                }
                            } catch (NullPointerException error) {
                                // The analytics event is named after the exception's toString. Its
                                // bundle carries the navigation action and the whole
                                // ElementsToAddOrReplace, both serialized to JSON with Gson.
                                Bundle bun = new Bundle();
                                int moded = (fragment.getArgs().getAction());

                                bun.putString("ARGUMENTS_NAVIGATION", new Gson().toJson(Integer.valueOf(moded)));
                                bun.putString("DATA_ELEMENTS_TO_ADD_OR_REPLACE",
                                        new Gson().toJson(elementsTo));
                                Context context = fragment.requireContext();
                                String event = error.toString();
                                FirebaseAnalytics.getInstance(context).logEvent(event, bun);
                            }
                        }
                        // Set for both paths, including after a caught exception, so the error
                        // toast below appears only for a null emission.
                        unit = Unit.INSTANCE;
                    }
                    if (unit == null) {
                        Toast.makeText(fragment.requireContext(), R.string.txt_generic_error_message,
                                Toast.LENGTH_LONG).show();
                    }
                    // The filter reset and the list display run after every emission, including
                    // the null case that showed the toast.
                    fragment.onFilterReset();
                    fragment.showExerciseList();
                    break;
                }
                // Shows the exercises of a workout. The loading frame and the refresh spinner are
                // cleared first, then a new ExerciseListAdapter with a header is attached and
                // faded in.
                case 16: {
                    final WorkoutFragment fragment = (WorkoutFragment) legoTarget;
                    final ArrayList workGr = (ArrayList) value;

                    WorkoutFragmentBinding loadingBinding = fragment.binding;
                    if (loadingBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    FrameLayout recyclerView = (FrameLayout) loadingBinding.frameLoading;

                    recyclerView.setVisibility(View.GONE);

                    WorkoutFragmentBinding swipeLayoutBinding = fragment.binding;
                    if (swipeLayoutBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    SwipeRefreshLayout swipeRefreshLayout =
                            (SwipeRefreshLayout) swipeLayoutBinding.swipeRefreshExercise;
                    swipeRefreshLayout.setRefreshing(false);
                    Unit unit = null;
                    if (workGr != null) {

                        boolean canEditExercises = fragment.getViewModel().getSettingsRepository().loadCenterSettings().
                                getCenterPermission().getCanMemberEditWorkout();

                        // The header text comes from the navigation arguments. Its image comes
                        // from the view model's workout session, and is null when there is no
                        // session.
                        String activityNam = fragment.getArgs().getTitle();
                        String acti = fragment.getArgs().getSubtitle();
                        String actSchd = fragment.getArgs().getObjective();
                        String dateAc = fragment.getArgs().getUrlWorkout();
                        WorkoutSession workOuts = fragment.getViewModel().getWorkoutSession();
                        String workImage = workOuts != null ? workOuts.getUrlImageGoalBackground() : null;

                        HeaderWorkout exerciseHeader = new HeaderWorkout(activityNam,
                                acti, actSchd, dateAc, workImage);
                        ExerciseEditListener exerciseActionListener = fragment.getActionListener();
                        RegionalConfigurationDataSettings configurationData =
                                fragment.getViewModel().getSettingsRepository().loadRegionalConfiguration();
                        boolean canExerciseDragAndDrop = false;
                        // The list adapter receives the edit permission from center settings, the
                        // regional configuration and the fragment's action listener. Both trailing
                        // flags are passed as false.
                        ExerciseListAdapter exerciseListAd = new ExerciseListAdapter(canEditExercises,
                                exerciseHeader, workGr, exerciseActionListener,
                                configurationData, false, canExerciseDragAndDrop);
                        // The adapter is kept in the fragment's helper field before it is attached
                        // to the recycler.
                        fragment.helper = exerciseListAd;
                        WorkoutFragmentBinding binder = fragment.binding;
                        if (binder == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        ((RecyclerView) binder.recyclerWorkout).setAdapter(exerciseListAd);
                        WorkoutFragmentBinding binding = fragment.binding;
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        RecyclerView recView = (RecyclerView) binding.recyclerWorkout;
                        recView.setVisibility(View.VISIBLE);
                        FormatUtils.startAnimation(recView,
                                "binding.recyclerWorkout", R.anim.anim_fade_in, 0);
                        WorkoutFragmentBinding binde = fragment.binding;
                        if (binde == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        View loadingLayout = binde.layoutButtonFinishWorkout;
                        // Starts true, so the finish button stays hidden unless a session list is
                        // found and is not empty.
                        boolean emParams = true;
                        int visibility = View.GONE;
                        // The finish button shows only when the first session is pending and the
                        // workout has at least one session; only then is the list scrolled to the
                        // top. A null session list or no pending session leaves it GONE.
                        if (fragment.getViewModel().isFirstSessionPending()) {

                            WorkoutSession work = fragment.getViewModel().getWorkoutSession();
                            if (work != null) {
                                List<Session>
                                        sessions = work.getSessions();
                                if (sessions != null) {
                                    emParams = sessions.isEmpty();
                                }
                            }
                            if (!emParams) {
                                fragment.scrollToTop();
                                visibility = View.VISIBLE;
                            }
                        }

                        loadingLayout.setVisibility(visibility);
                        unit = Unit.INSTANCE;
                    }
                    if (unit == null) {

                        Toast.makeText(fragment.getContext(), R.string
                                .txt_generic_error_message, Toast.LENGTH_SHORT).show();
                    }
                    break;
                }
                // Builds the series detail list. Each binding read is checked, and any missing
                // binding throws before the loading frame, refresh state or adapter is changed
                // further.
                case 17: {
                    final WorkoutDetailsFragment fragment = (WorkoutDetailsFragment) legoTarget;
                    final BraroViaData data = (BraroViaData) value;
                    final layouts.FragmentSessionsTrainingBinding bind0 = fragment.binding;
                    if (bind0 != null) {
                        FrameLayout constraintL = (FrameLayout) bind0.frameLoading;
                        constraintL.setVisibility(View.GONE);
                        layouts.FragmentSessionsTrainingBinding srlLayoutBinding = fragment.binding;
                        if (srlLayoutBinding != null) {
                            SwipeRefreshLayout srlLayout = (SwipeRefreshLayout) srlLayoutBinding.swipeRefresh;
                            srlLayout.setRefreshing(false);
                            layouts.FragmentSessionsTrainingBinding fragmentSessionsTrainingBinding = fragment.binding;
                            if (fragmentSessionsTrainingBinding != null) {
                                RecyclerView recyclCopy = (RecyclerView) fragmentSessionsTrainingBinding.recyclerWorkoutDetails;
                                recyclCopy.setHasFixedSize(true);
                                // Editing needs both the editable argument and the center
                                // permission; if the argument is false, the permission is not
                                // loaded.
                                boolean editable = fragment.getArgs().isEditable() ? fragment.getViewModel().getSettingsRepository()
                                        .loadCenterSettings().getCenterPermission().getCanMemberEditWorkout() : false;
                                String centerName = fragment.getArgs().getTitle();

                                Exercise exercise = fragment.getArgs().getExercise();
                                Execution[] executions = fragment.getArgs().getExecutions();
                                HistoricalSession[] historicalSession = fragment.getArgs().getSeries();
                                RegionalConfigurationDataSettings regionalConfigurationDataSettings = fragment.getViewModel().getSettingsRepository().loadRegionalConfiguration();
                                TimeZoneData timeZoneData = fragment.getViewModel().getSettingsRepository().loadTimeZoneData();
                                FragmentManager chldFr = fragment.getChildFragmentManager();
                                boolean isLocked = fragment.getViewModel().getLocked();
                                // Edit mode is the inverse of the hideEditComponents argument,
                                // separate from the editable flag above.
                                boolean editMode = !fragment.getArgs().getHideEditComponents();

                                // The adapter combines the emitted data with the exercise,
                                // executions and series from the arguments, the settings, the
                                // child fragment manager and the lock state.
                                final SerieEditAdapter adapter = new SerieEditAdapter(editable, centerName, exercise, executions, historicalSession, data, fragment, regionalConfigurationDataSettings, timeZoneData, chldFr, isLocked, editMode);
                                // The adapter is stored on the fragment through setDetailBinding
                                // before the recycler receives it.
                                fragment.setDetailBinding(adapter);

                                layouts.FragmentSessionsTrainingBinding adapterBinding = fragment.binding;
                                if (adapterBinding == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                ((RecyclerView) adapterBinding.recyclerWorkoutDetails).setAdapter(adapter);
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }

                    break;
                }
                // Every emission sends a back press to the host activity; a detached fragment with
                // no activity does nothing.
                case 18: {
                    final Fragment fragment = (DalvoTixDetailsFragment) legoTarget;
                    final Boolean okResult = (Boolean) value;
                    ComponentActivity activ = fragment.getActivity();
                    if (activ != null) {

                        (activ).onBackPressed();
                    }
                    break;
                }
                // Any i outside 1 to 18 lands here: the emitted String is shown as a short toast,
                // and requireContext throws if the fragment is not attached.
                default: {
                    final Fragment fragment = (LoyaltyFragment) legoTarget;
                    final String message = (String) value;
                    Toast.makeText(fragment.requireContext(), message, Toast.LENGTH_SHORT).show();
                    break;
                }
            }
        } catch (Throwable thrown) {
            // rethrow never returns. Writing throw here lets the compiler treat the catch as
            // ending the method, while the original Throwable reaches the caller unwrapped.
            throw rethrow(thrown);
        }
    }

    /**
     * Rethrows the given throwable unchanged, including checked exceptions such as date parsing failures.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is erased, so the cast does nothing at runtime. Because the call site infers T as an
        // unchecked type, a checked exception passes through without a throws clause.
        throw (T) thrown;
    }
}
