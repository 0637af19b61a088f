/*
 * Routes callbacks from several sources to the screens and services they update. LiveData
 * emissions, a Play services Task continuation, a SignalR message and a SQLite step all arrive
 * through one class, and each instance carries a target object and a kind number. Only onChanged
 * reads kind. It switches on it to pick a handler that casts target to one particular fragment and
 * then updates that fragment's views, shows a result dialog or navigates. The other entry points
 * ignore kind and cast target directly, to a CountDownLatch, a BookingHubClient or a SQL string.
 * Handlers read each fragment's view binding, so an emission must arrive while that binding is
 * set, and the diet handler keeps the class's one piece of mutable state, the tab listener it last
 * attached.
 */
package app.ui.callback;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelKt;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.NavDirections;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textfield.TextInputLayout;
import com.microsoft.signalr.Action1;
import com.proyecto.fitnessone.R;
import com.zalnerix.center.ui.MainCenterFragment;
import com.zalnerix.chat.ui.fragments.MyChatFragment;
import com.zalnerix.chat.ui.fragments.ProfessionalForNewChatFragment;
import com.zalnerix.common.entities.api.RegionalConfigurationDataSettings;
import com.zalnerix.common.entities.api.TimeZoneData;
import com.zalnerix.common.entities.api.diet.Diet;
import com.zalnerix.common.entities.api.diet.DietViewData;
import com.zalnerix.common.entities.api.diet.Intake;
import com.zalnerix.common.entities.api.diet.MenuDietDay;
import com.zalnerix.common.entities.api.diet.StateGenerationDiet;
import com.zalnerix.common.entities.api.healthtest.flexibility.FlexibilityTestData;
import com.zalnerix.common.entities.api.healthtest.rockportTest.RockportTestData;
import com.zalnerix.common.entities.api.healthtest.vo2test.V02TestData;
import com.zalnerix.common.entities.api.onboarding.GetSheduleTask;
import com.zalnerix.common.entities.api.onboarding.Role;
import com.zalnerix.common.entities.api.onboarding.Room;
import com.zalnerix.common.entities.api.polls.PollDataItem;
import com.zalnerix.common.entities.api.polls.ResultPollData;
import com.zalnerix.common.entities.api.register.RegisterData;
import com.zalnerix.common.entities.api.register.centers.CenterRegisterInfo;
import com.zalnerix.common.entities.api.register.centers.CentersToRegisterItem;
import com.zalnerix.common.entities.uimodel.chat.ConversationActive;
import com.zalnerix.common.entities.uimodel.commons.LevelResultScreen;
import com.zalnerix.common.entities.uimodel.commons.ResultData;
import com.zalnerix.common.entities.uimodel.commons.TypeResultScreen;
import com.zalnerix.common.entities.uimodel.healthtest.HealthTestArguments;
import com.zalnerix.common.entities.uimodel.profile.ProgressProfileOptionsType;
import com.zalnerix.diary.ui.MainDiaryFragment;
import com.zalnerix.diet.ui.fragments.DietFragment;
import com.zalnerix.diet.ui.fragments.DietLOPDFragment;
import com.zalnerix.diet.ui.fragments.GenerateDietFragment;
import com.zalnerix.externalactivities.ui.fragment.ExternalActivityFragment;
import com.zalnerix.health.ui.fragments.ManualRegisterWeightFragment;
import com.zalnerix.health.ui.fragments.WeightDetailsFragment;
import com.zalnerix.healthtest.ui.fragments.VO2.VO2TestFragment;
import com.zalnerix.healthtest.ui.fragments.flexibility.FlexibilityTestFragment;
import com.zalnerix.healthtest.ui.fragments.rockport.RockportTestFragment;
import com.zalnerix.healthtest.ui.fragments.weiginghistory.WeigingHistoryFragment;
import com.zalnerix.launch.ui.fragments.LaunchFragment;
import com.zalnerix.login.fragment.CreateNewPasswordFragment;
import com.zalnerix.login.fragment.ResetPasswordFragment;
import com.zalnerix.login.fragment.SelectorCenterFragment;
import com.zalnerix.login.fragment.SignUpTermsConditionsFragment;
import com.zalnerix.login.fragment.VerifyEmailFragment;
import com.zalnerix.notifications.fragments.NotificationHistoryFragment;

import healthtest.adapters.FlexibilityTestAdapter;
import healthtest.adapters.RockportTestAdapter;
import healthtest.adapters.Vo2TestAdapter;

import app.binding2.ExerciseFragmentBinding;
import binding.ResetPasswordBinding;
import app.binding2.ScreenLayoutBinding;

import booking.realtime.BookingException;
import booking.realtime.BookingHubClient;
import booking.realtime.BookingListener;

import app.login.adapter.CentersAdapter;
import app.observers.CenterSelectorFragment;
import app.navigation.NavigationDestination;
import app.linechart.LineChartData;
import app.adapter.click.ConversationListAdapter;
import chat.ChatFolder;
import app.chat.navigation.ActionToConversationActivity;
import chat.viewmodels.NewConversationWithStaffCoroutine;
import chat.viewmodels.ProfessionalForNewChatViewModel;
import app.center.ui.DispatchingClickListener;
import app.description.DescriptionTabFragment;

import app.dialog.ObligationData;
import app.dialog.ObligationDialog;
import app.dialog.ResultScreenFragment;

import app.diet.IntakeMenuAdapter;
import app.ui.binding.CalendarScreenBinding;
import app.diet2.DietTabSelectedListener;
import app.diet2.GenerateDietFragmentCallback;
import uh.FragmentExternalActivityBinding;
import externalui.ActivityTabListener;

import app.format.DateUtils;
import app.format.LoadingUtil;
import app.format.UiUtils;


import java.io.Serializable;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.CountDownLatch;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import app.login.TermsAcceptListener;
import app.login.ActionToStepsSignUp;
import app.login.LoginFragment;
import app.login.PasswordRouteListener;
import app.login.RegisterFragment;
import app.login.ResetPasswordBackListener;

import app.binding.RegisterBinding;

import org.json.JSONException;
import org.json.JSONObject;

import app.diary.ui2.DiaryCustomPollListener;
import app.diary.ui2.GarroRioCloseHandler;
import app.diary.ui2.GarroRioCloseListener;
import app.diary.ui2.GarroRioDismissListener;
import app.diary.ui2.GarroRioPassListener;
import app.diary.ui2.GarroRioSkipHandler;
import app.diary.ui2.GarroRioSkipListener;
import app.diary.ui2.DiarySendPollHandler;
import app.diary.ui2.DiarySendPollListener;

import garrorio.PollDialogFragment;
import garrorio.PollFaceDialogFragment;

import login.viewmodel.LoginErrorType;

import databinding.FragmentGenerateDietBinding;
import oh.OrderByBinding;

import databinding.FlexibilityTestBinding;
import app.ui.binding.RecyclerScreenBinding;
import databinding.FragmentWeightDetailsBinding;
import databinding.FragmentWeigingHistoryBinding;

import app.data.model.HeaderTestData;

import app.healthtest.viewmodel.FlexibilityTestCompleteData;
import app.healthtest.viewmodel.TestUiState;
import app.healthtest.viewmodel.V02TestCompleteData;




import app.health.weight.WeightDetailsAdapter;
import databinding.ManualWeightBinding;
import app.weight.ui.ActionToNavToHealthTestActivity;
import app.weight.ui.ManualWeightDialogListener;

/**
 * One object can serve as a LiveData Observer, a Task Continuation or a SignalR Action1, and the
 * interface it is used through decides which method runs. The caller must pair target with the
 * type that method casts it to; a wrong pairing fails with a ClassCastException on the first
 * callback, not at construction.
 */
public final class CallbackDispatcher implements Continuation, Observer, Action1 {
    /**
     * Selects the handler inside onChanged. Values 4 to 6 and 9 to 28 have their own branches.
     * Every other value, including negatives, falls to the notification-history handler. apply,
     * invoke and then never read it.
     */
    public final int kind;
    /**
     * The object each handler acts on, typed only as Object. Each handler casts it to the single
     * class it expects; kind 10, for example, expects a DietFragment and kind 21 a
     * CenterSelectorFragment.
     */
    public final Object target;
    /**
     * Holds the tab listener that the kind 10 handler added, so the next emission on the same
     * dispatcher can remove it before adding a fresh one. It stays null until that handler first
     * receives non-null data, and nothing resets it afterwards.
     */
    private DietTabSelectedListener dietTabListener;

    /**
     * Handles the kind 24 result of checking the sign-up form. It first hides the progress bar and
     * shows the form again, then maps the error. EMAIL_VALIDATE is the value that goes on to
     * registration. EMAIL_IN_USED shows a dialog. Null or any other value shows a short generic
     * error toast. Going on to registration also needs a selected center; without one, nothing
     * happens after the form is shown again.
     */
    private final void submitCenterRegistration(Object result) {
        RegisterFragment fragment = (RegisterFragment) target;
        LoginErrorType loginError = (LoginErrorType) result;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        RegisterBinding binding = fragment.binding;
        // Every read of the view binding is checked like this. A null binding throws
        // UninitializedPropertyAccessException, so this handler must run only while the fragment's
        // view exists.
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        View loadingView = binding.progressBar;
        // countryId starts at 8 and keeps that value only on the eu branch of the language mapping
        // below; every other path assigns it explicitly.
        int countryId = 8;
        loadingView.setVisibility(8);
        RegisterBinding binding2 = fragment.binding;
        if (binding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        binding2.contentView.setVisibility(0);
        // errorIndex turns the enum into a small number for the branching that follows: 1
        // continues registration, 2 shows the in-use dialog, and -1 stands for null or any error
        // not listed.
        int errorIndex;
        if (loginError == null) {
            errorIndex = -1;
        } else {
            switch (loginError) {
                case EMAIL_VALIDATE:
                    errorIndex = 1;
                    break;
                case EMAIL_IN_USED:
                    errorIndex = 2;
                    break;
                default:
                    errorIndex = -1;
            }
        }
        if (errorIndex != 1) {
            if (errorIndex != 2) {
                // Toast duration 0 is Toast.LENGTH_SHORT; the generic error text is used for every
                // error other than the two handled ones.
                Toast.makeText(fragment.requireContext(), R.string.txt_generic_error_message, 0).show();
            } else {
                String waitMessage = fragment.getString(R.string.txt_wait_a_moment);
                Intrinsics.checkNotNullExpressionValue(waitMessage, "getString(R.string.txt_wait_a_moment)");
                String existsMessage = fragment.getString(R.string.txt_exists_user);
                Intrinsics.checkNotNullExpressionValue(existsMessage, "getString(R.string.txt_exists_user)");
                String understood = fragment.getString(R.string.btn_txt_it_is_understood);
                // The dialog gets a title, a message and a button text, and is shown on the child
                // fragment manager under the tag EMAIL_IN_USED.
                ObligationData obligation = new ObligationData(waitMessage, existsMessage, understood);
                ObligationDialog dialog = new ObligationDialog();
                dialog.setObligation(obligation);
                dialog.show(fragment.getChildFragmentManager(), "EMAIL_IN_USED");
            }
        } else {
            // A null selected center skips registration entirely; the loading view is already
            // hidden by this point, so the form just stays on screen.
            CentersToRegisterItem selectedCenter = fragment.selectedCenter;
            if (selectedCenter != null) {
                NavController navController = NavHostFragment.findNavController(fragment);
                if (navController == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("navController");
                    throw null;
                }
                RegisterBinding binding3 = fragment.binding;
                if (binding3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                String nameValue = String.valueOf(binding3.nameInput.getText());
                RegisterBinding binding4 = fragment.binding;
                if (binding4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                String emailValue = String.valueOf(binding4.emailInput.getText());
                RegisterBinding binding5 = fragment.binding;
                if (binding5 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                String passwordValue = String.valueOf(binding5.passwordInput.getText());
                // Language id sent with the registration, derived from the device locale
                String language = Locale.getDefault().getLanguage();
                // Each case first compares the language's hashCode and then confirms with equals,
                // because different strings can share a hash. Resulting ids: ca 6, de 3, en 2 (11
                // when the country is AU), es 1, eu 8, fr 4, gl 10, it 9, pt 7 when the country is
                // BR and 5 otherwise, and 1 for any other or a null language. A device set to pt
                // with country BR therefore sends 7.
                if (language != null) {
                    int hashCode = language.hashCode();
                    if (hashCode != 3166) {
                        if (hashCode != 3201) {
                            if (hashCode != 3241) {
                                if (hashCode != 3246) {
                                    if (hashCode != 3248) {
                                        if (hashCode != 3276) {
                                            if (hashCode != 3301) {
                                                if (hashCode != 3371) {
                                                    if (hashCode == 3588 && language.equals("pt")) {
                                                        // The country is lowercased before the comparison,
                                                        // so BR and br both match.
                                                        String country = Locale.getDefault().getCountry();
                                                        Intrinsics.checkNotNullExpressionValue(country, "getDefault().country");
                                                        String lowerCountry = country.toLowerCase();
                                                        Intrinsics.checkNotNullExpressionValue(lowerCountry, "this as java.lang.String).toLowerCase()");
                                                        countryId = Intrinsics.areEqual(lowerCountry, "br") ? 7 : 5;
                                                    } else {
                                                        countryId = 1;
                                                    }
                                                } else if (language.equals("it")) {
                                                    countryId = 9;
                                                } else {
                                                    countryId = 1;
                                                }
                                            } else if (language.equals("gl")) {
                                                countryId = 10;
                                            } else {
                                                countryId = 1;
                                            }
                                        } else if (language.equals("fr")) {
                                            countryId = 4;
                                        } else {
                                            countryId = 1;
                                        }
                                    } else if (!language.equals("eu")) {
                                        countryId = 1;
                                    }
                                } else {
                                    // Here the equals result is not used, so es and any other
                                    // language with this hash both get 1.
                                    language.equals("es");
                                    countryId = 1;
                                }
                            } else if (language.equals("en")) {
                                String country = Locale.getDefault().getCountry();
                                Intrinsics.checkNotNullExpressionValue(country, "getDefault().country");
                                String lowerCountry = country.toLowerCase();
                                Intrinsics.checkNotNullExpressionValue(lowerCountry, "this as java.lang.String).toLowerCase()");
                                countryId = Intrinsics.areEqual(lowerCountry, "au") ? 11 : 2;
                            } else {
                                countryId = 1;
                            }
                        } else if (language.equals("de")) {
                            countryId = 3;
                        } else {
                            countryId = 1;
                        }
                    } else if (language.equals("ca")) {
                        countryId = 6;
                    } else {
                        countryId = 1;
                    }
                } else {
                    countryId = 1;
                }
                RegisterBinding binding6 = fragment.binding;
                if (binding6 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                String surnameValue = String.valueOf(binding6.lastNameInput.getText());
                RegisterBinding binding7 = fragment.binding;
                if (binding7 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                String secondSurnameValue = String.valueOf(binding7.nifInput.getText());
                RegisterBinding binding8 = fragment.binding;
                if (binding8 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                String zipValue = String.valueOf(binding8.directionInput.getText());
                // The phone string is the country code and the number joined by one space. Code 34
                // and number 123456 give "34 123456"; an empty code still leaves the leading
                // space.
                Object[] parts = new Object[2];
                RegisterBinding binding9 = fragment.binding;
                if (binding9 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                parts[0] = String.valueOf(binding9.countryCodeInput.getText());
                RegisterBinding binding10 = fragment.binding;
                if (binding10 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                parts[1] = String.valueOf(binding10.phoneInput.getText());
                String phone = String.format("%s %s", Arrays.copyOf(parts, 2));
                Intrinsics.checkNotNullExpressionValue(phone, "format(format, *args)");
                Integer integer = countryId;
                // Only the values gathered from the form and the derived country id are filled in;
                // the positions passed as null are left unset here.
                RegisterData data = new RegisterData(null, emailValue, null, null, integer, nameValue, surnameValue, secondSurnameValue, zipValue, phone, passwordValue, null, null);
                // The center's id, name, public token and LOPD URL are copied into a
                // CenterRegisterInfo that travels with the form data to the next step.
                int id = selectedCenter.getId();
                String name = selectedCenter.getName();
                String publicToken = selectedCenter.getPublicToken();
                String publicLOPDUrl = selectedCenter.getPublicLOPDUrl();
                RegionalConfigurationDataSettings regionalConfiguration = selectedCenter.getRegionalConfiguration();
                Intrinsics.checkNotNullParameter(regionalConfiguration, "regionalConfig");
                // checkNotNullParameter throws if the center has no regional configuration. The
                // flag is true when the configured length unit text is anything other than exactly
                // "cm".
                boolean notCm = !Intrinsics.areEqual(regionalConfiguration.getCentimetersText(), "cm");
                CenterRegisterInfo info = new CenterRegisterInfo(id, name, publicToken, publicLOPDUrl, notCm);
                NavDirections action = new ActionToStepsSignUp(data, info);
                NavDestination entry = navController.getCurrentDestination();
                // Navigating only when the current destination defines the action avoids the
                // IllegalArgumentException that NavController.navigate throws for an action it
                // can't find. That would happen if a second emission arrived after the first had
                // already navigated away.
                if (entry != null && entry.getAction(action.getActionId()) != null) {
                    navController.navigate(action);
                }
            }
        }
    }

    /**
     * Handles kind 26: hides the loading dialog, then turns the destination into one navigation
     * action. VERIFY_EMAIL, CHANGE_PASSWORD, TERMS_CONDITION and INDUCTION each navigate to their
     * own screen. HOME navigates and also finishes the hosting activity. Null or any other value
     * only hides the loading dialog.
     */
    private final void navigateAfterCenterSelection(Object result) {
        SelectorCenterFragment fragment = (SelectorCenterFragment) target;
        NavigationDestination destination = (NavigationDestination) result;
        int unusedId = SelectorCenterFragment.CLASS_INIT;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        LoadingUtil loadingDialog = fragment.getLoadingDialog();
        if (loadingDialog != null) {
            loadingDialog.hide();
        }
        int destinationIndex;
        // destinationIndex maps the enum to 1 through 5 in declaration order of the cases below;
        // -1 covers null and unlisted values, which match none of the nested branches.
        if (destination == null) {
            destinationIndex = -1;
        } else {
            switch (destination) {
                case VERIFY_EMAIL:
                    destinationIndex = 1;
                    break;
                case CHANGE_PASSWORD:
                    destinationIndex = 2;
                    break;
                case TERMS_CONDITION:
                    destinationIndex = 3;
                    break;
                case INDUCTION:
                    destinationIndex = 4;
                    break;
                case HOME:
                    destinationIndex = 5;
                    break;
                default:
                    destinationIndex = -1;
            }
        }
        // The nested branches read from the index: 1 verify email, 2 create new password, 3 terms
        // and conditions, 4 induction questionnaire, 5 home.
        if (destinationIndex != 1) {
            if (destinationIndex != 2) {
                if (destinationIndex != 3) {
                    if (destinationIndex != 4) {
                        if (destinationIndex == 5) {
                            UiUtils uiUtils = UiUtils.INSTANCE;
                            NavController navController = NavHostFragment.findNavController(fragment);
                            if (navController == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("navController");
                                throw null;
                            }
                            // After the home navigation the activity is finished, so the center
                            // selector is no longer on the activity stack when the user presses
                            // back.
                            uiUtils.navigateIfPresent(navController, new ActionOnlyNavDirections(R.id.action_selectorCenterFragment_to_homeActivity));
                            Activity activity = fragment.getActivity();
                            if (activity != null) {
                                activity.finish();
                            }
                        }
                    } else {
                        UiUtils uiUtils = UiUtils.INSTANCE;
                        NavController navController = NavHostFragment.findNavController(fragment);
                        if (navController == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("navController");
                            throw null;
                        }
                        uiUtils.navigateIfPresent(navController, new ActionOnlyNavDirections(R.id.action_selectorCenter_inductionQuestionnaireFragment));
                    }
                } else {
                    UiUtils uiUtils = UiUtils.INSTANCE;
                    NavController navController = NavHostFragment.findNavController(fragment);
                    if (navController == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("navController");
                        throw null;
                    }
                    uiUtils.navigateIfPresent(navController, new ActionOnlyNavDirections(R.id.action_selectorCenter_termsConditionsFragment));
                }
            } else {
                UiUtils uiUtils = UiUtils.INSTANCE;
                NavController navController = NavHostFragment.findNavController(fragment);
                if (navController == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("navController");
                    throw null;
                }
                uiUtils.navigateIfPresent(navController, new ActionOnlyNavDirections(R.id.action_selectorCenter_createNewPasswordFragment));
            }
        } else {
            UiUtils uiUtils = UiUtils.INSTANCE;
            NavController navController = NavHostFragment.findNavController(fragment);
            if (navController == null) {
                Intrinsics.throwUninitializedPropertyAccessException("navController");
                throw null;
            }
            uiUtils.navigateIfPresent(navController, new ActionOnlyNavDirections(R.id.action_to_sign_up_verify_email));
        }
    }

    /**
     * Handles kind 27 once the terms step reports its result. The loading dialog is held in a
     * field named termsPagerAdapter and is hidden first. True sends a broadcast, navigates by the
     * verify-email action and finishes the activity. False shows a non-cancelable error screen
     * whose single button is wired to TermsAcceptListener. A null result throws at the not-null
     * check before either branch.
     */
    private final void onSignUpTermsResult(Object result) {
        SignUpTermsConditionsFragment fragment = (SignUpTermsConditionsFragment) target;
        Boolean success = (Boolean) result;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        LoadingUtil loadingDialog = fragment.termsPagerAdapter;
        if (loadingDialog != null) {
            loadingDialog.hide();
        }
        Intrinsics.checkNotNullExpressionValue(success, "result");
        if (success) {
            Context context = fragment.getContext();
            if (context != null) {
                // The broadcast carries no extras. getContext returns null once the fragment is
                // detached; in that case the broadcast is skipped but the navigation and finish
                // still run.
                context.sendBroadcast(new Intent("com.Zaltalin.TgApp.NAV_TO_HOME"));
            }
            UiUtils uiUtils = UiUtils.INSTANCE;
            NavController navController = NavHostFragment.findNavController(fragment);
            if (navController == null) {
                Intrinsics.throwUninitializedPropertyAccessException("navController");
                throw null;
            }
            uiUtils.navigateIfPresent(navController, new ActionOnlyNavDirections(R.id.action_to_sign_up_verify_email));
            Activity activity = fragment.getActivity();
            if (activity != null) {
                activity.finish();
            }
        } else {
            String title = fragment.getString(R.string.txt_ops);
            String subtitle = fragment.getString(R.string.txt_something_didnt_go_well);
            TypeResultScreen screen = TypeResultScreen.DOUBLE_TEXT;
            LevelResultScreen level = LevelResultScreen.ERROR;
            String text1 = fragment.getString(R.string.txt_not_create_account);
            String text2 = fragment.getString(R.string.msg_remember_connection_status);
            String buttonText = fragment.getString(R.string.btn_txt_try_again);
            // The listener receives the fragment so that its retry button can act on this same
            // screen.
            TermsAcceptListener listener = new TermsAcceptListener(fragment);
            ResultData data = new ResultData();
            data.setTitle(title);
            data.setSubtitle(subtitle);
            data.setText1(text1);
            data.setText2(text2);
            data.setTextButton1(buttonText);
            // setCancelable(false) means the dialog can't be dismissed by back or an outside tap,
            // which leaves the retry button as the way out.
            data.setCancelable(false);
            data.setType(screen);
            data.setLevel(level);
            data.setListener1(listener);
            ResultScreenFragment dialog = new ResultScreenFragment();
            dialog.setResultData(data);
            dialog.show(fragment.getChildFragmentManager(), "ERROR_SIGN_UP_DIALOG");
        }
    }

    /**
     * Kind 28: shows a short toast, with the email-sent text for true and the generic error text
     * for false. A null result throws at the not-null check before any toast. requireContext
     * throws if the fragment is detached.
     */
    private final void onVerifyEmailResult(Object result) {
        VerifyEmailFragment fragment = (VerifyEmailFragment) target;
        Boolean success = (Boolean) result;
        int unusedId = VerifyEmailFragment.DEFAULT_INDEX;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Context context = fragment.requireContext();
        Intrinsics.checkNotNullExpressionValue(success, "result");
        Toast.makeText(context, success.booleanValue() ? R.string.txt_email_sent : R.string.txt_generic_error_message, 0)
                .show();
    }

    /**
     * Default branch, reached by every kind that has no case of its own. It broadcasts whether
     * there are notifications, as the boolean extra THERE_NOTIFICATIONS. requireContext throws if
     * the fragment is no longer attached, and a null result throws at the not-null check.
     */
    private final void onNotificationHistoryResult(Object result) {
        NotificationHistoryFragment fragment = (NotificationHistoryFragment) target;
        Boolean hasNotifications = (Boolean) result;
        int unusedId = NotificationHistoryFragment.DEFAULT_INDEX;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Context context = fragment.requireContext();
        Intent intent = new Intent("com.Zaltalin.TgApp.THERE_IS_A_NOTIFICATION");
        Intrinsics.checkNotNullExpressionValue(hasNotifications, "result");
        intent.putExtra("THERE_NOTIFICATIONS", hasNotifications.booleanValue());
        context.sendBroadcast(intent);
    }

    /**
     * Runs the statement held in target on the given database, then purges events tried 16 times
     * or more. (The event store's own copy of this callback is datatransport's SQLiteEventStore.)
     */
    public final Object apply(Object o1) {
        // target must be a SQL string and the argument an open database. The two statements run in
        // order; a SQLException from the first propagates before the purge runs. The method always
        // returns null.
        String sql = (String) target;
        SQLiteDatabase database = (SQLiteDatabase) o1;
        database.compileStatement(sql).execute();
        // The threshold is inclusive: an event with exactly 16 attempts is deleted, and one with
        // 15 stays.
        database.compileStatement("DELETE FROM events WHERE num_attempts >= 16").execute();
        return null;
    }

    /**
     * LiveData delivers each new value here, and kind decides which handler reads it and which
     * fragment class target is. Most handlers hide a loading view first, then show content, a
     * toast or a result dialog depending on the value. A null value usually leads to the error
     * path; a few handlers throw on null at a not-null check instead.
     */
    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object o1) {
        // The catch-all hands everything to rethrow, so checked exceptions raised inside, such as
        // ParseException from SimpleDateFormat.parse in the diet and external-activity cases,
        // escape unchanged without onChanged declaring them.
        try {
            int kind = this.kind;
            // done is shared by cases 13, 16, 17 and 18. Each sets it to Unit once it has rendered
            // data, and a still-null done afterwards triggers that case's error toast.
            Unit done = null;
            switch (kind) {
                case 4:
                    {
                        // Kind 4: the emitted string is shown as a short toast on the center
                        // screen.
                        MainCenterFragment fragment = (MainCenterFragment) target;
                        String message = (String) o1;
                        Intrinsics.checkNotNullParameter(fragment, "this$0");
                        Toast.makeText(fragment.requireContext(), message, 0).show();
                        return;
                    }
                case 5:
                    {
                        // Kind 5: hides the header, stops the pull-to-refresh spinner and installs
                        // a new adapter for the PROFESSIONALS folder with both conversation lists
                        // empty. The same adapter is stored in chatState, so the fragment holds
                        // the instance that the RecyclerView shows.
                        MyChatFragment fragment = (MyChatFragment) target;
                        Boolean loading = (Boolean) o1;
                        int unusedId = MyChatFragment.DEFAULT_TAB_INDEX;
                        Intrinsics.checkNotNullParameter(fragment, "this$0");
                        ExerciseFragmentBinding binding = fragment.binding;
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        ((View) binding.headerView).setVisibility(8);
                        ExerciseFragmentBinding binding2 = fragment.binding;
                        if (binding2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        ((SwipeRefreshLayout) binding2.textView).setRefreshing(false);
                        ChatFolder folder = ChatFolder.PROFESSIONALS;
                        // The time zone comes from the settings repository at the moment of the
                        // emission, so the adapter formats with whatever zone is saved then.
                        TimeZoneData data = fragment.getChatViewModel().getSettingsRepository().loadTimeZoneData();
                        boolean inboxLimit = fragment.isInboxLimitReached(folder);
                        ConversationListAdapter adapter = new ConversationListAdapter(folder, fragment, data, CollectionsKt.emptyList(), CollectionsKt.emptyList(), false, inboxLimit, true);
                        fragment.chatState = adapter;
                        ExerciseFragmentBinding binding3 = fragment.binding;
                        if (binding3 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        ((RecyclerView) binding3.toolbarView).setAdapter(adapter);
                        return;
                    }
                case 6:
                    {
                        // Kind 6: the pair holds a success flag and an optional active
                        // conversation. With success and a conversation, it opens that
                        // conversation and finishes the activity. Otherwise, when both the last
                        // category and subcategory ids are set, it starts a new conversation with
                        // staff. A false flag shows the error state directly.
                        ProfessionalForNewChatFragment fragment = (ProfessionalForNewChatFragment) target;
                        Pair pair = (Pair) o1;
                        int unusedId = ProfessionalForNewChatFragment.DEFAULT_INDEX;
                        Intrinsics.checkNotNullParameter(fragment, "this$0");
                        boolean booleanValue = (Boolean) pair.getFirst();
                        ConversationActive conversation = (ConversationActive) pair.getSecond();
                        if (booleanValue) {
                            Unit unit;
                            if (conversation != null) {
                                NavController navController = fragment.navController;
                                if (navController == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("navController");
                                    throw null;
                                }
                                // The conversation is marked before it is packed into the
                                // navigation action, so the conversation screen receives it with
                                // connectToChat already false.
                                conversation.setConnectToChat(false);
                                unit = Unit.INSTANCE;
                                NavDirections action = new ActionToConversationActivity(conversation, null);
                                NavDestination entry = navController.getCurrentDestination();
                                if (entry != null && entry.getAction(action.getActionId()) != null) {
                                    navController.navigate(action);
                                }
                                // When getActivity returns null, unit is reset to null, so the
                                // code below also tries to start a new conversation from the
                                // stored category ids.
                                Activity activity = fragment.getActivity();
                                if (activity != null) {
                                    activity.finish();
                                } else {
                                    unit = null;
                                }
                            } else {
                                unit = null;
                            }
                            if (unit == null) {
                                // Both ids must be present to start a conversation. A missing
                                // subcategory shows the error state once, inside; a missing
                                // category shows it once, below; the two calls never both run.
                                Number lastCategoryId = fragment.lastCategoryId;
                                Unit categoryUnit;
                                if (lastCategoryId != null) {
                                    int categoryValue = lastCategoryId.intValue();
                                    Number lastSubcategoryId = fragment.lastSubcategoryId;
                                    Unit subcategoryUnit;
                                    if (lastSubcategoryId != null) {
                                        int subcategoryValue = lastSubcategoryId.intValue();
                                        ProfessionalForNewChatViewModel viewModel = fragment.getViewModel();
                                        NewConversationWithStaffCoroutine coroutine = new NewConversationWithStaffCoroutine(viewModel, categoryValue, subcategoryValue);
                                        // The coroutine runs in the view model's scope, so it
                                        // keeps running through view recreation and is cancelled
                                        // only when the view model is cleared.
                                        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                                                (scope, continuation) -> coroutine.execute((kotlin.coroutines.Continuation<? super Unit>) continuation));
                                        subcategoryUnit = Unit.INSTANCE;
                                    } else {
                                        subcategoryUnit = null;
                                    }
                                    if (subcategoryUnit == null) {
                                        fragment.showErrorState();
                                    }
                                    categoryUnit = Unit.INSTANCE;
                                } else {
                                    categoryUnit = null;
                                }
                                if (categoryUnit == null) {
                                    fragment.showErrorState();
                                }
                            }
                        } else {
                            fragment.showErrorState();
                        }
                        return;
                    }
                case 9:
                    {
                        // Kind 9: hides the footer, then picks a dialog by poll type. Type 0 opens
                        // the custom poll dialog, 35 the face dialog with the user's name, and 32
                        // or 33 the poll dialog with the time zone. Any other type, or a null
                        // item, calls setupControllers instead. Each dialog gets its three
                        // listeners through ResultPollData and is shown with its own tag on the
                        // child fragment manager.
                        MainDiaryFragment fragment = (MainDiaryFragment) target;
                        PollDataItem item = (PollDataItem) o1;
                        int unusedId = MainDiaryFragment.DEFAULT_INDEX;
                        Intrinsics.checkNotNullParameter(fragment, "this$0");
                        ScreenLayoutBinding binding = fragment.binding;
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        ((FrameLayout) binding.footerView).setVisibility(8);
                        Unit unit;
                        if (item != null) {
                            int typePoll = item.getTypePoll();
                            // For example, typePoll 33 reaches the time-zone poll dialog, while 34
                            // falls through to setupControllers just like a null item.
                            if (typePoll != 0) {
                                if (typePoll != 35) {
                                    if (typePoll != 32 && typePoll != 33) {
                                        fragment.setupControllers();
                                    } else {
                                        GarroRioCloseListener closeListener = new GarroRioCloseListener(fragment);
                                        GarroRioSkipListener skipListener = new GarroRioSkipListener(fragment);
                                        DiarySendPollListener sendListener = new DiarySendPollListener(fragment);
                                        ResultPollData data = new ResultPollData(item, closeListener, skipListener, sendListener);
                                        TimeZoneData timeZone = fragment.getMainViewModel().getSettingsRepository().loadTimeZoneData();
                                        PollDialogFragment pollDialog = new PollDialogFragment();
                                        pollDialog.setPollResult(data);
                                        pollDialog.setTimeZoneData(timeZone);
                                        pollDialog.show(fragment.getChildFragmentManager(), "TODAY_CLASS_OR_ATTENTION_RECEIVED_POLL");
                                    }
                                } else {
                                    GarroRioCloseHandler closeHandler = new GarroRioCloseHandler(fragment);
                                    GarroRioSkipHandler skipHandler = new GarroRioSkipHandler(fragment);
                                    DiarySendPollHandler sendHandler = new DiarySendPollHandler(fragment);
                                    ResultPollData data = new ResultPollData(item, closeHandler, skipHandler, sendHandler);
                                    // The face dialog greets with the saved personal data's name,
                                    // read from the repository when the emission arrives.
                                    String userName = fragment.getMainViewModel().getSettingsRepository().loadPersonalData().getName();
                                    PollFaceDialogFragment faceDialog = new PollFaceDialogFragment();
                                    faceDialog.setPollData(data);
                                    faceDialog.setUserName(userName);
                                    faceDialog.show(fragment.getChildFragmentManager(), "OUR_CENTER");
                                }
                            } else {
                                GarroRioDismissListener dismissListener = new GarroRioDismissListener(fragment);
                                GarroRioPassListener passListener = new GarroRioPassListener(fragment);
                                DiaryCustomPollListener customListener = new DiaryCustomPollListener(fragment);
                                ResultPollData data = new ResultPollData(item, dismissListener, passListener, customListener);
                                // The full package name is needed because a different
                                // PollDialogFragment, from the garrorio package, is also imported.
                                app.diary.ui2.PollDialogFragment customDialog = new app.diary.ui2.PollDialogFragment();
                                customDialog.setPollData(data);
                                customDialog.show(fragment.getChildFragmentManager(), "CUSTOM_POLL_FRAGMENT");
                            }
                            unit = Unit.INSTANCE;
                        } else {
                            unit = null;
                        }
                        if (unit == null) {
                            fragment.setupControllers();
                        }
                        return;
                    }
                case 10:
                    {
                        // Kind 10: renders one day's diet. The loading frame is hidden first. With
                        // data, the observation button, intake list and summary are built from the
                        // menu, and then the tab matching the diet position is selected. Null data
                        // shows a long generic error toast.
                        DietFragment fragment = (DietFragment) target;
                        DietViewData data = (DietViewData) o1;
                        Intrinsics.checkNotNullParameter(fragment, "this$0");
                        CalendarScreenBinding binding = fragment.binding;
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        binding.frameView.setVisibility(8);
                        Unit unit;
                        if (data != null) {
                            MenuDietDay menuDiet = data.getMenuDiet();
                            if (menuDiet != null) {
                                String observation = menuDiet.getObservation();
                                // The observation counts as present only when it is non-null and
                                // non-empty; then the title is enabled. Otherwise the title is
                                // made INVISIBLE (4), which keeps its space in the layout. The
                                // click listener is attached in both cases and receives the
                                // observation, which may be null.
                                if ((observation != null && observation.length() != 0 ? 0 : 1) == 0) {
                                    CalendarScreenBinding binding2 = fragment.binding;
                                    if (binding2 == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }
                                    binding2.titleText.setEnabled(true);
                                } else {
                                    CalendarScreenBinding binding2 = fragment.binding;
                                    if (binding2 == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }
                                    binding2.titleText.setVisibility(4);
                                }
                                CalendarScreenBinding binding3 = fragment.binding;
                                if (binding3 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                binding3.titleText.setOnClickListener(new DispatchingClickListener(observation, fragment, 10));
                                Diet workoutDiet;
                                // Position 0 picks the workout diet and any other position picks
                                // the rest diet. The same position selects the tab below, so tab 0
                                // shows the workout diet and tab 1 the rest diet.
                                if (data.getDietPosition() == 0) {
                                    workoutDiet = menuDiet.getWorkoutDiet();
                                } else {
                                    workoutDiet = menuDiet.getRestDiet();
                                }
                                // The selections are cleared before the adapter is built, and the
                                // adapter receives that same list instance, so each newly shown
                                // day starts with nothing selected.
                                fragment.getSelectedIndices().clear();
                                ArrayList<Intake> intakes = workoutDiet.getIntakes();
                                String date = menuDiet.getDate();
                                // isToday compares midnight of the menu date with midnight of
                                // today in the default zone; today is formatted with the same
                                // yyyy-MM-dd pattern and parsed back, which drops the time. A menu
                                // dated today gives equal millis and true, and yesterday's differs
                                // by a day and gives false. A null date throws at
                                // checkNotNullParameter. An unparseable date throws
                                // ParseException, which the catch-all rethrows.
                                Intrinsics.checkNotNullParameter(date, "date");
                                Locale locale = Locale.getDefault();
                                DateFormat format = new SimpleDateFormat("yyyy-MM-dd", locale);
                                boolean isToday = format.parse(date).getTime()
                                        == format.parse(format.format(Calendar.getInstance().getTime())).getTime();
                                ArrayList<Integer> selected = fragment.getSelectedIndices();
                                IntakeMenuAdapter adapter = new IntakeMenuAdapter(intakes, isToday, fragment, selected);
                                fragment.setDietAdapter(adapter);
                                CalendarScreenBinding binding4 = fragment.binding;
                                if (binding4 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                ((RecyclerView) binding4.selectorContainer).setAdapter(adapter);
                                // The summary is computed from the chosen workout or rest diet,
                                // the same one whose intakes the list shows.
                                fragment.showDietSummary(workoutDiet);
                                CalendarScreenBinding binding5 = fragment.binding;
                                if (binding5 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                ((RecyclerView) binding5.selectorContainer).setVisibility(0);
                            }
                            // This tab step also runs when the menu is null. In that case the tab
                            // follows the position while the list keeps whatever it showed before.
                            CalendarScreenBinding binding6 = fragment.binding;
                            if (binding6 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            TabLayout tabLayout = binding6.tabLayout;
                            // The selection happens while a listener from an earlier emission is
                            // still attached, so only that older listener, if there is one, sees
                            // this selection; the new listener is added afterwards.
                            tabLayout.selectTab(tabLayout.getTabAt(data.getDietPosition()), true);
                            CalendarScreenBinding binding7 = fragment.binding;
                            if (binding7 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            // One tab listener is kept; the one added on an earlier emission is
                            // removed first.
                            if (dietTabListener != null) {
                                binding7.tabLayout.removeOnTabSelectedListener(dietTabListener);
                            }
                            dietTabListener = new DietTabSelectedListener(fragment);
                            binding7.tabLayout.addOnTabSelectedListener(dietTabListener);
                            unit = Unit.INSTANCE;
                        } else {
                            unit = null;
                        }
                        if (unit == null) {
                            // Duration 1 is Toast.LENGTH_LONG; this runs only when the emitted
                            // data was null.
                            Toast.makeText(fragment.getContext(), R.string.txt_generic_error_message, 1).show();
                        }
                        return;
                    }
                case 11:
                    {
                        // Kind 11: any emission shows the loading frame and asks the view model
                        // for today's diet, whatever value arrived.
                        DietLOPDFragment fragment = (DietLOPDFragment) target;
                        Boolean unusedResult = (Boolean) o1;
                        Intrinsics.checkNotNullParameter(fragment, "this$0");
                        OrderByBinding binding = fragment.binding;
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        binding.frameLoading.setVisibility(0);
                        fragment.getLopdViewModel().requestDietToday();
                        return;
                    }
                case 12:
                    {
                        // Kind 12: a successful generation navigates to the diet screen with a
                        // dietDay argument of null, guarded by the current destination having the
                        // action. A failure hides the loading frame and shows an error screen. Its
                        // second text is the state's error message, and its retry button calls
                        // GenerateDietFragmentCallback.
                        GenerateDietFragment fragment = (GenerateDietFragment) target;
                        StateGenerationDiet diet = (StateGenerationDiet) o1;
                        Intrinsics.checkNotNullParameter(fragment, "this$0");
                        if (diet.getStatus()) {
                            NavController navController = NavHostFragment.findNavController(fragment);
                            if (navController == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("navController");
                                throw null;
                            }
                            NavDestination entry = navController.getCurrentDestination();
                            if (entry != null && entry.getAction(R.id.action_to_dietFragment) != null) {
                                Bundle bundle = new Bundle();
                                // The null dietDay is stored with putParcelable or
                                // putSerializable, depending on which interface DietViewData
                                // implements. If it implements neither, the bundle stays empty.
                                if (Parcelable.class.isAssignableFrom(DietViewData.class)) {
                                    bundle.putParcelable("dietDay", null);
                                } else if (Serializable.class.isAssignableFrom(DietViewData.class)) {
                                    bundle.putSerializable("dietDay", null);
                                }
                                navController.navigate(R.id.action_to_dietFragment, bundle, null);
                            }
                        } else {
                            // The loading frame is hidden only on failure; on success the screen
                            // is left as it is while navigation takes over.
                            FragmentGenerateDietBinding binding = fragment.binding;
                            if (binding == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            binding.frameLoading.setVisibility(8);
                            ResultData data = new ResultData();
                            data.setTitle(fragment.getString(R.string.txt_ops));
                            data.setSubtitle(fragment.getString(R.string.txt_something_didnt_go_well));
                            data.setType(TypeResultScreen.DOUBLE_TEXT);
                            data.setText1(fragment.getString(R.string.msg_impossible_to_perform_the_action));
                            data.setText2(diet.getErrorMessage());
                            data.setTextButton1(fragment.getString(R.string.btn_txt_try_again));
                            data.setLevel(LevelResultScreen.ERROR);
                            data.setListener1(new GenerateDietFragmentCallback(fragment));
                            ResultScreenFragment dialog = new ResultScreenFragment();
                            dialog.setResultData(data);
                            dialog.show(fragment.getChildFragmentManager(), "");
                        }
                        return;
                    }
                case 13:
                    {
                        // Kind 13: fills the external activity detail screen from the scheduled
                        // task. A null task shows a short generic toast. Otherwise role, title,
                        // photo, credits, date, time range, room, staff and a description tab are
                        // filled in that order, and then the content fades in. An absent role
                        // hides the role text, and an absent credit amount hides the credits icon.
                        ExternalActivityFragment fragment = (ExternalActivityFragment) target;
                        GetSheduleTask task = (GetSheduleTask) o1;
                        Intrinsics.checkNotNullParameter(fragment, "this$0");
                        FragmentExternalActivityBinding binding = fragment.binding;
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        binding.frameLoading.setVisibility(8);
                        if (task != null) {
                            Role role = task.getRole();
                            Unit roleUnit;
                            if (role != null) {
                                FragmentExternalActivityBinding binding2 = fragment.binding;
                                if (binding2 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                binding2.tvExternalActivityRole.setText(role.getName());
                                roleUnit = Unit.INSTANCE;
                            } else {
                                roleUnit = null;
                            }
                            if (roleUnit == null) {
                                FragmentExternalActivityBinding binding2 = fragment.binding;
                                if (binding2 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                binding2.tvExternalActivityRole.setVisibility(8);
                            }
                            FragmentExternalActivityBinding binding3 = fragment.binding;
                            if (binding3 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            binding3.tvExternalActivityTitle.setText(task.getTask().getName());
                            // The photo URL comes from the navigation arguments rather than from
                            // the task. DiskCacheStrategy.ALL keeps both the original and the
                            // transformed image in Glide's disk cache.
                            String urlPhoto = fragment.getArgs().getActivity().getUrlPhoto();
                            FragmentExternalActivityBinding binding4 = fragment.binding;
                            if (binding4 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            AppCompatImageView imageView = binding4.imageExternalActivity;
                            Intrinsics.checkNotNullExpressionValue(imageView, "binding.imageExternalActivity");
                            Glide.with(imageView).load(urlPhoto)
                                    .thumbnail(Glide.with(imageView).load((String) null)).diskCacheStrategy(DiskCacheStrategy.ALL).into(imageView);
                            Number amountCredits = task.getAmountCredits();
                            Unit creditsUnit;
                            if (amountCredits != null) {
                                int creditsValue = amountCredits.intValue();
                                FragmentExternalActivityBinding binding5 = fragment.binding;
                                if (binding5 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                TextView creditsText = binding5.tvExternalActivityCredits;
                                Object[] parts = new Object[2];
                                parts[0] = creditsValue;
                                String label = fragment.getString(R.string.txt_credits_label);
                                Intrinsics.checkNotNullExpressionValue(label, "getString(R.string.txt_credits_label)");
                                String lowerLabel = label.toLowerCase();
                                Intrinsics.checkNotNullExpressionValue(lowerLabel, "this as java.lang.String).toLowerCase()");
                                parts[1] = lowerLabel;
                                // The credits line is the number followed by the lowercased label;
                                // 3 with a label of "Credits" becomes "3 credits".
                                creditsText.setText(String.format("%d %s", Arrays.copyOf(parts, 2)));
                                creditsUnit = Unit.INSTANCE;
                            } else {
                                creditsUnit = null;
                            }
                            if (creditsUnit == null) {
                                FragmentExternalActivityBinding binding6 = fragment.binding;
                                if (binding6 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                binding6.ivExternalActivityCredits.setVisibility(8);
                            }
                            FragmentExternalActivityBinding binding7 = fragment.binding;
                            if (binding7 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            TextView dateText = binding7.tvExternalActivityRow1;
                            DateUtils dateUtils = DateUtils.INSTANCE;
                            // The task's date-time is read with the yyyy-MM-dd'T'HH:mm:ss pattern
                            // and shown with dd-MM-yyyy.
                            dateText.setText(dateUtils.reformatDate(task.getDateTime(), "yyyy-MM-dd'T'HH:mm:ss", "dd-MM-yyyy"));
                            FragmentExternalActivityBinding binding8 = fragment.binding;
                            if (binding8 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            TextView timeText = binding8.tvExternalActivityRow2;
                            // The start time comes from formatTime in the view model's IANA zone
                            // and is parsed back with the HH:mm pattern. The activity duration is
                            // then added in minutes (Calendar field 12 is MINUTE). A start of
                            // 10:30 with 45 minutes gives "10:30 - 11:15", and 23:30 plus 45 wraps
                            // to 00:15. If any step throws, for instance because the start text
                            // doesn't parse as HH:mm, only the start time is shown.
                            String timeRange;
                            try {
                                String startTime = dateUtils.formatTime(task.getDateTime(), "%s:%s", fragment.getViewModel().getTimeZone().getZoneIana());
                                Object[] parts = new Object[2];
                                parts[0] = startTime;
                                int duration = fragment.getArgs().getActivity().getDuration();
                                Locale locale = Locale.getDefault();
                                DateFormat format = new SimpleDateFormat("HH:mm", locale);
                                Calendar instance = Calendar.getInstance();
                                instance.setTime(format.parse(startTime));
                                instance.add(12, duration);
                                String endTime = format.format(instance.getTime());
                                Intrinsics.checkNotNullExpressionValue(endTime, "format.format(calendar.time)");
                                parts[1] = endTime;
                                timeRange = String.format("%s - %s", Arrays.copyOf(parts, 2));
                                Intrinsics.checkNotNullExpressionValue(timeRange, "format(format, *args)");
                            } catch (Exception e1) {
                                timeRange = DateUtils.INSTANCE.formatTime(task.getDateTime(), "%s:%s", fragment.getViewModel().getTimeZone().getZoneIana());
                            }
                            timeText.setText(timeRange);
                            FragmentExternalActivityBinding binding9 = fragment.binding;
                            if (binding9 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            // Only the first room is shown, and an empty room list shows "--". The
                            // staff line joins first and last name with a single space.
                            binding9.tvExternalActivityRow3.setText(!task.getRooms().isEmpty() ? ((Room) task.getRooms().get(0)).getRoom() : "--");
                            FragmentExternalActivityBinding binding10 = fragment.binding;
                            if (binding10 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            TextView staffText = binding10.tvExternalActivityRow4;
                            staffText.setText(String.format("%s %s", Arrays.copyOf(new Object[]{task.getStaff().getName(), task.getStaff().getLastName()}, 2)));
                            // The tab list holds a single description page, which falls back to a
                            // fixed resource text when the task has none. The tab listener gets
                            // the same list that the initial replace uses, so tab indexes map onto
                            // its entries.
                            Fragment[] fragments = new Fragment[1];
                            String description = task.getTask().getDescription();
                            if (description == null) {
                                description = fragment.getString(R.string.txt_not_description_service);
                                Intrinsics.checkNotNullExpressionValue(description, "getString(\n             \u2026ice\n                    )");
                            }
                            DescriptionTabFragment descriptionTab = new DescriptionTabFragment();
                            descriptionTab.setDescription(description);
                            fragments[0] = descriptionTab;
                            ArrayList list = CollectionsKt.arrayListOf(fragments);
                            FragmentExternalActivityBinding binding11 = fragment.binding;
                            if (binding11 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            binding11.tabLayoutTabsFragment.addOnTabSelectedListener(new ActivityTabListener(fragment, list));
                            FragmentManager fragmentManager = fragment.getChildFragmentManager();
                            FragmentTransaction transaction = fragmentManager.beginTransaction();
                            transaction.replace(R.id.fragments_external_activity, (Fragment) list.get(0));
                            // commit only schedules the transaction, so the description page is
                            // attached on a later pass of the main thread, not before the fade-in
                            // starts.
                            transaction.commit();
                            FragmentExternalActivityBinding binding12 = fragment.binding;
                            if (binding12 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            View contentLayout = binding12.layoutContent;
                            Intrinsics.checkNotNullExpressionValue(contentLayout, "binding.layoutContent");
                            // The fade-in starts before the content is made visible, so the first
                            // visible frame is already animating.
                            contentLayout.startAnimation(AnimationUtils.loadAnimation(contentLayout.getContext(), R.anim.anim_fade_in));
                            contentLayout.setVisibility(0);
                            done = Unit.INSTANCE;
                        }
                        if (done == null) {
                            Toast.makeText(fragment.requireContext(), R.string.txt_generic_error_message, 0).show();
                        }
                        return;
                    }
                case 14:
                    {
                        // Kind 14: result of saving a manual weight. Success navigates to the
                        // health test activity on the weigh history option and finishes this
                        // activity. Failure shows an error screen whose retry button calls
                        // ManualWeightDialogListener, then hides the loading frame. A null result
                        // throws at the not-null check.
                        ManualRegisterWeightFragment fragment = (ManualRegisterWeightFragment) target;
                        Boolean success = (Boolean) o1;
                        int unusedId = ManualRegisterWeightFragment.DEFAULT_INDEX;
                        Intrinsics.checkNotNullParameter(fragment, "this$0");
                        Intrinsics.checkNotNullExpressionValue(success, "result");
                        if (success) {
                            NavController navController = NavHostFragment.findNavController(fragment);
                            if (navController == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("navController");
                                throw null;
                            }
                            ProgressProfileOptionsType type = ProgressProfileOptionsType.WEIGING_HISTORY;
                            // The history screen is reached through the health test activity, with
                            // WEIGING_HISTORY as the option and null for the other argument.
                            HealthTestArguments arguments = new HealthTestArguments(null, type);
                            NavDirections action = new ActionToNavToHealthTestActivity(arguments);
                            NavDestination entry = navController.getCurrentDestination();
                            if (entry != null && entry.getAction(action.getActionId()) != null) {
                                navController.navigate(action);
                            }
                            Activity activity = fragment.getActivity();
                            if (activity != null) {
                                activity.finish();
                            }
                        } else {
                            ResultData data = new ResultData();
                            data.setTitle(fragment.getString(R.string.txt_ops));
                            data.setSubtitle(fragment.getString(R.string.txt_something_didnt_go_well));
                            data.setText1(fragment.getString(R.string.msg_impossible_to_perform_the_action));
                            data.setText2(fragment.getString(R.string.msg_remember_connection_status));
                            data.setTextButton1(fragment.getString(R.string.btn_txt_try_again));
                            data.setType(TypeResultScreen.DOUBLE_TEXT);
                            data.setLevel(LevelResultScreen.ERROR);
                            data.setListener1(new ManualWeightDialogListener(fragment));
                            ResultScreenFragment dialog = new ResultScreenFragment();
                            dialog.setResultData(data);
                            dialog.show(fragment.getChildFragmentManager(), "RESULT_ERROR_MANUAL_WEIGHT");
                            ManualWeightBinding binding = fragment.binding;
                            if (binding == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            binding.loadingFrame.setVisibility(8);
                        }
                        return;
                    }
                case 15:
                    {
                        // Kind 15: each emitted list replaces the adapter with a new
                        // WeightDetailsAdapter that uses the current regional settings. A null
                        // list throws at the not-null check.
                        WeightDetailsFragment fragment = (WeightDetailsFragment) target;
                        ArrayList list = (ArrayList) o1;
                        Intrinsics.checkNotNullParameter(fragment, "this$0");
                        FragmentWeightDetailsBinding binding = fragment.binding;
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        RecyclerView listView = binding.recycler;
                        Intrinsics.checkNotNullExpressionValue(list, "it");
                        RegionalConfigurationDataSettings settings = fragment.getWeightViewModel().getRegionalSettings();
                        listView.setAdapter(new WeightDetailsAdapter(list, settings));
                        return;
                    }
                case 16:
                    {
                        // Kind 16, the VO2 test screen. The loading frame is hidden. With data, a
                        // header is built from the navigation title, the fragment, an empty flag
                        // and the chart data, and is handed to the adapter with the test data; the
                        // list then fades in and becomes visible. Null data shows a long generic
                        // toast.
                        VO2TestFragment fragment = (VO2TestFragment) target;
                        V02TestCompleteData data = (V02TestCompleteData) o1;
                        int unusedId = VO2TestFragment.INITIAL_STEP;
                        Intrinsics.checkNotNullParameter(fragment, "this$0");
                        RecyclerScreenBinding binding = fragment.binding;
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        binding.frameView.setVisibility(8);
                        if (data != null) {
                            String title = fragment.getNavArgs().getTitle();
                            // The empty flag is computed on the VO2 data object itself, whereas
                            // the flexibility and Rockport cases check their tests list.
                            boolean isEmpty = data.getVO2TestData().isEmpty();
                            LineChartData lineChartData = data.getLineChartData();
                            HeaderTestData headerData = new HeaderTestData(title, fragment, isEmpty, lineChartData);
                            RecyclerScreenBinding binding2 = fragment.binding;
                            if (binding2 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            RecyclerView resultsList = binding2.recyclerView;
                            V02TestData vo2Data = data.getVO2TestData();
                            resultsList.setAdapter(new Vo2TestAdapter(headerData, vo2Data));
                            RecyclerScreenBinding binding3 = fragment.binding;
                            if (binding3 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            binding3.recyclerView.startAnimation(AnimationUtils.loadAnimation(binding3.recyclerView.getContext(), R.anim.anim_fade_in));
                            binding3.recyclerView.setVisibility(0);
                            done = Unit.INSTANCE;
                        }
                        if (done == null) {
                            Toast.makeText(fragment.getContext(), R.string.txt_generic_error_message, 1).show();
                        }
                        return;
                    }
                case 17:
                    {
                        // Kind 17, the flexibility test screen. It works like the VO2 case, but
                        // its adapter also gets the length unit text, the user's gender, and
                        // whether that unit is anything other than "cm".
                        FlexibilityTestFragment fragment = (FlexibilityTestFragment) target;
                        FlexibilityTestCompleteData data = (FlexibilityTestCompleteData) o1;
                        Intrinsics.checkNotNullParameter(fragment, "this$0");
                        FlexibilityTestBinding binding = fragment.binding;
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        binding.frameLoading.setVisibility(8);
                        if (data != null) {
                            String title = fragment.getNavArgs().getTitle();
                            boolean isEmpty = data.getFlexibilityTestData().getTests().isEmpty();
                            LineChartData lineChartData = data.getLineChartData();
                            HeaderTestData headerData = new HeaderTestData(title, fragment, isEmpty, lineChartData);
                            FlexibilityTestBinding binding2 = fragment.binding;
                            if (binding2 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            RecyclerView resultsList = binding2.rvFlexibilityTest;
                            // The regional configuration is loaded from the repository twice, once
                            // for the unit text and once for the "cm" comparison, so both values
                            // come from the same saved setting.
                            String centimetersText = fragment.getViewModel().getSettingsRepository().loadRegionalConfiguration().getCentimetersText();
                            int gender = fragment.getViewModel().getSettingsRepository().loadPersonalData().getGender();
                            boolean notCm = !Intrinsics.areEqual(fragment.getViewModel().getSettingsRepository().loadRegionalConfiguration().getCentimetersText(), "cm");
                            FlexibilityTestData flexData = data.getFlexibilityTestData();
                            resultsList.setAdapter(new FlexibilityTestAdapter(centimetersText, gender, notCm, headerData, flexData));
                            FlexibilityTestBinding binding3 = fragment.binding;
                            if (binding3 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            binding3.rvFlexibilityTest.startAnimation(AnimationUtils.loadAnimation(binding3.rvFlexibilityTest.getContext(), R.anim.anim_fade_in));
                            binding3.rvFlexibilityTest.setVisibility(0);
                            done = Unit.INSTANCE;
                        }
                        if (done == null) {
                            Toast.makeText(fragment.getContext(), R.string.txt_generic_error_message, 1).show();
                        }
                        return;
                    }
                case 18:
                    {
                        // Kind 18, the Rockport test screen. It follows the VO2 case, with the
                        // empty flag taken from the Rockport tests list.
                        RockportTestFragment fragment = (RockportTestFragment) target;
                        TestUiState data = (TestUiState) o1;
                        Intrinsics.checkNotNullParameter(fragment, "this$0");
                        RecyclerScreenBinding binding = fragment.binding;
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        binding.frameView.setVisibility(8);
                        if (data != null) {
                            String title = fragment.getNavArgs().getTitle();
                            boolean isEmpty = data.getRockportTestData().getTests().isEmpty();
                            LineChartData lineChartData = data.getLineChartData();
                            HeaderTestData headerData = new HeaderTestData(title, fragment, isEmpty, lineChartData);
                            RecyclerScreenBinding binding2 = fragment.binding;
                            if (binding2 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            RecyclerView resultsList = binding2.recyclerView;
                            RockportTestData rockportData = data.getRockportTestData();
                            resultsList.setAdapter(new RockportTestAdapter(headerData, rockportData));
                            RecyclerScreenBinding binding3 = fragment.binding;
                            if (binding3 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            binding3.recyclerView.startAnimation(AnimationUtils.loadAnimation(binding3.recyclerView.getContext(), R.anim.anim_fade_in));
                            binding3.recyclerView.setVisibility(0);
                            done = Unit.INSTANCE;
                        }
                        if (done == null) {
                            Toast.makeText(fragment.getContext(), R.string.txt_generic_error_message, 1).show();
                        }
                        return;
                    }
                case 19:
                    {
                        // Kind 19: after a weight record is removed. Success hides the list and
                        // reloads the history. Failure shows an error screen with an accept button
                        // and no listener attached. A null result throws at the not-null check.
                        WeigingHistoryFragment fragment = (WeigingHistoryFragment) target;
                        Boolean success = (Boolean) o1;
                        Intrinsics.checkNotNullParameter(fragment, "this$0");
                        Intrinsics.checkNotNullExpressionValue(success, "result");
                        if (success) {
                            FragmentWeigingHistoryBinding binding = fragment.binding;
                            if (binding == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            binding.rvWeightInfo.setVisibility(8);
                            // The list is hidden before the reload, so stale rows are not shown
                            // while the history loads again.
                            fragment.loadHistory();
                        } else {
                            ResultData data = new ResultData();
                            data.setTitle(fragment.getString(R.string.txt_ops));
                            data.setSubtitle(fragment.getString(R.string.txt_something_didnt_go_well));
                            data.setText1(fragment.getString(R.string.txt_generic_error_message));
                            data.setTextButton1(fragment.getString(R.string.btn_txt_accept));
                            data.setType(TypeResultScreen.DOUBLE_TEXT);
                            data.setLevel(LevelResultScreen.ERROR);
                            ResultScreenFragment dialog = new ResultScreenFragment();
                            dialog.setResultData(data);
                            dialog.show(fragment.getChildFragmentManager(), "REMOVE_REGISTRY_DIALOG_ERROR");
                        }
                        return;
                    }
                case 20:
                    {
                        // Kind 20: shows the message as a long toast and then always navigates to
                        // login with an empty bundle. A null message throws before either step.
                        LaunchFragment fragment = (LaunchFragment) target;
                        String message = (String) o1;
                        LaunchFragment.Companion unusedFlags = LaunchFragment.Companion;
                        Intrinsics.checkNotNullParameter(fragment, "this$0");
                        Intrinsics.checkNotNullExpressionValue(message, "message");
                        Toast.makeText(fragment.getContext(), message, 1).show();
                        androidx.navigation.NavController navController = androidx.navigation.fragment.NavHostFragment.findNavController(fragment);
                        if (navController == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("navController");
                            throw null;
                        }
                        navController.navigate(R.id.action_launchFragment_to_login, new Bundle(), null);
                        return;
                    }
                case 21:
                    {
                        // Kind 21: replaces the center adapter's list and keeps the selection only
                        // if the selected id is still present. With ids 4, 7 and 9 and selected id
                        // 7, lastPosition becomes 1. If the selected id is gone, or the list is
                        // empty, position and id reset to -1 and the listener is told that no
                        // center is selected. Nothing happens while getCenterAdapter returns null.
                        CenterSelectorFragment fragment = (CenterSelectorFragment) target;
                        List list = (List) o1;
                        Intrinsics.checkNotNullParameter(fragment, "this$0");
                        CentersAdapter centerAdapter = fragment.getCenterAdapter();
                        if (centerAdapter != null) {
                            Intrinsics.checkNotNullExpressionValue(list, "it");
                            // The adapter's own list is cleared and refilled in place rather than
                            // replaced, so anything holding that list instance sees the new
                            // centers.
                            centerAdapter.getCenters().clear();
                            centerAdapter.getCenters().addAll(list);
                            int found;
                            // The labelled blocks form an any-match: found becomes 1 as soon as
                            // one center has the selected id, and 0 when the iterator runs out or
                            // the list is empty.
                            search: {
                                matched: {
                                    if (!list.isEmpty()) {
                                        Iterator iterator = list.iterator();
                                        do {
                                            if (!iterator.hasNext()) {
                                                break matched;
                                            }
                                        } while ((((CentersToRegisterItem) iterator.next()).getId() == centerAdapter.getSelectedCenterId() ? 1 : 0)
                                                == 0);
                                        found = 1;
                                        break search;
                                    }
                                }
                                found = 0;
                            }
                            if (found == 0) {
                                centerAdapter.setLastPosition(-1);
                                centerAdapter.setSelectedCenterId(-1);
                                centerAdapter.getListener().onCenterSelected(null);
                            } else {
                                // Collecting all matches and taking the first gives the index of
                                // the first center with that id; any later center carrying the
                                // same id is ignored.
                                ArrayList matches = new ArrayList<>();
                                Iterator iterator = list.iterator();
                                while (iterator.hasNext()) {
                                    Object item;
                                    Object candidate = item = iterator.next();
                                    if ((((CentersToRegisterItem) item).getId() == centerAdapter.getSelectedCenterId() ? 1 : 0) != 0) {
                                        matches.add(candidate);
                                    }
                                }
                                if (!matches.isEmpty()) {
                                    centerAdapter.setLastPosition(list.indexOf(matches.get(0)));
                                }
                            }
                            // The adapter is notified once, after both the list and the selection
                            // state have been updated.
                            centerAdapter.notifyDataSetChanged();
                        }
                        return;
                    }
                case 22:
                    {
                        // Kind 22: after changing the password. The loading dialog, held in a
                        // field named adapter, is hidden. Success shows a success screen whose
                        // button and close action both use PasswordRouteListener. Failure shows an
                        // error screen with a retry button and no listener. A null result throws
                        // at the not-null check.
                        CreateNewPasswordFragment fragment = (CreateNewPasswordFragment) target;
                        Boolean success = (Boolean) o1;
                        int unusedFlags = CreateNewPasswordFragment.defaultFlags;
                        Intrinsics.checkNotNullParameter(fragment, "this$0");
                        LoadingUtil loadingDialog = fragment.adapter;
                        if (loadingDialog != null) {
                            loadingDialog.hide();
                        }
                        Intrinsics.checkNotNullExpressionValue(success, "result");
                        if (success) {
                            ResultData data = new ResultData();
                            data.setTitle(fragment.getString(R.string.txt_ready));
                            data.setSubtitle(fragment.getString(R.string.txt_updated_password));
                            data.setText1(fragment.getString(R.string.txt_password_updated_successfully));
                            data.setText2(fragment.getString(R.string.msg_remember_password));
                            data.setType(TypeResultScreen.DOUBLE_TEXT);
                            data.setLevel(LevelResultScreen.SUCCESS);
                            PasswordRouteListener listener = new PasswordRouteListener(fragment);
                            data.setListener1(listener);
                            data.setCloseAction(listener);
                            ResultScreenFragment dialog = new ResultScreenFragment();
                            dialog.setResultData(data);
                            dialog.show(fragment.getChildFragmentManager(), "");
                        } else {
                            ResultData data = new ResultData();
                            data.setTitle(fragment.getString(R.string.txt_ops));
                            data.setSubtitle(fragment.getString(R.string.txt_something_didnt_go_well));
                            data.setText1(fragment.getString(R.string.txt_password_not_updated));
                            data.setText2(fragment.getString(R.string.msg_remember_connection_status));
                            data.setTextButton1(fragment.getString(R.string.btn_txt_try_again));
                            data.setType(TypeResultScreen.DOUBLE_TEXT);
                            data.setLevel(LevelResultScreen.ERROR);
                            ResultScreenFragment dialog = new ResultScreenFragment();
                            dialog.setResultData(data);
                            dialog.show(fragment.getChildFragmentManager(), "");
                        }
                        return;
                    }
                case 23:
                    {
                        // Kind 23: hides the progress dialog and shows the login message as a long
                        // toast. A null message throws at the check after the dialog is hidden.
                        LoginFragment fragment = (LoginFragment) target;
                        String message = (String) o1;
                        int unusedFlag = LoginFragment.DEFAULT_FLAG;
                        Intrinsics.checkNotNullParameter(fragment, "this$0");
                        LoadingUtil progressDialog = fragment.getProgressDialog();
                        if (progressDialog != null) {
                            progressDialog.hide();
                        }
                        Intrinsics.checkNotNullExpressionValue(message, "message");
                        Toast.makeText(fragment.getActivity(), message, 1).show();
                        return;
                    }
                case 24:
                    // Kinds 24 and 26 to 28 delegate to the private methods above, which do their
                    // own target cast and null checks.
                    submitCenterRegistration(o1);
                    return;
                case 25:
                    {
                        // Kind 25: the reset-password result arrives as a pair of a String and a
                        // success flag. The loading dialog is hidden and the field error cleared
                        // before anything else. Success shows the email-sent screen with
                        // ResetPasswordBackListener on both the button and the close action.
                        // Failure shows the user-not-found screen with the pair's String as its
                        // stand-out text.
                        ResetPasswordFragment fragment = (ResetPasswordFragment) target;
                        Pair pair = (Pair) o1;
                        int unusedId = ResetPasswordFragment.DEFAULT_ARG;
                        Intrinsics.checkNotNullParameter(fragment, "this$0");
                        LoadingUtil loadingDialog = fragment.loadingDialog;
                        if (loadingDialog != null) {
                            loadingDialog.hide();
                        }
                        ResetPasswordBinding viewBinding = fragment.viewBinding;
                        if (viewBinding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        viewBinding.iconView.setError(null);
                        FragmentManager fragmentManager = fragment.getFragmentManager();
                        // When getFragmentManager returns null, no dialog is shown, but the
                        // loading and error cleanup above has already run.
                        if (fragmentManager != null) {
                            // Unboxing the flag throws NullPointerException if the pair's second
                            // value is null.
                            if ((Boolean) pair.getSecond()) {
                                ResultData data = new ResultData();
                                data.setTitle(fragment.getString(R.string.txt_ready));
                                data.setSubtitle(fragment.getString(R.string.txt_email_sent));
                                data.setType(TypeResultScreen.DOUBLE_TEXT);
                                data.setText1(fragment.getString(R.string.txt_steps_to_open_email));
                                data.setText2(fragment.getString(R.string.msg_email_sent));
                                data.setLevel(LevelResultScreen.SUCCESS);
                                ResetPasswordBackListener backListener = new ResetPasswordBackListener(fragment);
                                data.setListener1(backListener);
                                data.setCloseAction(backListener);
                                ResultScreenFragment dialog = new ResultScreenFragment();
                                dialog.setResultData(data);
                                dialog.show(fragmentManager, "");
                            } else {
                                ResultData data = new ResultData();
                                data.setTitle(fragment.getString(R.string.txt_ops));
                                data.setSubtitle(fragment.getString(R.string.txt_something_didnt_go_well));
                                data.setType(TypeResultScreen.DOUBLE_TEXT_WITH_STAND_OUT);
                                data.setText1(fragment.getString(R.string.txt_user_not_found));
                                data.setText2((String) pair.getFirst());
                                data.setText3(fragment.getString(R.string.msg_txt_user_not_found));
                                data.setTextButton1(fragment.getString(R.string.btn_txt_try_again));
                                data.setLevel(LevelResultScreen.ERROR);
                                ResultScreenFragment dialog = new ResultScreenFragment();
                                dialog.setResultData(data);
                                dialog.show(fragmentManager, "");
                            }
                        }
                        return;
                    }
                case 26:
                    navigateAfterCenterSelection(o1);
                    return;
                case 27:
                    onSignUpTermsResult(o1);
                    return;
                case 28:
                    onVerifyEmailResult(o1);
                    return;
                default:
                    // Any kind without its own case, including 0 to 3, 7, 8 and anything above 28,
                    // ends up here.
                    onNotificationHistoryResult(o1);
                    return;
            }
        } catch (Throwable undeclared$) {
            // rethrow throws the original Throwable itself and never returns; the throw here only
            // gives the statement a form that ends the method.
            throw rethrow(undeclared$);
        }
    }

    /**
     * SignalR calls this with each raw message; target must be the BookingHubClient. The message
     * is parsed as JSON with a bookingException object holding an int code, a string msg, and
     * optional actionFee and actionCredits. {"bookingException":{"code":3,"msg":"Full"}} yields a
     * BookingException with code 3 and both optional values null. The result goes to the client's
     * listener if one is set and is dropped otherwise.
     */
    @Override // com.microsoft.signalr.Action1
    public final void invoke(Object o1) {
        BookingHubClient client = (BookingHubClient) target;
        String message = (String) o1;
        Intrinsics.checkNotNullParameter(client, "this$0");
        Intrinsics.checkNotNullParameter(message, "message");
        // A message that is not JSON, lacks bookingException, or lacks code or msg throws
        // JSONException. The exception is printed and not passed on, so the listener hears nothing
        // about that message.
        try {
            JSONObject jsonObject = new JSONObject(message).getJSONObject("bookingException");
            BookingException exception = new BookingException(jsonObject.getInt("code"), jsonObject.getString("msg"),
                    jsonObject.has("actionFee") ? jsonObject.getString("actionFee") : null,
                    jsonObject.has("actionCredits") ? jsonObject.getString("actionCredits") : null);
            // The listener is read at the moment each message arrives, so a listener set or
            // cleared later affects only later messages.
            BookingListener listener = client.getListener();
            if (listener != null) {
                listener.onBookingException(exception);
            }
        } catch (JSONException e1) {
            e1.printStackTrace();
        }
    }

    /**
     * Stores the pair that selects behaviour. Nothing here checks that kind matches target's
     * class, so a mismatch shows up only when a callback runs.
     */
    public CallbackDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Used as a Task continuation: counts the latch down once when the task completes, whether it
     * succeeded, failed or was cancelled, so a thread blocked in await can continue. The task's
     * result is not read, and the method returns null.
     */
    @Override // com.google.android.gms.tasks.Continuation
    public final Object then(Task result) {
        CountDownLatch latch = (CountDownLatch) target;
        latch.countDown();
        return null;
    }

    /**
     * The unchecked cast to T lets any Throwable, checked or not, leave a method that declares
     * none. The RuntimeException return type lets callers write throw rethrow(e). It never returns
     * normally.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
