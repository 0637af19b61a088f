/*
 * Delivers observed values to the screens that requested them, and also serves as an OkHttp
 * event-listener factory. As an Observer, onChanged switches on kind, casts target to one fragment
 * or dialog type and the value to the data that screen expects, then calls one private static
 * handler with both. As an EventListener.Factory, create returns target itself for every call. The
 * class holds no state beyond its two final fields, so everything a handler changes lives on the
 * target screen, mostly its view binding, adapters, loading helpers and view model. Many handlers
 * hide a loading view and then either fill the screen or report an error through a toast, result
 * screen or retry dialog, and several finish the hosting activity on success.
 */
package app.observers;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.AutoCompleteTextView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.ComponentActivity;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.proyecto.fitnessone.R;
import com.zalnerix.common.entities.api.Currency;
import com.zalnerix.common.entities.api.TimeZoneData;
import com.zalnerix.common.entities.api.booking.BookingResult;
import com.zalnerix.common.entities.api.questionnaire.StateQuestionnaire;
import com.zalnerix.common.entities.api.shop.Product;
import com.zalnerix.common.entities.api.shop.categories.ShopCategoryItemDto;
import com.zalnerix.common.entities.api.training.Exercise;
import com.zalnerix.common.entities.api.training.series.BraroVia;
import com.zalnerix.common.entities.api.training.series.BraroViaData;
import com.zalnerix.common.entities.api.training.series.BraroViaList;
import com.zalnerix.common.entities.uimodel.commons.LevelResultScreen;
import com.zalnerix.common.entities.uimodel.commons.ResultData;
import com.zalnerix.common.entities.uimodel.commons.TypeResultScreen;
import com.zalnerix.common.entities.uimodel.login.CountryPhoneCode;
import com.zalnerix.common.entities.uimodel.login.CountryPhoneCodeList;
import com.zalnerix.common.entities.uimodel.settings.BasculeConfig;
import com.zalnerix.login.fragment.SelectorCenterFragment;
import com.zalnerix.login.fragment.TermsConditionsFragment;
import com.zalnerix.notifications.fragments.NotificationHistoryFragment;
import com.zalnerix.profile.ui.fragments.MainProfileFragment;
import com.zalnerix.questionnaires.ui.fragments.InductionFormFragment;
import com.zalnerix.questionnaires.ui.fragments.QuestionnaireFragment;
import com.zalnerix.questionnaires.ui.fragments.SelectQuestionnairesFragment;
import com.zalnerix.settings.ui.BasculeConfigFragment;
import com.zalnerix.settings.ui.ChangeLanguageFragment;
import com.zalnerix.shop.ui.fragments.MainShopFragment;
import com.zalnerix.shop.ui.fragments.ShopProductFragment;
import com.zalnerix.training.calendar.fragment.CalendarExerciseListDetailsFragment;
import com.zalnerix.training.calendar.fragment.RegisterActivityLogsInCalendarDetailsFragment;
import com.zalnerix.training.calendar.fragment.RegisterActivityLogsInCalendarFragment;
import com.zalnerix.training.obsalin.fragment.ObsaLinExerciseDetailsFragment;
import com.zalnerix.training.obsalin.fragment.ObsaLinExerciseListFragment;
import com.zalnerix.training.trainingsession.fragment.AddOrReplaceExerciseFragment;
import com.zalnerix.training.trainingsession.fragment.WorkoutFragment;
import com.zalnerix.training.trainingsession.fragment.workoutdetails.WorkoutDetailsFragment;
import com.zalnerix.dalvotix.ui.fragment.DalvoTixFragment;

import settingsbinding.BasculeBinding;
import booking.realtime.BookingException;
import calendarbinding.FragmentRegisterSportActivityInCalendarBinding;
import app.centers.ui.CenterListAdapter;
import app.ui.clicks.ExtendedClickDispatcher;
import confirmation.ConfirmDialog;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import app.login.adapter.CountryCodeAdapter;
import app.settings.ClickListener;
import app.diet2.DietFragmentItemClickListener;
import app.diet2.FragmentItemClickListener;
import app.dialog.LoadingMessageDialog;
import app.dialog.ResultScreenFragment;
import app.exercises.ExerciseListAdapter;
import app.exercises.SerieEditAdapter;
import app.fit.FitPermissionDialog;
import fragmentbindings.MainShopBinding;
import app.ui.binding.RecyclerScreenBinding;
import app.questionnaires.viewmodel.BraveVanViewModel;
import app.questionnaires.viewmodel.RequestAssistantActionsCoroutine;
import app.binding.LoginTermsBinding;
import formbinding.FormPagerBinding;
import app.binding2.FragmentCountryCodeBinding;
import app.binding2.OptionCardBinding;
import app.ui.binding2.AddOrReplaceSportActivityBinding;
import app.ui2.OrderByBinding;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.fragment.NavHostFragment;
import app.notifications.history.NotificationHistoryAdapter;
import app.notifications.history.NotificationHistoryDelegate;
import numbers.PriceFormatter;
import profile.ProfileHeaderBinding;
import app.fragment.callback.ActivityFinisher;
import app.fragment.callback.LoadingHider;
import app.fragment.callback.ReadQrFragment;
import questionnairebinding.QuestionnaireBinding;
import adapters.QuestionnaireAdapter;
import app.reservations.MyReservationsFragment;
import androidx.lifecycle.ViewModelKt;
import obsalin.ObsaLinExerciseDetailsRetryListener;
import shop.CategoryClickListener;
import shop.ui.ProductDetailAdapter;
import app.shop2.ProductDetails;
import app.format.LoadingUtil;
import app.format.UiUtils;
import app.binding2.AddElementBinding;
import app.binding2.ConfirmationDialogBinding;
import viewbindings.ShopProductBinding;
import app.binding2.GuidelineRecyclerBinding;
import workout.viewmodel.SportActivityAction;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import okhttp3.Call;
import okhttp3.EventListener;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * Shared observer and callback: {@code kind} selects which screen handler receives the value,
 * {@code target} is the screen (or wrapped object) that handler works on.
 */
public final class CallbackDispatcher implements Observer, EventListener.Factory {
    /**
     * Selects the handler in onChanged. Values 0 to 22 each map to one handler, and any other
     * value, including negatives, falls through to the default branch, which shows a message toast
     * on a DalvoTixFragment. The value is final, so one instance always serves the same screen
     * type.
     */
    public final int kind;
    /**
     * The screen a handler updates for Observer use; for create() it must be an EventListener,
     * because that method casts it directly.
     */
    public final Object target;

    /**
     * Stores the pair without comparing them. Whether target matches kind is first tested when
     * onChanged casts it, which throws ClassCastException on a mismatch. create does not read kind
     * at all.
     */
    public CallbackDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Fills the country code list. The recycler gets a LinearLayoutManager, which is vertical by
     * default, and is marked fixed-size before the adapter is set. Every emission builds a fresh
     * CountryCodeAdapter over the emitted list, with the fragment itself passed as the second
     * argument.
     */
    private static void onCountryCodesLoaded(CountryCodeFragment countryCodeFragment, CountryPhoneCodeList countryPhoneCodeList) {
        Intrinsics.checkNotNullParameter(countryCodeFragment, "this$0");
        // Each read of binding is checked on its own. If the field is still null, the Kotlin
        // helper throws UninitializedPropertyAccessException naming the property, and the throw
        // null after it is never reached. The same guard comes before every binding access in this
        // file, so a handler needs the view binding set when its value arrives.
        FragmentCountryCodeBinding binding = countryCodeFragment.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        RecyclerView recyclerView = binding.recyclerSignUpCountryCode;
        recyclerView.setLayoutManager(new LinearLayoutManager(countryCodeFragment.requireContext()));
        FragmentCountryCodeBinding binding2 = countryCodeFragment.binding;
        if (binding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // setHasFixedSize tells RecyclerView that adapter changes do not alter the recycler's own
        // size, so it can skip relayout of itself on item updates.
        binding2.recyclerSignUpCountryCode.setHasFixedSize(true);
        FragmentCountryCodeBinding binding3 = countryCodeFragment.binding;
        if (binding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        RecyclerView countriesView = binding3.recyclerSignUpCountryCode;
        List<CountryPhoneCode> countries = countryPhoneCodeList.getCountries();
        // Each emission replaces any earlier adapter with a new one, so no item diffing happens
        // between successive country lists.
        countriesView.setAdapter(new CountryCodeAdapter(countries, countryCodeFragment));
    }

    /**
     * Switches between an empty-state message and the center list. An empty list hides the list
     * view and shows the message. A non-empty list does the reverse and hands the list to the
     * existing adapter. When the adapter field is null, the list view is made visible but nothing
     * is passed to it, because this handler never creates an adapter.
     */
    private static void onCentersLoaded(SelectorCenterFragment selectorCenterFragment, ArrayList list) {
        int defaultArg = SelectorCenterFragment.DEFAULT_ARG;
        Intrinsics.checkNotNullParameter(selectorCenterFragment, "this$0");
        // isEmpty is called on the emitted list directly, so this handler needs a non-null list.
        if (list.isEmpty()) {
            AddElementBinding binding = selectorCenterFragment.binding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            ((RecyclerView) ((OrderByBinding) binding.container).footer).setVisibility(8);
            AddElementBinding binding2 = selectorCenterFragment.binding;
            if (binding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            ((OrderByBinding) binding2.container).message.setVisibility(0);
        } else {
            AddElementBinding binding3 = selectorCenterFragment.binding;
            if (binding3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            ((OrderByBinding) binding3.container).message.setVisibility(8);
            AddElementBinding binding4 = selectorCenterFragment.binding;
            if (binding4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            ((RecyclerView) ((OrderByBinding) binding4.container).footer).setVisibility(0);
            // Only an existing adapter is updated. Repeated emissions reuse it rather than
            // rebuilding it.
            CenterListAdapter centerListAdapter = selectorCenterFragment.adapter;
            if (centerListAdapter != null) {
                centerListAdapter.setCenters(list);
            }
        }
    }

    /**
     * Puts the emitted text into the general terms message view through
     * UiUtils.setClickableTermsText, together with the txt_terms_conditions_message_general string
     * resource. How the two are combined is decided inside that helper.
     */
    private static void onTermsTextLoaded(TermsConditionsFragment termsConditionsFragment, String str) {
        int defaultCode = TermsConditionsFragment.DEFAULT_CODE;
        Intrinsics.checkNotNullParameter(termsConditionsFragment, "this$0");
        UiUtils uiUtils = UiUtils.INSTANCE;
        GuidelineRecyclerBinding binding = termsConditionsFragment.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        AppCompatTextView generalMessage = ((LoginTermsBinding) binding.titleText).generalMessageView;
        // This check throws if the binding yields null for this view; its message text is used
        // only in that failure.
        Intrinsics.checkNotNullExpressionValue(generalMessage, "binding.contentTermsCond\u2026sConditionsGeneralMessage");
        uiUtils.setClickableTermsText(generalMessage, R.string.txt_terms_conditions_message_general, str);
    }

    /**
     * Shows the notification history. If an adapter already exists, its backing list is cleared
     * and refilled with the emitted list, and a full refresh is signalled. Otherwise a new adapter
     * is built from a delegate, the list and the stored time zone data, attached to the recycler
     * and faded in. After that first build, later emissions take the in-place path.
     */
    private static void onNotificationsLoaded(NotificationHistoryFragment notificationHistoryFragment, ArrayList list) {
        int defaultIndex = NotificationHistoryFragment.DEFAULT_INDEX;
        Intrinsics.checkNotNullParameter(notificationHistoryFragment, "this$0");
        RecyclerScreenBinding binding = notificationHistoryFragment.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // The frame view is hidden on every emission, before either branch and including the first
        // one.
        binding.frameView.setVisibility(8);
        NotificationHistoryAdapter notificationHistoryAdapter = notificationHistoryFragment.adapter;
        // This local records whether the existing-adapter branch ran. Null means no adapter was
        // present, so the first-time setup below must run.
        Unit updated;
        if (notificationHistoryAdapter != null) {
            Intrinsics.checkNotNullExpressionValue(list, "list");
            // Clearing and refilling in place keeps the adapter's own list instance, so the
            // adapter is not swapped. notifyDataSetChanged is needed because no item-level change
            // events are computed.
            notificationHistoryAdapter.getDataList().clear();
            notificationHistoryAdapter.getDataList().addAll(list);
            notificationHistoryAdapter.notifyDataSetChanged();
            updated = Unit.INSTANCE;
        } else {
            updated = null;
        }
        if (updated == null) {
            // The empty flag is computed from this first list only and passed to the delegate's
            // constructor. Later emissions go through the in-place branch and do not recompute it.
            // A null list counts as empty here, but the not-null check two lines down throws for
            // it anyway.
            boolean isEmpty = list == null || list.isEmpty();
            NotificationHistoryDelegate delegate = new NotificationHistoryDelegate(notificationHistoryFragment, isEmpty);
            Intrinsics.checkNotNullExpressionValue(list, "list");
            // Time zone data is loaded from the view model's settings repository once, when the
            // adapter is created, and passed into it.
            TimeZoneData timeZoneData = notificationHistoryFragment.getViewModel().getSettingsRepository().loadTimeZoneData();
            // Assigning the field inside the same expression means the next emission finds this
            // adapter and takes the in-place branch.
            NotificationHistoryAdapter newAdapter = notificationHistoryFragment.adapter = new NotificationHistoryAdapter(delegate, list, timeZoneData);
            RecyclerScreenBinding binding2 = notificationHistoryFragment.binding;
            if (binding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            binding2.recyclerView.setAdapter(newAdapter);
            RecyclerScreenBinding binding3 = notificationHistoryFragment.binding;
            if (binding3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            View animated = binding3.recyclerView;
            // The fade-in starts before the view becomes visible, so the recycler appears through
            // the animation instead of popping in.
            animated.startAnimation(AnimationUtils.loadAnimation(animated.getContext(), R.anim.anim_fade_in));
            animated.setVisibility(0);
        }
    }

    /**
     * Handles the outcome of the fit permission request. true runs the listener's execute, if a
     * listener is set, and then dismisses the dialog. false leaves the dialog open and shows a
     * short generic error toast. A null value makes the not-null check throw.
     */
    private static void onFitPermissionResult(FitPermissionDialog fitPermissionDialog, Boolean bool) {
        Intrinsics.checkNotNullParameter(fitPermissionDialog, "this$0");
        Intrinsics.checkNotNullExpressionValue(bool, "result");
        if (bool) {
            FitPermissionDialog.Callback callback2 = fitPermissionDialog.getListener();
            if (callback2 != null) {
                // The callback runs before dismiss, while the dialog is still attached.
                callback2.execute();
            }
            fitPermissionDialog.dismiss();
            return;
        }
        Toast.makeText(fitPermissionDialog.getContext(), R.string.txt_generic_error_message, 0).show();
    }

    /**
     * Writes the emitted name straight into the profile header's name view. TextView.setText
     * accepts null and then shows empty text.
     */
    private static void onProfileNameLoaded(MainProfileFragment mainProfileFragment, String str) {
        Intrinsics.checkNotNullParameter(mainProfileFragment, "this$0");
        ProfileHeaderBinding binding = mainProfileFragment.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((TextView) binding.nameView).setText(str);
    }

    /**
     * Shows a result screen for the QR read. Both branches build a double-text ResultData from
     * five string resources: title, subtitle, two body lines and a button label. Failure marks it
     * ERROR and uses one LoadingHider for both the close action and the button. Success marks it
     * SUCCESS and uses one ActivityFinisher for both.
     */
    private static void onQrReadResult(ReadQrFragment readQrFragment, Boolean bool) {
        int defaultFlag = ReadQrFragment.DEFAULT_FLAG;
        Intrinsics.checkNotNullParameter(readQrFragment, "this$0");
        Intrinsics.checkNotNullExpressionValue(bool, "result");
        if (!bool) {
            String string = readQrFragment.getString(R.string.txt_ops);
            String string2 = readQrFragment.getString(R.string.txt_something_didnt_go_well);
            String string3 = readQrFragment.getString(R.string.txt_read_qr_error);
            String string4 = readQrFragment.getString(R.string.txt_cant_reservation_message);
            String string5 = readQrFragment.getString(R.string.btn_txt_try_again);
            ResultData resultData = new ResultData();
            resultData.setTitle(string);
            resultData.setSubtitle(string2);
            resultData.setText1(string3);
            resultData.setText2(string4);
            resultData.setTextButton1(string5);
            resultData.setType(TypeResultScreen.DOUBLE_TEXT);
            resultData.setLevel(LevelResultScreen.ERROR);
            // One LoadingHider instance serves as both the close action and the first button
            // listener, so closing the screen and pressing the button run the same code.
            LoadingHider loadingHider = new LoadingHider(readQrFragment);
            resultData.setCloseAction(loadingHider);
            resultData.setListener1(loadingHider);
            ResultScreenFragment resultScreenFragment = new ResultScreenFragment();
            resultScreenFragment.setResultData(resultData);
            // The screen is shown through the child fragment manager, so it belongs to this
            // fragment. Its tag differs from the success tag, so each kind can be looked up
            // separately.
            resultScreenFragment.show(readQrFragment.getChildFragmentManager(), "QR ERROR DIALOG");
            return;
        }
        String string6 = readQrFragment.getString(R.string.txt_congratulations);
        String string7 = readQrFragment.getString(R.string.txt_read_correct);
        String string8 = readQrFragment.getString(R.string.txt_read_qr_success);
        String string9 = readQrFragment.getString(R.string.txt_data_added);
        String string10 = readQrFragment.getString(R.string.btn_txt_it_is_understood);
        ResultData resultData2 = new ResultData();
        resultData2.setTitle(string6);
        resultData2.setSubtitle(string7);
        resultData2.setText1(string8);
        resultData2.setText2(string9);
        resultData2.setTextButton1(string10);
        resultData2.setType(TypeResultScreen.DOUBLE_TEXT);
        resultData2.setLevel(LevelResultScreen.SUCCESS);
        // Same pattern as the failure path: closing the screen and pressing the button share one
        // ActivityFinisher.
        ActivityFinisher activityFinisher = new ActivityFinisher(readQrFragment);
        resultData2.setCloseAction(activityFinisher);
        resultData2.setListener1(activityFinisher);
        ResultScreenFragment resultScreenFragment2 = new ResultScreenFragment();
        resultScreenFragment2.setResultData(resultData2);
        resultScreenFragment2.show(readQrFragment.getChildFragmentManager(), "QR SUCCESS DIALOG");
    }

    /**
     * Handles the induction form result. true logs an analytics event and starts the
     * assistant-actions coroutine in the view model's scope. false navigates home only when the
     * induction screen is the current destination, then finishes the hosting activity whether or
     * not navigation happened.
     */
    private static void onInductionResult(InductionFormFragment inductionFormFragment, Boolean bool) {
        Intrinsics.checkNotNullParameter(inductionFormFragment, "this$0");
        Intrinsics.checkNotNullExpressionValue(bool, "result");
        if (bool) {
            FirebaseAnalytics.getInstance(inductionFormFragment.requireContext()).logEvent("Evnt_Btn_InductionSurvey_CrearAsistente", null);
            BraveVanViewModel viewModel = inductionFormFragment.getViewModel();
            RequestAssistantActionsCoroutine request = new RequestAssistantActionsCoroutine(viewModel);
            // The coroutine runs in viewModelScope, so it is cancelled when the view model is
            // cleared, not when this fragment's view goes away. The request object is built
            // beforehand, and the lambda just runs it with the supplied continuation.
            BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                    (scope, continuation) -> request.run((kotlin.coroutines.Continuation<? super Unit>) continuation));
        } else {
            // findNavController throws IllegalStateException when the fragment is not inside a
            // navigation host. The null check after it only covers the declared type.
            NavController navController = NavHostFragment.findNavController(inductionFormFragment);
            if (navController == null) {
                Intrinsics.throwUninitializedPropertyAccessException("navController");
                throw null;
            }
            NavDestination currentDestination = navController.getCurrentDestination();
            // Only leave through home when the induction screen is the one on top.
            if (currentDestination != null && R.id.inductionFormFragment == currentDestination.getId()) {
                navController.navigate(R.id.homeActivity, null, null);
            }
            // finish runs after navigate, so the new destination is requested before this activity
            // closes. When the fragment is detached, getActivity returns null and nothing is
            // finished.
            Activity activity = inductionFormFragment.getActivity();
            if (activity != null) {
                activity.finish();
            }
        }
    }

    /**
     * Handles the questionnaire submission result. The loading frame is hidden first in every
     * case. true presses back on the activity. false restores the form and its button row with a
     * slide-up animation and shows a short generic error toast.
     */
    private static void onQuestionnaireSent(QuestionnaireFragment questionnaireFragment, Boolean bool) {
        Intrinsics.checkNotNullParameter(questionnaireFragment, "this$0");
        QuestionnaireBinding binding = questionnaireFragment.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((FrameLayout) ((FormPagerBinding) binding.content).frameLayout).setVisibility(8);
        Intrinsics.checkNotNullExpressionValue(bool, "it");
        // Back goes through the activity's normal back handling. Apart from hiding the frame,
        // nothing on the screen is changed on this path.
        if (bool) {
            ComponentActivity activity = questionnaireFragment.getActivity();
            if (activity != null) {
                activity.onBackPressed();
            }
            return;
        }
        // On failure the form content is shown again and the button row animates in from the
        // bottom before the toast appears.
        QuestionnaireBinding binding2 = questionnaireFragment.binding;
        if (binding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((ConstraintLayout) ((FormPagerBinding) binding2.content).constraintLayout).setVisibility(0);
        QuestionnaireBinding binding3 = questionnaireFragment.binding;
        if (binding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        View layoutButtons = (LinearLayout) binding3.layoutButtons;
        Intrinsics.checkNotNullExpressionValue(layoutButtons, "binding.layoutButtons");
        layoutButtons.startAnimation(AnimationUtils.loadAnimation(layoutButtons.getContext(), R.anim.anim_bottom_up));
        layoutButtons.setVisibility(0);
        // The toast comes after the form is restored, so it appears over the editable form.
        Toast.makeText(questionnaireFragment.getContext(), R.string.txt_generic_error_message, 0).show();
    }

    /**
     * Builds the questionnaire list from the emitted state. Each emission creates a new adapter
     * with the nav controller, stores it on the fragment through setAdapter and attaches it to the
     * recycler. Then the content frame is hidden and the recycler fades in.
     */
    private static void onQuestionnairesLoaded(SelectQuestionnairesFragment selectQuestionnairesFragment, StateQuestionnaire stateQuestionnaire) {
        Intrinsics.checkNotNullParameter(selectQuestionnairesFragment, "this$0");
        Intrinsics.checkNotNullExpressionValue(stateQuestionnaire, "it");
        NavController navController = NavHostFragment.findNavController(selectQuestionnairesFragment);
        if (navController == null) {
            Intrinsics.throwUninitializedPropertyAccessException("navController");
            throw null;
        }
        // The nav controller is looked up at emission time and passed to the adapter together with
        // the state.
        QuestionnaireAdapter adapter = new QuestionnaireAdapter(stateQuestionnaire, navController);
        selectQuestionnairesFragment.setAdapter(adapter);
        OptionCardBinding binding = selectQuestionnairesFragment.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((RecyclerView) binding.tvCenterOptionMain).setAdapter(adapter);
        OptionCardBinding binding2 = selectQuestionnairesFragment.binding;
        if (binding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((FrameLayout) binding2.content).setVisibility(8);
        OptionCardBinding binding3 = selectQuestionnairesFragment.binding;
        if (binding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        View animated = (RecyclerView) binding3.tvCenterOptionMain;
        animated.startAnimation(AnimationUtils.loadAnimation(animated.getContext(), R.anim.anim_fade_in));
        animated.setVisibility(0);
    }

    /**
     * Fills the BasculeConfigFragment form from the emitted config. The birthdate is re-formatted
     * for the region, the height goes in as feet and inches or as centimetres, and the
     * activity-level and gender dropdowns get their current choices. The chosen indices are stored
     * on the fragment before the accept button state is refreshed. An unparseable birthdate throws
     * ParseException, which onChanged rethrows as is.
     */
    private static void onBasculeConfigLoaded(BasculeConfigFragment basculeConfigFragment, BasculeConfig basculeConfig) throws ParseException {
        int defaultValue = BasculeConfigFragment.DEFAULT_VALUE;
        Intrinsics.checkNotNullParameter(basculeConfigFragment, "this$0");
        BasculeBinding basculeBinding = basculeConfigFragment.binding;
        if (basculeBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        TextView birthdateView = basculeBinding.birthdateView;
        // The birthdate arrives as year-month-day text and is re-rendered with the date pattern
        // from the regional configuration. For example, a stored yyyy-MM-dd value rendered with
        // the pattern dd/MM/yyyy comes out day first with slashes. Text that does not begin in
        // that form makes parse throw ParseException.
        String birthdate = basculeConfig.getBirthdate();
        String date = basculeConfigFragment.getViewModel().getSettingsRepository().loadRegionalConfiguration().getDate();
        Intrinsics.checkNotNullParameter(birthdate, "date");
        Intrinsics.checkNotNullParameter(date, "newFormat");
        // Both SimpleDateFormat instances use the default locale and time zone. Because the parser
        // and the formatter share them, the calendar day stays the same through the round trip.
        DateFormat parser = new SimpleDateFormat("yyyy-MM-dd");
        String formattedBirthdate = new SimpleDateFormat(date).format(parser.parse(birthdate));
        Intrinsics.checkNotNullExpressionValue(formattedBirthdate, "formatter.format(parser.parse(date))");
        birthdateView.setText(formattedBirthdate);
        BasculeBinding basculeBinding2 = basculeConfigFragment.binding;
        if (basculeBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        basculeBinding2.birthdateView.setOnClickListener(new ExtendedClickDispatcher(basculeConfigFragment, basculeConfig, 10));
        // Imperial units fill the feet and inches fields. Otherwise the raw height goes into the
        // centimetre field.
        if (basculeConfigFragment.getViewModel().getUsesImperialUnits()) {
            // The height is converted to a decimal, rounded to two places and formatted with two
            // decimals. The integer part then becomes feet and the two fraction digits become
            // inches. For example, if the text is 5.11, feet is 5 and inches is 11. For 5.05,
            // inches is 5, because parseInt drops the leading zero.
            String height = PriceFormatter.INSTANCE.format(PriceFormatter.INSTANCE.round(PriceFormatter.INSTANCE.toDecimal(basculeConfig.getHeight()), 2), 2);
            // The height is split into feet and inches at whichever decimal separator the text uses.
            String separator;
            if (StringsKt.contains(height, ".", false)) {
                separator = ".";
            } else if (StringsKt.contains(height, ",", false)) {
                separator = ",";
            } else {
                separator = "";
            }
            // With no separator, both fields are left as they were. No parsing happens on that
            // path, so it cannot throw here.
            if (separator.length() > 0) {
                BasculeBinding basculeBinding3 = basculeConfigFragment.binding;
                if (basculeBinding3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // split with limit 0 returns every piece. Element 0 is the feet text, and parseInt
                // throws NumberFormatException unless it is an optional sign followed by digits.
                basculeBinding3.feetInput.setText(String.valueOf(Integer.parseInt((String) StringsKt.split(height, new String[]{separator}, false, 0).get(0))));
                BasculeBinding basculeBinding4 = basculeConfigFragment.binding;
                if (basculeBinding4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // Element 1 is the text after the separator, read as the inches value.
                basculeBinding4.inchesInput.setText(String.valueOf(Integer.parseInt((String) StringsKt.split(height, new String[]{separator}, false, 0).get(1))));
            }
        } else {
            BasculeBinding basculeBinding5 = basculeConfigFragment.binding;
            if (basculeBinding5 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // The height is written with String.valueOf, so the centimetre field shows the number
            // as its type prints it, without the two-decimal rounding used for feet and inches.
            basculeBinding5.cmInput.setText(String.valueOf(basculeConfig.getHeight()));
        }
        // Everything below needs a context for string resources. When the fragment is detached,
        // getContext returns null and the dropdowns, stored indices and accept button are left
        // untouched.
        Context context = basculeConfigFragment.getContext();
        if (context != null) {
            ArrayList<String> activityLevels = CollectionsKt.arrayListOf(new String[]{context.getString(R.string.txt_answers_training_frecuency_1), context.getString(R.string.txt_answers_training_frecuency_2), context.getString(R.string.txt_answers_training_frecuency_3), context.getString(R.string.txt_answers_training_frecuency_4)});
            ArrayList<String> genders = CollectionsKt.arrayListOf(new String[]{context.getString(R.string.txt_male_gender), context.getString(R.string.txt_female_gender)});
            // The stored activity level starts at 1 while the list index starts at 0, so level 1
            // maps to index 0 and level 4 to index 3. The index is saved on the fragment even when
            // it is out of range, so level 0 stores -1, but the field text is set only for indices
            // 0 to 3.
            int activityLevelIndex = basculeConfig.getActivityLevel() - 1;
            basculeConfigFragment.setActivityLevelIndex(activityLevelIndex);
            if (activityLevelIndex >= 0 && activityLevelIndex < 4) {
                BasculeBinding basculeBinding6 = basculeConfigFragment.binding;
                if (basculeBinding6 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                basculeBinding6.activityInput.setText((CharSequence) activityLevels.get(activityLevelIndex));
            }
            // Gender is stored starting at 0. Values 0 and 1 pick the two labels. Any other value
            // is saved on the fragment without setting the field text.
            int genderIndex = basculeConfig.getGender();
            basculeConfigFragment.setGenderIndex(genderIndex);
            if (genderIndex >= 0 && genderIndex < 2) {
                BasculeBinding basculeBinding7 = basculeConfigFragment.binding;
                if (basculeBinding7 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                basculeBinding7.genderInput.setText((CharSequence) genders.get(genderIndex));
            }
            // updateAcceptButtonState runs after both indices are stored on the fragment and after
            // the field texts are set.
            basculeConfigFragment.updateAcceptButtonState();
            // Both dropdowns use the same label lists that filled the fields, so position i in
            // each dropdown holds the same label as index i above.
            ArrayAdapter<String> genderAdapter = new ArrayAdapter<>(context, android.R.layout.simple_dropdown_item_1line, genders);
            BasculeBinding basculeBinding8 = basculeConfigFragment.binding;
            if (basculeBinding8 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            ((AutoCompleteTextView) basculeBinding8.genderInput).setAdapter(genderAdapter);
            BasculeBinding basculeBinding9 = basculeConfigFragment.binding;
            if (basculeBinding9 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            ((AutoCompleteTextView) basculeBinding9.genderInput).setOnItemClickListener(new DietFragmentItemClickListener(basculeConfigFragment, 1));
            ArrayAdapter<String> activityAdapter = new ArrayAdapter<>(context, android.R.layout.simple_dropdown_item_1line, activityLevels);
            BasculeBinding basculeBinding10 = basculeConfigFragment.binding;
            if (basculeBinding10 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            ((AutoCompleteTextView) basculeBinding10.activityInput).setAdapter(activityAdapter);
            BasculeBinding basculeBinding11 = basculeConfigFragment.binding;
            if (basculeBinding11 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            ((AutoCompleteTextView) basculeBinding11.activityInput).setOnItemClickListener(new FragmentItemClickListener(basculeConfigFragment, 1));
        }
    }

    /**
     * Handles the language change result. The loading helper is hidden first. true broadcasts a
     * fixed intent action, navigates home with an empty bundle and finishes the activity. false
     * shows an ERROR result screen built from four string resources, with no close action or
     * button listener set.
     */
    private static void onLanguageChanged(ChangeLanguageFragment changeLanguageFragment, Boolean bool) {
        int defaultIndex = ChangeLanguageFragment.DEFAULT_INDEX;
        Intrinsics.checkNotNullParameter(changeLanguageFragment, "this$0");
        // Hiding comes before the result is read, so the loading helper closes on both success and
        // failure. If the field is null, nothing is hidden.
        LoadingUtil loadingUtil = changeLanguageFragment.childAdapter;
        if (loadingUtil != null) {
            loadingUtil.hide();
        }
        Intrinsics.checkNotNullExpressionValue(bool, "result");
        if (bool) {
            Context context = changeLanguageFragment.getActivity();
            if (context != null) {
                // The broadcast goes out through the activity context before navigation. With no
                // activity attached it is skipped, but the navigation below still runs.
                context.sendBroadcast(new Intent("com.Zaltalin.TgApp.SIGN_OFF"));
            }
            NavController navController = NavHostFragment.findNavController(changeLanguageFragment);
            if (navController == null) {
                Intrinsics.throwUninitializedPropertyAccessException("navController");
                throw null;
            }
            // finish follows navigate, so the home destination is requested from this activity
            // before it closes.
            navController.navigate(R.id.action_navigate_home, new Bundle(), null);
            Activity activity = changeLanguageFragment.getActivity();
            if (activity != null) {
                activity.finish();
            }
            return;
        }
        // Unlike the QR result screens, this ResultData gets no close action or listener, so any
        // behaviour on dismissal comes from ResultScreenFragment itself.
        ResultData resultData = new ResultData();
        resultData.setTitle(changeLanguageFragment.getString(R.string.txt_ops));
        resultData.setSubtitle(changeLanguageFragment.getString(R.string.txt_something_didnt_go_well));
        resultData.setText1(changeLanguageFragment.getString(R.string.msg_remember_connection_status));
        resultData.setTextButton1(changeLanguageFragment.getString(R.string.btn_txt_try_again));
        resultData.setType(TypeResultScreen.DOUBLE_TEXT);
        resultData.setLevel(LevelResultScreen.ERROR);
        ResultScreenFragment resultScreenFragment = new ResultScreenFragment();
        resultScreenFragment.setResultData(resultData);
        resultScreenFragment.show(changeLanguageFragment.getChildFragmentManager(), "ChangeLanguageError");
    }

    /**
     * Builds the shop category rows by hand. The frame and progress bar are shown first. For each
     * category an item layout is inflated and its three child views are looked up. The row then
     * gets an image chosen by category id, the category name, a fixed subtitle and a click
     * listener, and is appended to the linear slot. The frame is hidden again after the loop.
     */
    private static void onShopCategoriesLoaded(MainShopFragment mainShopFragment, List list) {
        int defaultIndex = MainShopFragment.DEFAULT_INDEX;
        Intrinsics.checkNotNullParameter(mainShopFragment, "this$0");
        MainShopBinding binding = mainShopFragment.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((FrameLayout) binding.frameView).setVisibility(0);
        MainShopBinding binding2 = mainShopFragment.binding;
        if (binding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((ProgressBar) binding2.progressBar).setVisibility(0);
        // A null list is allowed: the loop is skipped and the frame is simply hidden.
        if (list != null) {
            for (ShopCategoryItemDto shopCategoryItemDto : (Iterable<ShopCategoryItemDto>) list) {
                // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, so each row fills the width, wraps
                // its height and gets a 42-pixel bottom margin.
                ViewGroup.MarginLayoutParams layoutParams = new LinearLayout.LayoutParams(-1, -2);
                layoutParams.setMargins(0, 0, 0, 42);
                // Inflating with a null parent and attach set to false means the item's root
                // layout params from XML are not applied. The params built above are supplied when
                // the row is added.
                View inflate = LayoutInflater.from(mainShopFragment.getContext()).inflate(R.layout.item_category, null, false);
                // missingId tracks the view currently being looked up. If a lookup returns null,
                // control leaves the nested ifs and reaches the throw below with the id of the
                // first missing view.
                int missingId = R.id.iv_shop_image_category;
                ImageView imageView = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.iv_shop_image_category);
                if (imageView != null) {
                    missingId = R.id.tv_shop_category_title_label;
                    TextView textView = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.tv_shop_category_title_label);
                    if (textView != null) {
                        missingId = R.id.tv_shop_selects_products_label;
                        TextView textView2 = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.tv_shop_selects_products_label);
                        if (textView2 != null) {
                            FrameLayout frameLayout = (FrameLayout) inflate;
                            AddElementBinding addElementBinding = new AddElementBinding(frameLayout, imageView, textView, textView2, 9);
                            // Only the category ids 3, 8, 48, 131 and 132 get their own drawables.
                            // Any other id falls back to the nofoto image.
                            int categoryId = shopCategoryItemDto.getId();
                            if (categoryId == 3) {
                                imageView.setImageResource(R.drawable.fitness);
                            } else if (categoryId == 8) {
                                imageView.setImageResource(R.drawable.nutricion);
                            } else if (categoryId == 48) {
                                imageView.setImageResource(R.drawable.belleza);
                            } else if (categoryId == 131) {
                                imageView.setImageResource(R.drawable.salud);
                            } else if (categoryId == 132) {
                                imageView.setImageResource(R.drawable.formacion);
                            } else {
                                imageView.setImageResource(R.drawable.nofoto);
                            }
                            textView.setText(shopCategoryItemDto.getName());
                            textView2.setText(mainShopFragment.getString(R.string.txt_products_selection));
                            // The listener receives the tapped category, the whole emitted list
                            // and the constant 1.
                            addElementBinding.getRoot().setOnClickListener(new CategoryClickListener(mainShopFragment, shopCategoryItemDto, list, 1));
                            MainShopBinding binding3 = mainShopFragment.binding;
                            if (binding3 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            ((LinearLayout) binding3.linearSlot).addView(addElementBinding.getRoot(), layoutParams);
                            continue;
                        }
                    }
                }
                // Reached only when one of the three child views is absent from the inflated
                // layout. The message names that view's resource, and the exception stops the
                // handler with the frame still visible.
                String message = "Missing required view with ID: "
                        .concat(inflate.getResources().getResourceName(missingId));
                throw new NullPointerException(message);
            }
        }
        MainShopBinding binding4 = mainShopFragment.binding;
        if (binding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((FrameLayout) binding4.frameView).setVisibility(8);
    }

    /**
     * Shows the product detail screen. A non-null value sets a new ProductDetailAdapter built from
     * the product, its highlighted pairs, the fragment and the stored currency. It also hides the
     * header view, slides in the buy-from-web layout and wires the buy button. A null value shows
     * a short generic error toast and finishes the activity.
     */
    private static void onProductDetailsLoaded(ShopProductFragment shopProductFragment, ProductDetails productDetails) {
        int defaultIndex = ShopProductFragment.DEFAULT_INDEX;
        Intrinsics.checkNotNullParameter(shopProductFragment, "this$0");
        if (productDetails != null) {
            ShopProductBinding binding = shopProductFragment.binding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            RecyclerView recyclerView = (RecyclerView) binding.recyclerView;
            Product product = productDetails.getProductDetails();
            ArrayList<Pair<Product, Product>> highlights = productDetails.getProductsHighlights();
            // The currency is read from the settings repository each time details arrive and is
            // handed to the adapter.
            Currency currency = shopProductFragment.getViewModel().getSettingsRepository().loadCurrency();
            recyclerView.setAdapter(new ProductDetailAdapter(product, highlights, shopProductFragment, currency));
            ShopProductBinding binding2 = shopProductFragment.binding;
            if (binding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            ((FrameLayout) binding2.headerView).setVisibility(8);
            ShopProductBinding binding3 = shopProductFragment.binding;
            if (binding3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            View buyFromWebLayout = (RelativeLayout) binding3.layoutBtnBuyFromWeb;
            Intrinsics.checkNotNullExpressionValue(buyFromWebLayout, "binding.layoutBtnBuyFromWeb");
            // As elsewhere, the animation starts before the view is made visible.
            buyFromWebLayout.startAnimation(AnimationUtils.loadAnimation(buyFromWebLayout.getContext(), R.anim.anim_bottom_up));
            buyFromWebLayout.setVisibility(0);
            ShopProductBinding binding4 = shopProductFragment.binding;
            if (binding4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            ((Button) binding4.buyButton).setOnClickListener(new ClickListener(shopProductFragment, 7));
            return;
        }
        // requireContext throws IllegalStateException if the fragment is no longer attached, so
        // this error path needs an attached fragment. finish below is skipped when there is no
        // activity.
        Toast.makeText(shopProductFragment.requireContext(), R.string.txt_generic_error_message, 0).show();
        Activity activity = shopProductFragment.getActivity();
        if (activity != null) {
            activity.finish();
        }
    }

    /**
     * Reacts to a booking operation. Success reloads the bookings. Failure shows a long toast with
     * the exception's message, or with the txt_not_process_booking_now string when there is no
     * exception or it has no message. In both cases the message dialog listener's onAccept runs
     * last, if a listener is set.
     */
    private static void onBookingResult(MyReservationsFragment myReservationsFragment, BookingResult bookingResult) {
        Intrinsics.checkNotNullParameter(myReservationsFragment, "this$0");
        if (bookingResult.getResult()) {
            myReservationsFragment.loadBookings();
        } else {
            BookingException bookingException = bookingResult.getBookingException();
            String message;
            // The assignment inside the condition sets message from getMsg only when the exception
            // exists. A null exception and a null message both fall back to the resource string.
            if (bookingException == null || (message = bookingException.getMsg()) == null) {
                message = myReservationsFragment.getString(R.string.txt_not_process_booking_now);
                Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.txt_not_process_booking_now)");
            }
            Toast.makeText(myReservationsFragment.getContext(), message, 1).show();
        }
        // onAccept runs after the success or failure handling, so its effects follow the reload or
        // the toast.
        LoadingMessageDialog.MessageDialogListener messageDialogListener = myReservationsFragment.messageDialogListener;
        if (messageDialogListener != null) {
            messageDialogListener.onAccept();
        }
    }

    /**
     * Applies a reloaded exercise to the calendar detail list. The loading helper is hidden first,
     * then a non-null exercise is passed to the existing adapter's updateExercise. A null exercise
     * or a missing adapter leaves updated null, which shows a short generic error toast.
     */
    private static void onCalendarExerciseLoaded(CalendarExerciseListDetailsFragment calendarExerciseListDetailsFragment, Exercise exercise) {
        Unit updated = null;
        int defaultValue = CalendarExerciseListDetailsFragment.DEFAULT_VALUE;
        Intrinsics.checkNotNullParameter(calendarExerciseListDetailsFragment, "this$0");
        // loadingUtil must already be set; if it is null, the handler throws before anything else
        // happens.
        LoadingUtil loadingUtil = calendarExerciseListDetailsFragment.loadingUtil;
        if (loadingUtil == null) {
            Intrinsics.throwUninitializedPropertyAccessException("loadingUtil");
            throw null;
        }
        loadingUtil.hide();
        if (exercise != null) {
            ExerciseListAdapter exerciseListAdapter = calendarExerciseListDetailsFragment.exerciseAdapter;
            if (exerciseListAdapter != null) {
                exerciseListAdapter.updateExercise(exercise);
                updated = Unit.INSTANCE;
            }
        }
        if (updated == null) {
            Toast.makeText(calendarExerciseListDetailsFragment.getContext(), R.string.txt_generic_error_message, 0).show();
        }
    }

    /**
     * Reacts to the observations update. Both outcomes touch the views only when the screen is in
     * edition mode and an async operation is pending; in that case the pending flag is cleared and
     * the progress bar hidden. Failure also shows a short error toast first, in any mode. Success
     * also shows the result icon.
     */
    private static void onObservationsUpdated(RegisterActivityLogsInCalendarDetailsFragment registerActivityLogsInCalendarDetailsFragment, Boolean bool) {
        Intrinsics.checkNotNullParameter(registerActivityLogsInCalendarDetailsFragment, "this$0");
        if (!bool) {
            Toast.makeText(registerActivityLogsInCalendarDetailsFragment.requireContext(), R.string.txt_generic_error_message, 0).show();
            // Clearing the pending flag here means a later emission, with no new operation
            // started, finds it false and leaves the views alone.
            if (registerActivityLogsInCalendarDetailsFragment.getArgs().getData().isEdition() && registerActivityLogsInCalendarDetailsFragment.getHasPendingAsyncOperation().get()) {
                registerActivityLogsInCalendarDetailsFragment.getHasPendingAsyncOperation().set(false);
                AddOrReplaceSportActivityBinding binding = registerActivityLogsInCalendarDetailsFragment.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding.pbUpdatingObservations.setVisibility(8);
            }
        } else if (registerActivityLogsInCalendarDetailsFragment.getArgs().getData().isEdition() && registerActivityLogsInCalendarDetailsFragment.getHasPendingAsyncOperation().get()) {
            registerActivityLogsInCalendarDetailsFragment.getHasPendingAsyncOperation().set(false);
            AddOrReplaceSportActivityBinding binding2 = registerActivityLogsInCalendarDetailsFragment.binding;
            if (binding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            binding2.pbUpdatingObservations.setVisibility(8);
            AddOrReplaceSportActivityBinding binding3 = registerActivityLogsInCalendarDetailsFragment.binding;
            if (binding3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // Only the success path shows the result icon; the failure path leaves it unchanged.
            binding3.ivResultObservations.setVisibility(0);
        }
    }

    /**
     * Handles the activity-log save result. The frame layout is hidden first. true finishes the
     * activity. false hides the same frame again and shows the shared try-again dialog on the
     * child fragment manager.
     */
    private static void onActivityLogRegistered(RegisterActivityLogsInCalendarFragment registerActivityLogsInCalendarFragment, Boolean bool) {
        Intrinsics.checkNotNullParameter(registerActivityLogsInCalendarFragment, "this$0");
        FragmentRegisterSportActivityInCalendarBinding binding = registerActivityLogsInCalendarFragment.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((FrameLayout) binding.frameLayout).setVisibility(8);
        Intrinsics.checkNotNullExpressionValue(bool, "result");
        if (bool) {
            Activity activity = registerActivityLogsInCalendarFragment.getActivity();
            if (activity != null) {
                activity.finish();
            }
            return;
        }
        FragmentRegisterSportActivityInCalendarBinding binding2 = registerActivityLogsInCalendarFragment.binding;
        if (binding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((FrameLayout) binding2.frameLayout).setVisibility(8);
        UiUtils uiUtils = UiUtils.INSTANCE;
        FragmentManager childFragmentManager = registerActivityLogsInCalendarFragment.getChildFragmentManager();
        Intrinsics.checkNotNullExpressionValue(childFragmentManager, "childFragmentManager");
        uiUtils.showTryAgainDialog(childFragmentManager, registerActivityLogsInCalendarFragment.requireContext());
    }

    /**
     * Shows a confirmation dialog with a retry listener for any emitted value; the value itself is
     * not read. Half a second later, on the main thread, the secondary button is hidden and the
     * content view shown.
     */
    private static void onObsaLinDetailsResult(ObsaLinExerciseDetailsFragment obsaLinExerciseDetailsFragment, Boolean bool) {
        Intrinsics.checkNotNullParameter(obsaLinExerciseDetailsFragment, "this$0");
        ConfirmDialog.newInstance(obsaLinExerciseDetailsFragment.requireContext(), new ObsaLinExerciseDetailsRetryListener(obsaLinExerciseDetailsFragment)).show(obsaLinExerciseDetailsFragment.getChildFragmentManager(), "CONFIRM_DIALOG_TAG");
        // Posting to a Handler on the main looper runs the view changes on the UI thread 500
        // milliseconds after the dialog is requested. The binding is read when the runnable runs,
        // not at posting time.
        Looper mainLooper = Looper.getMainLooper();
        // Once the dialog is up, the loading frame gives way to the exercise details again.
        new Handler(mainLooper).postDelayed(() -> {
            obsaLinExerciseDetailsFragment.binding.secondaryButton.setVisibility(View.GONE);
            obsaLinExerciseDetailsFragment.binding.contentView.setVisibility(View.VISIBLE);
        }, 500L);
    }

    /**
     * Handles the save result for the exercise list. true logs an analytics event, opens the
     * training destination only when the list is the current destination, and finishes the
     * activity. false hides the secondary button, fades the content list back in and shows a long
     * generic error toast.
     */
    private static void onObsaLinSaved(ObsaLinExerciseListFragment obsaLinExerciseListFragment, Boolean bool) {
        Intrinsics.checkNotNullParameter(obsaLinExerciseListFragment, "this$0");
        Intrinsics.checkNotNullExpressionValue(bool, "result");
        if (bool) {
            FirebaseAnalytics.getInstance(obsaLinExerciseListFragment.requireContext()).logEvent("View_Training_Workout02", null);
            NavController navController = NavHostFragment.findNavController(obsaLinExerciseListFragment);
            if (navController == null) {
                Intrinsics.throwUninitializedPropertyAccessException("navController");
                throw null;
            }
            NavDestination currentDestination = navController.getCurrentDestination();
            // Only open the training screen when the exercise list is the one on top.
            if (currentDestination != null && R.id.self_training_list_exercise == currentDestination.getId()) {
                navController.navigate(R.id.nav_to_training, null, null);
            }
            Activity activity = obsaLinExerciseListFragment.getActivity();
            if (activity != null) {
                activity.finish();
            }
            return;
        }
        ConfirmationDialogBinding binding = obsaLinExerciseListFragment.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        binding.secondaryButton.setVisibility(8);
        ConfirmationDialogBinding binding2 = obsaLinExerciseListFragment.binding;
        if (binding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        View recyclerView = (RecyclerView) binding2.contentView;
        Intrinsics.checkNotNullExpressionValue(recyclerView, "binding.recyclerObsaLinContent");
        recyclerView.startAnimation(AnimationUtils.loadAnimation(recyclerView.getContext(), R.anim.anim_fade_in));
        recyclerView.setVisibility(0);
        Toast.makeText(obsaLinExerciseListFragment.getContext(), R.string.txt_generic_error_message, 1).show();
    }

    /**
     * Handles the add-or-replace result in three cases. true finishes the activity when one is
     * attached. false shows the exercise list again and opens the try-again dialog. null shows the
     * list and then a long generic error toast. A true value with no attached activity leaves
     * handled null, so it also ends with the list and the toast.
     */
    private static void onExerciseAddedOrReplaced(AddOrReplaceExerciseFragment addOrReplaceExerciseFragment, Boolean bool) {
        Unit handled = null;
        int modeAdd = AddOrReplaceExerciseFragment.MODE_ADD;
        Intrinsics.checkNotNullParameter(addOrReplaceExerciseFragment, "this$0");
        if (bool != null) {
            if (bool) {
                Activity activity = addOrReplaceExerciseFragment.getActivity();
                if (activity != null) {
                    activity.finish();
                    handled = Unit.INSTANCE;
                }
            } else {
                addOrReplaceExerciseFragment.showExerciseList();
                UiUtils uiUtils = UiUtils.INSTANCE;
                FragmentManager childFragmentManager = addOrReplaceExerciseFragment.getChildFragmentManager();
                Intrinsics.checkNotNullExpressionValue(childFragmentManager, "childFragmentManager");
                uiUtils.showTryAgainDialog(childFragmentManager, addOrReplaceExerciseFragment.requireContext());
                handled = Unit.INSTANCE;
            }
        }
        // handled stays null for a null value and for true without an activity, and both cases
        // share this fallback.
        if (handled == null) {
            addOrReplaceExerciseFragment.showExerciseList();
            Toast.makeText(addOrReplaceExerciseFragment.requireContext(), R.string.txt_generic_error_message, 1).show();
        }
    }

    /**
     * The exercise is counted as handled even if no adapter exists yet. The list is scrolled to
     * the top only once the first session is no longer pending.
     */
    private static void onWorkoutExerciseLoaded(WorkoutFragment workoutFragment, Exercise exercise) {
        Unit updated = null;
        Intrinsics.checkNotNullParameter(workoutFragment, "this$0");
        LoadingUtil loadingUtil = workoutFragment.loadingUtil;
        if (loadingUtil == null) {
            Intrinsics.throwUninitializedPropertyAccessException("loadingUtil");
            throw null;
        }
        // The loading helper is hidden before any check, so it closes even when the exercise is
        // null.
        loadingUtil.hide();
        if (exercise != null) {
            ExerciseListAdapter exerciseListAdapter = workoutFragment.helper;
            if (exerciseListAdapter != null) {
                exerciseListAdapter.updateExercise(exercise);
            }
            // scrollToTop runs only when the view model reports no first session pending. The
            // adapter update above runs either way.
            if (!workoutFragment.getViewModel().isFirstSessionPending()) {
                workoutFragment.scrollToTop();
            }
            updated = Unit.INSTANCE;
        }
        if (updated == null) {
            Toast.makeText(workoutFragment.getContext(), R.string.txt_generic_error_message, 0).show();
        }
    }

    /**
     * Applies a serie change to the edit adapter. The pair carries the action and the serie.
     * Ordinal 0 replaces the serie with the same id, 1 appends it and 2 removes it; any other
     * ordinal throws NoWhenBranchMatchedException. Adapter positions are the list index plus one.
     * A null serie or a missing adapter leaves handled null, which shows a short generic error
     * toast.
     */
    private static void onSerieChanged(WorkoutDetailsFragment workoutDetailsFragment, Pair pair) {
        Unit handled = null;
        Intrinsics.checkNotNullParameter(workoutDetailsFragment, "this$0");
        SportActivityAction sportActivityAction = (SportActivityAction) pair.getFirst();
        BraroVia braroVia = (BraroVia) pair.getSecond();
        if (braroVia != null) {
            // The branches depend on the declaration order of the SportActivityAction constants,
            // so reordering that enum changes which branch each action takes.
            int ordinal = sportActivityAction.ordinal();
            if (ordinal != 0) {
                if (ordinal != 1) {
                    if (ordinal != 2) {
                        throw new NoWhenBranchMatchedException();
                    }
                    // Remove the serie; adapter rows are offset by one header row.
                    SerieEditAdapter serieEditAdapter = workoutDetailsFragment.getDetailBinding();
                    if (serieEditAdapter != null) {
                        BraroViaData braroViaData = serieEditAdapter.getBraroViaData();
                        BraroViaList memberWorkoutDetails;
                        int indexOf;
                        // indexOf is taken before the removal, so the position of the removed row
                        // is still known. It is -1 when the data or list is absent or does not
                        // contain the serie.
                        if (braroViaData != null && (memberWorkoutDetails = braroViaData.getMemberWorkoutDetails()) != null) {
                            indexOf = memberWorkoutDetails.indexOf(braroVia);
                        } else {
                            indexOf = -1;
                        }
                        BraroViaData braroViaData2 = serieEditAdapter.getBraroViaData();
                        if (braroViaData2 != null) {
                            BraroViaList memberWorkoutDetails2 = braroViaData2.getMemberWorkoutDetails();
                            if (memberWorkoutDetails2 != null) {
                                memberWorkoutDetails2.remove(braroVia);
                            }
                        }
                        // Without a known position, the adapter falls back to a full refresh.
                        if (indexOf < 0) {
                            serieEditAdapter.notifyDataSetChanged();
                        } else {
                            // The increment turns the list index into an adapter position, so
                            // index 2 becomes position 3.
                            indexOf++;
                            serieEditAdapter.notifyItemRangeRemoved(indexOf, 1);
                            // After removal, if itemCount minus 3 is at least 2, rows are rebound
                            // from the removed position; otherwise rebinding starts at position 1.
                            // The count is itemCount minus 2 either way. For example, with
                            // itemCount 6 after removal, 6-3=3, so rebinding starts at the removed
                            // position with count 4. With itemCount 4, 4-3=1, so it starts at 1
                            // with count 2.
                            serieEditAdapter.notifyItemRangeChanged(serieEditAdapter.getItemCount() - 3 >= 2 ? indexOf : 1, serieEditAdapter.getItemCount() - 2);
                        }
                        handled = Unit.INSTANCE;
                    }
                } else {
                    // Add the serie before the footer rows.
                    SerieEditAdapter serieEditAdapter2 = workoutDetailsFragment.getDetailBinding();
                    if (serieEditAdapter2 != null) {
                        // The size test is made before the add. For example, with itemCount 4,
                        // 4-3=1 is below 2, so wasSmall is true and the rows from position 1 are
                        // also rebound after the insert.
                        boolean wasSmall = serieEditAdapter2.getItemCount() - 3 < 2;
                        BraroViaData braroViaData3 = serieEditAdapter2.getBraroViaData();
                        if (braroViaData3 != null) {
                            BraroViaList memberWorkoutDetails3 = braroViaData3.getMemberWorkoutDetails();
                            if (memberWorkoutDetails3 != null) {
                                memberWorkoutDetails3.add(braroVia);
                            }
                        }
                        // The new serie is appended at the end of the list, which sits just above
                        // the two trailing rows; with 6 items after the add, it is inserted at
                        // position 3.
                        int insertedPosition = serieEditAdapter2.getItemCount() - 3;
                        serieEditAdapter2.notifyItemRangeInserted(insertedPosition, 1);
                        // getItemCount is read again after the add, so the rebound range covers
                        // itemCount minus 2 rows from position 1, with the new serie included in
                        // the count.
                        if (wasSmall) {
                            serieEditAdapter2.notifyItemRangeChanged(1, serieEditAdapter2.getItemCount() - 2);
                        }
                        handled = Unit.INSTANCE;
                    }
                }
            } else {
                // Replace the serie that has the same id.
                SerieEditAdapter serieEditAdapter3 = workoutDetailsFragment.getDetailBinding();
                // handled is set as soon as the adapter exists, even when the data or list is null
                // or no serie shares the id; in those cases nothing is replaced or redrawn.
                if (serieEditAdapter3 != null) {
                    BraroViaData braroViaData4 = serieEditAdapter3.getBraroViaData();
                    if (braroViaData4 != null) {
                        BraroViaList memberWorkoutDetails4 = braroViaData4.getMemberWorkoutDetails();
                        if (memberWorkoutDetails4 != null) {
                            int size = memberWorkoutDetails4.size();
                            // Series are matched by id, not by equality. Only the first match is
                            // replaced; its row, at index plus one, is redrawn and the loop stops.
                            for (int i = 0; i < size; i++) {
                                if (memberWorkoutDetails4.get(i).getId() == braroVia.getId()) {
                                    memberWorkoutDetails4.set(i, braroVia);
                                    serieEditAdapter3.notifyItemChanged(i + 1);
                                    break;
                                }
                            }
                        }
                    }
                    handled = Unit.INSTANCE;
                }
            }
        }
        // Reached only when the serie was null or the adapter was missing.
        if (handled == null) {
            Toast.makeText(workoutDetailsFragment.requireContext(), R.string.txt_generic_error_message, 0).show();
        }
    }

    /**
     * Hides the progress dialog, if one exists, and shows the emitted text in a short toast. A
     * null text throws at the not-null check, after the dialog has already been hidden.
     */
    private static void onVirtualClassMessage(DalvoTixFragment dalvoTixFragment, String str) {
        Intrinsics.checkNotNullParameter(dalvoTixFragment, "this$0");
        LoadingUtil loadingUtil = dalvoTixFragment.getProgressDialog();
        if (loadingUtil != null) {
            loadingUtil.hide();
        }
        Intrinsics.checkNotNullExpressionValue(str, "it");
        Toast.makeText(dalvoTixFragment.getActivity(), str, 0).show();
    }

    /**
     * For this use, target is the EventListener wrapped into the factory; every call receives that
     * same listener.
     */
    @Override
    public final EventListener create(Call call) {
        // If this instance was built with a screen instead of an EventListener, this cast throws
        // ClassCastException on the first call. The Call argument is not used.
        return (EventListener) this.target;
    }

    /**
     * Dispatches one observed value. The kind chosen at construction picks the handler, target and
     * value are cast to that handler's types, and the handler runs synchronously on the calling
     * thread. A value of the wrong type throws ClassCastException at the cast.
     */
    @Override
    public final void onChanged(Object obj) {
        // Kind values 0 through 22 have their own cases, and each case returns right after its
        // handler.
        switch (this.kind) {
            case 0:
                onCountryCodesLoaded((CountryCodeFragment) this.target, (CountryPhoneCodeList) obj);
                return;
            case 1:
                onCentersLoaded((SelectorCenterFragment) this.target, (ArrayList) obj);
                return;
            case 2:
                onTermsTextLoaded((TermsConditionsFragment) this.target, (String) obj);
                return;
            case 3:
                onNotificationsLoaded((NotificationHistoryFragment) this.target, (ArrayList) obj);
                return;
            case 4:
                onFitPermissionResult((FitPermissionDialog) this.target, (Boolean) obj);
                return;
            case 5:
                onProfileNameLoaded((MainProfileFragment) this.target, (String) obj);
                return;
            case 6:
                onQrReadResult((ReadQrFragment) this.target, (Boolean) obj);
                return;
            case 7:
                onInductionResult((InductionFormFragment) this.target, (Boolean) obj);
                return;
            case 8:
                onQuestionnaireSent((QuestionnaireFragment) this.target, (Boolean) obj);
                return;
            case 9:
                onQuestionnairesLoaded((SelectQuestionnairesFragment) this.target, (StateQuestionnaire) obj);
                return;
            case 10:
                // Only the bascule handler declares a checked exception, the ParseException from
                // the birthdate, so only this case needs a try.
                try {
                    onBasculeConfigLoaded((BasculeConfigFragment) this.target, (BasculeConfig) obj);
                } catch (ParseException e) {
                    // The exception reaches the observer's caller as the original ParseException,
                    // not wrapped. The throw keyword only satisfies the compiler, because
                    // sneakyThrow never returns.
                    throw sneakyThrow(e);
                }
                return;
            case 11:
                onLanguageChanged((ChangeLanguageFragment) this.target, (Boolean) obj);
                return;
            case 12:
                onShopCategoriesLoaded((MainShopFragment) this.target, (List) obj);
                return;
            case 13:
                onProductDetailsLoaded((ShopProductFragment) this.target, (ProductDetails) obj);
                return;
            case 14:
                onBookingResult((MyReservationsFragment) this.target, (BookingResult) obj);
                return;
            case 15:
                onCalendarExerciseLoaded((CalendarExerciseListDetailsFragment) this.target, (Exercise) obj);
                return;
            case 16:
                onObservationsUpdated((RegisterActivityLogsInCalendarDetailsFragment) this.target, (Boolean) obj);
                return;
            case 17:
                onActivityLogRegistered((RegisterActivityLogsInCalendarFragment) this.target, (Boolean) obj);
                return;
            case 18:
                onObsaLinDetailsResult((ObsaLinExerciseDetailsFragment) this.target, (Boolean) obj);
                return;
            case 19:
                onObsaLinSaved((ObsaLinExerciseListFragment) this.target, (Boolean) obj);
                return;
            case 20:
                onExerciseAddedOrReplaced((AddOrReplaceExerciseFragment) this.target, (Boolean) obj);
                return;
            case 21:
                onWorkoutExerciseLoaded((WorkoutFragment) this.target, (Exercise) obj);
                return;
            case 22:
                onSerieChanged((WorkoutDetailsFragment) this.target, (Pair) obj);
                return;
            // The default branch takes kind 23 and every other value not listed, so an unexpected
            // kind is cast to DalvoTixFragment.
            default:
                onVirtualClassMessage((DalvoTixFragment) this.target, (String) obj);
                return;
        }
    }

    // Rethrows the checked parse error unchanged, since onChanged cannot declare it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // At the call site T is inferred as RuntimeException, so the compiler accepts the call
        // without a throws clause. The cast is erased at runtime, so the checked exception is
        // thrown as is.
        throw (T) thrown;
    }
}
